/*
 * Shows work orders as request rows and turns a row tap into a reference-number code. bindData
 * fills in the request type, reference number, requester, submission date and uppercased status.
 * It then picks a status icon and text color by testing the status code against a chain of
 * REQUEST_STATUS values. onItemClicked passes the work order's reference number, as a string, to
 * the CodeListener. The stored context supplies the format strings, drawables and colors.
 */
package app.adapters;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.REQUEST_STATUS;
import com.elsavo.sdk.common.models.wo.response.WorkOrder;

import app.global.BaseListAdapter;
import app.ui.binding.RequestItemBaseBinding;
import app.ui.callbacks.CodeListener;
import app.util.ArithUtil;

import java.text.SimpleDateFormat;

public final class WorkOrderListAdapter extends BaseListAdapter {

    /**
     * Used for every string, drawable and color lookup during binding.
     */
    public final Context context;
    public final CodeListener clickListener;

    public WorkOrderListAdapter(Context activityContext, CodeListener clickListener) {
        Intrinsics.checkNotNullParameter(activityContext, "activityContext");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        context = activityContext;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.request_list_item;
    }

    @Override
    public void bindData(Object items, Object binding, int position) {
        WorkOrder listItem = (WorkOrder) items;
        RequestItemBaseBinding dataBinding = (RequestItemBaseBinding) binding;
        Intrinsics.checkNotNullParameter(listItem, "listItem");
        Intrinsics.checkNotNullParameter(dataBinding, "dataBinding");
        dataBinding.tvRequestType.setText(listItem.getRequestTypeDescription());
        TextView textView = dataBinding.tvReferenceNumber;
        String string = this.context.getString(R.string.wo_reference_number);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.wo_reference_number)");
        // Hands ArithUtil.setFormattedText the reference number as the only argument, together
        // with the wo_reference_number format string and the target view.
        ArithUtil.setFormattedText(new Object[]{listItem.getWorkOrderRefNum()}, 1, string, "java.lang.String.format(format, *args)", textView);
        dataBinding.tvRequesterName.setText(listItem.getRequesterName());
        TextView textView2 = dataBinding.tvSubmittedDate;
        String string2 = this.context.getString(R.string.submitted);
        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.submitted)");
        String requestDate = listItem.getRequestDate();
        // When the request date is null, str stays null and is passed as the argument for the
        // submitted text.
        String str = null;
        if (requestDate != null) {
            // The arguments give "yyyy-MM-dd'T'HH:mm:ss" as the parse pattern and "MMM d yyyy -
            // hh:mma" as the output pattern, with a SimpleDateFormat built on the output pattern.
            str = ArithUtil.formatDate(ArithUtil.newDateParser(requestDate, "date", "MMM d yyyy - hh:mma", "pattern", "yyyy-MM-dd'T'HH:mm:ss", "parsePattern", "yyyy-MM-dd'T'HH:mm:ss"), requestDate, new SimpleDateFormat("MMM d yyyy - hh:mma"), "formatter.format(parser.parse(date))");
        }
        ArithUtil.setFormattedText(new Object[]{str}, 1, string2, "java.lang.String.format(format, *args)", textView2);
        TextView textView3 = dataBinding.tvStatus;
        // String.valueOf turns a null status into "null", which becomes "NULL" after uppercasing.
        String upperCase = String.valueOf(listItem.getStatus()).toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "(this as java.lang.String).toUpperCase()");
        textView3.setText(upperCase);
        ImageView imageView = dataBinding.ivRequestTypeItem;
        Intrinsics.checkNotNullExpressionValue(imageView, "dataBinding.ivRequestTypeItem");
        int status_open = REQUEST_STATUS.STATUS_OPEN.getStatus();
        // Gray is the default. Only the declined branch and the complete-or-higher branch change
        // it, so open, in-progress, delayed and cancelled rows keep gray text with their own
        // icons.
        int i = R.color.status_color_gray;
        Integer statusCode = listItem.getStatusCode();
        int color = i;
        // Each level tests one status code. A null code fails every test and falls through to the
        // final range check, which also skips it.
        if (statusCode == null || statusCode.intValue() != status_open) {
            int status_inprogress = REQUEST_STATUS.STATUS_INPROGRESS.getStatus();
            if (statusCode == null || statusCode.intValue() != status_inprogress) {
                int status_delayed = REQUEST_STATUS.STATUS_DELAYED.getStatus();
                if (statusCode == null || statusCode.intValue() != status_delayed) {
                    int status_cancelled = REQUEST_STATUS.STATUS_CANCELLED.getStatus();
                    if (statusCode == null || statusCode.intValue() != status_cancelled) {
                        int status_declined = REQUEST_STATUS.STATUS_DECLINED.getStatus();
                        if (statusCode == null ||
                                statusCode.intValue() != status_declined) {
                            Integer statusCode2 = listItem.getStatusCode();
                            // This is a range test, not a match: any code from complete upward
                            // gets the tertiary color. Lower unmatched codes and null set no icon
                            // and keep gray.
                            if (statusCode2 != null && statusCode2.intValue() >= REQUEST_STATUS.STATUS_COMPLETE.getStatus()) {
                                imageView.setImageDrawable(context.getResources().getDrawable(2131230888));
                                color = R.color.status_color_tertiary;
                            }
                        } else {
                            imageView.setImageDrawable(context.getResources().getDrawable(2131230891));
                            color = R.color.status_color_red;
                        }
                    } else {
                        imageView.setImageDrawable(context.getResources().getDrawable(2131230885));
                    }
                } else {
                    imageView.setImageDrawable(context.getResources().getDrawable(2131230893));
                }
            } else {
                imageView.setImageDrawable(context.getResources().getDrawable(2131230895));
            }
        } else {
            imageView.setImageDrawable(context.getResources().getDrawable(2131230897));
        }
        // The color is applied whichever branch ran, after any icon was set.
        dataBinding.tvStatus.setTextColor(context.getColor(color));
    }

    @Override
    public void onItemClicked(Object items, int position) {
        Intrinsics.checkNotNullParameter(items, "listItem");
        // String.valueOf turns a null reference number into "null" instead of throwing. The item
        // is null-checked under the name "listItem".
        clickListener.onCodeEntered(String.valueOf(((WorkOrder) items).getWorkOrderRefNum()));
    }

}
