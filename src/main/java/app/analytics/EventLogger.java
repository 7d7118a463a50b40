/*
 * Sends named events to Firebase Analytics, optionally with one or two string parameters in a
 * Bundle. Each log method builds a new EventLogger, asks it for the logger held by its lazy field,
 * and logs through that logger's analytics handle. The lazy gets that logger from
 * EventLoggerFactory, which just constructs another EventLogger. Construction needs the default
 * FirebaseApp to be initialized already, because the constructor reads its application context.
 */
package app.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventLogger {

    /**
     * Kotlin lazy runs the factory at most once per EventLogger, on the first getInstance call,
     * and then keeps returning that same logger rather than this one.
     */
    public final Lazy lazyInstance = kotlin.LazyKt.lazy(EventLoggerFactory.INSTANCE);
    public FirebaseAnalytics firebaseAnalytics;

    public final EventLogger getInstance() {
        return (EventLogger)this.lazyInstance.getValue();
    }
    public EventLogger() {
        // FirebaseAnalytics.getInstance creates the handle at most once and then returns that same
        // instance, so every EventLogger shares it.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
        firebaseAnalytics =  analytics;
    }


    public final void logEvent(String eventName) {
        // An empty Bundle is sent, so the event carries no parameters.
        new EventLogger().getInstance().firebaseAnalytics.logEvent(eventName, new Bundle());
    }

    public final void logEventWithParam(String eventName, String paramName, String contentId) {
        FirebaseAnalytics analytics = new EventLogger().getInstance().firebaseAnalytics;
        Bundle bundle = new Bundle();
        bundle.putString(paramName, contentId);
        analytics.logEvent(eventName, bundle);
    }


    public final void logEventWithStatus(String eventName, String contentId) {
        FirebaseAnalytics analytics = new EventLogger().getInstance().firebaseAnalytics;
        Bundle bundle = new Bundle();
        // The key is fixed, so contentId is always logged under the same parameter name whatever
        // the event.
        String str = "QrCode_Status";
        bundle.putString(str, contentId);

        analytics.logEvent(eventName, bundle);
    }


    public final void logEventWithTwoParams(String eventName, String firstParamName, String firstContentId, String secondParamName, String secondContentId) {
        FirebaseAnalytics analytics = new EventLogger().getInstance().firebaseAnalytics;
        Bundle bundle = new Bundle();
        // If both parameter names are equal, the second putString replaces the first value and
        // only one parameter is sent.
        bundle.putString(firstParamName, firstContentId);
        bundle.putString(secondParamName, secondContentId);
        analytics.logEvent(eventName, bundle);
    }
    public static final class EventLoggerFactory extends Lambda implements Function0 {
        public static final EventLoggerFactory INSTANCE = new EventLoggerFactory();

        @Override
        public Object invoke() {
            return new EventLogger();
        }

        public EventLoggerFactory() {
            super(0);
        }
    }
}
