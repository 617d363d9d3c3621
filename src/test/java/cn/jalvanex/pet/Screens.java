/*
 * Drives the app under Robolectric, with the main looper paused, the way a person would. Screens
 * are opened through ActivityControllers that are kept in OPENED until end() closes them. Taps and
 * swipes are sent as MotionEvents to a view's root. Every wait goes through waitUntil, which
 * advances the main looper, runs pending scroll steps through frame() and polls its condition
 * against real time. The readers (texts, shown, row, showing) walk view trees to report what is on
 * screen, and post and form send requests straight to the test server, outside the app. A test
 * logs in with login, drives the screens, and must call end() afterwards so that OPENED starts
 * empty again.
 */
package cn.jalvanex.pet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.jalvanex.pet.ui.activity.HomeActivity;
import cn.jalvanex.pet.ui.activity.LoginActivity;
import cn.jalvanex.pet.ui.activity.SplashActivity;

import cn.jalvanex.pet.server.PetServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What a person sees and does on the running app, for the start command and the tests. */
public final class Screens {

    private Screens() {
    }

    /** Screens opened in this test, ended by {@link #end()}. */
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * Lets the app run as on a device until the condition holds: the main thread's clock goes on with real
     * time (posted and delayed work runs), and answers come from other threads.
     */
    public static void waitUntil(BooleanSupplier condition) {
        // The 30-second limit is measured with System.nanoTime, so it counts wall time, not the
        // looper's simulated clock, which each pass moves by only 20 ms.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(30);
        while (true) {
            // Each pass moves the paused main looper's clock by 20 ms, so posted and delayed work
            // due in that span runs; frame() then applies running scrolls before the condition is
            // checked, so even a condition that holds from the start costs one pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            frame();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked only after a failed check, so a condition that becomes true
            // on the last pass still returns.
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The real sleep gives OkHttp and other background threads time to answer and post
                // their results to the main looper, which the next pass then runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag before failing, so the caller's thread still sees
                // it.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }

    /** Lets posted and delayed work of the main thread run. */
    public static void settle() {
        // Advances the main looper's clock by two seconds in one step and runs everything due
        // within them; it checks no condition and does not wait on other threads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens a screen as the system does (created, started, resumed and shown); {@link #end()} ends it. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // controller is kept so that end() can close it and frame() can reach its window.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Waits until the app starts a screen of this type, and opens it; screens started before it are passed over. */
    public static <T extends Activity> T next(Class<T> type) {
        // Single-slot arrays let the lambda hand its result out, because locals captured by a
        // lambda must be effectively final.
        Intent[] found = new Intent[1];
        StringBuilder passed = new StringBuilder();
        try {
            waitUntil(() -> {
                Intent intent;
                // Each poll drains the application's queue of started intents. Intents for other
                // activities are consumed and only recorded, so a later next() for one of them
                // will not find it. An intent with no component, such as an implicit VIEW, is also
                // passed over.
                while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                    if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                        found[0] = intent;
                        return true;
                    }
                    passed.append(' ').append(intent);
                }
                return false;
            });
        } catch (AssertionError e) {
            // The failure lists every intent that was passed over, so a test that waited for the
            // wrong screen shows which screens did start.
            throw new AssertionError("no " + type.getSimpleName() + " started; passed over:" + passed, e);
        }
        // Opens the found intent itself, because under Robolectric startActivity only records the
        // intent and creates no activity.
        return open(type, found[0]);
    }

    /** Waits until the app has no request on its way to the server (a screen has what it loads). */
    public static void quiet() {
        // Reads the dispatcher of the OkHttpClient that the app's EasyConfig holds; requests made
        // through any other client are not counted.
        okhttp3.Dispatcher requests = com.hjq.http.EasyConfig.getInstance().getClient().dispatcher();
        // Running and queued calls must both be zero; a request that starts after this returns is
        // not waited for.
        waitUntil(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        // Runs the callbacks that finished calls posted to the main looper, so their results reach
        // the views before the caller looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Ends the screens this test opened, so that nothing of them (bus subscribers, listeners) outlives it. */
    public static void end() {
        // Copies and clears first, so OPENED is empty for the next test even when a close throws.
        List<ActivityController<?>> opened = new ArrayList<>(OPENED);
        OPENED.clear();
        RuntimeException failed = null;
        // Closes the screens in reverse order of opening, newest first, as a back stack unwinds.
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.get(i).close();
            } catch (RuntimeException e) {
                // Only the first failure is kept; the loop goes on so that every screen is still
                // closed.
                failed = failed == null ? e : failed;
            }
        }
        // Runs what the closes posted before the first failure, if there is one, is rethrown.
        shadowOf(Looper.getMainLooper()).idle();
        if (failed != null) {
            throw failed;
        }
    }

    /** Waits until a dialog shows the view with this id, and answers that dialog. */
    public static Dialog dialog(int id) {
        Dialog[] found = new Dialog[1];
        try {
            // Polls showing(id) until a showing dialog holds the view, and keeps the dialog it
            // found.
            waitUntil(() -> (found[0] = showing(id)) != null);
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            // On time-out, the message lists every dialog shown in this test, with the ids and
            // texts of those still showing, so a wrong id can be told from a dialog that never
            // came.
            for (Dialog each : ShadowDialog.getShownDialogs()) {
                shown.append(each.isShowing() ? "\n== showing\n" + shown(each.getWindow().getDecorView()) : "\n== closed");
            }
            throw new AssertionError("no dialog shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + shown, e);
        }
        return found[0];
    }

    /** Clicks the view with this id on the dialog that shows it, once one does. */
    public static void clickDialog(int id) {
        // Searches the dialog's own decor view, because a dialog's window lies outside every
        // activity's decor view.
        click(dialog(id).getWindow().getDecorView(), id);
    }

    /** The latest dialog showing the view with this id, or null. */
    public static Dialog showing(int id) {
        // getShownDialogs keeps every dialog shown so far, dismissed ones included; walking it
        // from the end finds the newest first, and the isShowing check skips dismissed ones.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            // The view must be on screen, meaning it and all its ancestors are visible; a matching
            // id on a hidden view does not count.
            if (view != null && view.isShown()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** All visible texts under a view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An INVISIBLE or GONE view stops the walk, so nothing under it is collected; a visible
        // group holding TextViews with "a" and then "b" gives "a\nb\n".
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and typed text are included,
        // and an empty TextView still adds an empty line.
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** The list row (a RecyclerView's child) under the view that shows this text, or null. */
    public static View row(View view, String text) {
        // Matches only a shown TextView whose whole text equals the given one; a text that merely
        // contains it does not match.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            // Climbs to the ancestor whose parent is the RecyclerView; that ancestor is the row's
            // item view.
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            // A matching text outside any RecyclerView gives null here, so the parent's loop goes
            // on through the remaining siblings.
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The search is depth-first in child order, so the first matching row wins.
                View found = row(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible views with an id, and their text: one line each. */
    public static String shown(View root) {
        StringBuilder out = new StringBuilder();
        print(root, out);
        return out.toString();
    }

    /**
     * Puts the activity's class name first, so a failure message tells which screen was dumped.
     */
    public static String shown(Activity activity) {
        return activity.getClass().getSimpleName() + "\n" + shown(activity.getWindow().getDecorView());
    }

    private static void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids above 0x7f000000 fall in the app package's resource range, so framework and
        // generated ids are left out, and getResourceEntryName can name every id that remains.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String name = view.getResources().getResourceEntryName(view.getId());
            out.append("  ").append(name);
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // An empty TextView prints its hint in parentheses, so an unfilled field can still
                // be recognised; a null hint prints as (null).
                out.append(": ").append(text.getText().length() > 0 ? text.getText() : "(" + text.getHint() + ")");
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), out);
            }
        }
    }

    /**
     * Starts the app from its launcher and logs in with a phone and the code the server sent, as a user
     * does (agreeing to the privacy terms on a first start); returns the Home screen. Another phone
     * logs in as another user.
     */
    public static Activity login(PetServer server, String phone) {
        open(SplashActivity.class, null);
        // The consent dialog is looked for once, right after setup, without waiting; when it is
        // absent the flow goes straight on.
        Dialog consent = showing(R.id.tv_ui_confirm);
        if (consent != null) {
            click(consent.getWindow().getDecorView(), R.id.tv_ui_confirm);
        }
        // next() passes over any intents started before LoginActivity, so a splash that starts
        // other screens first does not block the login.
        Activity login = next(LoginActivity.class);
        View root = login.getWindow().getDecorView();
        // The checkbox is tapped before the code is asked for, the order a user follows.
        click(root, R.id.checkbox);
        type(root, R.id.et_phone, phone);
        click(root, R.id.btn_get_code);
        view(root, R.id.vcv_code); // once the server has sent the code
        // The code is taken from the test server's record for this phone, not from anything the
        // app receives.
        type(root, R.id.vcv_code, server.lastCode(phone));
        Activity home = next(HomeActivity.class);
        // The empty-string default makes a missing key read the same as one that is not yet set.
        waitUntil(() -> !com.tencent.mmkv.MMKV.defaultMMKV().decodeString("user_info", "").isEmpty()); // Home has the user
        // quiet() lets Home's first loads finish, so every test starts from a loaded Home.
        quiet();
        return home;
    }

    /** Logs the current user out locally, so that the next login() starts again from the login screen. */
    public static void logout() {
        // Only these two stored keys are removed; screens that are already open and the
        // server-side session stay as they are.
        com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("token");
        com.tencent.mmkv.MMKV.defaultMMKV().removeValueForKey("user_info");
    }

    /** The view with this id under the root, once it shows. */
    public static View view(View root, int id) {
        View[] view = new View[1];
        try {
            // A view that is found but hidden keeps the wait going, so the caller gets either a
            // shown view or an AssertionError naming the id.
            waitUntil(() -> (view[0] = root.findViewById(id)) != null && view[0].isShown());
        } catch (AssertionError e) {
            throw new AssertionError("no view " + root.getResources().getResourceEntryName(id) + " shown", e);
        }
        return view[0];
    }

    /**
     * Waits for the view with this id to show under the root, then taps it.
     */
    public static void click(View root, int id) {
        click(view(root, id));
    }

    /**
     * Taps the view as a finger does: scrolled into view where its screen scrolls, a touch down and up at
     * its centre sent to its window; a view that is covered there, off the window or of no size fails.
     */
    public static void click(View view) {
        // reach returns the centre in window coordinates, which is what the root view expects for
        // a touch.
        float[] centre = reach(view);
        touch(view.getRootView(), centre[0], centre[1]);
    }

    /** Scrolls the view into view and waits while something passing covers it; answers its centre in the window. */
    private static float[] reach(View view) {
        // Scrolls first, so the centre is computed from the view's final position.
        scrollIntoView(view);
        View window = view.getRootView();
        int[] at = new int[2];
        float[] centre = new float[2];
        try {
            // a finger waits while something passing (a loading page) covers it
            waitUntil(() -> {
                view.getLocationInWindow(at);
                // The centre is recomputed on every pass, because layout, scrolling or an
                // animation may still move the view; a 200×80 view at 40,500 has its centre at
                // 140,540.
                centre[0] = at[0] + view.getWidth() / 2f;
                centre[1] = at[1] + view.getHeight() / 2f;
                String hit = hit(window, view, centre[0], centre[1]);
                // All of these must hold: the view has a size, its centre is inside its visible
                // rect, and the path to the topmost clickable view at that point ends at the view
                // itself, which hit marks with a trailing "*"; a clickable overlay on top ends the
                // path without a star.
                return view.getWidth() > 0 && view.getHeight() > 0 && centreShown(view) && hit != null && hit.endsWith("*");
            });
        } catch (AssertionError e) {
            // The message gives the size, the centre, the window size and the path a finger would
            // take, so a failure shows which condition did not hold.
            throw new AssertionError(name(view) + " can't be tapped: " + view.getWidth() + "x" + view.getHeight() + " at " + centre[0] + ","
                    + centre[1] + " in a window of " + window.getWidth() + "x" + window.getHeight() + ", a finger there touches "
                    + hit(window, view, centre[0], centre[1]), e);
        }
        return centre;
    }

    /** Taps a word of the text view (a link in it, say) as a finger does. */
    public static void click(TextView view, String word) {
        // reach is called only to scroll and wait; its centre is ignored, because the tap goes to
        // the word instead.
        reach(view);
        android.text.Layout layout = view.getLayout();
        // Takes the character halfway through the first occurrence of the word: for a five-letter
        // word found at index 10, the offset is 10 + 5/2 = 12.
        int middle = String.valueOf(view.getText()).indexOf(word) + word.length() / 2;
        int line = layout.getLineForOffset(middle);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // x adds the left padding and the horizontal position of that character, and y adds the
        // top padding and the middle of its line, both to the view's position in the window.
        touch(view.getRootView(), at[0] + view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle),
                at[1] + view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
    }

    /** Holds a finger on the view's centre past the long-press time, then lifts it. */
    public static void hold(View view) {
        float[] centre = reach(view);
        View window = view.getRootView();
        // Both events share one downTime, so the view treats them as a single gesture.
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, centre[0], centre[1], 0));
        // The looper clock moves 100 ms past the long-press timeout while the finger is down, so
        // the view's posted long-press check fires before ACTION_UP arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        // The up event's time is read after the clock has moved, so it also lies past the timeout.
        window.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, centre[0], centre[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View window, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later, well under the long-press timeout, make a tap; idle() then
        // runs the click that the view posts on release.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings the view's centre on screen: as its scrolling parent allows, then by swiping the screen that holds it. */
    private static void scrollIntoView(View view) {
        // Asks the ancestors to bring the view's whole rect on screen at once; scrolling
        // containers act on the request, and other views pass it up.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Climbs from the view itself to the first ancestor that can scroll up or down, stopping
        // at a CoordinatorLayout or at the root; the swipes are made in that view's visible rect.
        View scroller = view;
        while (scroller.getParent() instanceof View && !(scroller instanceof CoordinatorLayout)
                && !scroller.canScrollVertically(1) && !scroller.canScrollVertically(-1)) {
            scroller = (View) scroller.getParent();
        }
        Rect area = new Rect();
        // Makes at most 10 swipes, and stops as soon as the centre shows or the scroller has no
        // visible rect.
        for (int i = 0; i < 10 && !centreShown(view) && scroller.getGlobalVisibleRect(area); i++) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // When the centre is at or below the area's bottom, the drag runs from 75% to 25% of
            // the height, pulling the content up; otherwise it runs from 25% to 75%. For an area
            // from y 100 to 900 and a view below it, the drag runs from 700 to 300.
            boolean below = at[1] + view.getHeight() / 2 >= area.bottom;
            float from = area.top + area.height() * (below ? 0.75f : 0.25f);
            float to = area.top + area.height() * (below ? 0.25f : 0.75f);
            View window = view.getRootView();
            long now = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, area.centerX(), from, 0));
            // Ten moves 30 ms apart give the scroller a velocity to track, and the up follows 30
            // ms after the last move.
            for (int step = 1; step <= 10; step++) {
                window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 30, MotionEvent.ACTION_MOVE, area.centerX(),
                        from + (to - from) * step / 10, 0));
            }
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 330, MotionEvent.ACTION_UP, area.centerX(), to, 0));
            // One second of looper time lets any fling started by the swipe run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // a finger waits until the screen stands still (a running scroll takes the touch to stop itself)
        int[] before = new int[2];
        int[] after = new int[2];
        // The view must keep the same window position for six checks in a row, taken 50 ms of
        // looper time apart, with at most 100 checks in all; a view that is already still costs
        // about 300 ms.
        for (int still = 0, i = 0; still < 6 && i < 100; i++) {
            view.getLocationInWindow(before);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // frame() is needed here because scroll positions advance only through computeScroll,
            // which nothing else calls while no frame is drawn.
            frame();
            view.getLocationInWindow(after);
            still = java.util.Arrays.equals(before, after) ? still + 1 : 0;
        }
    }

    /** What a drawn frame does for the screens' scrolling views: moves each on by its running scroll (the host draws none). */
    private static void frame() {
        // Covers each opened activity's window and each dialog that is still showing, since a
        // dialog has a window of its own.
        for (ActivityController<?> opened : OPENED) {
            computeScroll(opened.get().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                computeScroll(dialog.getWindow().getDecorView());
            }
        }
        // Runs work that the scroll steps posted, before the caller checks its condition.
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static void computeScroll(View view) {
        // computeScroll is called on every view of the tree, top down, so each Scroller-driven
        // view advances by one step per frame().
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                computeScroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean centreShown(View view) {
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // True only when the view has a visible area and that area contains its centre; a view
        // half scrolled off, with its centre outside, fails even though part of it shows.
        return view.getGlobalVisibleRect(shown) && shown.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    /**
     * The views a touch at x, y goes to, top first among siblings, down to the one that takes it (a
     * clickable one); "*" marks the target. Null when none takes it.
     */
    private static String hit(View parent, View target, float x, float y) {
        // A view with an id gets its entry name after "#"; the name is built for every view
        // visited, not only for those on the final path.
        String name = parent.getClass().getSimpleName() + (parent.getId() > 0 ? "#" + name(parent) : "");
        // Reaching the target ends the search with a star, whether or not the target is clickable.
        if (parent == target) {
            return name + " *";
        }
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            // Children are tried from last to first, because later children draw on top and get
            // the touch first.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                Rect bounds = new Rect();
                // Only visible children whose on-screen rect contains the point are entered; the
                // coordinates are cut to int, so 140.5 tests as 140.
                if (child.getVisibility() == View.VISIBLE && child.getGlobalVisibleRect(bounds) && bounds.contains((int) x, (int) y)) {
                    String inner = hit(child, target, x, y);
                    // The first child whose subtree takes the touch decides the path, so a
                    // clickable view above the target hides it.
                    if (inner != null) {
                        return name + " > " + inner;
                    }
                }
            }
        }
        // A view that passed the touch to no child takes it only when it is clickable or
        // long-clickable; otherwise null lets the touch go on to the next sibling below.
        return parent.isClickable() || parent.isLongClickable() ? name : null;
    }

    private static String name(View view) {
        // Used in failure messages; a positive id that is not a resource makes
        // getResourceEntryName throw Resources.NotFoundException.
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
    }

    /** Taps the field and types the text, as the keyboard does. */
    public static void type(View root, int id, String text) {
        // The cast throws ClassCastException when the id names a view that is not a TextView.
        TextView field = (TextView) view(root, id);
        // Tapping first focuses the field as a finger would, so focus listeners run before the
        // text changes.
        click(field);
        // setText replaces the whole text in one change, so text watchers see a single edit rather
        // than one per key.
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A form body of name/value pairs. */
    public static RequestBody form(String... pairs) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments alternate name, value, name, value; an odd count throws
        // ArrayIndexOutOfBoundsException at the last name, and no arguments give an empty form.
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return form.build();
    }

    /** A request straight to the server, as another device would send it; returns "data". */
    public static JsonObject post(PetServer server, String path, String token, RequestBody body) throws IOException {
        // The path is appended to host() as it is, so paths are written without a leading slash.
        Request.Builder request = new Request.Builder().url(server.host() + path).post(body);
        if (token != null) {
            request.header("token", token);
        }
        // A fresh OkHttpClient keeps these calls outside the app's client, so quiet() does not
        // count them and they carry none of the app's headers.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // Any code other than 0 fails the test with the whole answer; with code 0, a data
            // value that is not an object, such as null or a list, yields an empty object.
            if (answer.get("code").getAsInt() != 0) {
                throw new AssertionError(path + ": " + answer);
            }
            return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        }
    }
}
