/*
 * Checks the home screen against a local API server. The screen must fill every game with its
 * newest draw, report an HTTP error or a missing game with the internet-error dialog, and end its
 * Volley threads when destroyed. Without Robo's stub, the package check must stop it. Every test
 * but the last starts the screen through Robo.start and waits with Robo.afterLoading; the last
 * builds the screen directly, so the real ToAppCompatActivity check runs.
 */
package com.tortatia.lotteryresultsv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import lotteryapi.LotteryApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheNewestDrawOfEachGame() throws Exception {
        try (LotteryApiServer server = Robo.server(Robo.draws(3))) {
            MainActivity activity = Robo.start(MainActivity.class);
            // No dialog is left showing, and the shared loading dialog is still of progress type
            // but hidden, so it was dismissed rather than turned into an error.
            assertNull(Robo.afterLoading());
            assertEquals(SweetAlertDialog.PROGRESS_TYPE, Message.sweetAlertDialog.getAlerType());
            assertFalse(Message.sweetAlertDialog.isShowing());
            for (Object[] g : Robo.GAMES) {
                String game = (String) g[0], ids = (String) g[4];
                // Draw 2 is the newest of the three served.
                for (int i = 1; i <= (Integer) g[1]; i++) assertEquals(Robo.n(game, 2, i), Robo.text(activity, ids + "_n" + i));
                assertEquals(Robo.date(2), Robo.text(activity, ids + "_tirage_du"));
                // Robo.draws writes jackpot as "$" + d + " Million", so draw 2 gives "$2 Million";
                // its next draw is date(2 + 3), which is date(5).
                if ((Boolean) g[2]) assertEquals("$2 Million", Robo.text(activity, ids + "_jackpot"));
                if ((Boolean) g[3]) assertEquals(Robo.date(5), Robo.text(activity, ids + "_nextdraw"));
            }
        }
    }

    @Test
    public void destroyingTheScreenEndsItsRequestThreads() throws Exception {
        try (LotteryApiServer server = Robo.server(Robo.draws(1))) {
            Robo.destroyEndsRequestThreads(MainActivity.class);
        }
    }

    @Test
    public void anHttpErrorShowsTheInternetError() throws Exception {
        try (LotteryApiServer server = Robo.server(Robo.draws(1))) {
            server.failStatus = 500;
            MainActivity activity = Robo.start(MainActivity.class);
            SweetAlertDialog error = Robo.afterLoading();
            assertEquals(SweetAlertDialog.ERROR_TYPE, error.getAlerType());
            assertEquals(activity.getString(R.string.internet_error), Robo.content(error));
            // With every request failing, the first game's first field must not show draw 0's
            // number.
            assertFalse(Robo.n("mega_millions", 0, 1).equals(Robo.text(activity, "txt_megamillions_n1")));
        }
    }

    @Test
    public void aMissingGameKeepsTheGamesBeforeItAndShowsTheInternetError() throws Exception {
        // fantasy_5 is left out. In Robo.GAMES order, lucky_money comes before it and lotto after
        // it, so the test expects games to be filled up to the missing one and none beyond it.
        try (LotteryApiServer server = Robo.server(Robo.draws(1, "fantasy_5"))) {
            MainActivity activity = Robo.start(MainActivity.class);
            SweetAlertDialog error = Robo.afterLoading();
            assertEquals(SweetAlertDialog.ERROR_TYPE, error.getAlerType());
            assertEquals(activity.getString(R.string.internet_error), Robo.content(error));
            assertEquals(Robo.n("lucky_money", 0, 5), Robo.text(activity, "txt_lucky_money_n5"));
            assertEquals(Robo.n("mega_millions", 0, 1), Robo.text(activity, "txt_megamillions_n1"));
            assertFalse(Robo.n("lotto", 0, 1).equals(Robo.text(activity, "txt_lotto_n1")));
        }
    }

    @Test
    public void thePackageCheckRefusesThisPackageName() {
        try {
            // Built without Robo's static mock, so the real package check runs during setup.
            Robolectric.buildActivity(MainActivity.class).setup();
            // fail throws an AssertionError, which is not a RuntimeException, so the catch below
            // does not swallow it.
            fail("ToAppCompatActivity.Open let the screen start");
        } catch (RuntimeException e) {
            // The exception must be thrown directly inside ToAppCompatActivity, not merely pass
            // through it.
            assertEquals(ToAppCompatActivity.class.getName(), e.getStackTrace()[0].getClassName());
        }
    }
}
