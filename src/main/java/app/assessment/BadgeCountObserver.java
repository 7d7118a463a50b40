/*
 * Keeps the person-authorization badge on the home bottom navigation in step with pending work.
 * When the observed list changes, it adds three things: the person counts of every pending entry,
 * the size of the business list given at construction, and the size of the new list. It shows that
 * total on the badge, or hides the badge when the total is zero or unknown.
 */
package app.assessment;

import com.angussystems.connect100peachtree.R;
import com.elsavo.experience.ui.home.HomeActivity;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson;
import com.elsavo.sdk.common.models.todo.personauth.response.Person;

import androidx.lifecycle.Observer;
import com.google.android.material.badge.BadgeDrawable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class BadgeCountObserver implements Observer {
    public final List<AuthPendingPerson> pendingPersons;
    public final List businessList;
    public final HomeActivity activity;

    public BadgeCountObserver(List<AuthPendingPerson> list, List list2, HomeActivity homeActivity) {
        this.pendingPersons = list;
        this.businessList = list2;
        this.activity = homeActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        int pendingCount;
        if (pendingPersons == null) {
            pendingCount = 0;
        } else {
            pendingCount = 0;
            for (AuthPendingPerson person : pendingPersons) {
                List<Person> persons = person.getPersons();
                Integer personCount;
                if (persons == null) {
                    personCount = null;
                } else {
                    personCount = persons.size();
                }
                // An entry whose person list is null makes this throw NullPointerException rather
                // than count as zero.
                Intrinsics.checkNotNull(personCount);
                pendingCount += personCount.intValue();
            }
        }
        // The total stays null, which hides the badge, when either list is null; e.g. entries with
        // 2 and 3 persons, one business and an empty list give 6.
        Integer total;
        if (businessList != null) {
            int size = businessList.size();
            if (list != null) {
                total = pendingCount + size + list.size();
            } else {
                total = null;
            }
        } else {
            total = null;
        }
        BadgeDrawable badge = activity.binding.activityHome.navigation.getOrCreateBadge(R.id.navigation_person_auth);
        if (total != null && total.intValue() > 0) {
            badge.setVisible(true, false);
            badge.setNumber(total);
        } else {
            badge.setVisible(false, false);
            badge.clearNumber();
        }
    }
}
