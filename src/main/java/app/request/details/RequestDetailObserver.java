/*
 * Turns a service request detail response into the details screen. On success it clears old
 * history rows, sets labels and text fields, builds the location line, maps the status code to a
 * status icon, shows completion fields for finished requests and inflates one row per history
 * entry. Success and error both end by hiding the progress bar through setRetryVisibility(false).
 * It reads and writes the fragment's binding, so it must only run after onCreateView has set it.
 */
package app.request.details;

import android.view.View;
import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.REQUEST_STATUS;
import com.elsavo.sdk.common.models.experience.response.wodetails.ServiceRequestDetail;
import com.elsavo.sdk.common.models.experience.response.wodetails.WorkOrderHistory;

import androidx.lifecycle.Observer;

import app.env.switcher.ImageLoadListener;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;
import app.ui.binding.HistoryStatusBase;
import app.util.ArithUtil;

import androidx.appcompat.content.res.AppCompatResources;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Fills the request details screen from one details Resource. A success rebuilds every field. An
 * ApiErrorResponse shows the error panel, whose Retry asks again. Any other Resource returns without touching the
 * screen.
 */
public final class RequestDetailObserver implements Observer {
    /**
     * Target fragment whose binding, resources and view model every update uses.
     */
    public final RequestDetailsFragment fragment;

    public RequestDetailObserver(RequestDetailsFragment requestDetailsFragment) {
        this.fragment = requestDetailsFragment;
    }

