package com.app.adharmoney;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.app.adharmoney.Activity.Dashboard;
import com.app.adharmoney.Activity.Lockscreen;
import com.app.adharmoney.Activity.Login;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * On a phone of 360 by 740 dp, drawn with native graphics (package-info), follows each way in
 * by touch from the first screen: the log-in screen and its links, then every control of the
 * home screen (tiles, tabs, header). Every control on each screen or dialog this opens must have
 * a size, lie on the screen (after scrolling to it) and be the view that a touch at its centre
 * reaches.
 */
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest extends AppTestBase {
    private static final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsOnTheScreenAndTouchable() {
        Lockscreen start = Robolectric.buildActivity(Lockscreen.class).setup().get();
        settle();
        Login login = follow(start, Login.class);
        View policy = null; // the policy dialog that Login shows at its first start
        for (View w : windows()) if (w.findViewById(R.id.checkBox) != null && w.isShown()) policy = w;
        checkControls("Login > policy", policy);
        touch(policy, policy.findViewById(R.id.checkBox), "Login > policy/checkBox");
        touch(policy, policy.findViewById(R.id.accept), "Login > policy/accept");
        checkControls("Login", root(login));
        for (int link : new int[]{R.id.forget, R.id.joinus}) {
            Login l = Robolectric.buildActivity(Login.class).setup().get();
            settle();
            touchAndCheck(l, "Login", link);
        }
        Login.LATITUDE = "28.6139"; // the fix that the device's location service gives
        Login.LONGITUDE = "77.2090";
        type(login, R.id.uid, "RT1001");
        type(login, R.id.pass, "retail@123");
        touch(root(login), login.findViewById(R.id.login), "Login/login");
        Dashboard home = follow(login, Dashboard.class);
        Intent again = home.getIntent();
        checkControls("Dashboard", root(home));
        List<View> controls = new ArrayList<>();
        controls(root(home), controls);
        for (View control : controls) {
            Dashboard d = Robolectric.buildActivity(Dashboard.class, again).setup().get();
            settle();
            touchAndCheck(d, "Dashboard", control.getId());
        }
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    private static boolean fault(boolean ok, String what) {
        if (!ok) faults.add(what);
        return ok;
    }

    /** Touches the control at its centre, then checks the screen, dialog or tab it opens. */
    private void touchAndCheck(Activity a, String screen, int id) {
        View control = a.findViewById(id);
        String name = screen + "/" + name(control);
        int windows = windows().size();
        List<View> before = new ArrayList<>();
        controls(root(a), before);
        touch(root(a), control, name);
        Intent next = nextStarted(a);
        if (next != null && next.getComponent() != null) {
            try {
                Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                settle();
                checkControls(name + " > " + opened.getClass().getSimpleName(), root(opened));
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        } else if (windows().size() > windows) {
            List<View> w = windows();
            checkControls(name + " > dialog", w.get(w.size() - 1));
        } else {
            checkControls(name + " > same screen", root(a), before);
        }
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static void checkControls(String screen, View root) {
        checkControls(screen, root, new ArrayList<>());
    }

    /** Checks the controls that are not among those already checked (a tab or panel a touch opens). */
    private static void checkControls(String screen, View root, List<View> checked) {
        List<View> controls = new ArrayList<>();
        controls(root, controls);
        controls.removeAll(checked);
        for (View v : controls) {
            if (!v.isShown()) continue; // hidden by the code meanwhile (the scan button while the page scrolls)
            String name = screen + "/" + name(v);
            if (!fault(v.getWidth() > 0 && v.getHeight() > 0, name + " is 0 px")) continue;
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            settle();
            int[] at = new int[2];
            v.getLocationInWindow(at);
            Rect seen = new Rect();
            if (!fault(v.getGlobalVisibleRect(seen) && at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= root.getWidth() && at[1] + v.getHeight() <= root.getHeight(), name + " is off the screen")) continue;
            View hit = hit(root, seen.centerX(), seen.centerY());
            boolean reached = false;
            for (View x = hit; x != null && !reached; x = x.getParent() instanceof View ? (View) x.getParent() : null) reached = x == v;
            fault(reached, name + " is not reached by a touch: " + (hit == null ? "nothing" : name(hit)) + " takes it");
        }
    }

    /** The visible controls with an id: what the code looks up and listens to. */
    private static void controls(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v.getId() > 0 && (v.isClickable() || v instanceof EditText)) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) controls(((ViewGroup) v).getChildAt(i), out);
    }

    /** The view a touch at (x, y) of the window goes to: the top-most clickable view there. */
    private static View hit(View v, int x, int y) {
        Rect shown = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(shown) || !shown.contains(x, y)) return null;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = hit(((ViewGroup) v).getChildAt(i), x, y);
                if (found != null) return found;
            }
        }
        return v.isClickable() ? v : null;
    }

    /** A tap at the control's centre, sent to its window as the device sends it. */
    private static void touch(View root, View control, String name) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        settle();
        Rect seen = new Rect();
        if (!fault(control.getGlobalVisibleRect(seen), name + " is off the screen")) return;
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, seen.centerX(), seen.centerY(), 0);
            root.dispatchTouchEvent(e);
            e.recycle();
        }
        settle();
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String name(View v) {
        return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
    }
}
