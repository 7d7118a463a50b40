/*
 * Turns a layout resource id and an inflated root view into the matching data binding object. A
 * static table maps each resource id to a local index from 1 to 107. getDataBinder(View) reads the
 * root view's tag, sorts the index into blocks of fifty, and in each block a switch checks that
 * the tag is the exact string for that layout before it constructs the binding class. Indices 101
 * to 107 go through createBindingForTag, and layouts missing from the table give null.
 * collectDependencies returns two more mappers, while the View[] overload only checks the first
 * view's tag and builds nothing.
 */
package com.elsavo.sdk.gen5proto1;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.angussystems.connect100peachtree.R;

import app.ui.binding.ActivityConfirmationRequestBinding;
import app.ui.binding.ActivityDetailBuildingBinding;
import app.ui.binding.HandbookBinding;
import app.ui.binding.ActivityHelpHidBinding;
import app.ui.binding.ActivityHidActivationCodeBinding;
import app.ui.binding.ActivityHidMobileListBinding;
import app.ui.binding.ActivityHidPermissionBinding;
import app.ui.binding.ActivityHomeBinding;
import app.ui.binding.ActivityOAuthBinding;
import app.ui.binding.ActivityPostDetailBinding;
import app.ui.binding.VideoPlayerBinding;
import app.ui.binding.AddMinorContentBinding;
import app.ui.binding.AuthorizeEntryItemBindingImpl;
import app.ui.binding.BusinessListItemBindingImpl;
import app.ui.binding.ContentHomeBinding;
import app.ui.binding.CurrentLocationLayoutBinding;
import app.ui.binding.TimeSelectionItemBinding;
import app.ui.binding.DescriptionLayoutBinding;
import app.ui.binding.DialogAffiliationSuccessBinding;
import app.ui.binding.DialogCommunityPostBinding;
import app.ui.binding.DialogHidSuccessBinding;
import app.ui.binding.DialogNotificationBinding;
import app.ui.binding.DialogPrimaryLocationSelectionBinding;
import app.ui.binding.ViewPagerScreenBinding;
import app.ui.binding.FragmentAddMinorBinding;
import app.ui.binding.RequestEntryBindingImpl;
import app.ui.binding.RequestStatusBindingImpl;
import app.ui.binding.FragmentBuildingDetailBinding;
import app.ui.binding.FragmentBusinessSelectionBinding;
import app.ui.binding.RequestFormBinding;
import app.ui.binding.FragmentDateSelectionBinding;
import app.ui.binding.FragmentDirectoryBinding;
import app.ui.binding.FragmentHidActivationBinding;
import app.ui.binding.FragmentHomeBinding;
import app.ui.binding.FragmentLocationChangeBinding;
import app.ui.binding.FragmentLocationSelectionBinding;
import app.ui.binding.MinorSelectionBinding;
import app.ui.binding.FragmentPostDetailToDoBindingImpl;
import app.ui.binding.ProfileBindingImpl;
import app.ui.binding.RequestListBindingImpl;
import app.ui.binding.FragmentReservationConfirmationBinding;
import app.ui.binding.FragmentReservationsBinding;
import app.ui.binding.ScannerScreenBinding;
import app.ui.binding.FragmentSpaceSelectionBindingImpl;
import app.ui.binding.FragmentTenantAuthorizationBinding;
import app.ui.binding.FragmentTimeSelectionBinding;
import app.ui.binding.FragmentTodoRequestBindingImpl;
import app.ui.binding.FragmentWebviewBinding;
import app.ui.binding.RequestDetailBinding;
import app.ui.binding.HelpContactBinding;
import app.ui.binding.HidKeysListBinding;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.HomeBannerBindingImpl;
import app.ui.binding.HomeHighlightsItemBinding;
import app.ui.binding.HomeHighlightsItemOneBinding;
import app.ui.binding.HomeMenuViewBinding;
import app.ui.binding.ImageAttachmentLayoutBinding;
import app.ui.binding.ImageDisplayBinding;
import app.ui.binding.ImagePreviewBinding;
import app.ui.binding.LayoutActivationCodeBinding;
import app.ui.binding.LayoutApprovedFragmentBinding;
import app.ui.binding.UserItemBinding;
import app.ui.binding.LayoutAuthorizedEntryBinding;
import app.ui.binding.LayoutBusinessLocationListBinding;
import app.ui.binding.PostItemBindingImpl;
import app.ui.binding.BusinessSearchBindingImpl;
import app.ui.binding.LayoutCommunityAdapterBinding;
import app.ui.binding.LayoutCommunityApprovedListItemBinding;
import app.ui.binding.LayoutContactSupportLogBinding;
import app.ui.binding.LayoutDateSelectionBinding;
import app.ui.binding.LayoutDigitalCredentialBinding;
import app.ui.binding.LayoutDirectoryHeaderBinding;
import app.ui.binding.LayoutHandbookChildBinding;
import app.ui.binding.LayoutHandbookParentBinding;
import app.ui.binding.LocationSelectionBaseBindingImpl;
import app.ui.binding.LayoutNoDataBinding;
import app.ui.binding.LayoutNoInternetBinding;
import app.ui.binding.PermissionLayoutBinding;
import app.ui.binding.AuthorizeRequestBindingImpl;
import app.ui.binding.LayoutPersonAuthorizedBinding;
import app.ui.binding.LayoutPersonAuthorizedListItemBinding;
import app.ui.binding.LayoutPersonPendingListBinding;
import app.ui.binding.LayoutPostDetailFragmentBinding;
import app.ui.binding.LayoutProfileAddMinorBinding;
import app.ui.binding.LayoutSelectMinorBinding;
import app.ui.binding.LayoutSelectMinorItemsBinding;
import app.ui.binding.LayoutSomeErrorBinding;
import app.ui.binding.SpaceSelectionBinding;
import app.ui.binding.LayoutStatusCheckInBinding;
import app.ui.binding.ReservationTimeBinding;
import app.ui.binding.TodoListBinding;
import app.ui.binding.PersonBannerBindingImpl;
import app.ui.binding.LayoutTodoItemBinding;
import app.ui.binding.BusinessSelectionBinding;
import app.ui.binding.MinorRecyclerviewLayoutBinding;
import app.ui.binding.ProfileMinorListRowItemBinding;
import app.ui.binding.ProfileUserDetailBinding;
import app.ui.binding.ProfileVersionDetailsBinding;
import app.ui.binding.QrCodeCarouselItemBinding;
import app.ui.binding.RequestAppbarBinding;
import app.ui.binding.RequestItemBinding;
import app.ui.binding.RequestToolbarBinding;
import app.ui.binding.RequestTypeItemBinding;
import app.ui.binding.SpaceCardBinding;
import app.ui.binding.ViewCustomBuildingButtonsBinding;
import app.ui.binding.ViewToolbarBinding;
import app.ui.binding.HistoryStatusBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state beyond the static table, so every instance answers the same way and one
 * instance can serve any number of calls; all lookups go through layoutIds first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to this class's own index, 1 to 107. The capacity of 107 equals the
   * number of put calls below, so the table holds every entry without growing. SparseIntArray.get
   * returns 0 for a key it lacks, and index 0 is never stored, so 0 always means the layout is not
   * handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(107);

  static {
    // Indices start at 1 so that 0 can stay free for SparseIntArray's "missing" value. Each index
    // here must match a case label in one of the switches below; renumbering an entry without
    // moving its case would build the wrong binding or throw a tag error.
    layoutIds.put(R.layout.activity_confirmation_request, 1);
    layoutIds.put(R.layout.activity_detail_building, 2);
    layoutIds.put(R.layout.activity_handbook, 3);
    layoutIds.put(R.layout.activity_help_hid, 4);
    layoutIds.put(R.layout.activity_hid_activation_code, 5);
    layoutIds.put(R.layout.activity_hid_mobile_list, 6);
    layoutIds.put(R.layout.activity_hid_permission, 7);
    layoutIds.put(R.layout.activity_home, 8);
    layoutIds.put(R.layout.activity_o_auth, 9);
    layoutIds.put(R.layout.activity_post_detail, 10);
    layoutIds.put(R.layout.activity_web_view, 11);
    // The indices follow the alphabetical order of the layout names and have no gaps. The block
    // arithmetic in getDataBinder relies only on the index value, so an entry added in the middle
    // means renumbering every later entry and its case label.
    layoutIds.put(R.layout.add_minor_content, 12);
    layoutIds.put(R.layout.authorized_entry_list, 13);
    layoutIds.put(R.layout.business_selection_list_row, 14);
    layoutIds.put(R.layout.content_home, 15);
    layoutIds.put(R.layout.current_location_layout, 16);
    layoutIds.put(R.layout.date_selection_list_row, 17);
    layoutIds.put(R.layout.description_layout, 18);
    layoutIds.put(R.layout.dialog_affiliation_success, 19);
    layoutIds.put(R.layout.dialog_community_post, 20);
    layoutIds.put(R.layout.dialog_hid_success, 21);
    layoutIds.put(R.layout.dialog_notification, 22);
    layoutIds.put(R.layout.dialog_primary_location_selection, 23);
    layoutIds.put(R.layout.dialog_qr_code, 24);
    layoutIds.put(R.layout.fragment_add_minor, 25);
    layoutIds.put(R.layout.fragment_affiliation_selection, 26);
    layoutIds.put(R.layout.fragment_approved, 27);
    layoutIds.put(R.layout.fragment_building_detail, 28);
    layoutIds.put(R.layout.fragment_business_selection, 29);
    layoutIds.put(R.layout.fragment_create_wo_request, 30);
    layoutIds.put(R.layout.fragment_date_selection, 31);
    layoutIds.put(R.layout.fragment_directory, 32);
    layoutIds.put(R.layout.fragment_hid_activation, 33);
    layoutIds.put(R.layout.fragment_home, 34);
    layoutIds.put(R.layout.fragment_location_change, 35);
    layoutIds.put(R.layout.fragment_location_selection, 36);
    layoutIds.put(R.layout.fragment_minor_selection, 37);
    layoutIds.put(R.layout.fragment_post_detail_to_do, 38);
    layoutIds.put(R.layout.fragment_profile, 39);
    layoutIds.put(R.layout.fragment_request_list, 40);
    layoutIds.put(R.layout.fragment_reservation_confirmation, 41);
    layoutIds.put(R.layout.fragment_reservations, 42);
    layoutIds.put(R.layout.fragment_scan, 43);
    layoutIds.put(R.layout.fragment_space_selection, 44);
    layoutIds.put(R.layout.fragment_tenant_authorization, 45);
    layoutIds.put(R.layout.fragment_time_selection, 46);
    layoutIds.put(R.layout.fragment_todo_request, 47);
    layoutIds.put(R.layout.fragment_webview, 48);
    layoutIds.put(R.layout.fragment_wo_request_details, 49);
    // Index 50 is the last one in the first block: (50 - 1) / 50 = 0, so help_layout is handled by
    // the first switch.
    layoutIds.put(R.layout.help_layout, 50);
    // Index 51 opens the second block: (51 - 1) / 50 = 1, so hid_keys_list goes to the second
    // switch and not the first.
    layoutIds.put(R.layout.hid_keys_list, 51);
    layoutIds.put(R.layout.hightlights_recyclerview_view, 52);
    layoutIds.put(R.layout.home_banner_view, 53);
    layoutIds.put(R.layout.home_highlights_item, 54);
    layoutIds.put(R.layout.home_highlights_item_one, 55);
    layoutIds.put(R.layout.home_menu_view, 56);
    layoutIds.put(R.layout.image_attachment_layout, 57);
    layoutIds.put(R.layout.image_display, 58);
    layoutIds.put(R.layout.image_preview, 59);
    layoutIds.put(R.layout.layout_activation_code, 60);
    layoutIds.put(R.layout.layout_approved_fragment, 61);
    layoutIds.put(R.layout.layout_auth_tenant_parent, 62);
    layoutIds.put(R.layout.layout_authorized_entry, 63);
    layoutIds.put(R.layout.layout_business_location_list, 64);
    layoutIds.put(R.layout.layout_business_post, 65);
    layoutIds.put(R.layout.layout_business_selection, 66);
    layoutIds.put(R.layout.layout_community_adapter, 67);
    layoutIds.put(R.layout.layout_community_approved_list_item, 68);
    layoutIds.put(R.layout.layout_contact_support_log, 69);
    layoutIds.put(R.layout.layout_date_selection, 70);
    layoutIds.put(R.layout.layout_digital_credential, 71);
    layoutIds.put(R.layout.layout_directory_header, 72);
    layoutIds.put(R.layout.layout_handbook_child, 73);
    layoutIds.put(R.layout.layout_handbook_parent, 74);
    layoutIds.put(R.layout.layout_location_selection, 75);
    layoutIds.put(R.layout.layout_no_data, 76);
    layoutIds.put(R.layout.layout_no_internet, 77);
    layoutIds.put(R.layout.layout_permission_code, 78);
    layoutIds.put(R.layout.layout_person_auth_request, 79);
    layoutIds.put(R.layout.layout_person_authorized, 80);
    layoutIds.put(R.layout.layout_person_authorized_list_item, 81);
    layoutIds.put(R.layout.layout_person_pending_list, 82);
    layoutIds.put(R.layout.layout_post_detail_fragment, 83);
    layoutIds.put(R.layout.layout_profile_add_minor, 84);
    layoutIds.put(R.layout.layout_select_minor, 85);
    layoutIds.put(R.layout.layout_select_minor_items, 86);
    layoutIds.put(R.layout.layout_some_error, 87);
    layoutIds.put(R.layout.layout_space_selection, 88);
    layoutIds.put(R.layout.layout_status_check_in, 89);
    layoutIds.put(R.layout.layout_time_selection, 90);
    layoutIds.put(R.layout.layout_todo_group, 91);
    layoutIds.put(R.layout.layout_todo_group_list, 92);
    layoutIds.put(R.layout.layout_todo_item, 93);
    layoutIds.put(R.layout.location_selection_list_row, 94);
    layoutIds.put(R.layout.minor_recyclerview_layout, 95);
    layoutIds.put(R.layout.profile_minor_list_row_item, 96);
    layoutIds.put(R.layout.profile_user_detail, 97);
    layoutIds.put(R.layout.profile_version_details, 98);
    layoutIds.put(R.layout.qr_code_carousel_item, 99);
    // Index 100 is the last one in the second block: (100 - 1) / 50 = 1.
    layoutIds.put(R.layout.request_appbar, 100);
    // Index 101 opens the third block: (101 - 1) / 50 = 2, so this entry and the six after it are
    // handled by createBindingForTag rather than an inline switch.
    layoutIds.put(R.layout.request_list_item, 101);
    layoutIds.put(R.layout.request_toolbar, 102);
    layoutIds.put(R.layout.request_type_item, 103);
    layoutIds.put(R.layout.space_selection_list_row, 104);
    layoutIds.put(R.layout.view_custom_building_buttons, 105);
    layoutIds.put(R.layout.view_toolbar, 106);
    // Index 107 is the highest in use. An index of 151 or more would give a block number of 3,
    // which no branch in getDataBinder checks, so such a layout would return null instead of a
    // binding.
    layoutIds.put(R.layout.view_wo_history_layout, 107);
  }

  /**
   * Builds a binding in two steps, first a table lookup and then a tag check, and throws when the
   * view does not carry the tag its layout expects. It returns null only when the layout id is not
   * in layoutIds or the block number has no branch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id into the local index; an unknown id gives 0 and skips everything
    // down to the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The check is made before the view is touched, so a view from another mapper's layout never
    // reaches the tag test and never causes an exception here.
    if(localizedLayoutId > 0) {
      // The root view's tag is read once and passed to every branch, including
      // createBindingForTag, so the tag check for a layout is always against this one value.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is a hard failure with a RuntimeException, not a
      // null return. Null is kept as the signal for "not my layout", and a missing tag is treated
      // as a different error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Example: index 37 gives (37 - 1) / 50 = 0 and is matched here; index 75 gives 74 / 50 = 1
      // and skips to the next branch; index 104 gives 103 / 50 = 2 and goes to
      // createBindingForTag.
      if(methodIndex == 0) {
        // Switches on the local index, not on the resource id, so the case labels stay small and
        // contiguous whatever values the resource ids have.
        switch(localizedLayoutId) {
          // Each case has the same shape: an exact, case-sensitive equals against the layout's tag
          // string, then either the constructed binding or an IllegalArgumentException. The
          // literal is the receiver of equals, so a tag that is not a String compares unequal and
          // goes to the exception rather than causing a cast failure.
          case  1: {
            if ("layout/activity_confirmation_request_0".equals(tag)) {
              return new ActivityConfirmationRequestBinding(component, view);
            }
            // A tagged view whose tag belongs to a different layout ends here. The message carries
            // the received tag so the mismatch can be seen in the stack trace.
            throw new IllegalArgumentException("The tag for activity_confirmation_request is invalid. Received: " + tag);
          }
          case  2: {
            if ("layout/activity_detail_building_0".equals(tag)) {
              return new ActivityDetailBuildingBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_detail_building is invalid. Received: " + tag);
          }
          case  3: {
            if ("layout/activity_handbook_0".equals(tag)) {
              // The class built for a layout is fixed by this case and its name does not always
              // repeat the layout name; here activity_handbook yields HandbookBinding.
              return new HandbookBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_handbook is invalid. Received: " + tag);
          }
          case  4: {
            if ("layout/activity_help_hid_0".equals(tag)) {
              return new ActivityHelpHidBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_help_hid is invalid. Received: " + tag);
          }
          case  5: {
            if ("layout/activity_hid_activation_code_0".equals(tag)) {
              return new ActivityHidActivationCodeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_hid_activation_code is invalid. Received: " + tag);
          }
          case  6: {
            if ("layout/activity_hid_mobile_list_0".equals(tag)) {
              return new ActivityHidMobileListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_hid_mobile_list is invalid. Received: " + tag);
          }
          case  7: {
            if ("layout/activity_hid_permission_0".equals(tag)) {
              return new ActivityHidPermissionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_hid_permission is invalid. Received: " + tag);
          }
          case  8: {
            if ("layout/activity_home_0".equals(tag)) {
              return new ActivityHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          }
          case  9: {
            if ("layout/activity_o_auth_0".equals(tag)) {
              return new ActivityOAuthBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_o_auth is invalid. Received: " + tag);
          }
          case  10: {
            if ("layout/activity_post_detail_0".equals(tag)) {
              return new ActivityPostDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_post_detail is invalid. Received: " + tag);
          }
          case  11: {
            if ("layout/activity_web_view_0".equals(tag)) {
              // activity_web_view is paired with VideoPlayerBinding. Changing the class for this
              // layout means editing this constructor call; the table entry above stays the same.
              return new VideoPlayerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
          }
          case  12: {
            if ("layout/add_minor_content_0".equals(tag)) {
              return new AddMinorContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for add_minor_content is invalid. Received: " + tag);
          }
          case  13: {
            if ("layout/authorized_entry_list_0".equals(tag)) {
              // Some layouts are bound by a class with an Impl suffix, as here. The constructor is
              // called directly, so the class named in the case is the exact runtime type
              // returned.
              return new AuthorizeEntryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for authorized_entry_list is invalid. Received: " + tag);
          }
          case  14: {
            if ("layout/business_selection_list_row_0".equals(tag)) {
              return new BusinessListItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for business_selection_list_row is invalid. Received: " + tag);
          }
          case  15: {
            if ("layout/content_home_0".equals(tag)) {
              return new ContentHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for content_home is invalid. Received: " + tag);
          }
          case  16: {
            if ("layout/current_location_layout_0".equals(tag)) {
              return new CurrentLocationLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for current_location_layout is invalid. Received: " + tag);
          }
          case  17: {
            if ("layout/date_selection_list_row_0".equals(tag)) {
              // date_selection_list_row is paired with TimeSelectionItemBinding. Code that casts
              // the result must cast to this class and not to one derived from the layout name.
              return new TimeSelectionItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for date_selection_list_row is invalid. Received: " + tag);
          }
          case  18: {
            if ("layout/description_layout_0".equals(tag)) {
              return new DescriptionLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for description_layout is invalid. Received: " + tag);
          }
          case  19: {
            if ("layout/dialog_affiliation_success_0".equals(tag)) {
              return new DialogAffiliationSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_affiliation_success is invalid. Received: " + tag);
          }
          case  20: {
            if ("layout/dialog_community_post_0".equals(tag)) {
              return new DialogCommunityPostBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_community_post is invalid. Received: " + tag);
          }
          case  21: {
            if ("layout/dialog_hid_success_0".equals(tag)) {
              return new DialogHidSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_hid_success is invalid. Received: " + tag);
          }
          case  22: {
            if ("layout/dialog_notification_0".equals(tag)) {
              return new DialogNotificationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_notification is invalid. Received: " + tag);
          }
          case  23: {
            if ("layout/dialog_primary_location_selection_0".equals(tag)) {
              return new DialogPrimaryLocationSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_primary_location_selection is invalid. Received: " + tag);
          }
          case  24: {
            if ("layout/dialog_qr_code_0".equals(tag)) {
              // dialog_qr_code builds ViewPagerScreenBinding; the tag literal and the error
              // message keep the layout name, not the class name.
              return new ViewPagerScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for dialog_qr_code is invalid. Received: " + tag);
          }
          case  25: {
            if ("layout/fragment_add_minor_0".equals(tag)) {
              return new FragmentAddMinorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_add_minor is invalid. Received: " + tag);
          }
          case  26: {
            if ("layout/fragment_affiliation_selection_0".equals(tag)) {
              // fragment_affiliation_selection yields RequestEntryBindingImpl. The pairing between
              // layout and class exists only in this case block.
              return new RequestEntryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_affiliation_selection is invalid. Received: " + tag);
          }
          case  27: {
            if ("layout/fragment_approved_0".equals(tag)) {
              return new RequestStatusBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_approved is invalid. Received: " + tag);
          }
          case  28: {
            if ("layout/fragment_building_detail_0".equals(tag)) {
              return new FragmentBuildingDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_building_detail is invalid. Received: " + tag);
          }
          case  29: {
            if ("layout/fragment_business_selection_0".equals(tag)) {
              return new FragmentBusinessSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_business_selection is invalid. Received: " + tag);
          }
          case  30: {
            if ("layout/fragment_create_wo_request_0".equals(tag)) {
              // fragment_create_wo_request maps to RequestFormBinding, and the tag compared is the
              // layout's own string.
              return new RequestFormBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_create_wo_request is invalid. Received: " + tag);
          }
          case  31: {
            if ("layout/fragment_date_selection_0".equals(tag)) {
              return new FragmentDateSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_date_selection is invalid. Received: " + tag);
          }
          case  32: {
            if ("layout/fragment_directory_0".equals(tag)) {
              return new FragmentDirectoryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_directory is invalid. Received: " + tag);
          }
          case  33: {
            if ("layout/fragment_hid_activation_0".equals(tag)) {
              return new FragmentHidActivationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_hid_activation is invalid. Received: " + tag);
          }
          case  34: {
            if ("layout/fragment_home_0".equals(tag)) {
              return new FragmentHomeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          }
          case  35: {
            if ("layout/fragment_location_change_0".equals(tag)) {
              return new FragmentLocationChangeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location_change is invalid. Received: " + tag);
          }
          case  36: {
            if ("layout/fragment_location_selection_0".equals(tag)) {
              return new FragmentLocationSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_location_selection is invalid. Received: " + tag);
          }
          case  37: {
            if ("layout/fragment_minor_selection_0".equals(tag)) {
              return new MinorSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_minor_selection is invalid. Received: " + tag);
          }
          case  38: {
            if ("layout/fragment_post_detail_to_do_0".equals(tag)) {
              return new FragmentPostDetailToDoBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_post_detail_to_do is invalid. Received: " + tag);
          }
          case  39: {
            if ("layout/fragment_profile_0".equals(tag)) {
              // fragment_profile constructs ProfileBindingImpl, which has the Impl suffix.
              return new ProfileBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
          }
          case  40: {
            if ("layout/fragment_request_list_0".equals(tag)) {
              return new RequestListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_request_list is invalid. Received: " + tag);
          }
          case  41: {
            if ("layout/fragment_reservation_confirmation_0".equals(tag)) {
              return new FragmentReservationConfirmationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reservation_confirmation is invalid. Received: " + tag);
          }
          case  42: {
            if ("layout/fragment_reservations_0".equals(tag)) {
              return new FragmentReservationsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_reservations is invalid. Received: " + tag);
          }
          case  43: {
            if ("layout/fragment_scan_0".equals(tag)) {
              return new ScannerScreenBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
          }
          case  44: {
            if ("layout/fragment_space_selection_0".equals(tag)) {
              return new FragmentSpaceSelectionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_space_selection is invalid. Received: " + tag);
          }
          case  45: {
            if ("layout/fragment_tenant_authorization_0".equals(tag)) {
              return new FragmentTenantAuthorizationBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_tenant_authorization is invalid. Received: " + tag);
          }
          case  46: {
            if ("layout/fragment_time_selection_0".equals(tag)) {
              return new FragmentTimeSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_time_selection is invalid. Received: " + tag);
          }
          case  47: {
            if ("layout/fragment_todo_request_0".equals(tag)) {
              return new FragmentTodoRequestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_todo_request is invalid. Received: " + tag);
          }
          case  48: {
            if ("layout/fragment_webview_0".equals(tag)) {
              return new FragmentWebviewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
          }
          case  49: {
            if ("layout/fragment_wo_request_details_0".equals(tag)) {
              return new RequestDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_wo_request_details is invalid. Received: " + tag);
          }
          case  50: {
            // Last case of the first block, index 50; any layout given index 50 must be handled
            // here, because the block arithmetic sends it to this switch.
            if ("layout/help_layout_0".equals(tag)) {
              return new HelpContactBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for help_layout is invalid. Received: " + tag);
          }
        }
        // Reached when the first block's switch has no case for the index; with indices 1 to 50
        // all present it returns null without checking the tag.
        return null;
      }
      // Indices 51 to 100 land here, because (51 - 1) / 50 and (100 - 1) / 50 both give 1.
      if(methodIndex == 1) {
        switch(localizedLayoutId) {
          // The second block repeats the first block's pattern: the tag must match exactly, or an
          // IllegalArgumentException is thrown.
          case  51: {
            if ("layout/hid_keys_list_0".equals(tag)) {
              return new HidKeysListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for hid_keys_list is invalid. Received: " + tag);
          }
          case  52: {
            if ("layout/hightlights_recyclerview_view_0".equals(tag)) {
              // hightlights_recyclerview_view, spelled that way in both the resource name and the
              // tag, builds HomeBindingImpl; the tag literal has to keep that exact spelling for
              // the match to succeed.
              return new HomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for hightlights_recyclerview_view is invalid. Received: " + tag);
          }
          case  53: {
            if ("layout/home_banner_view_0".equals(tag)) {
              return new HomeBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for home_banner_view is invalid. Received: " + tag);
          }
          case  54: {
            if ("layout/home_highlights_item_0".equals(tag)) {
              return new HomeHighlightsItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_highlights_item is invalid. Received: " + tag);
          }
          case  55: {
            if ("layout/home_highlights_item_one_0".equals(tag)) {
              return new HomeHighlightsItemOneBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_highlights_item_one is invalid. Received: " + tag);
          }
          case  56: {
            if ("layout/home_menu_view_0".equals(tag)) {
              return new HomeMenuViewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for home_menu_view is invalid. Received: " + tag);
          }
          case  57: {
            if ("layout/image_attachment_layout_0".equals(tag)) {
              return new ImageAttachmentLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for image_attachment_layout is invalid. Received: " + tag);
          }
          case  58: {
            if ("layout/image_display_0".equals(tag)) {
              return new ImageDisplayBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for image_display is invalid. Received: " + tag);
          }
          case  59: {
            if ("layout/image_preview_0".equals(tag)) {
              return new ImagePreviewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for image_preview is invalid. Received: " + tag);
          }
          case  60: {
            if ("layout/layout_activation_code_0".equals(tag)) {
              return new LayoutActivationCodeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_activation_code is invalid. Received: " + tag);
          }
          case  61: {
            if ("layout/layout_approved_fragment_0".equals(tag)) {
              return new LayoutApprovedFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_approved_fragment is invalid. Received: " + tag);
          }
          case  62: {
            if ("layout/layout_auth_tenant_parent_0".equals(tag)) {
              // layout_auth_tenant_parent is bound by UserItemBinding.
              return new UserItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_auth_tenant_parent is invalid. Received: " + tag);
          }
          case  63: {
            if ("layout/layout_authorized_entry_0".equals(tag)) {
              return new LayoutAuthorizedEntryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_authorized_entry is invalid. Received: " + tag);
          }
          case  64: {
            if ("layout/layout_business_location_list_0".equals(tag)) {
              return new LayoutBusinessLocationListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_business_location_list is invalid. Received: " + tag);
          }
          case  65: {
            if ("layout/layout_business_post_0".equals(tag)) {
              // layout_business_post yields PostItemBindingImpl, and layout_business_selection in
              // the next case yields BusinessSearchBindingImpl.
              return new PostItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_business_post is invalid. Received: " + tag);
          }
          case  66: {
            if ("layout/layout_business_selection_0".equals(tag)) {
              return new BusinessSearchBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_business_selection is invalid. Received: " + tag);
          }
          case  67: {
            if ("layout/layout_community_adapter_0".equals(tag)) {
              return new LayoutCommunityAdapterBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_community_adapter is invalid. Received: " + tag);
          }
          case  68: {
            if ("layout/layout_community_approved_list_item_0".equals(tag)) {
              return new LayoutCommunityApprovedListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_community_approved_list_item is invalid. Received: " + tag);
          }
          case  69: {
            if ("layout/layout_contact_support_log_0".equals(tag)) {
              return new LayoutContactSupportLogBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_contact_support_log is invalid. Received: " + tag);
          }
          case  70: {
            if ("layout/layout_date_selection_0".equals(tag)) {
              return new LayoutDateSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_date_selection is invalid. Received: " + tag);
          }
          case  71: {
            if ("layout/layout_digital_credential_0".equals(tag)) {
              return new LayoutDigitalCredentialBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_digital_credential is invalid. Received: " + tag);
          }
          case  72: {
            if ("layout/layout_directory_header_0".equals(tag)) {
              return new LayoutDirectoryHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_directory_header is invalid. Received: " + tag);
          }
          case  73: {
            if ("layout/layout_handbook_child_0".equals(tag)) {
              return new LayoutHandbookChildBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_handbook_child is invalid. Received: " + tag);
          }
          case  74: {
            if ("layout/layout_handbook_parent_0".equals(tag)) {
              return new LayoutHandbookParentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_handbook_parent is invalid. Received: " + tag);
          }
          case  75: {
            if ("layout/layout_location_selection_0".equals(tag)) {
              // layout_location_selection constructs LocationSelectionBaseBindingImpl.
              return new LocationSelectionBaseBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_location_selection is invalid. Received: " + tag);
          }
          case  76: {
            if ("layout/layout_no_data_0".equals(tag)) {
              return new LayoutNoDataBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
          }
          case  77: {
            if ("layout/layout_no_internet_0".equals(tag)) {
              return new LayoutNoInternetBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_no_internet is invalid. Received: " + tag);
          }
          case  78: {
            if ("layout/layout_permission_code_0".equals(tag)) {
              // layout_permission_code is paired with PermissionLayoutBinding, and
              // layout_person_auth_request in the next case with AuthorizeRequestBindingImpl.
              return new PermissionLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_permission_code is invalid. Received: " + tag);
          }
          case  79: {
            if ("layout/layout_person_auth_request_0".equals(tag)) {
              return new AuthorizeRequestBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_person_auth_request is invalid. Received: " + tag);
          }
          case  80: {
            if ("layout/layout_person_authorized_0".equals(tag)) {
              return new LayoutPersonAuthorizedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_person_authorized is invalid. Received: " + tag);
          }
          case  81: {
            if ("layout/layout_person_authorized_list_item_0".equals(tag)) {
              return new LayoutPersonAuthorizedListItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_person_authorized_list_item is invalid. Received: " + tag);
          }
          case  82: {
            if ("layout/layout_person_pending_list_0".equals(tag)) {
              return new LayoutPersonPendingListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_person_pending_list is invalid. Received: " + tag);
          }
          case  83: {
            if ("layout/layout_post_detail_fragment_0".equals(tag)) {
              return new LayoutPostDetailFragmentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_post_detail_fragment is invalid. Received: " + tag);
          }
          case  84: {
            if ("layout/layout_profile_add_minor_0".equals(tag)) {
              return new LayoutProfileAddMinorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_profile_add_minor is invalid. Received: " + tag);
          }
          case  85: {
            if ("layout/layout_select_minor_0".equals(tag)) {
              return new LayoutSelectMinorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_select_minor is invalid. Received: " + tag);
          }
          case  86: {
            if ("layout/layout_select_minor_items_0".equals(tag)) {
              return new LayoutSelectMinorItemsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_select_minor_items is invalid. Received: " + tag);
          }
          case  87: {
            if ("layout/layout_some_error_0".equals(tag)) {
              return new LayoutSomeErrorBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_some_error is invalid. Received: " + tag);
          }
          case  88: {
            if ("layout/layout_space_selection_0".equals(tag)) {
              return new SpaceSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_space_selection is invalid. Received: " + tag);
          }
          case  89: {
            if ("layout/layout_status_check_in_0".equals(tag)) {
              return new LayoutStatusCheckInBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_status_check_in is invalid. Received: " + tag);
          }
          case  90: {
            if ("layout/layout_time_selection_0".equals(tag)) {
              return new ReservationTimeBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_time_selection is invalid. Received: " + tag);
          }
          case  91: {
            if ("layout/layout_todo_group_0".equals(tag)) {
              return new TodoListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_todo_group is invalid. Received: " + tag);
          }
          case  92: {
            if ("layout/layout_todo_group_list_0".equals(tag)) {
              // layout_todo_group_list constructs PersonBannerBindingImpl.
              return new PersonBannerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_todo_group_list is invalid. Received: " + tag);
          }
          case  93: {
            if ("layout/layout_todo_item_0".equals(tag)) {
              return new LayoutTodoItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_todo_item is invalid. Received: " + tag);
          }
          case  94: {
            if ("layout/location_selection_list_row_0".equals(tag)) {
              // location_selection_list_row is bound by BusinessSelectionBinding.
              return new BusinessSelectionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for location_selection_list_row is invalid. Received: " + tag);
          }
          case  95: {
            if ("layout/minor_recyclerview_layout_0".equals(tag)) {
              return new MinorRecyclerviewLayoutBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for minor_recyclerview_layout is invalid. Received: " + tag);
          }
          case  96: {
            if ("layout/profile_minor_list_row_item_0".equals(tag)) {
              return new ProfileMinorListRowItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_minor_list_row_item is invalid. Received: " + tag);
          }
          case  97: {
            if ("layout/profile_user_detail_0".equals(tag)) {
              return new ProfileUserDetailBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_user_detail is invalid. Received: " + tag);
          }
          case  98: {
            if ("layout/profile_version_details_0".equals(tag)) {
              return new ProfileVersionDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for profile_version_details is invalid. Received: " + tag);
          }
          case  99: {
            if ("layout/qr_code_carousel_item_0".equals(tag)) {
              return new QrCodeCarouselItemBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for qr_code_carousel_item is invalid. Received: " + tag);
          }
          case  100: {
            // Index 100, request_appbar, is the last inline case; index 101 onward is outside this
            // switch.
            if ("layout/request_appbar_0".equals(tag)) {
              return new RequestAppbarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for request_appbar is invalid. Received: " + tag);
          }
        }
        // Returns null when the second block's switch matches no index, in the same way as the
        // first block.
        return null;
      }
      // Indices 101 to 107 are handed over together with the tag already read, so
      // createBindingForTag does not call getTag again.
      if(methodIndex == 2) {
        return createBindingForTag(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for layouts not in layoutIds and for a block number above 2. For these the mapper
    // returns null instead of throwing.
    return null;
  }

  /**
   * Lists the other mappers to consult for layouts that this one does not know about. The list is
   * rebuilt on every call, and its order is the order in which the entries are added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized to exactly the two mappers added next.
    ArrayList<DataBinderMapper> browsableMapperList = new ArrayList<>(2);
    // Mapper from the data binding base adapters library.
    browsableMapperList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the common module's package. It is named by its fully qualified name because it
    // has the same simple name as this class.
    browsableMapperList.add(new com.elsavo.sdk.common.DataBinderMapperImpl());
    // The returned list is a new, modifiable ArrayList, so a caller that changes it does not
    // affect later calls.
    return browsableMapperList;
  }

  /**
   * Handles the third block of indices, 101 to 107. internalLayoutId is the local index from
   * layoutIds, not a resource id; passing a resource id will usually match no case and return
   * null. The method does not check for a null tag itself. A null tag passed directly makes equals
   * return false and ends in an IllegalArgumentException that reports "Received: null".
   */
  public final ViewDataBinding createBindingForTag(DataBindingComponent component, View view,
      int internalLayoutId, Object tag) {
    // Uses the same case shape as the inline switches: an exact tag comparison, then either the
    // binding or an exception.
    switch(internalLayoutId) {
        case 101: {
          if ("layout/request_list_item_0".equals(tag)) {
            // request_list_item is paired with RequestItemBinding.
            return new RequestItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_list_item is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/request_toolbar_0".equals(tag)) {
            return new RequestToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_toolbar is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/request_type_item_0".equals(tag)) {
            return new RequestTypeItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_type_item is invalid. Received: " + tag);
        }
        case 104: {
          if ("layout/space_selection_list_row_0".equals(tag)) {
            // space_selection_list_row builds SpaceCardBinding, so a caller expecting a class
            // named after the layout must use this one.
            return new SpaceCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for space_selection_list_row is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/view_custom_building_buttons_0".equals(tag)) {
            return new ViewCustomBuildingButtonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_custom_building_buttons is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/view_wo_history_layout_0".equals(tag)) {
            // view_wo_history_layout, index 107, constructs HistoryStatusBinding; it is the
            // highest index this class can bind.
            return new HistoryStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_wo_history_layout is invalid. Received: " + tag);
        }
    }
    // Returns null for any index outside 101 to 107, including indices from the other two blocks
    // if this method is called with them directly.
    return null;
  }

  /**
   * Overload for a layout that has several root views. For a known layout it only checks that the
   * first view carries a tag, and it returns null on every path, so it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] colView,
      int layoutId) {
    // A null or empty array returns null before colView[0] is read, which avoids an
    // ArrayIndexOutOfBoundsException.
    if(colView == null || colView.length == 0) {
      return null;
    }
    // Uses the same table lookup as the single-view method; 0 means the layout belongs to another
    // mapper.
    int baseLayoutId = layoutIds.get(layoutId);
    if(baseLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are not read. A
      // missing tag on a known layout still throws, as in the single-view overload.
      if(colView[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A tagged first view of a known layout also ends in null, because this overload has no switch
    // that builds a binding.
    return null;
  }
}
