/*
 * Fetches the store page for this app's package, reads a version string from it, compares that
 * with the installed versionName, and then runs one of two callbacks. The URL template comes from
 * preferences with the package name filled in. The request uses a 30-second timeout plus a user
 * agent, referrer and CSS selector taken from string resources. invoke builds a fresh copy and
 * runs invokeSuspend at once on the calling thread, so the network call blocks that thread. An
 * IOException is printed and the task still returns Unit.
 */
package app.update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import app.auth.prefs.AuthPrefs;
import app.global.PreferenceKeys;
import app.livedata.LiveDataRegistry;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

@DebugMetadata(c = "com.elsavo.sdk.common.checkUpdate.CheckUpdateKt$getAppVersionCodeFromPlayStore$1", f = "checkUpdate.kt", l = {}, m = "invokeSuspend")
public final class CheckUpdateTask extends SuspendLambda implements Function1<Object, Object> {

  // Supplies the package name, preferences, string resources and package manager.
  public final Activity activity;

  public final kotlin.jvm.functions.Function0<Unit> onUpToDate;

  public final kotlin.jvm.functions.Function0<Unit> onUpdateAvailable;

  public CheckUpdateTask(Activity activity, kotlin.jvm.functions.Function0<Unit> onUpToDate, kotlin.jvm.functions.Function0<Unit> onUpdateAvailable, Continuation<? super CheckUpdateTask> continuation) {
    // Arity 1: the only argument is the completion continuation.
    super(1, (Continuation) continuation);
    this.activity = activity;
    this.onUpToDate = onUpToDate;
    this.onUpdateAvailable = onUpdateAvailable;
  }

  @Override
  public final Continuation<Unit> create(Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CheckUpdateTask(activity, onUpToDate, onUpdateAvailable, (Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {

    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    kotlin.ResultKt.throwOnFailure(result);

    try {
      if (activity.getPackageName() != null) {
        Activity activity = this.activity;

        // Read the published version from the store page
        Connection connection = Jsoup.connect(String.format(AuthPrefs.store.readPref(activity, PreferenceKeys.key, "play_store_url_pref_key_for_sp", String.class), activity.getPackageName()));
        // The timeout is in milliseconds, so 30000 gives the request 30 seconds before it fails
        // with an IOException.
        connection.timeout(30000);
        String agent = activity.getString(R.string.play_store_agent);
        connection.userAgent(agent);
        String referrer = activity.getString(R.string.play_store_referrer);
        connection.referrer(referrer);
        // select returns an empty list when nothing matches, and the task then ends without
        // calling either callback.
        ArrayList select = connection.get().select(this.activity.getString(R.string.play_store_select));
        if (select.isEmpty()) {
          return Unit.INSTANCE;
        }
        String newVersion = ((Element) select.get(select.size() - 1)).text();

        Log.d("LandingPageActivity", Intrinsics.stringPlus("Playstore Version: ", newVersion));

        String currentVersion;

        // A missing package is printed and replaced by a fixed fallback string rather than
        // stopping the check.
        try {
          PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
          currentVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
          e.printStackTrace();
          currentVersion = "kotlin.Unit";
        }

        Intrinsics.checkNotNullExpressionValue(currentVersion, "currentVersion");

        Intrinsics.checkNotNullExpressionValue(newVersion, "newVersion");

        // True when the store version is higher in one of the first four parts. That branch runs
        // onUpToDate and posts TRUE to code 11 in LiveDataRegistry. The other branch sets
        // checkEnabled and runs onUpdateAvailable.
        if (VersionComparator.isNewerVersion(currentVersion, newVersion)) {
          onUpToDate.invoke();

          LiveDataRegistry.INSTANCE.post(11, Boolean.TRUE);
        } else {
          VersionComparator.checkEnabled = true;
          onUpdateAvailable.invoke();
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Object obj) {
    Continuation completion = (Continuation) obj;
    CheckUpdateTask checkUpdateTask = new CheckUpdateTask(activity, onUpToDate, onUpdateAvailable, completion);
    Unit unit = Unit.INSTANCE;
    // The copy's return value is dropped and Unit is returned, so no suspension or result reaches
    // the caller.
    checkUpdateTask.invokeSuspend(unit);
    return unit;
  }
}
