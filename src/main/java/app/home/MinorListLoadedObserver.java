/*
 * When the relation types load, builds the minor-selection adapter and stores it on the fragment.
 * The adapter gets the fragment's context, the assessment statuses captured at construction, those
 * relation types and the fragment's navigation type. It then subscribes a
 * StoredAffiliatedPersonsObserver to the view model's stored affiliated persons and binds the
 * fragment's recycler view to the new adapter. The fragment's adapter and binding fields are
 * shared state: MinorListObserver reads both and throws if either is unset.
 */
package app.home;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AffiliatedPersonAdapter;
import app.ui.binding.RecyclerSelectionBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MinorListLoadedObserver implements Observer {
    public final MinorSelectionFragment fragment;
    public final List assessmentStatusList;
    /**
     * Kept between calls so the next load can detach the observer this one registered; both are
     * null until the first non-null load.
     */
    private Observer personsObserver;
    private LiveData personsData;

    public MinorListLoadedObserver(MinorSelectionFragment fragment, List list) {
        this.fragment = fragment;
        this.assessmentStatusList = list;
    }

    @Override
    public final void onChanged(Object obj) {
        MinorSelectionFragment minorSelectionFragment = fragment;
        List list = assessmentStatusList;
        List relationTypes = (List) obj;
        Intrinsics.checkNotNullParameter(minorSelectionFragment, "this$0");
        Intrinsics.checkNotNullParameter(list, "$_assessmentStatusList");
        // A null list of relation types is ignored: no adapter is built, and whatever adapter was
        // bound before stays bound.
        if (relationTypes != null) {
            Context context = minorSelectionFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            String navigationType = minorSelectionFragment.navigationType;
            // Replaced on every non-null load; the recycler view is pointed at this new instance
            // further down.
            minorSelectionFragment.adapter = new AffiliatedPersonAdapter(context, minorSelectionFragment, list, relationTypes, navigationType);
            // Uses the fragment itself as lifecycle owner, not its view; each non-null load replaces
            // the observer added by the previous load.
            if (personsObserver != null) {
                personsData.removeObserver(personsObserver);
            }
            personsObserver = new StoredAffiliatedPersonsObserver(minorSelectionFragment, relationTypes, list);
            personsData = minorSelectionFragment.getViewModel().getAffiliatedPersonsViaPreference();
            personsData.observe(minorSelectionFragment, personsObserver);
            RecyclerSelectionBinding recyclerSelectionBinding = minorSelectionFragment.binding;
            if (recyclerSelectionBinding == null) {
                // Always throws UninitializedPropertyAccessException, so the null assignment after
                // it is never used.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                recyclerSelectionBinding = null;
            }
            RecyclerView recyclerView = recyclerSelectionBinding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(minorSelectionFragment.requireContext(), 1, false));
            AffiliatedPersonAdapter affiliatedPersonAdapter = minorSelectionFragment.adapter;
            if (affiliatedPersonAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("minorSelectionListAdapter");
                affiliatedPersonAdapter = null;
            }
            recyclerView.setAdapter(affiliatedPersonAdapter);
        }
    }
}
