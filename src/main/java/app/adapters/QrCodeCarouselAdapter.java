/*
 * Binds each person's QR pass. It reformats the validity timestamp, shows the person's name, and
 * starts a background coroutine that renders the security code, with 400 as the second argument.
 * QrBitmapCallback and QrBitmapRunnable carry the finished bitmap back to the activity's UI
 * thread. qrJobs keeps one job per row binding, so binding the row again cancels its earlier
 * render before a new one starts. Any failure during binding is rethrown unchanged.
 */
package app.adapters;

import android.app.Activity;
import android.widget.TextView;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.onescreen.response.PersonQRCodeInfo;

import app.global.BaseListAdapter;
import app.global.GenerateQrCodeContinuation;
import app.ui.binding.QrCodeItemBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import kotlin.jvm.internal.Intrinsics;

public final class QrCodeCarouselAdapter extends BaseListAdapter<PersonQRCodeInfo, QrCodeItemBinding> {
   public final Activity activity;
   /**
    * Weak keys let an entry leave the map once its binding is no longer referenced elsewhere.
    */
   private final Map<QrCodeItemBinding, Job> qrJobs = new WeakHashMap<>();

   public QrCodeCarouselAdapter(Activity context) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      this.activity = context;
   }

   @Override
   public int getLayoutId() {
      return R.layout.qr_code_carousel_item;
   }

   @Override
   public void bindItem(PersonQRCodeInfo listItem, QrCodeItemBinding dataBinding, int position) {
      try {
         Intrinsics.checkNotNullParameter(listItem, "listItem");
         Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
         TextView validUntilText = dataBinding.validUntilText;
         String validUntil = listItem.getValidUntil();
         Intrinsics.checkNotNull(validUntil);
         Intrinsics.checkNotNullParameter(validUntil, "date");
         Intrinsics.checkNotNullParameter("MM/dd/yyyy HH:mm:ss", "pattern");
         Intrinsics.checkNotNullParameter("yyyy-MM-dd'T'HH:mm:ss", "parsePattern");
         // The text must start with the parse pattern, or parse throws a ParseException, which the
         // catch block rethrows. Both formats use the default time zone, so formatting changes
         // only the layout, not the time.
         SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
         String formatted = formatter.format(parser.parse(validUntil));
         Intrinsics.checkNotNullExpressionValue(formatted, "formatter.format(parser.parse(date))");
         validUntilText.setText(formatted);
         // Java string concatenation turns a null first or last name into the text "null".
         dataBinding.nameText.setText(listItem.getFirstName() + " " + listItem.getLastName());
         String securityCode = listItem.getSecurityCode();
         Intrinsics.checkNotNull(securityCode);
         QrBitmapCallback callback = new QrBitmapCallback(this, dataBinding);
         Intrinsics.checkNotNullParameter(securityCode, "input");
         Intrinsics.checkNotNullParameter(callback, "bitmap");
         GenerateQrCodeContinuation work = new GenerateQrCodeContinuation(securityCode, 400, callback, null);
         Intrinsics.checkNotNullParameter(work, "work");
         // Cancels any render still recorded for this row binding from an earlier bind, so the map
         // holds only the newest job for the row.
         Job previous = qrJobs.remove(dataBinding);
         if (previous != null) {
            previous.cancel((CancellationException) null);
         }
         // Runs on the IO dispatcher in a new scope that nothing else holds. The default start
         // mode schedules the job at once.
         qrJobs.put(dataBinding, BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, work));
      } catch (Throwable thrown) {
         // sneakyThrow always throws, so this statement never completes normally.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onTitleClick(PersonQRCodeInfo listItem, int position) {
      Intrinsics.checkNotNullParameter(listItem, "listItem");
   }

   // rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original throwable leaves the
      // method whatever its type.
      throw (T) thrown;
   }
}
