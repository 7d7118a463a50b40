/*
 * Receives one person and, only when its id equals the fragment's personId, writes the full name
 * into the shared ObjectRef and shows it through the fragment. A person with any other id is
 * ignored.
 */
package app.scan;

import kotlin.jvm.internal.Ref.ObjectRef;

import com.elsavo.sdk.common.models.onescreen.response.Person;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class PersonNameObserver implements Observer {
    public final ScanFragment fragment;
    public final ObjectRef personNameRef;

    public PersonNameObserver(ScanFragment fragment, ObjectRef personNameRef) {
        this.fragment = fragment;
        this.personNameRef = personNameRef;
    }

    @Override
    public final void onChanged(Object obj) {
        ScanFragment fragment = this.fragment;
        ObjectRef personNameRef = this.personNameRef;
        Person person = (Person) obj;
        // A null emission throws NullPointerException instead of being skipped.
        Objects.requireNonNull(person);
        if (Objects.equals(person.getId(), fragment.personId)) {
            String fullName = person.getFullName();
            // A matching person with no full name also throws, before the reference is written.
            Objects.requireNonNull(fullName);
            personNameRef.element = fullName;
            fragment.displayPersonName(fullName);
        }
    }
}
