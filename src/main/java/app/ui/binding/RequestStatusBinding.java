/*
 * Abstract base for the request status screen binding, exposing its layouts, progress bar and five
 * included sub-bindings: toolbar, approved fragment, person authorized, no internet and error.
 * Several views can be reached under two or three field names that all point to the same object.
 * inflate creates an unattached instance from the approved fragment layout through
 * DataBindingUtil.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

public abstract class RequestStatusBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final ApprovedFragmentBinding approvedBinding;

    /**
     * Holds the layRequestBase view; footerLayout is the one that takes requestBody.
     */
    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final ConstraintLayout baseParentLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final NoInternetBinding noInternetBinding;

    /**
     * personAuthorized and approvedPersons both refer to this same instance.
     */
    @NonNull
    public final PersonAuthorizedBinding personAuthorizedBinding;
    // personAuthorizedBinding under the name some callers use
    public final PersonAuthorizedBinding personAuthorized;

    /**
     * Holds the view passed as requestSomeErrorLayout.
     */
    @NonNull
    public final LinearLayout noDataLayout;

    @NonNull
    public final LinearLayout statusBackgroundMocker;

    @NonNull
    public final SomeErrorBinding someErrorBinding;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final ProgressBar progressBar;
    // progressBar under the name some callers use
    public final ProgressBar loadingLayout;

    // the same views and included bindings under the names some callers use
    @NonNull
    public final PersonAuthorizedBinding approvedPersons;

    /**
     * Same object as approvedBinding; changes made through either name affect one included
     * binding.
     */
    @NonNull
    public final ApprovedFragmentBinding approvedCommunity;

    @NonNull
    public final SomeErrorBinding someError;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * A third name for the same ProgressBar as progressBar and loadingLayout.
     */
    @NonNull
    public final ProgressBar loadingView;

    /**
     * Fields are matched to views by the assignments below, not by parameter name; headerLayout,
     * for example, takes baseLayout.
     */
    public RequestStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout baseLayout, ConstraintLayout baseParentLayout, ApprovedFragmentBinding approvedFragment, PersonAuthorizedBinding layoutPersonAuthorized, NoInternetBinding layoutNoInternet, LinearLayout layRequestBase, LinearLayout requestBody, ProgressBar progressCircular, SomeErrorBinding requestSomeError, LinearLayout requestSomeErrorLayout, LinearLayout statusBackgroundMocker, ToolbarBinding requestToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approvedBinding = approvedFragment;
        this.bodyLayout = layRequestBase;
        this.baseParentLayout = baseParentLayout;
        this.footerLayout = requestBody;
        this.headerLayout = baseLayout;
        this.noInternetBinding = layoutNoInternet;
        this.personAuthorizedBinding = layoutPersonAuthorized;
        this.personAuthorized = this.personAuthorizedBinding;
        this.noDataLayout = requestSomeErrorLayout;
        this.statusBackgroundMocker = statusBackgroundMocker;
        this.someErrorBinding = requestSomeError;
        this.toolbarBinding = requestToolbar;
        this.progressBar = progressCircular;
        this.loadingLayout = this.progressBar;
        // These aliases are set from the parameters directly, so each one matches its primary
        // field only because both come from the same argument.
        this.approvedPersons = layoutPersonAuthorized;
        this.approvedCommunity = approvedFragment;
        this.someError = requestSomeError;
        this.toolbar = requestToolbar;
        this.loadingView = progressCircular;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach the returned
     * binding's root itself; the layout used is fragment_approved.
     */
    @NonNull
    public static RequestStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_approved, null, false);
    }
}
