/*
 * Shows the result of a check-in on screen. From the entry person's success flag and fail reason
 * it picks the texts passed to fragment.showResult and logs one QR_CODE_EVENTS event. It then
 * hides the progress view and shows the root layout. A true flag splits on entry type, a false
 * flag splits on fail reason, and a null flag is reported as a generic error.
 */
package app.scan;

import android.view.View;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.utils.enums.STATUS;
import com.elsavo.sdk.common.models.onescreen.response.EntryPerson;

import app.analytics.EventLogger;

import java.util.Objects;

public final class EntryResultRunnable implements Runnable {
    public final EntryPerson entryPerson;
    public final ScanFragment fragment;

    public EntryResultRunnable(EntryPerson entryPerson, ScanFragment fragment) {
        this.entryPerson = entryPerson;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        EntryPerson entryPerson = this.entryPerson;
        ScanFragment fragment = this.fragment;
        // The flag is a Boolean that may be null; the Objects.equals checks compare all three
        // states without unboxing.
        Boolean success = entryPerson.isSuccess();
        if (Objects.equals(success, Boolean.TRUE)) {
            new EventLogger().logEventWithStatus("QR_CODE_EVENTS", "success");
            String message;
            String detail;
            int defaultsMask;
            String title;
            // The entry type is compared with the enum constant's name, so any other value,
            // including null, takes the welcome branch.
            if (Objects.equals(entryPerson.getEntryType(), STATUS.CHECKED_OUT.name())) {
                // Check-out shows a thank-you message with the person's name and no title, which
                // becomes "" in the call below.
                message = fragment.getString(R.string.text_message_thank_you, entryPerson.getPersonName());
                detail = fragment.getString(R.string.checkout_status_message);
                defaultsMask = 18;
                title = null;
            } else {
                // Check-in shows a success title, a welcome message and the space name as detail.
                title = fragment.getString(R.string.text_message_successful);
                message = fragment.getString(R.string.text_message_welcome, entryPerson.getPersonName());
                detail = entryPerson.getSpaceName();
                defaultsMask = 16;
            }
            // the parameters the mask leaves at their defaults are passed as ""
            fragment.showResult(2131231015, title != null ? title : "", message, detail, "");
        } else {
            EventLogger logger;
            String event;
            // Only an explicit false reaches these fail-reason checks; a null flag goes to the
            // generic error branch.
            if (Objects.equals(success, Boolean.FALSE)) {
                String failReason = entryPerson.getFailReason();
                // For example, a false flag with fail reason "NOT_APPROVED" shows the
                // not-authorized title and logs "not approved".
                if (Objects.equals(failReason, STATUS.NOT_APPROVED.name())) {
                    fragment.showResult(2131231016, fragment.getString(R.string.text_message_not_authorized),
                            entryPerson.getPersonName(), entryPerson.getSpaceName(), "");
                    logger = new EventLogger();
                    event = "not approved";
                } else if (Objects.equals(failReason, STATUS.NO_RESERVATION.name())) {
                    fragment.showResult(2131231016, fragment.getString(R.string.reservation_denied_error),
                            entryPerson.getPersonName(), entryPerson.getSpaceName(), "");
                    logger = new EventLogger();
                    event = "no reservation";
                } else {
                    // An assessment failure and an incomplete assessment get fixed detail text;
                    // any other reason shows the response's own detail string.
                    if (Objects.equals(failReason, STATUS.ASSESSMENT_FAIL.name())) {
                        fragment.showResult(2131231016, fragment.getString(R.string.text_message_unsuccessful),
                                entryPerson.getPersonName(), entryPerson.getSpaceName(),
                                fragment.getString(R.string.text_message_assessment_fail));
                        logger = new EventLogger();
                    } else {
                        boolean incomplete = Objects.equals(failReason, STATUS.ASSESSMENT_INCOMPLETE.name());
                        String title = fragment.getString(R.string.text_message_unsuccessful);
                        String personName = entryPerson.getPersonName();
                        String spaceName = entryPerson.getSpaceName();
                        if (incomplete) {
                            fragment.showResult(2131231016, title, personName, spaceName,
                                    fragment.getString(R.string.text_message_assessment_incomplete));
                            logger = new EventLogger();
                        } else {
                            fragment.showResult(2131231016, title, personName, spaceName, entryPerson.getDetail());
                            logger = new EventLogger();
                        }
                    }
                    // Every fail reason apart from the two earlier ones is logged as "fail".
                    event = "fail";
                }
            } else {
                // With a null success flag the screen shows a generic try-again title and scan
                // error message with empty detail, and logs "error".
                String message = fragment.getString(R.string.generic_error_message_scan);
                fragment.showResult(2131231014, fragment.getString(R.string.generic_error_message_try_again),
                        message, "", "");
                logger = new EventLogger();
                event = "error";
            }
            // Each non-success path sets a logger and an event exactly once, so one event is
            // logged per result.
            logger.logEventWithStatus("QR_CODE_EVENTS", event);
        }
        // Runs after every outcome, including success, so the progress view never stays up after a
        // result.
        fragment.binding.progressView.setVisibility(View.GONE);
        fragment.binding.rootLayout.setVisibility(View.VISIBLE);
    }
}
