/*
 * Rebuilds the minor-selection list whenever the observed Person changes. onChanged only casts the
 * new value and forwards it, with the values captured at construction, to onPersonChanged. That
 * method puts the person first, tagged with the first relation type's id, followed by the given
 * affiliated persons. Each entry is sorted into a bucket by the result form key of its assessment
 * status, matched on person id. The buckets are joined and handed to the fragment's adapter, and
 * then the loading spinner is hidden.
 */
package app.home;

import android.view.View;
import androidx.lifecycle.Observer;

import app.global.BaseListAdapter;
import app.ui.binding.RecyclerSelectionBinding;

import com.elsavo.experience.utils.enums.ASSESSMENT_TYPE;
import com.elsavo.experience.utils.enums.NAVIGATION;
import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;
import com.elsavo.sdk.common.models.onescreen.response.Person;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MinorListObserver implements Observer {
    public final List relationType;
    /**
     * May be null, in which case the list holds only the observed person.
     */
    public final AffiliatedPerson[] affiliatedPersonArray;
    public final MinorSelectionFragment fragment;
    public final List assessmentStatusList;

    public MinorListObserver(List relationType,
                             AffiliatedPerson[] affiliatedPersonArray, MinorSelectionFragment minorSelectionFrag,
                             List assessmentStatusList) {
        this.relationType = relationType;
        this.affiliatedPersonArray = affiliatedPersonArray;
        this.fragment = minorSelectionFrag;
        this.assessmentStatusList = assessmentStatusList;
    }

    @Override
    public final void onChanged(Object obj) {
        List relationTypeList = relationType;
        AffiliatedPerson[] affiliatedPersons = affiliatedPersonArray;
        MinorSelectionFragment minorSelectionFrag = fragment;
        List statusList = this.assessmentStatusList;
        MinorListObserver.onPersonChanged(relationTypeList, affiliatedPersons,
                minorSelectionFrag, statusList, (Person) obj);
    }

    /**
     * Builds the minor list and orders it by assessment result: questions and pass
     * (pass first when navigating from a scan), then fail.
     */
    public static final void onPersonChanged(List relationType,
                                             AffiliatedPerson[] affiliatedPersonArray,
                                             MinorSelectionFragment fragment,
                                             List assessmentStatusList, Person person) {
        Intrinsics.checkNotNullParameter(relationType, "$relationType");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(assessmentStatusList, "$assessmentStatusList");
        ArrayList minorList = new ArrayList();
        // first throws NoSuchElementException when relationType is empty; a null person is wrapped
        // here and only fails at the checkNotNull on its Person below.
        minorList.add(new AffiliatedPerson(((RelationshipTypes) kotlin.collections.CollectionsKt.first(relationType)).getId(), person));
        if (affiliatedPersonArray != null) {
            for (AffiliatedPerson it : affiliatedPersonArray) {
                minorList.add(it);
            }
        }
        ArrayList sortedList = new ArrayList();
        ArrayList questionList = new ArrayList();
        ArrayList passList = new ArrayList();
        ArrayList failList = new ArrayList();
        // Every entry needs a non-null AffiliatedPerson, Person and id, otherwise checkNotNull
        // throws NullPointerException and the adapter is not updated.
        for (Object element : (ArrayList) minorList) {
            AffiliatedPerson item = (AffiliatedPerson) element;
            Intrinsics.checkNotNull(item);
            Person itemPerson = item.getPerson();
            Intrinsics.checkNotNull(itemPerson);
            String id = itemPerson.getId();
            Intrinsics.checkNotNull(id);
            // Stays empty when no status matches the id, so that entry lands in no bucket and is
            // left off the list.
            String status = "";
            Iterator iterator = assessmentStatusList.iterator();
            // The scan does not stop at a match, so the last matching status wins: statuses (p1,
            // pass) then (p1, fail) put p1 in the fail bucket.
            while (iterator.hasNext()) {
                Object statusElement = iterator.next();
                AssessmentStatus assessmentStatus = (AssessmentStatus) statusElement;
                if (Intrinsics.areEqual(id, assessmentStatus.getPersonId())) {
                    status = assessmentStatus.getResultFormKey();
                    // A matching status whose result form key is null throws NullPointerException
                    // here.
                    Intrinsics.checkNotNull(status);
                }
            }
            // Keys are compared exactly to the enum constant names, so a key in different case, or
            // any other value, also leaves the entry out.
            if (Intrinsics.areEqual(status, ASSESSMENT_TYPE.questions.name())) {
                questionList.add(item);
            } else if (Intrinsics.areEqual(status, ASSESSMENT_TYPE.pass.name())) {
                passList.add(item);
            } else if (Intrinsics.areEqual(status, ASSESSMENT_TYPE.fail.name())) {
                failList.add(item);
            }
        }
        // With navigationType "SCAN" the order is pass, questions, fail; any other value,
        // including null, gives questions, pass, fail. For example, one pass and two questions
        // entries show as P, Q, Q after a scan and Q, Q, P otherwise.
        if (Intrinsics.areEqual(fragment.navigationType, NAVIGATION.SCAN.name())) {
            sortedList.addAll(passList);
            sortedList.addAll(questionList);
        } else {
            sortedList.addAll(questionList);
            sortedList.addAll(passList);
        }
        sortedList.addAll(failList);
        BaseListAdapter baseListAdapter = fragment.adapter;
        RecyclerSelectionBinding recyclerSelectionBinding = null;
        if (baseListAdapter == null) {
            // Throws UninitializedPropertyAccessException when the fragment has no adapter yet;
            // the null assignment after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("minorSelectionListAdapter");
            baseListAdapter = null;
        }
        Intrinsics.checkNotNullParameter(sortedList, "data");
        baseListAdapter.setItems(sortedList);
        RecyclerSelectionBinding recyclerSelectionBinding2 = fragment.binding;
        if (recyclerSelectionBinding2 != null) {
            recyclerSelectionBinding = recyclerSelectionBinding2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The spinner is hidden only after the adapter has its items.
        recyclerSelectionBinding.progressCircular.setVisibility(View.GONE);
    }
}
