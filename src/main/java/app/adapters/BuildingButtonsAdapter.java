/*
 * Shows handbook pages as icon-and-title buttons and passes a tapped page to HandbookPageListener.
 * bindItem copies a page's icon and name into icon_url and title. It then builds the image address
 * by removing the "/api/" suffix from the API base URL and appending the icon path, and loads it
 * at 100x100. The page whose title equals the building-directory string gets a local drawable
 * loaded into the same view instead.
 */
package app.adapters;

import android.content.Context;

import com.angussystems.connect100peachtree.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.elsavo.sdk.common.models.experience.response.Handbook;

import app.global.BaseListAdapter;
import app.network.config.ApiConfig;
import app.ui.binding.ImageTextBinding;
import app.ui.callbacks.HandbookPageListener;
import kotlin.jvm.internal.Intrinsics;

public final class BuildingButtonsAdapter extends BaseListAdapter<Handbook.Page, ImageTextBinding> {
   public final HandbookPageListener buttonListener;
   public Context context;
   /**
    * Every bind overwrites this, so it only holds the icon path of the page bound most recently.
    */
   public String iconUrl = "";

   public BuildingButtonsAdapter(Context context, HandbookPageListener buttonListener) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(buttonListener, "buttonListener");
      this.context = context;
      this.buttonListener = buttonListener;
   }

   @Override
   public int getLayoutId() {
      return R.layout.view_custom_building_buttons;
   }

   @Override
   public void bindItem(Handbook.Page page, ImageTextBinding dataBinding, int position) {
      Intrinsics.checkNotNullParameter(page, "listItem");
      Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
      String value;
      // These setters change the page object itself, so the copied icon_url and title stay on the
      // list item after binding.
      if(page.getIcon() != null) {
         value = page.getIcon();
         Intrinsics.checkNotNull(value);
         page.setIcon_url(value);
      }

      if(page.getName() != null) {
         value = page.getName();
         Intrinsics.checkNotNull(value);
         page.setTitle(value);
      }

      CharSequence iconUrlText = page.getIcon_url();
      boolean isEmpty;
      // A null or zero-length icon path counts as empty, and the path then becomes "".
      if(iconUrlText != null && iconUrlText.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if(!isEmpty) {
         value = page.getIcon_url();
         Intrinsics.checkNotNull(value);
      } else {
         value = "";
      }

      this.iconUrl = value;
      Context context = this.context;
      RequestManager requestManager = Glide.with(context);
      // Throws if the base URL has not been set yet.
      Intrinsics.checkNotNull(ApiConfig.baseUrl);
      ((RequestBuilder)((RequestBuilder)requestManager.load(Intrinsics.stringPlus(kotlin.text.StringsKt.removeSuffix(ApiConfig.baseUrl, "/api/"), this.iconUrl)).dontAnimate().centerCrop()).override(100, 100)).into(dataBinding.iconImage);
      dataBinding.titleText.setText(page.getTitle());
      // Glide cancels the earlier request on a view when a new request targets it, so this local
      // drawable replaces the remote icon for the directory page.
      if(Intrinsics.areEqual(page.getTitle(), context.getString(R.string.title_building_directory))) {
         Glide.with(context).load(Integer.valueOf(2131230861)).into(dataBinding.iconImage);
      }

   }

   @Override
   public void onTitleClick(Handbook.Page page, int position) {
      Intrinsics.checkNotNullParameter(page, "listItem");
      this.buttonListener.onPageSelected(page);
   }
}
