/*
 * Holds the profile screen's views and included bindings: nested bindings for a toolbar, user and
 * version details, credential and list sections, and the no-internet and error panels, along with
 * plain layouts and a recycler view. The constructor passes the component, root and field count to
 * ViewDataBinding and stores each kept argument once. hidDetails and someError repeat objects
 * already held by other fields, so one included binding can be reached under two names. bindModel
 * is the only abstract method this class adds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.service.portal.AuthorizedEntriesViewModel;

public abstract class ProfileBinding extends ViewDataBinding {

  // views
  public final ListButtonBinding authorizedEntryLayout;
  public final LinearLayout contactSupportLayout;
  public final SimpleTextBinding digitalCredentialLayout;
  // hidDetails and userDetailLayout are the same included binding
  public final DigitalCredentialBinding hidDetails;
  public final DigitalCredentialBinding userDetailLayout;
  public final RecyclerView followRecyclerView;
  public final ButtonRecyclerBinding minorRecyclerLayout;
  public final NoInternetBinding noInternetLayout;
  public final LinearLayout profileLayout;
  public final ConstraintLayout baseLayout;
  public final LinearLayout versionLayout;
  public final UserDetailBinding userDetail;
  public final SomeErrorBinding someErrorLayout;
  // someErrorLayout under the name some callers use
  public final SomeErrorBinding someError;
  public final LinearLayout dividerLayout;
  public final LinearLayout statusBackgroundMocker;
  public final ToolbarBinding requestToolbar;
  public final VersionDetailsBinding versionDetails;

  /**
   * Arguments are positional; ProfileBindingImpl passes bindings slots in this order, beginning
   * with slot 10 for authorizedEntryLayout, so reordering parameters means reordering those casts.
   */
  public ProfileBinding(Object bindingComponent, View root, int localFieldCount
      , ListButtonBinding authorizedEntryLayout
      , LinearLayout contactSupportLayout
      , SimpleTextBinding digitalCredentialLayout
      , DigitalCredentialBinding userDetailLayout
      , View dividerLogBottom
      , View dividerProfile
      , View dividerVersion
      , RecyclerView followRecyclerView
      , ButtonRecyclerBinding minorRecyclerLayout
      , NestedScrollView nestedScrollView
      , NoInternetBinding noInternetLayout
      , LinearLayout profileLayout
      , ConstraintLayout baseLayout
      , LinearLayout versionLayout
      , UserDetailBinding userDetail
      , SomeErrorBinding someErrorLayout
      , LinearLayout dividerLayout
      , LinearLayout logLayout
      , ToolbarBinding requestToolbar
      , ProgressBar progressCircular
      , VersionDetailsBinding versionDetails
  ) {
    super(bindingComponent, root, localFieldCount);
    this.authorizedEntryLayout = authorizedEntryLayout;
    this.contactSupportLayout = contactSupportLayout;
    this.digitalCredentialLayout = digitalCredentialLayout;
    this.userDetailLayout = userDetailLayout;
    // Reads the field set on the line above, so ProfileBindingImpl resets, checks and executes
    // this one binding under both names.
    this.hidDetails = this.userDetailLayout;
    this.followRecyclerView = followRecyclerView;
    this.minorRecyclerLayout = minorRecyclerLayout;
    this.noInternetLayout = noInternetLayout;
    this.profileLayout = profileLayout;
    this.baseLayout = baseLayout;
    this.versionLayout = versionLayout;
    this.userDetail = userDetail;
    this.someErrorLayout = someErrorLayout;
    this.someError = this.someErrorLayout;
    this.dividerLayout = dividerLayout;
    // statusBackgroundMocker takes the eighteenth argument, logLayout, which ProfileBindingImpl
    // fills from slot 13.
    this.statusBackgroundMocker = logLayout;
    this.requestToolbar = requestToolbar;
    this.versionDetails = versionDetails;
  }

    /**
     * Subclasses supply how the view model is handled.
     */
    public abstract void bindModel(AuthorizedEntriesViewModel viewModel);
}
