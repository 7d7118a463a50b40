// Stands in for the device a user holds (test scope): one session of the app under Robolectric.
// It starts the back-end stand-in, points the app's address settings at it (the settings the
// hidden environment dialog changes), taps the app's icon, and then reads the user's commands from
// standard input, answering each with the screen ("help" lists the commands). Device.main runs it.
package stand.device;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import androidx.camera.lifecycle.ProcessCameraProvider;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.hid.origo.OrigoLorvoTorImpl;
import app.auth.prefs.AuthPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowView;
import stand.backend.BackendServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Where the device's own remarks go (a line starting with "! "). */
interface Out {
    void note(String text);
}

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Browser.Engine.class, qualifiers = "w411dp-h891dp-port")
public class Session {

    private final PrintStream console = System.out;
    private final Out out = text -> console.println("! " + text);
    private Host host;

    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start();
        if (System.getProperty("person") != null) server.signInAs(System.getProperty("person")); // -Dperson=person-6
        try {
            Application app = RuntimeEnvironment.getApplication();
            // View animations run as on a device: in the frames the display draws (see Screen.drawFrame).
            ShadowView.setUseRealViewAnimations(true);
            host = new Host(app, server, out);
            host.boot();
            doorsShowOpenings(app);
            pointAddressesAt(server.baseUrl());
            console.println("! the back-end stand-in listens at " + server.baseUrl());
            if (!guard(() -> {
                host.launch();
                host.settle();
            })) throw new AssertionError("the app stopped");
            show();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            boolean echo = System.console() == null;
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("//")) continue;
                if (echo) console.println("> " + line);
                if (line.equals("quit") || line.equals("exit")) break;
                String[] command = {line};
                boolean[] print = {true};
                if (!guard(() -> print[0] = command(command[0]))) throw new AssertionError("the app stopped");
                if (print[0]) show();
            }
        } finally {
            console.flush();
            server.stop();
        }
    }

    /**
     * The addresses the app reads from its settings, as the hidden environment dialog stores them:
     * the app, auth and assessment URLs, then EnvironmentUrls.initUrls() to load them. Called by
     * name, so that the device runs whichever of these classes the app already has.
     */
    private void pointAddressesAt(String base) throws ReflectiveOperationException {
        Object store;
        Object environment;
        try {
            store = Class.forName("app.auth.prefs.AuthPrefs").getField("AuthPrefsStore").get(null);
            environment = Class.forName("app.env.switcher.EnvironmentUrls").getField("Companion").get(null);
        } catch (ClassNotFoundException e) {
            out.note("the app has no " + e.getMessage() + " yet: its addresses keep their defaults");
            return;
        }
        for (String save : new String[]{"saveAppUrl", "saveAuthUrl", "saveAssessmentUrl"}) {
            store.getClass().getMethod(save, String.class).invoke(store, base);
        }
        // the store page the update check reads
        Object app = Class.forName("app.global.AppGlobals").getField("appContext").get(null);
        store.getClass().getMethod("writePref", Class.forName("android.content.Context"), String.class, String.class, Object.class)
                .invoke(store, app, Class.forName("app.global.PreferenceKeys").getField("key").get(null),
                        "play_store_url_pref_key_for_sp", base + "store/apps/details?id=%1$s");
        // the connectivity probe's address and the socket probe's host
        AuthPrefs.AuthPrefsStore.saveConnectivityProbeUrl(base + "generate_204");
        AuthPrefs.AuthPrefsStore.saveSocketProbeHost(java.net.URI.create(base).getHost());
        AuthPrefs.AuthPrefsStore.saveHelpUrl(base + "help");
        environment.getClass().getMethod("initUrls").invoke(environment);
    }

    /** A door whose reader the app opens shows it: one line, as the stand-in server's. */
    private void doorsShowOpenings(Application app) {
        new ReaderConnectionCallback(app).registerReceiver(new ReaderConnectionListener() {
            @Override
            public void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
                out.note("the door of reader " + reader.getName() + " opens");
            }

            @Override
            public void onReaderConnectionClosed(Reader reader, OpeningResult openingResult) {
            }

            @Override
            public void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
            }
        });
    }

    private void show() {
        console.print(Screen.print(host.topActivity()));
        if (host.permissionRequest != null) {
            console.println("-- permission dialog: allow " + String.join(", ", host.permissionRequest.permissions) + "? (allow / deny)");
        }
        console.flush();
    }

    private interface Step {
        void run() throws Exception;
    }

    /** Runs a step; an exception from the app's code is the app stopping, as on a device. */
    private boolean guard(Step step) {
        try {
            step.run();
            return true;
        } catch (Throwable t) {
            Throwable cause = t;
            while (cause.getCause() != null && cause instanceof java.lang.reflect.InvocationTargetException) cause = cause.getCause();
            console.println("! the app stopped: " + cause);
            StackTraceElement[] st = cause.getStackTrace();
            for (int i = 0; i < Math.min(st.length, 14); i++) console.println("!     at " + st[i]);
            console.flush();
            return false;
        }
    }

    private static final Pattern NTH = Pattern.compile("^(.*?)\\s+@(\\d+)$");
    private static final Pattern TIME = Pattern.compile("^(\\d+(?:\\.\\d+)?)\\s*(ms|s|m)?$");

    /** Runs one command; false when it printed what it had to say and the screen need not follow. */
    private boolean command(String line) {
        String[] parts = line.split("\\s+", 2);
        String verb = parts[0].toLowerCase(Locale.ROOT);
        String rest = parts.length > 1 ? parts[1].trim() : "";
        Activity top = host.topActivity();
        switch (verb) {
            case "screen":
            case "s":
                host.settle();
                return true;
            case "tap":
            case "hold": {
                Screen.Target t = target(top, rest);
                if (t == null) return false;
                if (t.element != null) {
                    String problem = Browser.tap(t.web, t.element, out);
                    if (problem != null) out.note(problem);
                } else if (verb.equals("hold")) {
                    Screen.longPress(t.view);
                } else {
                    Screen.tap(t.view, 0);
                }
                host.settle();
                return true;
            }
            case "type": {
                String[] args = splitTarget(rest);
                Screen.Target t = target(top, args[0]);
                if (t == null) return false;
                if (t.element != null) {
                    Browser.type(t.web, t.element, args[1]);
                } else if (Screen.type(t.view, args[1]) == null) {
                    out.note(t.name() + " is not a field");
                    return false;
                }
                host.settle();
                return true;
            }
            case "enter":
                if (!Screen.enter(top)) out.note("no field has the focus");
                host.settle();
                return true;
            case "swipe": {
                String[] args = rest.split("\\s+", 2);
                View on = null;
                if (args.length > 1) {
                    Screen.Target t = target(top, args[1]);
                    if (t == null) return false;
                    on = t.view;
                } else {
                    on = Screen.touchWindow(top);
                }
                if (on == null) {
                    out.note("nothing is on the screen");
                    return false;
                }
                Screen.swipe(on, args[0].toLowerCase(Locale.ROOT));
                host.settle();
                return true;
            }
            case "back":
                if (host.permissionRequest != null) {
                    host.answerPermissions(false);
                    host.settle();
                    return true;
                }
                if (top == null) {
                    out.note("the app is closed");
                    return false;
                }
                Screen.back(top);
                host.settle();
                return true;
            case "wait": {
                Matcher m = TIME.matcher(rest.isEmpty() ? "1s" : rest);
                if (!m.matches()) {
                    out.note("wait takes a time: 500ms, 2s, 1m");
                    return false;
                }
                double n = Double.parseDouble(m.group(1));
                String unit = m.group(2) == null ? "s" : m.group(2);
                host.pass((long) (n * (unit.equals("ms") ? 1 : unit.equals("m") ? 60_000 : 1000)));
                return true;
            }
            case "allow":
            case "deny":
                if (host.permissionRequest == null) {
                    out.note("no permission dialog is showing");
                    return false;
                }
                host.answerPermissions(verb.equals("allow"));
                host.settle();
                return true;
            case "home":
                host.home();
                host.settle();
                console.println("== (the launcher's home screen; \"launch\" brings the app back)");
                return false;
            case "turn":
                host.turn();
                host.settle();
                return true;
            case "launch":
                host.launch();
                host.settle();
                return true;
            case "push": {
                // a message from the push server: key=value pairs are its data
                Bundle data = new Bundle();
                for (String pair : rest.split("\\s+")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) data.putString(pair.substring(0, eq), unquote(pair.substring(eq + 1)).replace('+', ' '));
                }
                // The public FirebaseMessaging class has no deliver method: in the Firebase
                // library, push messages reach an app only through its FirebaseMessagingService.
                // Here a RemoteMessage is built from the typed key=value pairs and handed to
                // deliver directly.
                FirebaseMessaging.getInstance().deliver(new RemoteMessage(data));
                host.settle();
                return true;
            }
            case "camera":
                try {
                    // The public CameraX ProcessCameraProvider has no deliverFrame method: in
                    // CameraX, frames come only from the device camera. Here an image file stands
                    // in for a frame, and a return of 0 is reported as no screen having the camera
                    // open.
                    if (ProcessCameraProvider.deliverFrame(new File(unquote(rest))) == 0) out.note("no screen has the camera open");
                } catch (IOException e) {
                    out.note(e.getMessage());
                    return false;
                }
                host.settle();
                return true;
            case "invite": {
                String[] args = rest.split("\\s+", 3);
                if (args.length < 3) {
                    out.note("invite takes a code, a key name and a label");
                    return false;
                }
                OrigoLorvoTorImpl.addInvitation(args[0], args[1], unquote(args[2]));
                return false;
            }
            case "reader": {
                String[] args = rest.split("\\s+");
                if (args.length != 2 || !args[1].matches("\\d+(\\.\\d+)?")) {
                    out.note("reader takes a name and metres");
                    return false;
                }
                ReaderConnectionController.addReader(args[0], Double.parseDouble(args[1]));
                host.settle();
                return true;
            }
            case "help":
                console.print(HELP);
                return false;
            default:
                out.note("unknown command: " + verb + " (\"help\" lists them)");
                return false;
        }
    }

    static final String HELP = String.join("\n",
            "screen                 print the screen (also after every other command)",
            "tap <id|text> [@n]     tap a view by its id name or its text (the n-th match), or a link/button of a web page",
            "hold <id|text> [@n]    a long press",
            "type <id|text> <text>  tap a field and type text over what it held (quote a target with spaces: \"E-mail\")",
            "enter                  the keyboard's action key (Done, Search, Go) on the focused field",
            "swipe <up|down|left|right> [id|text]   draw a finger across the screen or a view",
            "back                   the Back key",
            "wait [time]            let time pass: 500ms, 2s (default 1s), 1m",
            "allow / deny           answer the system's permission dialog",
            "home / launch          the Home key / the app's icon on the launcher",
            "turn                   turn the device: the shown screen is re-created",
            "push <key=value ...>   a push message with this data (a + in a value is a space)",
            "camera <image file>    show the open camera a picture (PNG, JPEG, GIF, BMP)",
            "invite <code> <key name> <label>   the mobile-keys server accepts this invitation code",
            "reader <name> <metres> a door reader comes in range at this distance (its door says when the app opens it)",
            "quit                   end (so does the end of the input)", "");

    private Screen.Target target(Activity top, String query) {
        if (host.permissionRequest != null) {
            out.note("the permission dialog is in the way (allow / deny)");
            return null;
        }
        if (top == null) {
            out.note("the app is closed (\"launch\" starts it)");
            return null;
        }
        if (query.isEmpty()) {
            out.note("which view? give its id name or its text");
            return null;
        }
        int nth = 1;
        Matcher m = NTH.matcher(query);
        if (m.matches()) {
            query = m.group(1);
            nth = Integer.parseInt(m.group(2));
        }
        query = unquote(query);
        List<Screen.Target> found = Screen.find(top, query);
        if (found.isEmpty()) {
            out.note("nothing on the screen matches \"" + query + "\"");
            return null;
        }
        if (nth > found.size()) {
            out.note("only " + found.size() + " match \"" + query + "\"");
            return null;
        }
        if (found.size() > 1 && nth == 1) out.note(found.size() + " match \"" + query + "\"; the first is used (@2 picks the second)");
        return found.get(nth - 1);
    }

    /** "target rest" where the target may be quoted. */
    private static String[] splitTarget(String rest) {
        if (rest.startsWith("\"")) {
            int end = rest.indexOf('"', 1);
            if (end > 0) return new String[]{rest.substring(1, end), rest.substring(end + 1).trim()};
        }
        String[] p = rest.split("\\s+", 2);
        return new String[]{p[0], p.length > 1 ? unquote(p[1]) : ""};
    }

    private static String unquote(String s) {
        return s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
