package app.home;

import android.util.Log;

import com.angussystems.connect100peachtree.R;

import java.util.List;

import androidx.lifecycle.Observer;
import app.main.core.auth.storage.prefs.live.PreferenceLiveData;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiLoadingResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

/**
 * Observer for the person entry code request.
 * On success the time of the refresh and the received codes are stored in the
 * preferences and the codes are shown together with the assessment status.
 * Otherwise a generic error is logged and the assessment status is handled
 * without new codes.
 */
public final class AssessmentStatusObserver implements Observer {

    public final HomeFragment owner;
    public final List assessmentStatus;

    public AssessmentStatusObserver(HomeFragment owner, List assessmentStatus) {
        this.owner = owner;
        this.assessmentStatus = assessmentStatus;
    }

    @Override
    public void onChanged(Object o) {
        Resource res = (Resource) o;
        if (res instanceof ApiSuccessResponse) {
            // Preferences for expiry of qr code and the code itself also get updated
            long currentTimeMillis = System.currentTimeMillis();
            // This key holds the refresh time in epoch milliseconds, not a computed expiry.
            new PreferenceLiveData<>("qr_code_expiry_pref_key_for_sp").writePreference(currentTimeMillis);
            List entryCodes = (List) ((ApiSuccessResponse) res).body;
            // The stored list is the same response body that is passed to observeEntryCodes below.
            new PreferenceLiveData<>("pref_ola_app_qr_code_list_for_sp").writePreference(entryCodes);
            // observe and set qr code list
            owner.observeEntryCodes(assessmentStatus, (List) ((ApiSuccessResponse) res).body);
        } else if (res instanceof ApiErrorResponse || res instanceof ApiLoadingResponse) {
            // Loading is handled like an error. The preferences are left untouched and
            // observeQrCodeList runs without the response codes.
            Log.d(owner.logTag, owner.getResources().getString(R.string.generic_error_message));
            owner.observeQrCodeList(assessmentStatus);
        }
    }
}
