/*
 * Shows a full-screen, non-cancellable confirmation with a business name and one action button.
 * The button's listener reaches the LocationViewModel through the viewModel lazy, whose store
 * comes from this fragment itself and whose factory comes from getAppViewModel. The business name
 * is saved under one key and read back on recreation, since the no-argument constructor starts it
 * empty.
 */
package app.ui.affiliation;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.angussystems.connect100peachtree.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.base.BaseBindingFragment;
import app.env.switcher.ViewModelFactory;
import app.onescreen.viewmodel.LocationViewModel;
import app.ui.binding.DialogAffiliationSuccessBinding;

public final class AffiliationSuccessDialog extends BaseBindingFragment {
    /**
     * Created on first getValue, not in the constructor, and kept in this fragment's own
     * ViewModelStore, so it is not shared with the host activity.
     */
    public final Lazy viewModel;
    public String businessName;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_affiliation_success;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full-screen dialog that cannot be cancelled
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the window fills the screen in both directions.
                window.setLayout(-1, -1);
            }
            dialog.setCancelable(false);
        }

    }

    @Override
    public void bindViews(Object value) {
        DialogAffiliationSuccessBinding binding = (DialogAffiliationSuccessBinding)value;
        binding.actionButton.setOnClickListener(new SelectionClickListener(this));
        // Shows businessName as it stands at bind time, which may be empty.
        binding.businessNameText.setText(this.businessName);
    }

    public AffiliationSuccessDialog(String businessName) {
        super();
        this.businessName = businessName;
        AffiliationSuccessDialog.FragmentOwnerSupplier dialogOwnerSupplier = new AffiliationSuccessDialog.FragmentOwnerSupplier(this);
        viewModel = androidx.fragment.app.FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LocationViewModel.class), new AffiliationSuccessDialog.ViewModelStoreSupplier(dialogOwnerSupplier), new Function0() {
            @Override
            public final ViewModelFactory invoke() {
                ViewModelFactory factory = getAppViewModel();
                // Throws if getAppViewModel returns null, so the factory must be available by the
                // time viewModel is first read.
                Intrinsics.checkNotNull(factory);
                return factory;
            }
        });
    }

    // The system re-creates the dialog through this constructor; onCreate restores businessName.
    public AffiliationSuccessDialog() {
        this("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only a non-null saved state overwrites the name passed to the constructor.
            this.businessName = savedInstanceState.getString("businessName");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate.
        outState.putString("businessName", this.businessName);
    }

    public static final class ViewModelStoreSupplier extends Lambda implements Function0 {
        public final Function0 ownerProducer;

        @Override
        public ViewModelStore invoke() {
            // Calls the producer on every invoke and casts its result, so the producer must return
            // a ViewModelStoreOwner.
            ViewModelStore store = ((ViewModelStoreOwner)ownerProducer.invoke()).getViewModelStore();
            return store;
        }

        public ViewModelStoreSupplier(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }
    }

    public static final class FragmentOwnerSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Fragment invoke() {
            // Returning the dialog itself is what scopes the view model to this fragment.
            return this.fragment;
        }

        public FragmentOwnerSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
