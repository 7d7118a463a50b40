/*
 * Builds the profile screen binding from an inflated view tree. mapBindings fills a 21-slot array:
 * includedLayouts names the tagged parents and the included layouts inside them, and viewIdMap
 * names the views found by id. The private constructor casts those slots into the base class
 * fields and links each of the nine included bindings to this one as its container. It then tags
 * the root and calls invalidateAll(). invalidateAll, hasPendingBindings and executeBindings each
 * go through the same nine included bindings in the same order, as well as this class's own dirty
 * flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.service.portal.AuthorizedEntriesViewModel;

import com.angussystems.connect100peachtree.R;

public class ProfileBindingImpl extends ProfileBinding  {
  
    /**
     * 21 matches the bindings array length passed to mapBindings below.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(
      21);
    static {
        // Slot 0, which the constructor stores as versionLayout, holds the request_toolbar include
        // that mapBindings places in slot 4.
        includedLayouts.setIncludes(0,
            new String[]{"request_toolbar"}
            ,
            new int[]{4}
            ,
            new int[]{R.layout.request_toolbar});
        // Slot 1, cast to ConstraintLayout for baseLayout, holds six includes; the names, slots 5
        // to 10 and layout ids line up by position across the three arrays.
        includedLayouts.setIncludes(1,
            new String[]{"profile_user_detail", "profile_version_details", "layout_contact_support_log",
                "layout_digital_credential", "minor_recyclerview_layout", "layout_authorized_entry"}
            ,
            new int[]{5, 6, 7, 8, 9, 10}
            ,
            new int[]{R.layout.profile_user_detail, R.layout.profile_version_details,
          R.layout.layout_contact_support_log, R.layout.layout_digital_credential,
          R.layout.minor_recyclerview_layout, R.layout.layout_authorized_entry});
        // Slot 2, stored as profileLayout, holds layout_no_internet in slot 11.
        includedLayouts.setIncludes(2,
            new String[]{"layout_no_internet"}
            ,
            new int[]{11}
            ,
            new int[]{R.layout.layout_no_internet});
        // Slot 3, stored as dividerLayout, holds layout_some_error in slot 12.
        includedLayouts.setIncludes(3,
            new String[]{"layout_some_error"}
            ,
            new int[]{12}
            ,
            new int[]{R.layout.layout_some_error});
    }
    /**
     * Slots 13 to 20 hold views found by id; with 4 include parents and 9 includes, that gives 4 +
     * 9 + 8 = 21 slots.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.status_background_mocker, 13);
        // The base_layout id fills slot 14, which the constructor casts to LinearLayout for
        // contactSupportLayout; the baseLayout field comes from slot 1 instead.
        viewIdMap.put(R.id.base_layout, 14);
        viewIdMap.put(R.id.nested_scroll_view, 15);
        viewIdMap.put(R.id.divider_profile, 16);
        viewIdMap.put(R.id.follow_view, 17);
        viewIdMap.put(R.id.divider_version, 18);
        viewIdMap.put(R.id.divider_log_bottom, 19);
        viewIdMap.put(R.id.v_progress_circular, 20);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 21 must equal the IncludedLayouts size and stay one above the highest slot, 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }

    // bindings holds the layout's views and included bindings at the indexes given above, the root view at 0
    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the local field count given to ViewDataBinding, the same as the number of included
        // bindings handled below; the casts follow the base constructor's parameter order rather
        // than slot order, so slot 10 comes first as authorizedEntryLayout.
        super(bindingComponent, root, 9
                , (ListButtonBinding) bindings[10],
        (LinearLayout) bindings[14],
        (SimpleTextBinding) bindings[7],
        (DigitalCredentialBinding) bindings[8],
        (View) bindings[19],
        (View) bindings[16],
        (View) bindings[18],
        (RecyclerView) bindings[17],
        (ButtonRecyclerBinding) bindings[9],
        (NestedScrollView) bindings[15],
        (NoInternetBinding) bindings[11],
        (LinearLayout) bindings[2],
        (ConstraintLayout) bindings[1],
        (LinearLayout) bindings[0],
        (UserDetailBinding) bindings[5],
        (SomeErrorBinding) bindings[12],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[13],
        (ToolbarBinding) bindings[4],
        (ProgressBar) bindings[20],
        (VersionDetailsBinding) bindings[6]);

        // setContainedBinding links each included binding to this one as its container; the null
        // check skips any include that mapBindings left empty.
        ViewDataBinding bindingAuth = this.authorizedEntryLayout;
         if (bindingAuth != null)
        setContainedBinding(bindingAuth);

        ViewDataBinding bindingDigital = this.digitalCredentialLayout;
         if (bindingDigital != null)
        setContainedBinding(bindingDigital);

        // userDetailLayout is the same object as hidDetails, so this single link covers both
        // names.
        ViewDataBinding bindingUserLayout = this.userDetailLayout;
         if (bindingUserLayout != null)
        setContainedBinding(bindingUserLayout);

        ViewDataBinding bindingMinor = this.minorRecyclerLayout;
         if (bindingMinor != null)
        setContainedBinding(bindingMinor);

        ViewDataBinding bindingInternet = this.noInternetLayout;
         if (bindingInternet != null)
        setContainedBinding(bindingInternet);

        // Slots 0 to 3 are the include parents and are absent from viewIdMap; their tags are
        // cleared here and below once the array is filled.
        profileLayout.setTag(null);

        baseLayout.setTag(null);

        versionLayout.setTag(null);

        ViewDataBinding bindingUserDetail = this.userDetail;
         if (bindingUserDetail != null)
        setContainedBinding(bindingUserDetail);

        ViewDataBinding bindingError = this.someErrorLayout;
         if (bindingError != null)
        setContainedBinding(bindingError);

        dividerLayout.setTag(null);

        ViewDataBinding bindingToolbar = this.requestToolbar;
         if (bindingToolbar != null)
        setContainedBinding(bindingToolbar);

        ViewDataBinding bindingVersion = this.versionDetails;
         if (bindingVersion != null)
        setContainedBinding(bindingVersion);

        // Stores this binding on the root under R.id.dataBinding, the key the library reads to
        // find a view's binding.
        root.setTag(R.id.dataBinding, this);
        // Called last so invalidateAll() runs only after every link and tag above is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value with 0x400. hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 0x400L;
        }
        // All nine included bindings are reset, in the same order hasPendingBindings() checks and executeBindings() visits them.
        requestToolbar.invalidateAll();
        userDetail.invalidateAll();
        versionDetails.invalidateAll();
        digitalCredentialLayout.invalidateAll();
        // hidDetails is the slot 8 binding, also held as userDetailLayout.
        hidDetails.invalidateAll();
        minorRecyclerLayout.invalidateAll();
        authorizedEntryLayout.invalidateAll();
        noInternetLayout.invalidateAll();
        someErrorLayout.invalidateAll();
        // Called only after all nine children are reset, so the scheduled pass sees every flag
        // set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This class's flag is read under the lock; the children are asked outside it, and the
            // first one with pending work returns true.
            if (dirtyFlags != 0)
            return true;
        }
        if (requestToolbar.hasPendingBindings()) return true;
        if (userDetail.hasPendingBindings()) return true;
        if (versionDetails.hasPendingBindings()) return true;
        if (digitalCredentialLayout.hasPendingBindings()) return true;
        if (hidDetails.hasPendingBindings()) return true;
        if (minorRecyclerLayout.hasPendingBindings()) return true;
        if (authorizedEntryLayout.hasPendingBindings()) return true;
        if (noInternetLayout.hasPendingBindings()) return true;
        if (someErrorLayout.hasPendingBindings()) return true;
        // Reached only when this flag is 0 and none of the nine included bindings has pending
        // work.
        return false;
    }


    @Override
    public void executeBindings() {
        // Cleared before the children run, so an invalidateAll() that arrives during those calls
        // sets the flag again for the next pass.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        requestToolbar.executePendingBindings();
        userDetail.executePendingBindings();
        versionDetails.executePendingBindings();
        digitalCredentialLayout.executePendingBindings();
        hidDetails.executePendingBindings();
        minorRecyclerLayout.executePendingBindings();
        authorizedEntryLayout.executePendingBindings();
        noInternetLayout.executePendingBindings();
        someErrorLayout.executePendingBindings();
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;


    @Override
    public void bindModel(AuthorizedEntriesViewModel viewModel) {
    }
}
