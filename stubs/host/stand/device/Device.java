// Stands in for the device the app runs on (test scope): the launcher, the touchscreen, the display
// and the browser engine behind a WebView, with Robolectric as the host. The README's start command
// runs this class:
//
//     mvn -B -q test-compile exec:java
//
// (pom.xml gives exec:java this main class, the test class path and
// -Drobolectric.usePreinstrumentedJars=false). It starts the back-end stand-in on loopback, points
// the app's addresses at it, launches the manifest's launcher activity and reads commands from
// standard input, one a line, answering each with the screen; "help" lists them. It ends on "quit"
// or at the end of the input, so a session can be piped in:
//
//     printf 'screen\ntap Profile\nquit\n' | mvn -B -q test-compile exec:java
//
// Surefire cannot hand a test its standard input, so this main runs the session (Session, a
// Robolectric test with one method) through JUnitCore in this JVM.
package stand.device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

public final class Device {

    private Device() {
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Session.class);
        for (Failure f : result.getFailures()) {
            Throwable t = f.getException();
            if (t instanceof AssertionError) {
                System.out.println("! " + t.getMessage());
            } else {
                System.out.println("! the device stopped: " + t);
                t.printStackTrace(System.out);
            }
        }
        System.out.flush();
        // exec:java would otherwise wait for the app's lingering threads (OkHttp's, for one).
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
