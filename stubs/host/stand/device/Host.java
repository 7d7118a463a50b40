// Stands in for the device's system side (test scope): the launcher and the activity manager. It
// starts the manifest's launcher activity as a launcher does, starts every activity the app asks
// for (explicit, or an implicit intent that resolves inside the app) with the intent's flags and
// the manifest's launch mode, runs each one's lifecycle as the system does (pause, stop, restart,
// resume, destroy), delivers results to startActivityForResult callers and new intents to
// single-top activities, shows the permission dialog the app asks for, tells the app of the network
// (the sticky connectivity broadcast, network callbacks), and lets the app's work settle after each
// command: the main looper, its background threads and its calls to the stand-in server. Its
// network reaches loopback only; an exception that escapes any of the app's threads stops the app.
package stand.device;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import stand.backend.BackendServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

final class Host {

    /** How long one settle may take at most, in real time. */
    private static final long SETTLE_LIMIT_MS = 20_000;
    /** Main-looper tasks due within this much device time run while settling (frames, short posts). */
    private static final long SHORT_DELAY_MS = 300;
    /** Device time one settle may let pass for such tasks. */
    private static final long SETTLE_ADVANCE_MS = 1_000;

    /** One activity of the app's task, bottom first. */
    static final class Rec {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Rec caller;
        final int requestCode;
        boolean started, resumed, visible;
        final List<Object[]> results = new ArrayList<>();

