// Stands in for the device's screen and touchscreen (test scope): it reads what the top activity's
// windows show (the activity, then its dialogs and popups), prints each visible text with its view
// id name, finds a view by id name or by its text, and plays the user's fingers on it: a tap or a
// long press at the view's place on the window (as touch events through the window's root), a
// swipe, typing into a field, the keyboard's action key and the Back key. As a display, it draws
// the windows' changed views each frame, which moves view animations and flung content on.
package stand.device;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.jsoup.nodes.Element;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

final class Screen {

    private Screen() {
    }

    /** Something a finger can reach: a view, or an element of the page a WebView shows. */
    static final class Target {
        final View view;
        final WebView web;
        final Element element;

        Target(View view, WebView web, Element element) {
            this.view = view;
            this.web = web;
            this.element = element;
        }

        String name() {
            return element != null ? "<" + element.tagName() + "> " + element.text() : describe(view);
        }
    }

    private static int toastsSeen;

    // ------------------------------------------------------------------ windows

    /** The windows the activity shows (its own, then the dialogs and popups above it), bottom first. */
    static List<View> windows(Activity activity) {
        List<View> result = new ArrayList<>();
        if (activity == null) return result;
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>(ReflectionHelpers.<List<View>>getField(global, "mViews"));
        List<WindowManager.LayoutParams> params = new ArrayList<>(ReflectionHelpers.<List<WindowManager.LayoutParams>>getField(global, "mParams"));
        View decor = activity.getWindow().peekDecorView();
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            if (root.getVisibility() != View.VISIBLE) continue;
            WindowManager.LayoutParams p = i < params.size() ? params.get(i) : null;
            boolean mine = root == decor || activityOf(root.getContext()) == activity
                    || (p != null && p.token != null && decor != null && (p.token == decor.getWindowToken() || p.token == decor.getApplicationWindowToken()));
            if (mine) result.add(root);
        }
        if (decor != null && !result.contains(decor) && decor.getVisibility() == View.VISIBLE) result.add(0, decor);
        return result;
    }

    private static Activity activityOf(Context c) {
        for (int i = 0; c != null && i < 10; i++) {
            if (c instanceof Activity) return (Activity) c;
            if (!(c instanceof ContextWrapper)) return null;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /** The window that takes touches and keys: the topmost, unless it is a popup that lets them through. */
    static View touchWindow(Activity activity) {
        List<View> ws = windows(activity);
        for (int i = ws.size() - 1; i > 0; i--) if (!letsThrough(ws.get(i))) return ws.get(i);
        return ws.isEmpty() ? null : ws.get(0);
    }

    /** A popup that takes no keys (text selection's handles and toolbar, a drop-down) lets touches beside it through. */
    private static boolean letsThrough(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        int flags = lp instanceof WindowManager.LayoutParams ? ((WindowManager.LayoutParams) lp).flags : 0;
        return (flags & (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)) != 0;
    }

    // ------------------------------------------------------------------ the display

    private static final Canvas DISPLAY = new Canvas();
    private static final long FRAME_MS = 16;
    private static long lastFrame = -FRAME_MS;

    /**
     * The display draws a frame of the activity's windows where they changed, one each 16 ms of
     * device time at most: view animations and flung content move on as on a screen.
     */
    static void drawFrame(Activity activity) {
        if (SystemClock.uptimeMillis() - lastFrame < FRAME_MS) return;
        for (View w : windows(activity)) draw(w);
    }

    /** Device time until the next frame the changed windows wait for, or -1 when nothing changed. */
    static long nextFrame(Activity activity) {
        for (View w : windows(activity)) {
            if (w.isDirty()) return Math.max(0, lastFrame + FRAME_MS - SystemClock.uptimeMillis());
        }
        return -1;
    }

    private static void draw(View window) {
        if (!window.isDirty() || window.getWidth() == 0 || window.getHeight() == 0) return;
        lastFrame = SystemClock.uptimeMillis();
        Object attachInfo = ReflectionHelpers.getField(window, "mAttachInfo"); // the frame's time, as ViewRootImpl sets it
        if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", lastFrame);
        window.draw(DISPLAY);
    }

    // ------------------------------------------------------------------ printing

    static String print(Activity activity) {
        StringBuilder b = new StringBuilder();
        if (activity == null) {
            b.append("== (the launcher's home screen: the app is closed)\n");
        } else {
            b.append("== ").append(activity.getClass().getSimpleName());
            List<String> fragments = new ArrayList<>();
            if (activity instanceof FragmentActivity) {
                for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) fragments(f, "", fragments);
            }
            if (!fragments.isEmpty()) b.append("  [").append(String.join(", ", fragments)).append(']');
            b.append('\n');
            List<View> ws = windows(activity);
            for (View w : ws) {
                if (w != activity.getWindow().peekDecorView()) {
                    b.append("-- ").append(isDialog(w) ? "dialog" : "popup").append('\n');
                }
                lines(w, b);
            }
        }
        List<Toast> toasts = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getShownToasts();
        for (int i = toastsSeen; i < toasts.size(); i++) {
            Object text = ReflectionHelpers.getField(shadowOf(toasts.get(i)), "text");
            b.append("toast: ").append(text).append('\n');
        }
        toastsSeen = toasts.size();
        return b.toString();
    }

    private static boolean isDialog(View root) {
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp instanceof WindowManager.LayoutParams) {
            int type = ((WindowManager.LayoutParams) lp).type;
            return type == WindowManager.LayoutParams.TYPE_APPLICATION;
        }
        return true;
    }

    private static void fragments(Fragment f, String prefix, List<String> out) {
        if (!f.isAdded() || !f.isVisible()) return;
        String name = prefix + f.getClass().getSimpleName();
        out.add(name);
        for (Fragment child : f.getChildFragmentManager().getFragments()) fragments(child, name + "/", out);
    }

    private static void lines(View v, StringBuilder b) {
        if (v.getVisibility() != View.VISIBLE || !onScreen(v)) return;
        if (v instanceof WebView) {
            Browser.Page page = Browser.page((WebView) v);
            b.append("  ").append(idName(v).isEmpty() ? "" : "#" + idName(v) + " ").append("[web page] ");
            if (page == null) {
                b.append("(blank)\n");
                return;
            }
            b.append(page.url).append(page.status >= 400 ? " (HTTP " + page.status + ")" : page.status == 0 ? " (not loaded)" : "").append('\n');
            for (String line : page.lines) b.append("      | ").append(line).append('\n');
            return;
        }
        String line = describe(v);
        if (line != null) b.append("  ").append(line).append('\n');
        if (v instanceof ViewGroup && (v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1))) {
            List<String> more = new ArrayList<>();
            if (v.canScrollVertically(-1)) more.add("above");
            if (v.canScrollVertically(1)) more.add("below");
            if (v.canScrollHorizontally(-1)) more.add("left");
            if (v.canScrollHorizontally(1)) more.add("right");
            b.append("  ").append(idName(v).isEmpty() ? "-" : "#" + idName(v)).append(" (scrolls; more ").append(String.join(", ", more)).append(")\n");
        }
        if (v instanceof Spinner) return;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) lines(g.getChildAt(i), b);
        }
    }

    /** One line for a view that shows a text or takes a finger, or null. */
    static String describe(View v) {
        String id = idName(v);
        String text = null;
        List<String> kind = new ArrayList<>();
        if (v instanceof Spinner) {
            Object item = ((Spinner) v).getSelectedItem();
            text = item == null ? "" : item.toString();
            kind.add("spinner");
        } else if (v instanceof TextView) {
            TextView t = (TextView) v;
            text = t.getText().toString();
            if (t.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod) text = text.replaceAll(".", "\u2022");
            if (v instanceof EditText) {
                kind.add("field");
                if (text.isEmpty() && t.getHint() != null) kind.add("hint \"" + t.getHint() + "\"");
            } else if (v instanceof CompoundButton) {
                kind.add(((CompoundButton) v).isChecked() ? "on" : "off");
            } else if (v instanceof Button || v.isClickable()) {
                kind.add("button");
            }
            if (text.isEmpty() && kind.isEmpty() && id.isEmpty()) return null;
            if (text.isEmpty() && kind.isEmpty() && !v.isClickable()) return null;
        } else if (v.isClickable() || v.isLongClickable() || v instanceof Checkable) {
            if (id.isEmpty() && v.getContentDescription() == null) return null;
            if (v instanceof ViewGroup && id.isEmpty()) return null;
            text = v.getContentDescription() == null ? null : v.getContentDescription().toString();
            kind.add(v instanceof ImageView ? "image button" : v instanceof Checkable ? (((Checkable) v).isChecked() ? "on" : "off") : "button");
        } else {
            return null;
        }
        if (!v.isEnabled()) kind.add("disabled");
        if (v.isSelected() && !(v instanceof TextView && !v.isClickable())) kind.add("selected");
        StringBuilder s = new StringBuilder();
        s.append(id.isEmpty() ? "-" : "#" + id);
        if (text != null) s.append(" \"").append(text.replace("\n", "\\n")).append('"');
        if (!kind.isEmpty()) s.append(" (").append(String.join(", ", kind)).append(')');
        return s.toString();
    }

    static String idName(View v) {
        int id = v.getId();
        if (id == View.NO_ID || (id >>> 24) == 0) return "";
        try {
            return v.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    /** Laid-out views off the window (another pager page, a scrolled-away row) are not on screen. */
    private static boolean onScreen(View v) {
        if (v.getRootView().getWidth() == 0 || v.getWidth() == 0 && v.getHeight() == 0) return true;
        return v.getGlobalVisibleRect(new Rect());
    }

    // ------------------------------------------------------------------ finding

    /**
     * The views (and page elements) matching a query in the topmost window a finger reaches that
     * holds any (the popups that let touches through, then the window that takes touches): an id
     * name (with or without '#') first, then a text equal to it, then a text containing it.
     */
    static List<Target> find(Activity activity, String query) {
        String q = query.trim();
        String idQuery = q.startsWith("#") ? q.substring(1) : q;
        List<View> ws = windows(activity);
        for (int w = ws.size() - 1; w >= 0; w--) {
            List<List<Target>> ranks = new ArrayList<>();
            for (int i = 0; i < 3; i++) ranks.add(new ArrayList<>());
            collect(ws.get(w), idQuery, q.toLowerCase(Locale.ROOT), ranks);
            for (List<Target> r : ranks) if (!r.isEmpty()) return r;
            if (!letsThrough(ws.get(w))) break;
        }
        return new ArrayList<>();
    }

    private static void collect(View v, String id, String text, List<List<Target>> ranks) {
        if (v.getVisibility() != View.VISIBLE || !onScreen(v)) return;
        if (v instanceof WebView) {
            Browser.Page page = Browser.page((WebView) v);
            if (idName(v).equals(id)) ranks.get(0).add(new Target(v, null, null));
            if (page == null) return;
            for (Element e : page.actions) {
                String shown = e.text().isEmpty() ? e.attr("value") : e.text();
                if (e.id().equals(id) || e.attr("name").equals(id)) ranks.get(0).add(new Target(v, (WebView) v, e));
                else if (shown.trim().equalsIgnoreCase(text)) ranks.get(1).add(new Target(v, (WebView) v, e));
                else if (!text.isEmpty() && shown.toLowerCase(Locale.ROOT).contains(text)) ranks.get(2).add(new Target(v, (WebView) v, e));
            }
            return;
        }
        String shown = null;
        if (v instanceof TextView) {
            shown = ((TextView) v).getText().toString();
            if (shown.isEmpty() && ((TextView) v).getHint() != null) shown = ((TextView) v).getHint().toString();
        } else if (v.getContentDescription() != null) {
            shown = v.getContentDescription().toString();
        }
        if (!id.isEmpty() && idName(v).equals(id)) ranks.get(0).add(new Target(v, null, null));
        else if (shown != null && shown.trim().equalsIgnoreCase(text)) ranks.get(1).add(new Target(v, null, null));
        else if (shown != null && !text.isEmpty() && shown.toLowerCase(Locale.ROOT).contains(text)) ranks.get(2).add(new Target(v, null, null));
        if (v instanceof ViewGroup && !(v instanceof Spinner)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, text, ranks);
        }
    }

    // ------------------------------------------------------------------ fingers

    /** A finger on the view's middle: down and up through its window, as the touchscreen sends them. */
    static void tap(View v, long holdMillis) {
        float[] at = place(v);
        View root = v.getRootView();
        if (at == null) {
            // Not laid out on this window: the touch lands on the nearest view that takes clicks.
            View c = v;
            while (c != null && !c.isClickable() && c.getParent() instanceof View) c = (View) c.getParent();
            if (c != null) {
                if (holdMillis > 0) c.performLongClick();
                else c.performClick();
            }
            return;
        }
        long down = SystemClock.uptimeMillis();
        touch(root, down, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        if (holdMillis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        else shadowOf(Looper.getMainLooper()).idle();
        touch(root, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0], at[1]);
    }

    static void longPress(View v) {
        tap(v, ViewConfiguration.getLongPressTimeout() + 100);
    }

    /** A finger drawn across the view (or the window) in a direction: "up" moves the content up. */
    static void swipe(View v, String direction) {
        View root = v.getRootView();
        float[] at = place(v);
        if (at == null) at = new float[]{root.getWidth() / 2f, root.getHeight() / 2f};
        float dx = 0, dy = 0;
        float w = Math.max(v.getWidth(), 1) * 0.6f, h = Math.max(v.getHeight(), 1) * 0.6f;
        switch (direction) {
            case "up": dy = -h; break;
            case "down": dy = h; break;
            case "left": dx = -w; break;
            case "right": dx = w; break;
            default: throw new IllegalArgumentException("swipe up, down, left or right");
        }
        float x0 = at[0] - dx / 2, y0 = at[1] - dy / 2;
        long down = SystemClock.uptimeMillis();
        touch(root, down, down, MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
            touch(root, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x0 + dx * i / 10, y0 + dy * i / 10);
        }
        touch(root, down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x0 + dx, y0 + dy);
        glide(root);
    }

    /** What the swipe flung glides to a stop, frame by frame (5 s at most), before the finger comes back. */
    private static void glide(View root) {
        String last = null;
        for (int frame = 0, still = 0; frame < 300 && still < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
            draw(root);
            String now = positions(root, new StringBuilder()).toString();
            still = now.equals(last) ? still + 1 : 0;
            last = now;
        }
    }

    private static StringBuilder positions(View v, StringBuilder b) {
        b.append(v.getScrollX()).append(',').append(v.getScrollY()).append(',').append(v.getLeft()).append(',').append(v.getTop()).append(';');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) positions(((ViewGroup) v).getChildAt(i), b);
        }
        return b;
    }

    /** The middle of the view's shown part in its window's coordinates, brought on screen first; null if not laid out. */
    private static float[] place(View v) {
        View root = v.getRootView();
        if (root.getWidth() == 0 || v.getWidth() == 0 || v.getHeight() == 0) return null;
        Rect shown = new Rect();
        if (!v.getGlobalVisibleRect(shown) || shown.width() < v.getWidth() || shown.height() < v.getHeight()) {
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            if (!v.getGlobalVisibleRect(shown)) return null;
        }
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        if (x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) return null;
        return new float[]{x, y};
    }

    private static void touch(View root, long down, long time, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, time, action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        root.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Focuses the field with a tap and types the text over what it held. */
    static EditText type(View target, String text) {
        EditText field = target instanceof EditText ? (EditText) target : firstField(target);
        if (field == null) return null;
        tap(field, 0);
        shadowOf(Looper.getMainLooper()).idle();
        field.requestFocus();
        Editable e = field.getText();
        e.replace(0, e.length(), text);
        field.setSelection(field.getText().length());
        return field;
    }

    private static EditText firstField(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText f = firstField(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The keyboard's action key (Done, Search, Go, Next) on the focused field; Enter where it has none. */
    static boolean enter(Activity activity) {
        View window = touchWindow(activity);
        View focused = window == null ? null : window.findFocus();
        if (!(focused instanceof TextView)) return false;
        TextView field = (TextView) focused;
        int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        if (action == EditorInfo.IME_ACTION_UNSPECIFIED || action == EditorInfo.IME_ACTION_NONE) {
            if ((field.getInputType() & android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE) == 0) action = EditorInfo.IME_ACTION_DONE;
            else {
                key(field, KeyEvent.KEYCODE_ENTER);
                return true;
            }
        }
        field.onEditorAction(action);
        return true;
    }

    /** The Back key, to the window that takes keys. */
    static void back(Activity activity) {
        View window = touchWindow(activity);
        if (window != null) key(window, KeyEvent.KEYCODE_BACK);
    }

    private static void key(View target, int code) {
        long now = SystemClock.uptimeMillis();
        target.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        target.dispatchKeyEvent(new KeyEvent(now, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0));
    }
}
