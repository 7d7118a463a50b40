/*
 * Validates the first and last name fields of the add-minor form. When both are non-empty after
 * trimming, it posts an AffiliatedPersonPostParams request through a shared AuthApi client that is
 * built on first use. Each click first logs an analytics event, shows the list and disables
 * submit. A validation failure calls showValidationError with code 0, 1 or 2 and returns. The
 * request's LiveData result is observed with the fragment as lifecycle owner and handed to
 * ReaderStateObserver.
 */
package app.home;

import android.view.View;

import app.analytics.EventLogger;
import app.auth.AppConfig;
import app.auth.api.AuthApi;
import app.global.AppGlobals;
import app.network.client.GsonConverterHolder;
import app.network.client.HttpClientProvider;
import app.ui.binding.AddMinorBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.elsavo.sdk.common.models.minors.response.RelationshipTypes;
import com.elsavo.sdk.common.models.onescreen.request.AffiliatedPersonPostParams;

import java.util.Objects;
import app.util.ArithUtil;
import app.network.adapter.LiveDataCallAdapterFactory;
import app.extensions.Extensions;

/**
 * Each click reads the fields again, so one listener serves every edit of the form for the
 * fragment's lifetime.
 */
public final class AddMinorClickListener implements View.OnClickListener {
    /**
     * Supplies the binding, selectedRelationship and view model on every click.
     */
    public final AddMinorFragment fragment;

    public AddMinorClickListener(AddMinorFragment addMinorFragment) {
        this.fragment = addMinorFragment;
    }

