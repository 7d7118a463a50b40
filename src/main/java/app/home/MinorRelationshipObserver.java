/*
 * Each non-null relationship list from the minor selection fragment re-subscribes a
 * MinorListLoadedObserver to the stored minor relationship preference, so only one such
 * subscription, holding the latest list, is active at a time.
 */
package app.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.util.ArithUtil;

import java.util.List;
import app.extensions.Extensions;

public final class MinorRelationshipObserver implements Observer {

    public final MinorSelectionFragment fragment;

    private LiveData liveData;
    private Observer listObserver;

    public MinorRelationshipObserver(MinorSelectionFragment minorSelectionFragment) {
        fragment = minorSelectionFragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        // A null list is ignored. Each non-null list creates a new MinorListLoadedObserver
        // that holds that list.
        if (list != null) {
            // Removing the earlier observer first stops the observer built for an older list from
            // firing again next to the new one.
            if (liveData != null) {
                liveData.removeObserver(listObserver);
            }
            liveData = ArithUtil.preferenceData(fragment.getViewModel().preferences,
                    "minor_relationship_list_pref_key_for_sp");
            listObserver = new MinorListLoadedObserver(fragment, list);
            Extensions.observeLiveData(liveData, fragment, listObserver);
        }
    }
}
