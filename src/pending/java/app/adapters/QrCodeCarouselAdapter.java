package app.adapters;

import android.app.Activity;
import android.widget.TextView;

import com.angussystems.connect100peachtree.R;
import com.elsavo.sdk.common.models.onescreen.response.PersonQRCodeInfo;

import app.global.BaseListAdapter;
import app.global.GenerateQrCodeContinuation;
import app.coroutine.IoCoroutine;
import app.ui.binding.QrCodeItemBinding;

import j.a.b0;

import java.text.SimpleDateFormat;

/**
 * Shows one QR code card per person. The code image is generated in background work and filled in
 * later by QrBitmapCallback.
 */
public final class QrCodeCarouselAdapter extends BaseListAdapter<PersonQRCodeInfo, QrCodeItemBinding> {
   public final Activity activity;

   public QrCodeCarouselAdapter(Activity context) {
      super();
      b.q.b.i_2.e(context, "context");
      this.activity = context;
   }

   @Override
   public int getLayoutId() {
      return R.layout.qr_code_carousel_item;
   }

   @Override
   public void bindItem(PersonQRCodeInfo listItem, QrCodeItemBinding dataBinding, int position) {
      try {
         b.q.b.i_2.e(listItem, "listItem");
         b.q.b.i_2.e(dataBinding, "dataBinding");
         TextView validUntilText = dataBinding.validUntilText;
         String validUntil = listItem.getValidUntil();
         b.q.b.i_2.c(validUntil);
         b.q.b.i_2.e(validUntil, "date");
         b.q.b.i_2.e("MM/dd/yyyy HH:mm:ss", "pattern");
         b.q.b.i_2.e("yyyy-MM-dd'T'HH:mm:ss", "parsePattern");
         // validUntil must match yyyy-MM-dd'T'HH:mm:ss and is shown as MM/dd/yyyy HH:mm:ss. Both
         // formats use the device's default locale and time zone.
         SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
         SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
         String formatted = formatter.format(parser.parse(validUntil));
         b.q.b.i_2.d(formatted, "formatter.format(parser.parse(date))");
         validUntilText.setText(formatted);
         dataBinding.nameText.setText(listItem.getFirstName() + " " + listItem.getLastName());
         String securityCode = listItem.getSecurityCode();
         b.q.b.i_2.c(securityCode);
         QrBitmapCallback callback = new QrBitmapCallback(this, dataBinding);
         b.q.b.i_2.e(securityCode, "input");
         b.q.b.i_2.e(callback, "bitmap");
         GenerateQrCodeContinuation work = new GenerateQrCodeContinuation(securityCode, 400, callback, null);
         b.q.b.i_2.e(work, "work");
         b.a.a.a.t0.m.h1.c.s1(b.a.a.a.t0.m.h1.c.b(b0.b), null, null, new IoCoroutine(work, null), 3, null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onTitleClick(PersonQRCodeInfo listItem, int position) {
      b.q.b.i_2.e(listItem, "listItem");
   }

   // rethrows any throwable, checked ones included, without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
