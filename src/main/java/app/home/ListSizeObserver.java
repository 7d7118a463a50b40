/*
 * Records the size of each non-null list emitted to the home fragment, resets its item index to 0,
 * and passes the list on to showItems only when it holds at least one entry.
 */
package app.home;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ListSizeObserver implements Observer {

    public final HomeFragment fragment;

    public ListSizeObserver(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onChanged(Object o) {
        List list = (List) o;
        if (list != null) {
            fragment.itemCount = list.size();
            fragment.itemIndex = 0;
            if (!list.isEmpty()) {
                fragment.showItems(list);
            }
        }
    }
}