    @Override
    public final void onChanged(Object o) {
        RequestDetailsFragment fragment = this.fragment;
        // The LiveData value is cast to Resource, so any other value type throws
        // ClassCastException.
        Resource resource = (Resource) o;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (resource instanceof ApiSuccessResponse) {
            ServiceRequestDetail detail = (ServiceRequestDetail) ((ApiSuccessResponse) resource).body;
            // Cleared first so a repeated success does not add a second copy of every history row.
            fragment.binding.historyContainer.removeAllViews();
            fragment.binding.tvDetailsLabel.setText(fragment.getResources().getString(R.string.lbl_details));
            fragment.binding.tvHistoryLabel.setText(fragment.getResources().getString(R.string.text_history));
            fragment.binding.tvCompletedByLabel.setText(fragment.getResources().getString(R.string.text_completed_by));
            fragment.binding.tvRequestType.setText(detail.getRequestTypeDescription());
            TextView referenceView = fragment.binding.tvReferenceNumber;
            String referenceFormat = fragment.getString(R.string.wo_request_details_reference_number);
            Intrinsics.checkNotNullExpressionValue(referenceFormat, "getString(R.string.wo_request_details_reference_number)");
            int i = 1;
            // Passes the reference number as the only format argument, with count 1, for the
            // reference number string resource.
            ArithUtil.setFormattedText(new Object[]{detail.getWorkOrderRefNum()}, 1, referenceFormat, "java.lang.String.format(format, *args)", referenceView);
            fragment.binding.tvRequesterName.setText(detail.getRequesterName());
            String requestDate = detail.getRequestDate();
            // A null request date stays null; otherwise the text is parsed with
            // yyyy-MM-dd'T'HH:mm:ss and re-formatted with MMM d yyyy - hh:mma, a 12-hour clock
            // with an AM or PM marker.
            String submittedDate = requestDate == null ? null
                    : ArithUtil.formatDate(ArithUtil.newDateParser(requestDate, "date", "MMM d yyyy - hh:mma", "pattern",
                    "yyyy-MM-dd'T'HH:mm:ss", "parsePattern", "yyyy-MM-dd'T'HH:mm:ss"), requestDate,
                    new SimpleDateFormat("MMM d yyyy - hh:mma"), "formatter.format(parser.parse(date))");
            TextView submittedView = fragment.binding.tvSubmitted;
            String submittedFormat = fragment.getString(R.string.submitted);
            Intrinsics.checkNotNullExpressionValue(submittedFormat, "getString(R.string.submitted)");
            ArithUtil.setFormattedText(new Object[]{submittedDate}, 1, submittedFormat, "java.lang.String.format(format, *args)", submittedView);
            TextView locationView = fragment.binding.tvLocation;
            // Throws NullPointerException if the view model is null, even though the location is
            // built locally below.
            Objects.requireNonNull(fragment.getViewModel());
            Intrinsics.checkNotNullParameter(detail, "body");
            String buildingName = detail.getBuildingName();
            String location;
            // Location is the building name, then floor, then suite, each later part appended
            // after " - ". A part is used only when it is non-null and StringsKt.isBlank returns false for it.
            if ((buildingName != null && !StringsKt.isBlank(buildingName) ? 0 : 1) == 0) {
                location = String.valueOf(detail.getBuildingName());
            } else {
                location = "";
            }
            String floor = detail.getFloor();
            if ((floor != null && !StringsKt.isBlank(floor) ? 0 : 1) == 0) {
                // Only the floor itself is tested, so with a blank building name the separator
                // still goes in front of the floor; building A, blank floor and suite 12 give A -
                // 12.
                location = ArithUtil.startBuilder(location, " - ").append((Object) detail.getFloor()).toString();
            }
            String suite = detail.getSuite();
            // i is still 1 here, so it acts as the same blank marker as the literal 1 used above.
            locationView.setText((suite != null && !StringsKt.isBlank(suite) ? 0 : i) == 0
                    ? ArithUtil.startBuilder(location, " - ").append((Object) detail.getSuite()).toString() : location);
            fragment.binding.tvDescription.setText(detail.getDescription());
            fragment.binding.detailsLayout.setVisibility(View.VISIBLE);
            TextView statusView = fragment.binding.tvStatus;
            String status = detail.getStatus();
            // A null status text throws here, before any icon is chosen.
            Intrinsics.checkNotNull(status);
            // toUpperCase uses the default locale.
            String upperStatus = status.toUpperCase();
            Intrinsics.checkNotNullExpressionValue(upperStatus, "(this as java.lang.String).toUpperCase()");
            statusView.setText(upperStatus);
            Integer statusCode = detail.getStatusCode();
            // Codes from REQUEST_STATUS are compared by int value after unboxing the Integer
            // status code.
            int openStatus = REQUEST_STATUS.STATUS_OPEN.getStatus();
            // Drawable resource id of the status icon
            int statusIcon;
            // Each of the five named codes gets its own icon resource; a null status code fails
            // every test and reaches the checkNotNull below, which throws.
            if (statusCode == null || statusCode.intValue() != openStatus) {
                int inProgressStatus = REQUEST_STATUS.STATUS_INPROGRESS.getStatus();
                if (statusCode == null || statusCode.intValue() != inProgressStatus) {
                    int delayedStatus = REQUEST_STATUS.STATUS_DELAYED.getStatus();
                    if (statusCode == null || statusCode.intValue() != delayedStatus) {
                        int declinedStatus = REQUEST_STATUS.STATUS_DECLINED.getStatus();
                        if (statusCode == null || statusCode.intValue() != declinedStatus) {
                            int cancelledStatus = REQUEST_STATUS.STATUS_CANCELLED.getStatus();
                            if (statusCode == null || statusCode.intValue() != cancelledStatus) {
                                // Reached for every non-null code outside the five named statuses,
                                // including complete and any higher code.
                                Integer currentStatusCode = detail.getStatusCode();
                                Intrinsics.checkNotNull(currentStatusCode);
                                // Completion fields are shown only for codes at or above
                                // STATUS_COMPLETE. Employee name and local date both come from the
                                // entry CollectionsKt.lastOrNull returns for the history list.
                                if (currentStatusCode.intValue() >= REQUEST_STATUS.STATUS_COMPLETE.getStatus()) {
                                    // These three views are only ever made visible in this
                                    // observer, never hidden again.
                                    fragment.binding.tvCompletedDate.setVisibility(View.VISIBLE);
                                    fragment.binding.tvCompletedBy.setVisibility(View.VISIBLE);
                                    fragment.binding.tvCompletedByLabel.setVisibility(View.VISIBLE);
                                    TextView completedByView = fragment.binding.tvCompletedBy;
                                    List<WorkOrderHistory> workOrderHistory = detail.getWorkOrderHistory();
                                    WorkOrderHistory history;
                                    String employeeName;
                                    // A null or empty history list makes the completed-by text
                                    // null.
                                    if (workOrderHistory != null && (history = CollectionsKt.lastOrNull(workOrderHistory)) != null) {
                                        employeeName = history.getEmployeeName();
                                    } else {
                                        employeeName = null;
                                    }
                                    completedByView.setText(employeeName);
                                    TextView completedDateView = fragment.binding.tvCompletedDate;
                                    List<WorkOrderHistory> lastHistoryList = detail.getWorkOrderHistory();
                                    WorkOrderHistory lastHistory;
                                    String localDate;
                                    String completedDate;
                                    // The date comes from the same last entry; a null list, an
                                    // empty list or a null local date leaves the date text null.
                                    if (lastHistoryList != null && (lastHistory = CollectionsKt.lastOrNull(lastHistoryList)) != null
                                            && (localDate = lastHistory.getLocalDate()) != null) {
                                        completedDate = ArithUtil.formatDate(ArithUtil.newDateParser(localDate, "date", "MMM d yyyy - hh:mma",
                                                "pattern", "yyyy-MM-dd'T'HH:mm:ss", "parsePattern",
                                                "yyyy-MM-dd'T'HH:mm:ss"), localDate,
                                                new SimpleDateFormat("MMM d yyyy - hh:mma"),
                                                "formatter.format(parser.parse(date))");
                                    } else {
                                        completedDate = null;
                                    }
                                    completedDateView.setText(completedDate);
                                }
                                // The open-request panel is hidden only in this branch and the
                                // cancelled branch; open, in-progress, delayed and declined leave
                                // it as it was.
                                fragment.binding.openRequestLayout.setVisibility(View.GONE);
                                // Complete and every other unrecognised non-null code share this
                                // icon.
                                statusIcon = 2131230886;
                            } else {
                                statusIcon = 2131230885;
                                fragment.binding.openRequestLayout.setVisibility(View.GONE);
                            }
                        } else {
                            statusIcon = 2131230889;
                        }
                    } else {
                        statusIcon = 2131230892;
                    }
                } else {
                    statusIcon = 2131230894;
                }
            } else {
                statusIcon = 2131230896;
            }
            Context context = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            // The chosen drawable is loaded through Glide rather than set directly on the image
            // view.
            Drawable drawable = fragment.requireContext().getDrawable(statusIcon);
            ImageView statusImage = fragment.binding.imgRequesterStatus;
            Intrinsics.checkNotNullExpressionValue(statusImage, "binding.imgRequesterStatus");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(statusImage, "imageView");
            RequestManager requestManager = Glide.with(context);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(context)");
            if ((Object) drawable instanceof Bitmap) {
                requestManager.asBitmap();
            }
            RequestBuilder requestBuilder = requestManager.load((Object) drawable);
            int isLast = 1;
            // DATA disk caching keeps the source data; if loading fails Glide shows no_image_err
            // instead.
            RequestBuilder imageRequest = (RequestBuilder) ((RequestBuilder) requestBuilder.diskCacheStrategy(DiskCacheStrategy.DATA)).error(AppCompatResources.getDrawable(context, R.drawable.no_image_err));
            ImageLoadListener listener = new ImageLoadListener(null);
            imageRequest.listener(listener);
            ((RequestBuilder) imageRequest.centerCrop()).into(statusImage);
            // Only a null history list hides the history label; an empty list keeps it visible and
            // adds no rows.
            if (detail.getWorkOrderHistory() != null) {
                List<WorkOrderHistory> workOrderHistory = detail.getWorkOrderHistory();
                Intrinsics.checkNotNull(workOrderHistory);
                // isLast is 1 at the start of each entry. It is cleared when the entry's
                // lastIndexOf position differs from CollectionsKt.getLastIndex of the list, and the divider is shown
                // only for cleared entries. lastIndexOf matches by equals, so equal entries share
                // the same position.
                for (WorkOrderHistory history : workOrderHistory) {
                    List<WorkOrderHistory> historyList = detail.getWorkOrderHistory();
                    Intrinsics.checkNotNull(historyList);
                    // Looked up on every pass, so the list is searched once per entry.
                    int lastIndexOf = historyList.lastIndexOf(history);
                    List<WorkOrderHistory> currentHistoryList = detail.getWorkOrderHistory();
                    Intrinsics.checkNotNull(currentHistoryList);
                    // For three distinct entries the last index is 2, so entries 0 and 1 clear
                    // isLast and show a divider while entry 2 hides it; in A, B, A with equal A
                    // entries both A rows map to 2 and hide it.
                    if (lastIndexOf != CollectionsKt.getLastIndex(currentHistoryList)) {
                        isLast = 0;
                    }
                    LayoutInflater inflater = fragment.getLayoutInflater();
                    String historyDate = null;
                    // Inflated with no parent and not attached; addView below attaches its root to
                    // historyContainer.
                    HistoryStatusBase itemBinding = (HistoryStatusBase) DataBindingUtil.inflate(inflater, R.layout.view_wo_history_layout, null, false, null);
                    Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(layoutInflater, null, false)");
                    // String.valueOf turns a null event into the text null.
                    itemBinding.tvEvent.setText(String.valueOf(history.getEvent()));
                    TextView dateView = itemBinding.tvDate;
                    String localDate = history.getLocalDate();
                    // A null local date leaves historyDate null, so the row's date text is set to
                    // null.
                    if (localDate != null) {
                        historyDate = ArithUtil.formatDate(ArithUtil.newDateParser(localDate, "date", "MMM d yyyy - hh:mma", "pattern",
                                "yyyy-MM-dd'T'HH:mm:ss", "parsePattern", "yyyy-MM-dd'T'HH:mm:ss"), localDate,
                                new SimpleDateFormat("MMM d yyyy - hh:mma"), "formatter.format(parser.parse(date))");
                    }
                    dateView.setText(historyDate);
                    // 8 and 0 are View.GONE and View.VISIBLE, so only entries that cleared isLast
                    // get a visible divider.
                    itemBinding.divider.setVisibility(isLast != 0 ? 8 : 0);
                    fragment.binding.historyContainer.addView(itemBinding.getRoot());
                    // Without this reset, every entry after the first non-last one, the last
                    // included, would show a divider.
                    isLast = 1;
                }
            } else {
                fragment.binding.tvHistoryLabel.setVisibility(View.GONE);
            }
        } else if (resource instanceof ApiErrorResponse) {
            // The error code and message go to the fragment's handleError, then the progress bar
            // is hidden below.
            fragment.handleError(((ApiErrorResponse) resource).errorCode, ((ApiErrorResponse) resource).errorMessage);
        } else if (!(resource instanceof ApiErrorResponse)) {
            // Any resource other than a success or an error returns here and leaves the progress
            // bar as it was.
            return;
        }
        fragment.setRetryVisibility(false);
    }
}
