/*
 * Observes the affiliated persons array and adds QR code info to the fragment. This happens for
 * each assessment status whose result form key equals the pass type's name, once per entry code.
 * The main person gets the entry when the status belongs to them; otherwise each affiliated person
 * gets it. Afterwards the fragment's qrCodeInfos list is saved through the view model's repository
 * under a fixed preference key. The status list, entry codes and person are fixed at construction;
 * only the array comes from the observed value.
 */
package app.home;

import app.base.ExperienceViewModel;

import kotlin.jvm.internal.Intrinsics;

import com.elsavo.experience.utils.enums.ASSESSMENT_TYPE;
import com.elsavo.sdk.common.models.experience.response.qrcode.PersonEntryCode;
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;
import com.elsavo.sdk.common.models.onescreen.response.Person;
import com.elsavo.sdk.common.models.onescreen.response.PersonQRCodeInfo;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import app.util.ArithUtil;

public final class PersonStatusUpdater implements androidx.lifecycle.Observer {
    public final List assessmentStatus;
    public final HomeFragment fragment;
    public final List entryCodes;
    public final Person person;

    public PersonStatusUpdater(List list, HomeFragment homeFragment, List list2, Person person) {
        this.assessmentStatus = list;
        this.fragment = homeFragment;
        this.entryCodes = list2;
        this.person = person;
    }

    @Override
    public final void onChanged(Object obj) {
        List assessmentStatus = this.assessmentStatus;
        HomeFragment this$0 = this.fragment;
        List entryCodes = this.entryCodes;
        Person person = this.person;
        AffiliatedPerson[] it = (AffiliatedPerson[]) obj;
        int i = HomeFragment.initialZero;
        Intrinsics.checkNotNullParameter(assessmentStatus, "$assessmentStatus");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(entryCodes, "$entryCodes");
        Iterator it2 = assessmentStatus.iterator();
        while (it2.hasNext()) {
            AssessmentStatus assessmentStatus2 = (AssessmentStatus) it2.next();
            // ASSESSMENT_TYPE.pass.name() is "pass", so only statuses with exactly that key are
            // used.
            if (Intrinsics.areEqual(assessmentStatus2.getResultFormKey(), ASSESSMENT_TYPE.pass.name())) {
                Iterator it3 = entryCodes.iterator();
                while (it3.hasNext()) {
                    PersonEntryCode qrItem = (PersonEntryCode) it3.next();
                    // When person is null this matches only a status whose person id is also null.
                    if (Intrinsics.areEqual(person == null ? null : person.getId(), assessmentStatus2.getPersonId())) {
                        this$0.addQrCodeInfo(person, qrItem, assessmentStatus2);
                    } else if (it != null) {
                        // Every affiliated person gets the same status and entry code; for example
                        // two entry codes and three affiliated persons give six calls for one
                        // non-matching pass status, and a null array gives none.
                        for (AffiliatedPerson affiliatedPerson : it) {
                            this$0.addQrCodeInfo(affiliatedPerson == null ? null : affiliatedPerson.getPerson(), qrItem, assessmentStatus2);
                        }
                    }
                }
            }
        }
        ExperienceViewModel viewModel = this$0.getViewModel();
        // The fragment's whole qrCodeInfos list is saved, even when this call added nothing.
        List<PersonQRCodeInfo> personPassId = this$0.qrCodeInfos;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(personPassId, "personPassId");
        ArithUtil.saveList(viewModel.repository, personPassId, "personPassId", "person_pass_id_pref_key_for_sp", personPassId);
    }
}
