/*
 * Exposes one JSON-encoded entry of the app's shared preferences file as LiveData. The constructor
 * fixes the key and opens the file named by PreferenceKeys.key. writePreference and
 * clearPreference change that entry with a synchronous commit. While the LiveData has active
 * observers, onActive loads the current value and registers a PreferenceChangeListener, which
 * calls loadValue again whenever the same key changes; onInactive unregisters it. loadValue maps
 * each known key string to a model class, decodes the stored JSON with Gson and turns most
 * array-typed entries into lists, so the type parameter has to match what the key decodes to.
 */
package app.main.core.auth.storage.prefs.live;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.global.AppGlobals;
import app.global.PreferenceKeys;

import kotlin.collections.ArraysKt;

import com.elsavo.sdk.common.models.branding.BrandingContent;
import com.elsavo.sdk.common.models.capacitymanagement.response.LocationDb;
import com.elsavo.sdk.common.models.capacitymanagement.response.ReservableLocation;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceCM;
import com.elsavo.sdk.common.models.capacitymanagement.response.SpaceReservation;
import com.elsavo.sdk.common.models.contactless.LandingPage;
import com.elsavo.sdk.common.models.contactless.response.Business;
import com.elsavo.sdk.common.models.contactless.response.Establishment;
import com.elsavo.sdk.common.models.contactless.response.EstablishmentTypes;
import com.elsavo.sdk.common.models.contactless.response.Location;
import com.elsavo.sdk.common.models.contactless.response.Space;
import com.elsavo.sdk.common.models.experience.response.qrcode.PersonEntryCode;
import com.elsavo.sdk.common.models.general.Notification;
import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;
import com.elsavo.sdk.common.models.onescreen.response.AffiliatedPerson;
import com.elsavo.sdk.common.models.onescreen.response.AssessmentStatus;
import com.elsavo.sdk.common.models.onescreen.response.AuthorizedEntry;
import com.elsavo.sdk.common.models.onescreen.response.Person;
import com.elsavo.sdk.common.models.onescreen.response.PersonQRCodeInfo;
import com.elsavo.sdk.common.models.todo.community.response.CommunityAccess;
import com.elsavo.sdk.common.models.todo.personauth.response.AuthPendingPerson;
import com.elsavo.sdk.common.models.todo.post.response.BusinessPost;
import com.elsavo.sdk.common.models.v4.response.V4Requester;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceLiveData<T> extends MutableLiveData<T> {

    /**
     * The listener compares incoming change keys against this value, and loadValue picks the
     * decoding type from it.
     */
    public final String key;

    /**
     * All reads, writes and listener registration for this instance go through this one handle.
     */
    public final SharedPreferences prefs;

    // the same store under the names some callers use
    public final SharedPreferences sharedPreferences;

    public final SharedPreferences preferences;

    public final SharedPreferences.OnSharedPreferenceChangeListener prefsListener;

    public PreferenceLiveData(String str) {
        // Rejects a null key up front; otherwise it would reach loadValue's key dispatch, which
        // throws for any key it does not list.
        Intrinsics.checkNotNullParameter(str, "key");
        this.key = str;
        // AppGlobals.appContext has to be set before any instance is built; checkNotNull throws
        // while it is still null.
        Context context = AppGlobals.appContext;
        Intrinsics.checkNotNull(context);
        // Instances opened with the same file name get the same SharedPreferences object, so a
        // commit through one instance also notifies the listeners of all the others.
        String str2 = PreferenceKeys.key;
        Intrinsics.checkNotNull(str2);
        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = context.getSharedPreferences(str2, 0);
        this.sharedPreferences = this.prefs;
        this.preferences = this.prefs;
        // Kept in a field because SharedPreferences holds listeners weakly; an unreferenced
        // listener could be collected and stop firing. The same instance is needed to unregister
        // in onInactive().
        this.prefsListener = new PreferenceChangeListener(this);
    }

    // Reads the JSON stored under the given key, or null when the key is absent
    public final <T> T readPreference(SharedPreferences sharedPreferences, String str, Class<T> cls) {
        // The contains check lets an absent key return null without building a parser.
        if (sharedPreferences.contains(str)) {
            // getString throws ClassCastException if the entry holds a non-String value, such as
            // one stored as a raw boolean.
            String string = sharedPreferences.getString(str, null);
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing accepts input the strict parser rejects, such as unquoted member
            // names.
            gsonBuilder.setLenient();
            // A null string decodes to null, and a primitive class such as Long.TYPE comes back
            // boxed: the stored text 1700 yields a Long of 1700.
            return gsonBuilder.create().fromJson(string, cls);
        }
        return null;
    }

    public final boolean writePreference(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "value");
        // Each write replaces the whole entry with a fresh JSON string; nothing is merged with the
        // old value.
        SharedPreferences.Editor edit = this.prefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPrefs.edit()");
        // A default, non-lenient Gson serializes the value, and readPreference reads it back
        // leniently, so JSON written here stays readable there.
        edit.putString(this.key, new Gson().toJson(obj));
        // commit writes synchronously on the calling thread and returns whether the write reached
        // storage; registered listeners are then told about the key.
        return edit.commit();
    }

    // writePreference under the name some callers use
    public final boolean save(Object obj) {
        return writePreference(obj);
    }

    // The flag stored under this key; none, or a value that is not a flag, counts as on
    public final boolean getBoolean() {
        // getAll exposes the raw stored object, so the type test below can run without the
        // ClassCastException that SharedPreferences.getBoolean throws on a non-Boolean entry.
        Object value = this.prefs.getAll().get(this.key);
        // Example: a stored Boolean false gives false; a stored Boolean true, a stored String or
        // no entry at all gives true.
        return !(value instanceof Boolean) || (Boolean) value;
    }

    @Override
    public void onActive() {
        // Loading before registering means a newly active observer sees the current stored value
        // even when no change event arrives.
        setValue(loadValue());
        // From here on, each committed change to this key reaches PreferenceChangeListener, which
        // calls loadValue and setValue again.
        this.prefs.registerOnSharedPreferenceChangeListener(this.prefsListener);
    }

    /**
     * Unregisters the instance registered in onActive. Changes made while unregistered are picked up
     * by the reload in the next onActive.
     */
    @Override
    public void onInactive() {
        this.prefs.unregisterOnSharedPreferenceChangeListener(this.prefsListener);
    }

    // Deserializes the value stored under this key into the type kept for that key
    public final T loadValue() {
        // Two branches use this class: the search-location and branding-business keys both decode
        // into AuthorizedEntry.
        Class<AuthorizedEntry> cls = AuthorizedEntry.class;
        Object obj;
        String str;
        // Two branches use this class: the screening-form-status and app-icon-source keys hold a
        // JSON string.
        Class<String> cls2 = String.class;
        SharedPreferences sharedPreferences = this.prefs;
        String str2 = this.key;
        // Each branch reads with the same literal it matched, so the key that is read always
        // equals this.key. A new key needs a branch here, or loadValue throws for it.
        if (Intrinsics.areEqual(str2, "qr_code_pref_key_for_sp")) {
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
            obj = readPreference(sharedPreferences, "qr_code_pref_key_for_sp", PersonEntryCode.class);
        } else {
            if (Intrinsics.areEqual(str2, "screening_form_status_pref_key_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                obj = readPreference(sharedPreferences, "screening_form_status_pref_key_for_sp", cls2);
            } else if (Intrinsics.areEqual(str2, "qr_code_expiry_pref_key_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                // Decodes into a boxed Long; an absent key still yields null, not zero.
                obj = readPreference(sharedPreferences, "qr_code_expiry_pref_key_for_sp", Long.TYPE);
            } else if (Intrinsics.areEqual(str2, "pref_contact_less_app_establishment_info")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                Establishment[] establishmentArr = (Establishment[]) readPreference(sharedPreferences, "pref_contact_less_app_establishment_info", Establishment[].class);
                // Array keys read a JSON array and pass it to ArraysKt.toList. An absent key yields null and
                // ArraysKt.toList is not called.
                obj = (T) (establishmentArr == null ? null : ArraysKt.toList(establishmentArr));
            } else if (Intrinsics.areEqual(str2, "pref_contact_less_app_establishment_type")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                EstablishmentTypes[] establishmentTypesArr = (EstablishmentTypes[]) readPreference(sharedPreferences, "pref_contact_less_app_establishment_type", EstablishmentTypes[].class);
                obj = (T) (establishmentTypesArr == null ? null : ArraysKt.toList(establishmentTypesArr));
            } else if (Intrinsics.areEqual(str2, "person_pref_key_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                obj = readPreference(sharedPreferences, "person_pref_key_for_sp", Person.class);
            } else if (Intrinsics.areEqual(str2, "affiliated_person_pref_key_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                // Unlike the other array keys, this branch keeps the decoded AffiliatedPerson
                // array as it is, so observers of this key receive an array rather than a List.
                obj = readPreference(sharedPreferences, "affiliated_person_pref_key_for_sp", AffiliatedPerson[].class);
            } else if (Intrinsics.areEqual(str2, "pref_contact_less_app_landing_page")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                obj = readPreference(sharedPreferences, "pref_contact_less_app_landing_page", LandingPage.class);
            } else if (Intrinsics.areEqual(str2, "pref_contact_less_app_business_info")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                Business[] businessArr = (Business[]) readPreference(sharedPreferences, "pref_contact_less_app_business_info", Business[].class);
                obj = (T) (businessArr == null ? null : ArraysKt.toList(businessArr));
            } else if (Intrinsics.areEqual(str2, "minor_relationship_list_pref_key_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                RelationshipTypes[] relationshipTypesArr = (RelationshipTypes[]) readPreference(sharedPreferences, "minor_relationship_list_pref_key_for_sp", RelationshipTypes[].class);
                obj = (T) (relationshipTypesArr == null ? null : ArraysKt.toList(relationshipTypesArr));
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_qr_code_list_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                PersonEntryCode[] personEntryCodeArr = (PersonEntryCode[]) readPreference(sharedPreferences, "pref_ola_app_qr_code_list_for_sp", PersonEntryCode[].class);
                obj = (T) (personEntryCodeArr == null ? null : ArraysKt.toList(personEntryCodeArr));
            } else if (Intrinsics.areEqual(str2, "person_pass_id_pref_key_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                PersonQRCodeInfo[] personQRCodeInfoArr = (PersonQRCodeInfo[]) readPreference(sharedPreferences, "person_pass_id_pref_key_for_sp", PersonQRCodeInfo[].class);
                obj = (T) (personQRCodeInfoArr == null ? null : ArraysKt.toList(personQRCodeInfoArr));
            } else if (Intrinsics.areEqual(str2, "pref_assessment_result_minor_and_guardian")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                AssessmentStatus[] assessmentStatusArr = (AssessmentStatus[]) readPreference(sharedPreferences, "pref_assessment_result_minor_and_guardian", AssessmentStatus[].class);
                obj = (T) (assessmentStatusArr == null ? null : ArraysKt.toList(assessmentStatusArr));
            } else if (Intrinsics.areEqual(str2, "pref_contact_less_app_location_info")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                Location[] locationArr = (Location[]) readPreference(sharedPreferences, "pref_contact_less_app_location_info", Location[].class);
                obj = (T) (locationArr == null ? null : ArraysKt.toList(locationArr));
            } else if (Intrinsics.areEqual(str2, "pref_contact_less_app_space_info")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                Space[] spaceArr = (Space[]) readPreference(sharedPreferences, "pref_contact_less_app_space_info", Space[].class);
                obj = (T) (spaceArr == null ? null : ArraysKt.toList(spaceArr));
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_authorized_entry_list_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                AuthorizedEntry[] authorizedEntryArr = (AuthorizedEntry[]) readPreference(sharedPreferences, "pref_ola_app_authorized_entry_list_for_sp", AuthorizedEntry[].class);
                obj = (T) (authorizedEntryArr == null ? null : ArraysKt.toList(authorizedEntryArr));
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_search_location_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                // Decodes into AuthorizedEntry through cls.
                obj = readPreference(sharedPreferences, "pref_ola_app_search_location_for_sp", cls);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_notification_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                obj = readPreference(sharedPreferences, "pref_ola_app_notification_for_sp", Notification.class);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_selected_location_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                str = "pref_ola_app_selected_location_for_sp";
                obj = readPreference(sharedPreferences, str, LocationDb.class);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_selected_space_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                str = "pref_ola_app_selected_space_for_sp";
                obj = readPreference(sharedPreferences, str, SpaceCM.class);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_space_list_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                SpaceCM[] spaceCMArr = (SpaceCM[]) readPreference(sharedPreferences, "pref_ola_app_space_list_for_sp", SpaceCM[].class);
                obj = (T) (spaceCMArr == null ? null : ArraysKt.toList(spaceCMArr));
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_submitted_reservation_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                str = "pref_ola_app_submitted_reservation_for_sp";
                obj = readPreference(sharedPreferences, str, SpaceReservation.class);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_location_list_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                ReservableLocation[] reservableLocationArr = (ReservableLocation[]) readPreference(sharedPreferences, "pref_ola_app_location_list_for_sp", ReservableLocation[].class);
                obj = (T) (reservableLocationArr == null ? null : ArraysKt.toList(reservableLocationArr));
            } else if (Intrinsics.areEqual(str2, "app_v4_requester_pref_key_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                str = "app_v4_requester_pref_key_for_sp";
                obj = readPreference(sharedPreferences, str, V4Requester.class);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_branding_business_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                str = "pref_ola_app_branding_business_for_sp";
                obj = readPreference(sharedPreferences, str, cls);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_branding_content_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                str = "pref_ola_app_branding_content_for_sp";
                obj = readPreference(sharedPreferences, str, BrandingContent.class);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_branding_app_icon_src_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                obj = readPreference(sharedPreferences, "pref_ola_app_branding_app_icon_src_for_sp", cls2);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_business_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                // This Business is a different class from the one in the business-info branch; the
                // fully qualified name keeps the two apart.
                com.elsavo.sdk.common.models.todo.personauth.response.Business[] businessArr2 = (com.elsavo.sdk.common.models.todo.personauth.response.Business[]) readPreference(sharedPreferences, "pref_ola_app_business_for_sp", com.elsavo.sdk.common.models.todo.personauth.response.Business[].class);
                obj = (T) (businessArr2 == null ? null : ArraysKt.toList(businessArr2));
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_update_timer_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                str = "pref_ola_app_update_timer_for_sp";
                // Same boxed-Long decoding as the expiry key, with null for an absent entry.
                obj = readPreference(sharedPreferences, str, Long.TYPE);
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_person_todo_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                AuthPendingPerson[] authPendingPersonArr = (AuthPendingPerson[]) readPreference(sharedPreferences, "pref_ola_app_person_todo_for_sp", AuthPendingPerson[].class);
                obj = (T) (authPendingPersonArr == null ? null : ArraysKt.toList(authPendingPersonArr));
            } else if (Intrinsics.areEqual(str2, "pref_ola_app_community_todo_for_sp")) {
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                CommunityAccess[] communityAccessArr = (CommunityAccess[]) readPreference(sharedPreferences, "pref_ola_app_community_todo_for_sp", CommunityAccess[].class);
                obj = (T) (communityAccessArr == null ? null : ArraysKt.toList(communityAccessArr));
            } else {
                // A key not matched above ends here. The throw happens when loadValue runs, in
                // onActive or on a change event, not when the instance is constructed.
                if (!Intrinsics.areEqual(str2, "pref_ola_app_post_todo_for_sp")) {
                    throw new IllegalArgumentException("This type cannot be obtained from Preferences");
                }
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "this");
                BusinessPost[] businessPostArr = (BusinessPost[]) readPreference(sharedPreferences, "pref_ola_app_post_todo_for_sp", BusinessPost[].class);
                obj = (T) (businessPostArr == null ? null : ArraysKt.toList(businessPostArr));
            }
        }
        // The cast to T is unchecked, so a mismatch shows up as a ClassCastException where an
        // observer uses the value: for example, T declared as a List while the affiliated-person
        // key yields an array.
        return (T) obj;
    }

    public final boolean clearPreference() {
        // Removes only this key and commits synchronously. The change event then makes loadValue
        // return null, so active observers receive null.
        return this.prefs.edit().remove(this.key).commit();
    }
}
