/*
 * Builds client metadata for a barcode logging event and sends it through the context's logger
 * when run. The run method fills a fresh client-info builder with app id, app version, region,
 * language tags, default locale, module name and session id. It then attaches the barcode options
 * to the event builder, joins the two, and logs the built event. Language tags live in a static
 * list on the context class, shared by every task and filled on first use.
 */
package mlkit.barcode.internal.proto;

import android.content.res.Resources;
import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import com.google.android.gms.internal.mlkit_vision_barcode.zzbw;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import mlkit.common.internal.LibraryVersions;

public final class BarcodeLogTask implements Runnable {

  public final ClearcutContext clearcutContext;
  public final ClearcutEvent.Builder eventBuilder;
  public final zzbw barcodeOptions;

  @Override
  public final void run() {
    final ClearcutContext clearcutContext = this.clearcutContext;
    final ClearcutEvent.Builder eventBuilder = this.eventBuilder;
    final zzbw barcodeOptions = this.barcodeOptions;
    Objects.requireNonNull(clearcutContext);

      String str = eventBuilder.instance.getClientInfo().getCountry();
      // A blank country and an explicit "NA" both become "NA". Any other value, such as "DE",
      // passes through unchanged, and a null country stays null.
      if ("NA".equals(str) || "".equals(str)) {
        str = "NA";
      }
      ClientInfo.Builder clientInfoBuilder = ClientInfo.newBuilder();
      String appId = clearcutContext.appId;
      // This guard comes before every setter below. If the builder was already built, its instance
      // is copied and the flag cleared before the field is written.
      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWrite();
        clientInfoBuilder.isBuilt = false;
      }
      ClientInfo.setAppId(clientInfoBuilder.instance, appId);

      String appVersion = clearcutContext.appVersion;
      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWrite();
        clientInfoBuilder.isBuilt = false;
      }
      ClientInfo.setAppVersion(clientInfoBuilder.instance, appVersion);

      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWrite();
        clientInfoBuilder.isBuilt = false;
      }
      ClientInfo.setRegion(clientInfoBuilder.instance, str);

      // The system locales' language tags are collected once and cached.
      List<String> languages;
      // Locking on the class lets concurrent tasks share one cache and fill it at most once. The
      // tags keep the order of the system locale list.
      synchronized (ClearcutContext.class) {
        languages = ClearcutContext.languageTags;
        if (languages == null) {
          LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
          LocaleListCompat localeList = LocaleListCompat.wrap(locales);
          ClearcutContext.languageTags = new ArrayList<>(localeList.size());
          for (int i = 0; i < localeList.size(); i++) {
            Locale locale = localeList.get(i);
            ClearcutContext.languageTags.add(locale.toLanguageTag());
          }
          languages = ClearcutContext.languageTags;
        }
      }
      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWrite();
        clientInfoBuilder.isBuilt = false;
      }
      ClientInfo.setLanguages(clientInfoBuilder.instance, languages);

      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWrite();
        clientInfoBuilder.isBuilt = false;
      }
      ClientInfo.setDefaultLocale(clientInfoBuilder.instance);

      // If the task has not succeeded, whether it is still pending or has failed, this falls back
      // to a version lookup for the scanning library.
      String moduleName = clearcutContext.libraryVersionTask.isSuccessful()
          ? clearcutContext.libraryVersionTask.getResult()
          : LibraryVersions.instance.getVersion("play-services-mlkit-barcode-scanning");
      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWrite();
        clientInfoBuilder.isBuilt = false;
      }
      ClientInfo.setModuleName(clientInfoBuilder.instance, moduleName);

      // This follows the same pattern: without a successful session-id task, the value comes from
      // the provider instead.
      String sessionId = clearcutContext.sessionIdTask.isSuccessful()
          ? clearcutContext.sessionIdTask.getResult()
          : clearcutContext.sessionIdProvider.get();
      if (clientInfoBuilder.isBuilt) {
        clientInfoBuilder.copyOnWrite();
        clientInfoBuilder.isBuilt = false;
      }
      ClientInfo.setSessionId(clientInfoBuilder.instance, sessionId);

      if (eventBuilder.isBuilt) {
        eventBuilder.copyOnWrite();
        eventBuilder.isBuilt = false;
      }
      ClearcutEvent.setBarcodeOptions(eventBuilder.instance, barcodeOptions);

      // The client info is attached only after every field is set. Build then produces the event
      // that goes to the logger.
      eventBuilder.setClientInfo(clientInfoBuilder);
      clearcutContext.logger.log(eventBuilder.build());
  }

  public BarcodeLogTask(ClearcutContext clearcutContext, ClearcutEvent.Builder eventBuilder, zzbw barcodeOptions) {
    this.clearcutContext = clearcutContext;
    this.eventBuilder = eventBuilder;
    this.barcodeOptions = barcodeOptions;
  }
}
