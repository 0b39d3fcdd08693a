/*
 * Shared helpers for the Robolectric tests: canned draw data, the local API server, screen
 * start-up with the package check stubbed, and waits on the paused main looper. A test usually
 * calls server(draws(...)) in a try-with-resources block, starts a screen with start, and calls
 * afterLoading before reading views. n and date give the text a view must show, so each expected
 * value comes from the same formula that built the server data. GAMES ties the server's game keys
 * to the field counts and home-screen view ids.
 */
package com.tortatia.lotteryresultsv3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import lotteryapi.LotteryApiServer;
import org.json.JSONArray;
import org.json.JSONObject;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers: draw data, the stub API server, screens started behind the package check. */
final class Robo {
    /**
     * Game key, count of numbers, whether the home screen reads jackpot and prochain_tirage, and
     * the prefix of its home-screen view ids. In the order the home screen fills them.
     */
    static final Object[][] GAMES = {
            {"mega_millions", 7, true, true, "txt_megamillions"}, {"power_ball", 7, true, true, "txt_powerball"},
            {"cash_4_life", 6, false, true, "txt_cash4life"},
            {"pick_2_midday", 2, false, false, "txt_pick_2_midday"}, {"pick_2_evening", 2, false, false, "txt_pick_2_evening"},
            {"pick_3_midday", 3, false, false, "txt_pick_3_midday"}, {"pick_3_evening", 3, false, false, "txt_pick_3_evening"},
            {"pick_4_midday", 4, false, false, "txt_pick_4_midday"}, {"pick_4_evening", 4, false, false, "txt_pick_4_evening"},
            {"pick_5_midday", 5, false, false, "txt_pick_5_midday"}, {"pick_5_evening", 5, false, false, "txt_pick_5_evening"},
            {"lucky_money", 5, true, true, "txt_lucky_money"}, {"fantasy_5", 5, false, true, "txt_fantasy_5"},
            {"lotto", 7, true, true, "txt_lotto"}};

    /**
     * Finds a GAMES row by linear search; an unknown key throws IllegalArgumentException, so a
     * mistyped key in a test fails at once.
     */
    static Object[] game(String key) {
        for (Object[] g : GAMES) if (g[0].equals(key)) return g;
        throw new IllegalArgumentException(key);
    }

    /** Number i of draw d of a game: unique across games and draws, so a mix-up shows. */
    static String n(String game, int d, int i) {
        // Example: n("lotto", 2, 3) ends in "-2-3"; the first part depends only on the game key.
        return game.hashCode() % 97 + "-" + d + "-" + i;
    }

    static String date(int d) {
        // Adding 10 keeps the day at two digits for d from 0 to 21, which keeps the server's
        // string sort of tirage_du in draw order. The tests use at most date(5), the next draw of
        // draw 2.
        return "2026-12-" + (10 + d);
    }

    /** Draws 0..count-1 of every game but those left out; higher d is newer, stored oldest first. */
    static String draws(int count, String... leftOut) throws Exception {
        JSONObject all = new JSONObject();
        for (Object[] g : GAMES) {
            String game = (String) g[0];
            // A left-out game gets no key at all, not an empty array.
            if (java.util.Arrays.asList(leftOut).contains(game)) continue;
            JSONArray list = new JSONArray();
            for (int d = 0; d < count; d++) {
                JSONObject draw = new JSONObject().put("tirage_du", date(d));
                for (int i = 1; i <= (Integer) g[1]; i++) draw.put("n" + i, n(game, d, i));
                // Draw d's jackpot is "$d Million" and its next draw is date(d + 3); for example,
                // draw 1 gives "$1 Million" and date(4).
                if ((Boolean) g[2]) draw.put("jackpot", "$" + d + " Million");
                if ((Boolean) g[3]) draw.put("prochain_tirage", date(d + 3));
                list.put(draw);
            }
            all.put(game, list);
        }
        return all.toString();
    }

    static LotteryApiServer server(String draws) throws Exception {
        LotteryApiServer server = new LotteryApiServer(draws);
        // start points the JVM's HTTP proxy at the server; the caller must close the server, which
        // clears that setting.
        server.start();
        return server;
    }

    /** Starts a screen as the app does, with only the package check stubbed, as the tests' own call. */
    static <T extends Activity> T start(Class<T> screen) {
        return controller(screen).get();
    }

    static <T extends Activity> ActivityController<T> controller(Class<T> screen) {
        // Mockito's static mock makes every static method of ToAppCompatActivity do nothing. It
        // works only on this thread and only until the try block closes, so setup's create, start
        // and resume run without the check, and any later call reaches the real class.
        try (MockedStatic<ToAppCompatActivity> check = Mockito.mockStatic(ToAppCompatActivity.class)) {
            return Robolectric.buildActivity(screen).setup();
        }
    }

    /** Loads the screen, destroys it, and checks that the Volley threads it started have ended. */
    static void destroyEndsRequestThreads(Class<? extends Activity> activity) throws Exception {
        // Taking this set before the start means dispatcher threads left by earlier screens are
        // not counted.
        Set<Thread> before = volleyThreads();
        ActivityController<?> screen = controller(activity);
        // Waits for loading to end, so that the screen's requests, and the queue serving them,
        // have started.
        afterLoading();
        Set<Thread> started = volleyThreads();
        started.removeAll(before);
        // A screen that starts no new dispatcher thread fails here, so the check cannot pass with
        // nothing to check.
        if (started.isEmpty()) throw new AssertionError("no request queue started");
        // Runs the rest of the lifecycle in order; the threads must then end on their own.
        screen.pause().stop().destroy();
        for (Thread t : started) {
            // join returns at once for a thread that has already ended. A thread still alive after
            // 5 s fails the test, named in the message.
            t.join(5_000);
            if (t.isAlive()) throw new AssertionError(t.getName() + " outlives the destroyed screen");
        }
    }

    static Set<Thread> volleyThreads() {
        Set<Thread> threads = new HashSet<>();
        // CacheDispatcher and NetworkDispatcher are Volley's Thread subclasses, so only
        // request-queue threads are kept; getAllStackTraces lists live threads only.
        for (Thread t : Thread.getAllStackTraces().keySet())
            if (t instanceof CacheDispatcher || t instanceof NetworkDispatcher) threads.add(t);
        return threads;
    }

    /** Looper is PAUSED: runs main-looper tasks (Volley delivers there) until done, at most 10 s. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            // The condition is checked before each round, so a condition that is already true
            // returns at once without idling.
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            // Runs the tasks queued on the main looper, such as Volley's response deliveries; the
            // sleep then gives the network threads time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits for the loading dialog to give way and returns the dialog shown after it, if any. */
    static SweetAlertDialog afterLoading() throws InterruptedException {
        // Done when the shared dialog has changed to another type, such as an error, or has been
        // dismissed. Message.sweetAlertDialog must already exist, so this is called only after a
        // screen has started.
        idleUntil(() -> Message.sweetAlertDialog.getAlerType() != SweetAlertDialog.PROGRESS_TYPE
                || !Message.sweetAlertDialog.isShowing());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Returns the newest dialog only while it is still showing, so a dismissed loading dialog
        // gives null, which the tests read as success. The cast assumes the newest dialog is a
        // SweetAlertDialog.
        return latest != null && latest.isShowing() ? (SweetAlertDialog) latest : null;
    }

    static String content(Dialog dialog) {
        // content_text is the message view in SweetAlertDialog's layout.
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText().toString();
    }

    static String text(Activity activity, String id) {
        // The id is looked up by name, so callers can build it from a GAMES prefix.
        int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return ((TextView) activity.findViewById(res)).getText().toString();
    }
}