    @Override
    public final void onClick(View view) {
        AddMinorFragment this$0 = this.fragment;
        int i = AddMinorFragment.NO_ERROR_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        new EventLogger().logEvent("ADD_MINOR_BUTTON_MINOR");
        // Logging and these two UI changes happen on every click, before any field is checked.
        this$0.setListVisibility(true);
        this$0.setSubmitEnabled(false);
        AddMinorBinding addMinorBinding = this$0.binding;
        if (addMinorBinding != null) {
            // Whitespace-only input trims to an empty string, so "  " counts as an empty first
            // name.
            String obj = StringsKt.trim(String.valueOf(addMinorBinding.addMinorLayout.firstNameInput.getText())).toString();
            // Error 0 covers an empty first name together with a last name that passes StringsKt.isBlank; no
            // request is sent.
            if (obj == null || obj.length() == 0) {
                AddMinorBinding addMinorBinding2 = this$0.binding;
                if (addMinorBinding2 != null) {
                    String obj2 = StringsKt.trim(String.valueOf(addMinorBinding2.addMinorLayout.lastNameInput.getText())).toString();
                    if (obj2 == null || StringsKt.isBlank(obj2)) {
                        this$0.showValidationError(0);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // Reached when the first name is non-empty, or when it is empty but the last name is
            // not.
            AddMinorBinding addMinorBinding3 = this$0.binding;
            if (addMinorBinding3 != null) {
                String obj3 = StringsKt.trim(String.valueOf(addMinorBinding3.addMinorLayout.firstNameInput.getText())).toString();
                // Records whether the first name is empty; it chooses between error 1 and 2 below.
                boolean z = obj3 == null || obj3.length() == 0;
                if (!z) {
                    AddMinorBinding addMinorBinding4 = this$0.binding;
                    if (addMinorBinding4 != null) {
                        String obj4 = StringsKt.trim(String.valueOf(addMinorBinding4.addMinorLayout.lastNameInput.getText())).toString();
                        // Both names non-empty: this is the only branch that builds and sends a
                        // request.
                        if (!(obj4 == null || obj4.length() == 0)) {
                            AddMinorBinding addMinorBinding5 = this$0.binding;
                            if (addMinorBinding5 != null) {
                                // Re-read and trimmed from the binding, so the request carries the
                                // field text as it is now.
                                String obj5 = StringsKt.trim(String.valueOf(addMinorBinding5.addMinorLayout.firstNameInput.getText())).toString();
                                AddMinorBinding addMinorBinding6 = this$0.binding;
                                if (addMinorBinding6 != null) {
                                    String obj6 = StringsKt.trim(String.valueOf(addMinorBinding6.addMinorLayout.lastNameInput.getText())).toString();
                                    // Read at send time; with no relationship chosen, the request
                                    // goes out with a null relationship id.
                                    RelationshipTypes relationshipTypes = this$0.selectedRelationship;
                                    String id = relationshipTypes == null ? null : relationshipTypes.getId();
                                    AffiliatedPersonPostParams affiliatedPersonPostParams = new AffiliatedPersonPostParams(obj5, obj6, id, 0);
                                    // Only null-checked; the request itself goes through
                                    // AppConfig.client below.
                                    Objects.requireNonNull(this$0.getViewModel());
                                    Intrinsics.checkNotNullParameter(affiliatedPersonPostParams, "addMinorPostParms");
                                    Intrinsics.checkNotNullParameter(affiliatedPersonPostParams, "addMinorParams");
                                    // Build the auth API client once and keep it for later calls.
                                    if (AppConfig.client == null) {
                                        // The URL is read only when the client is first built, so
                                        // a later change to AppGlobals.userAgent does not reach the
                                        // cached client.
                                        String url = AppGlobals.userAgent;
                                        // Throws if AppGlobals.userAgent is still null when the
                                        // first client is built.
                                        Intrinsics.checkNotNull(url);
                                        Intrinsics.checkNotNullParameter(url, "url");
                                        retrofit2.Retrofit.Builder builder = new retrofit2.Retrofit.Builder();
                                        builder.baseUrl(url);
                                        GsonConverterHolder converterHolder = GsonConverterHolder.INSTANCE;
                                        retrofit2.converter.gson.GsonConverterFactory converterFactory = GsonConverterHolder.getGsonConverterFactory();
                                        // ArithUtil.addConverterFactory receives the builder's own
                                        // converter list and the Gson factory; the
                                        // LiveDataCallAdapterFactory it returns is then registered
                                        // as a call adapter.
                                        LiveDataCallAdapterFactory callAdapterFactory = ArithUtil.addConverterFactory(builder.converterFactories(), converterFactory);
                                        builder.callAdapterFactories().add(callAdapterFactory);
                                        HttpClientProvider clientProvider = HttpClientProvider.INSTANCE;
                                        // The HTTP client comes from the shared
                                        // HttpClientProvider.
                                        builder.client(HttpClientProvider.getHttpClient());
                                        retrofit2.Retrofit retrofit = builder.build();
                                        Intrinsics.checkNotNullExpressionValue(retrofit,
                                                "Builder()\n                .baseUrl(url)\n                .addConverterFactory(GsonConverterSingleton.getGsonConverterFactoryInstance)\n                .addCallAdapterFactory(LiveDataCallAdapterFactory())\n                .client(OkHttpSingleton.instance)\n                .build()");
                                        // Retrofit generates the AuthApi implementation from the
                                        // interface's annotations.
                                        Object api = retrofit.create(AuthApi.class);
                                        Intrinsics.checkNotNullExpressionValue(api,
                                                "RetrofitInstanceProvider.createRetrofitInstanceForLiveData(GlobalRuntimeVariabletProvider.getAuthUrl()!!).create(IAuthApi::class.java)");
                                        // Kept in the static AppConfig.client, so later clicks and
                                        // any other reader of that field reuse this instance.
                                        AppConfig.client = (AuthApi) api;
                                    }
                                    AuthApi authApi = AppConfig.client;
                                    // Non-null here because the branch above sets it whenever it
                                    // was missing.
                                    Intrinsics.checkNotNull(authApi);
                                    // The outcome goes to ReaderStateObserver; nothing in this
                                    // method enables submit again.
                                    Extensions.observeLiveData(authApi.postAffiliatedPerson(affiliatedPersonPostParams), this$0, new ReaderStateObserver(this$0));
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // 1: first field empty, 2: second field empty.
                this$0.showValidationError(z ? 1 : 2);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Every read of binding ends here or in a matching branch when binding is null, throwing
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
