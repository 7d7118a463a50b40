/*
 * Reacts to each result of the assessment status load by filling the home fragment's list or
 * showing its error layout. A non-empty success list resets the fragment's counters, fills the
 * list and hands the same list to the view model to be saved. An empty success list, an error
 * response or an empty response shows the error layout, and errors and empty responses also log
 * the generic error text. Any other Resource subtype is ignored.
 */
package app.home;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.net.base.ApiEmptyResponse;
import app.net.base.ApiErrorResponse;
import app.net.base.ApiSuccessResponse;
import app.net.base.Resource;

import com.angussystems.connect100peachtree.R;

import java.util.Collection;
import java.util.List;

public final class AssessmentStatusLoadObserver implements Observer {
    public final HomeFragment homeFragment;

    public AssessmentStatusLoadObserver(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        HomeFragment homeFragment = this.homeFragment;
        Resource resource = (Resource) o;
        if (resource instanceof ApiSuccessResponse) {
            ApiSuccessResponse success = (ApiSuccessResponse) resource;
            // For a list of three items totalCount becomes 3 and loadedCount restarts at 0; the
            // body is cast without a null check, so a null body throws NullPointerException here.
            if (!((Collection) success.body).isEmpty()) {
                homeFragment.totalCount = ((List) success.body).size();
                homeFragment.loadedCount = 0;
                homeFragment.populateList((List) success.body);
                homeFragment.getViewModel().saveAssessmentResults((List) success.body);
                return;
            }
        } else {
            if (!(resource instanceof ApiErrorResponse)) {
                if (resource instanceof ApiEmptyResponse) {
                    homeFragment.showErrorLayout();
                    Log.d(homeFragment.logTag, homeFragment.getResources().getString(R.string.generic_error_message));
                }
                return;
            }
            Log.d(homeFragment.logTag, homeFragment.getResources().getString(R.string.generic_error_message));
        }
        // Reached for an empty success list and for an error response
        homeFragment.showErrorLayout();
    }
}
