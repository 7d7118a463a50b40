package app.ui.request.adapters;

import android.content.Context;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.REQUEST_TYPES;
import com.elsavo.sdk.common.models.experience.response.RequestType;
import com.elsavo.sdk.common.models.experience.response.SubType;

import app.global.BaseListAdapter;
import app.ui.binding.RequestTypeItemBindingBase;
import app.workorder.callback.SubTypeListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class RequestTypeAdapter extends BaseListAdapter {

    public final SubTypeListener clickListener;
    public final Context context;
    public int selectedPosition = -1;

    public RequestTypeAdapter(Context activityContext, SubTypeListener clickListener) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.context = activityContext;
    }

    @Override
    public void onListItemClick(Object obj, int i) {
        RequestType type = (RequestType) obj;
        Intrinsics.checkNotNullParameter(type, "listItem");
        notifyItemRangeChanged(this.selectedPosition, 1, null);
        this.selectedPosition = i;
        notifyItemRangeChanged(i, 1, null);
        List<SubType> sub = type.getSub();

                this.clickListener.onSubTypesLoaded(i, sub);
    }

    @Override
    public int getLayoutId() {
        return R.layout.request_type_item;
    }

    @Override
    public void bindItem(Object obj, Object obj2, int i) {
        RequestType type = (RequestType) obj;

        RequestTypeItemBindingBase binding = (RequestTypeItemBindingBase) obj2;
        Intrinsics.checkNotNullParameter(type, "listItem");
        Intrinsics.checkNotNullParameter(binding, "dataBinding");
        String category = type.getMain();


        binding.typeName.setText(category);
        if (binding.typeIcon != null) {
            binding.typeIcon.setSelected(this.selectedPosition == i);
        }

        binding.typeIconContainer.setElevation(this.selectedPosition == i ? 8.0F : 0.0F);
        binding.typeName.setSelected(this.selectedPosition == i);

        if (category != null && StringsKt.equals(category, REQUEST_TYPES.AccessCard.getType(), true)) {
            ImageView imageView = binding.typeIcon;
            Intrinsics.checkNotNull(imageView);
            Context context2 = this.context;
            imageView.setImageDrawable(ContextCompat.getDrawable(context2, R.drawable.ic_req_type_access_card_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Amenity.getType(), true)) {
            ImageView imageView2 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView2);
            Context context3 = this.context;
            imageView2.setImageDrawable(ContextCompat.getDrawable(context3, R.drawable.ic_req_type_amenity_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.CeilingTiles.getType(), true)) {
            ImageView imageView3 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView3);
            Context context4 = this.context;
            imageView3.setImageDrawable(ContextCompat.getDrawable(context4, R.drawable.ic_req_type_ceiling_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Cleaning.getType(), true)) {
            ImageView imageView4 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView4);
            Context context5 = this.context;

            imageView4.setImageDrawable(ContextCompat.getDrawable(context5, R.drawable.ic_req_type_cleaning_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Doors.getType(), true)) {

            ImageView imageView5 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView5);
            Context context6 = this.context;
            imageView5.setImageDrawable(ContextCompat.getDrawable(context6, R.drawable.ic_req_type_lock_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Electrical.getType(), true)) {
            ImageView imageView6 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView6);
            Context context7 = this.context;
            imageView6.setImageDrawable(ContextCompat.getDrawable(context7, R.drawable.ic_req_type_electrical_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Elevator.getType(), true)) {
            ImageView imageView7 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView7);
            Context context8 = this.context;
            imageView7.setImageDrawable(ContextCompat.getDrawable(context8, R.drawable.ic_req_type_elevator_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Fire.getType(), true)) {
            ImageView imageView8 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView8);
            Context context9 = this.context;
            imageView8.setImageDrawable(ContextCompat.getDrawable(context9, R.drawable.ic_req_type_firesafety_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.HVAC.getType(), true)) {
            ImageView imageView9 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView9);
            Context context10 = this.context;
            imageView9.setImageDrawable(ContextCompat.getDrawable(context10, R.drawable.ic_req_type_hvac_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Leasing.getType(), true)) {
            ImageView imageView10 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView10);
            Context context11 = this.context;
            imageView10.setImageDrawable(ContextCompat.getDrawable(context11, R.drawable.ic_req_type_leasing_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Lights.getType(), true)) {

            ImageView imageView11 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView11);
            Context context12 = this.context;
            imageView11.setImageDrawable(ContextCompat.getDrawable(context12, R.drawable.ic_req_type_lighting_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Miscellaneous.getType(), true)) {
            ImageView imageView12 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView12);
            Context context13 = this.context;
            imageView12.setImageDrawable(ContextCompat.getDrawable(context13, R.drawable.ic_req_type_misc_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Odor.getType(), true)) {
            ImageView imageView13 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView13);
            Context context14 = this.context;
            imageView13.setImageDrawable(ContextCompat.getDrawable(context14, R.drawable.ic_req_type_odor_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Painting.getType(), true)) {
            ImageView imageView14 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView14);
            Context context15 = this.context;
            imageView14.setImageDrawable(ContextCompat.getDrawable(context15, R.drawable.ic_req_type_painting_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Parking.getType(), true)) {

            ImageView imageView15 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView15);
            Context context16 = this.context;

            imageView15.setImageDrawable(ContextCompat.getDrawable(context16, R.drawable.ic_req_type_parking_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.PestControl.getType(), true)) {
            ImageView imageView16 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView16);
            Context context17 = this.context;
            imageView16.setImageDrawable(ContextCompat.getDrawable(context17, R.drawable.ic_req_type_pest_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Plumbing.getType(), true)) {
            ImageView imageView17 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView17);
            Context context18 = this.context;
            imageView17.setImageDrawable(ContextCompat.getDrawable(context18, R.drawable.ic_req_type_plumbing_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Signage.getType(), true)) {
            ImageView imageView18 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView18);
            Context context19 = this.context;
            imageView18.setImageDrawable(ContextCompat.getDrawable(context19, R.drawable.ic_req_type_signage_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.Water.getType(), true)) {
            ImageView imageView19 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView19);
            Context context20 = this.context;
            imageView19.setImageDrawable(ContextCompat.getDrawable(context20, R.drawable.ic_req_type_water_selector));
        } else if (category != null && StringsKt.equals(category, REQUEST_TYPES.WoodService.getType(), true)) {
            ImageView imageView20 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView20);
            Context context21 = this.context;
            imageView20.setImageDrawable(ContextCompat.getDrawable(context21, R.drawable.ic_req_type_wood_selector));
        } else {
            // "Other" and any unknown type share the generic icon.
            if (category != null) {
                StringsKt.equals(category, REQUEST_TYPES.Other.getType(), true);
            }
            ImageView imageView21 = binding.typeIcon;
            Intrinsics.checkNotNull(imageView21);
            Context context22 = this.context;
            imageView21.setImageDrawable(ContextCompat.getDrawable(context22, R.drawable.ic_req_type_other_selector));
        }


    }


}
