// Stand-in for Firebase (firebase-common), which cannot run here: the real one needs Google Play
// services and Google's servers. The default app of the running application, which the other
// Firebase stand-ins take the application context from. The library makes it when the
// application starts, from a content provider that its manifest adds; with no manifest merging
// here, it is made for the running application on first use.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static final Object LOCK = new Object();
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Makes the default app for the application of this context, or returns the one it has. */
    public static FirebaseApp initializeApp(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (LOCK) {
            if (defaultApp == null || defaultApp.applicationContext != application) {
                defaultApp = new FirebaseApp(application);
            }
            return defaultApp;
        }
    }

    public static FirebaseApp getInstance() {
        Context application = runningApplication();
        if (application != null) {
            return initializeApp(application);
        }
        synchronized (LOCK) {
            if (defaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process."
                        + " Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return defaultApp;
        }
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** The application of this process, as the framework knows it, or null before it exists. */
    private static Context runningApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