        Rec(ActivityController<? extends Activity> controller, Rec caller, int requestCode) {
            this.controller = controller;
            this.activity = controller.get();
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    final Application app;
    final BackendServer server;
    final Out out;
    final List<Rec> task = new ArrayList<>();
    private boolean closedNoted;
    private int seenRequests;
    private final Set<ConnectivityManager.NetworkCallback> toldCallbacks = Collections.newSetFromMap(new IdentityHashMap<>());
    /** A permission dialog the system shows over the top activity, waiting for allow or deny. */
    PermissionRequest permissionRequest;

    Host(Application app, BackendServer server, Out out) {
        this.app = app;
        this.server = server;
        this.out = out;
    }

    Rec top() {
        return task.isEmpty() ? null : task.get(task.size() - 1);
    }

    Activity topActivity() {
        Rec r = top();
        return r == null ? null : r.activity;
    }

    // ------------------------------------------------------------------ the network

    /** The device's network: loopback only; any other host is refused at once. */
    static void loopbackOnly() {
        ProxySelector direct = ProxySelector.getDefault();
        Proxy refusedHttp = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(InetAddress.getLoopbackAddress(), 1));
        Proxy refusedSocks = new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(InetAddress.getLoopbackAddress(), 1));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                String host = uri.getHost();
                if (host == null || host.equals("localhost") || host.startsWith("127.") || host.equals("::1") || host.equals("[::1]")) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                return Collections.singletonList("socket".equals(uri.getScheme()) ? refusedSocks : refusedHttp);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
                if (direct != null) direct.connectFailed(uri, sa, ioe);
            }
        });
    }

    /**
     * What the system has ready before the app starts: a loopback-only network that is up (the
     * sticky connectivity broadcast receivers get at once), and the manifest's install-time
     * permissions granted (runtime ones wait for the user's answer in a permission dialog).
     */
    void boot() {
        loopbackOnly();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (crash == null) crash = e;
            if (previous != null) previous.uncaughtException(thread, e);
        });
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        connectivity.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, cm.getActiveNetworkInfo() == null);
        if (cm.getActiveNetworkInfo() != null) connectivity.putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, cm.getActiveNetworkInfo().getType());
        app.sendStickyBroadcast(connectivity);
        try {
            String[] requested = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            List<String> installTime = new ArrayList<>();
            if (requested != null) for (String p : requested) if (!RUNTIME_PERMISSIONS.contains(p)) installTime.add(p);
            shadowOf(app).grantPermissions(installTime.toArray(new String[0]));
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // A camera app is installed: it answers the photo intent (see takePhoto).
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "stand.camera";
        camera.activityInfo.name = "stand.camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** The camera app: writes a picture where the app asked (EXTRA_OUTPUT) and answers RESULT_OK. */
    private void takePhoto(Intent intent, Rec caller, int requestCode) {
        int result = Activity.RESULT_CANCELED;
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            // Written through the descriptor the app's provider opens, not ParcelFileDescriptor.close
            // (which the host JVM's modules refuse).
            try (OutputStream stream = new FileOutputStream(app.getContentResolver().openFileDescriptor(output, "w").getFileDescriptor())) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                result = Activity.RESULT_OK;
            } catch (IOException e) {
                out.note("the camera could not write " + output + ": " + e);
            }
        }
        answer(caller, requestCode, result);
    }

    /** Another app or the system takes the screen from the caller, which pauses under it. */
    private static void cover(Rec caller) {
        if (caller.resumed) {
            caller.controller.pause();
            caller.resumed = false;
        }
    }

    /** What answered the caller's request: the caller gets the result when it resumes. */
    private static void answer(Rec caller, int requestCode, int result) {
        cover(caller);
        caller.results.add(new Object[]{null, requestCode, result, null});
    }

    /** The permissions Android grants only through the permission dialog (protection level "dangerous"). */
    static final Set<String> RUNTIME_PERMISSIONS = new HashSet<>(Arrays.asList(
            "android.permission.CAMERA", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.RECORD_AUDIO", "android.permission.READ_CONTACTS",
            "android.permission.WRITE_CONTACTS", "android.permission.GET_ACCOUNTS", "android.permission.READ_CALENDAR",
            "android.permission.WRITE_CALENDAR", "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO",
            "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_ADVERTISE",
            "android.permission.NEARBY_WIFI_DEVICES", "android.permission.POST_NOTIFICATIONS", "android.permission.BODY_SENSORS",
            "android.permission.ACTIVITY_RECOGNITION", "android.permission.SEND_SMS", "android.permission.RECEIVE_SMS",
            "android.permission.READ_SMS"));

    /** The system tells a newly registered network callback of the network that is up, as Android does. */
    private boolean tellNetworkCallbacks() {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        Network active = cm.getActiveNetwork();
        boolean any = false;
        for (ConnectivityManager.NetworkCallback cb : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            if (!toldCallbacks.add(cb) || active == null) continue;
            cb.onAvailable(active);
            NetworkCapabilities caps = cm.getNetworkCapabilities(active);
            if (caps != null) cb.onCapabilitiesChanged(active, caps);
            any = true;
        }
        return any;
    }

    /** The system's permission dialog, as the app's requestPermissions opens it: what it asks, for whom. */
    static final class PermissionRequest {
        final Rec caller;
        final int requestCode;
        final String[] permissions;

        PermissionRequest(Rec caller, int requestCode, String[] permissions) {
            this.caller = caller;
            this.requestCode = requestCode;
            this.permissions = permissions;
        }
    }

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** The user's answer in the permission dialog; the activity under it resumes with the result. */
    void answerPermissions(boolean allow) {
        PermissionRequest r = permissionRequest;
        permissionRequest = null;
        if (r == null || !task.contains(r.caller)) return;
        if (allow) shadowOf(app).grantPermissions(r.permissions);
        int[] results = new int[r.permissions.length];
        for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(r.permissions[i]);
        Intent data = new Intent(REQUEST_PERMISSIONS).putExtra(PERMISSION_NAMES, r.permissions).putExtra(PERMISSION_RESULTS, results);
        r.caller.results.add(new Object[]{"@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, data});
        if (r.caller == top()) bringToFront(r.caller);
    }

    // ------------------------------------------------------------------ the launcher

    /** A tap on the app's icon: the launcher intent, or the app's task brought to the front. */
    void launch() {
        if (!task.isEmpty()) {
            bringToFront(top());
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new IllegalStateException("The manifest names no launcher activity");
        ActivityInfo info = found.get(0).activityInfo;
        intent.setComponent(new ComponentName(info.packageName, info.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        closedNoted = false;
        start(intent, null, -1);
    }

    /** The Home key: the app's task goes to the background. */
    void home() {
        Rec top = top();
        if (top == null) return;
        if (top.resumed) {
            top.controller.userLeaving();
            top.controller.pause();
            top.resumed = false;
        }
        stop(top);
    }

    /** The device turns: the shown activity is re-created, as the system does on a configuration change. */
    void turn() {
        Rec top = top();
        if (top == null || !top.resumed) return;
        top.controller.recreate();
        Rec turned = new Rec(top.controller, top.caller, top.requestCode);
        turned.started = turned.resumed = turned.visible = true;
        task.set(task.size() - 1, turned);
    }

    // ------------------------------------------------------------------ the activity manager

    /** Starts what the app asked for and removes what it finished, until nothing is left to do. */
    boolean reconcile() {
        boolean changed = false;
        for (int guard = 0; guard < 200; guard++) {
            ShadowActivity.IntentForResult next = nextStarted();
            if (next != null) {
                Rec caller = next.requestCode >= 0 ? top() : null;
                start(next.intent, caller, next.requestCode);
                changed = true;
                continue;
            }
            Rec finishing = null;
            for (Rec r : task) if (r.activity.isFinishing() || r.activity.isDestroyed()) finishing = r;
            if (finishing != null) {
                remove(finishing);
                changed = true;
                continue;
            }
            Rec top = top();
            if (top != null && !top.resumed && foreground && (permissionRequest == null || permissionRequest.caller != top)) {
                bringToFront(top);
                changed = true;
                continue;
            }
            if (Browser.pump(out) || tellNetworkCallbacks()) {
                changed = true;
                continue;
            }
            break;
        }
        if (task.isEmpty() && !closedNoted) {
            closedNoted = true;
            out.note("the app has closed; the launcher shows (\"launch\" starts it again)");
        }
        return changed;
    }

    /** False after the Home key until the app is launched again. */
    boolean foreground = true;

    private ShadowActivity.IntentForResult nextStarted() {
        Object instrumentation = org.robolectric.shadow.api.Shadow.extract(ShadowInstrumentation.getInstrumentation());
        ShadowActivity.IntentForResult next = ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivityForResult");
        if (next != null) ReflectionHelpers.callInstanceMethod(instrumentation, "getNextStartedActivity");
        return next;
    }

    private void start(Intent intent, Rec caller, int requestCode) {
        PackageManager pm = app.getPackageManager();
        if (REQUEST_PERMISSIONS.equals(intent.getAction()) && caller != null) {
            // The permission dialog opens over the caller, which pauses under it.
            cover(caller);
            permissionRequest = new PermissionRequest(caller, requestCode, intent.getStringArrayExtra(PERMISSION_NAMES));
            boolean granted = true;
            for (String p : permissionRequest.permissions) granted &= app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            if (granted) answerPermissions(true);
            return;
        }
        ComponentName cn = intent.getComponent();
        if (cn == null) {
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            if (ri != null && ri.activityInfo != null && app.getPackageName().equals(ri.activityInfo.packageName)) {
                cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            }
        }
        if (cn == null && BluetoothAdapter.ACTION_REQUEST_ENABLE.equals(intent.getAction()) && caller != null) {
            // the system's "turn Bluetooth on?" dialog, answered yes
            BluetoothAdapter.getDefaultAdapter().enable();
            answer(caller, requestCode, Activity.RESULT_OK);
            return;
        }
        if (cn == null && MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction()) && caller != null) {
            takePhoto(intent, caller, requestCode);
            return;
        }
        if (cn == null || !app.getPackageName().equals(cn.getPackageName())) {
            out.note("the app hands this to another app, which this device does not have: " + describe(intent));
            if (caller != null) {
                // Nothing answers: the caller gets RESULT_CANCELED when it resumes.
                answer(caller, requestCode, Activity.RESULT_CANCELED);
            }
            return;
        }
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = pm.getActivityInfo(cn, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            out.note("the manifest does not declare " + cn.getClassName() + "; the system would refuse to start it");
        }
        int flags = intent.getFlags();
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || launchMode == ActivityInfo.LAUNCH_SINGLE_TASK
                || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || launchMode != ActivityInfo.LAUNCH_MULTIPLE;

        List<Rec> dropped = new ArrayList<>();
        if (clearTask) {
            dropped.addAll(task);
        } else {
            Rec existing = null;
            for (Rec r : task) if (r.activity.getClass().getName().equals(cn.getClassName()) && !r.activity.isFinishing()) existing = r;
            if (existing != null && (clearTop || (singleTop && existing == top()))) {
                for (int i = task.indexOf(existing) + 1; i < task.size(); i++) dropped.add(task.get(i));
                if (singleTop) {
                    // The existing instance takes the new intent and comes to the front.
                    if (existing.resumed) {
                        existing.controller.pause();
                        existing.resumed = false;
                    }
                    for (Rec r : dropped) destroy(r);
                    existing.controller.newIntent(intent);
                    bringToFront(existing);
                    return;
                }
                dropped.add(existing);
            }
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(cn.getClassName(), true, app.getClassLoader()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            out.note("the app has no class " + cn.getClassName() + " to start");
            return;
        }
        intent.setComponent(cn);
        Rec below = top();
        if (below != null && below.resumed) {
            below.controller.pause();
            below.resumed = false;
        }
        Rec rec = new Rec(Robolectric.buildActivity(type, intent), caller, requestCode);
        task.add(rec);
        rec.controller.create();
        if (!rec.activity.isFinishing()) {
            rec.controller.start();
            rec.started = true;
            rec.controller.postCreate(null);
            if (!rec.activity.isFinishing()) {
                resume(rec);
                if (below != null && !dropped.contains(below)) stop(below);
            }
        }
        for (Rec r : dropped) destroy(r);
    }

    private void resume(Rec rec) {
        for (Object[] result : new ArrayList<>(rec.results)) {
            shadowOf(rec.activity).internalCallDispatchActivityResult((String) result[0], (Integer) result[1], (Integer) result[2], (Intent) result[3]);
        }
        rec.results.clear();
        rec.controller.resume();
        rec.resumed = true;
        if (!rec.visible) {
            rec.controller.visible();
            rec.visible = true;
        } else {
            rec.activity.getWindow().getDecorView().setVisibility(android.view.View.VISIBLE);
        }
        rec.controller.topActivityResumed(true);
        rec.controller.windowFocusChanged(true);
    }

    private void bringToFront(Rec rec) {
        foreground = true;
        if (rec.resumed) return;
        if (!rec.started) {
            rec.controller.restart();
            rec.started = true;
        }
        resume(rec);
    }

    private void stop(Rec rec) {
        if (rec.resumed) {
            rec.controller.pause();
            rec.resumed = false;
        }
        if (!rec.started) return;
        rec.controller.windowFocusChanged(false);
        rec.controller.stop();
        if (!rec.activity.isFinishing()) rec.controller.saveInstanceState(new Bundle());
        rec.activity.getWindow().getDecorView().setVisibility(android.view.View.INVISIBLE);
        rec.started = false;
        if (rec == top()) foreground = false;
    }

    /** An activity that finished: its result goes to its caller, the one below comes to the front. */
    private void remove(Rec rec) {
        boolean wasTop = rec == top();
        if (rec.resumed) {
            rec.controller.pause();
            rec.resumed = false;
        }
        if (rec.caller != null && rec.requestCode >= 0 && task.contains(rec.caller)) {
            ShadowActivity s = shadowOf(rec.activity);
            rec.caller.results.add(new Object[]{null, rec.requestCode, s.getResultCode(), s.getResultIntent()});
        }
        task.remove(rec);
        if (wasTop && top() != null) bringToFront(top());
        destroy(rec);
    }

    private void destroy(Rec rec) {
        task.remove(rec);
        if (rec.activity.isDestroyed()) return;
        if (rec.resumed) {
            rec.controller.pause();
            rec.resumed = false;
        }
        if (rec.started) {
            rec.controller.stop();
            rec.started = false;
        }
        rec.controller.destroy();
    }

    static String describe(Intent intent) {
        StringBuilder b = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) b.append(' ').append(intent.getData());
        if (intent.getType() != null) b.append(" (").append(intent.getType()).append(')');
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        if (inner != null) b.append(" [").append(describe(inner)).append(']');
        return b.toString();
    }

    // ------------------------------------------------------------------ settling

    /**
     * Lets the app's work settle: runs the main looper, starts and finishes activities, plays
     * WebView loads, and waits while the app's background threads or calls to the stand-in server
     * are busy; tasks due shortly run too (up to a second of device time). Bounded in real time.
     */
    void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long begin = realMillis();
        long advanced = 0;
        int quiet = 0;
        while (realMillis() - begin < SETTLE_LIMIT_MS) {
            looper.idle();
            crashed();
            Screen.drawFrame(topActivity());
            boolean changed = reconcile();
            int requests = server.requests().size();
            boolean busy = changed || requests != seenRequests || backgroundBusy();
            seenRequests = requests;
            if (!looper.isIdle()) continue;
            if (busy) {
                quiet = 0;
                pause(10);
                continue;
            }
            Duration next = looper.getNextScheduledTaskTime();
            long wait = next.isZero() ? -1 : next.toMillis() - SystemClock.uptimeMillis();
            long frame = Screen.nextFrame(topActivity());
            if (frame >= 0 && (wait < 0 || frame < wait)) wait = frame;
            if (wait >= 0 && wait <= SHORT_DELAY_MS && advanced + wait <= SETTLE_ADVANCE_MS) {
                looper.idleFor(Duration.ofMillis(Math.max(wait, 1)));
                advanced += Math.max(wait, 1);
                quiet = 0;
                continue;
            }
            if (++quiet >= 3) return;
            pause(15);
        }
        out.note("the app was still busy after " + SETTLE_LIMIT_MS / 1000 + " s");
    }

    /** An exception that escaped one of the app's threads: on a device the app stops. */
    private static volatile Throwable crash;

    private static void crashed() {
        Throwable t = crash;
        crash = null;
        if (t instanceof RuntimeException) throw (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        if (t != null) throw new IllegalStateException(t);
    }

    /** Lets device time pass, settling as it goes. */
    void pass(long millis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long left = millis;
        while (left > 0) {
            long step = Math.min(left, 100);
            looper.idleFor(Duration.ofMillis(step));
            Screen.drawFrame(topActivity());
            pause(step); // the app's java.util.Timer threads keep real time
            left -= step;
            reconcile();
            long begin = realMillis();
            while (backgroundBusy() && realMillis() - begin < SETTLE_LIMIT_MS) {
                pause(10);
                looper.idle();
                crashed();
            }
        }
        settle();
    }

    /** A thread of the app's (OkHttp, coroutines, executors, the stand-in server) is working. */
    static boolean backgroundBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (n.startsWith("OkHttp http")) return true;
            boolean worker = n.startsWith("DefaultDispatcher-worker") || n.startsWith("pool-") || n.startsWith("AsyncTask")
                    || n.startsWith("arch_disk_io") || n.startsWith("backend-stand-in") || n.startsWith("JavaBridge")
                    || n.startsWith("glide-") || n.startsWith("OkHttp Dispatcher") || n.startsWith("RxCachedThreadScheduler")
                    || n.startsWith("RxComputationThreadPool");
            if (worker && t.getState() == Thread.State.RUNNABLE && !parked(t)) return true;
        }
        return false;
    }

    private static boolean parked(Thread t) {
        StackTraceElement[] st = t.getStackTrace();
        for (int i = 0; i < Math.min(st.length, 4); i++) {
            String m = st[i].getClassName() + "." + st[i].getMethodName();
            if (m.contains("park") || m.contains("Thread.yield") || m.contains("Thread.onSpinWait")) return true;
        }
        return false;
    }

    /** Real wall time (System.currentTimeMillis is the device clock inside the sandbox). */
    static long realMillis() {
        return Instant.now().toEpochMilli();
    }

    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
