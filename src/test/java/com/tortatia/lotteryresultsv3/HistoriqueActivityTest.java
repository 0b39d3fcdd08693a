/*
 * Runs the same three checks against each of the fourteen past-drawings screens, one parameter row
 * per screen, with a local API server fed by Robo.draws. Each run starts its screen through
 * Robo.start, which stubs only the package check, and waits with Robo.afterLoading until the
 * loading dialog gives way before reading any view. The ids of a card's views are built from the
 * row's prefix and looked up by name at run time, so a row whose prefix does not match the layout
 * fails on lookup rather than at compile time.
 */
package com.tortatia.lotteryresultsv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.tortatia.lotteryresultsv3.Historical.*;
import java.util.Arrays;
import java.util.List;
import lotteryapi.LotteryApiServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class HistoriqueActivityTest {

    /**
     * Rows give the screen class, the game key used in Robo.GAMES and the server data, and the
     * card's view-id prefix. The pick games share one prefix for midday and evening, unlike the
     * home-screen prefixes in Robo.GAMES. Each run is named after its game key.
     */
    @Parameters(name = "{1}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {Mega_millionsHistoriqueActivity.class, "mega_millions", "txt_megamillions"},
                {Power_ballHistoriqueActivity.class, "power_ball", "txt_powerball"},
                {Cash_4_lifeHitoriqueActivity.class, "cash_4_life", "txt_cash4life"},
                {LottoHistoriqueActivity.class, "lotto", "txt_lotto"},
                {Fantasy_5HitoriqueActivity.class, "fantasy_5", "txt_fantasy_5"},
                {Lucky_moneyHistoriqueActivity.class, "lucky_money", "txt_lucky_money"},
                {Pick_5_middayHistoriqueActivity.class, "pick_5_midday", "txt_pick_5"},
                {Pick_5_eveningHistoriqueActivity.class, "pick_5_evening", "txt_pick_5"},
                {Pick_4_middayHistoriqueActivity.class, "pick_4_midday", "txt_pick_4"},
                {Pick_4_eveningHistoriqueActivity.class, "pick_4_evening", "txt_pick_4"},
                {pick_3_middayHistoriqueActivity.class, "pick_3_midday", "txt_pick_3"},
                {Pick_3_eveningHistoriqueActivity.class, "pick_3_evening", "txt_pick_3"},
                {Pick_2_middayHistoriqueActivity.class, "pick_2_midday", "txt_pick_2"},
                {Pick_2_eveningHistoriqueActivity.class, "pick_2_evening", "txt_pick_2"}});
    }

    private final Class<? extends AppCompatActivity> screen;
    private final String game, ids;

    public HistoriqueActivityTest(Class<? extends AppCompatActivity> screen, String game, String ids) {
        this.screen = screen;
        this.game = game;
        this.ids = ids;
    }

    @Test
    public void listsOneCardPerDrawNewestFirstAndUpCloses() throws Exception {
        // Three draws per game, numbered 0 to 2, with draw 2 the newest.
        try (LotteryApiServer server = Robo.server(Robo.draws(3))) {
            AppCompatActivity activity = Robo.start(screen);
            assertTrue(activity.getTitle().toString().endsWith(" - Past Drawings"));
            // Null means no dialog is left showing, so loading ended without an error.
            assertNull(Robo.afterLoading());
            RecyclerView rv = activity.findViewById(R.id.rv);
            assertEquals(3, rv.getAdapter().getItemCount());
            // A RecyclerView creates its child views only once it is measured and laid out; the
            // 1920-pixel height is assumed to fit all three cards, so child p is adapter position
            // p.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 1920);
            for (int p = 0; p < 3; p++) {
                View card = rv.getChildAt(p);
                // Newest first: position 0 must show draw 2, and position 2 must show draw 0.
                int d = 2 - p;
                assertEquals(Robo.date(d), text(card, ids + "_tirage_du"));
                for (int i = 1; i <= (Integer) Robo.game(game)[1]; i++) assertEquals(Robo.n(game, d, i), text(card, ids + "_n" + i));
            }
            // Clicking the home (up) item must finish the screen.
            shadowOf(activity).clickMenuItem(android.R.id.home);
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void anHttpErrorShowsTheInternetError() throws Exception {
        try (LotteryApiServer server = Robo.server(Robo.draws(1))) {
            server.failStatus = 503;
            AppCompatActivity activity = Robo.start(screen);
            SweetAlertDialog error = Robo.afterLoading();
            assertEquals(SweetAlertDialog.ERROR_TYPE, error.getAlerType());
            assertEquals(activity.getString(R.string.internet_error), Robo.content(error));
            // After a failed request the screen never sets an adapter.
            assertNull(((RecyclerView) activity.findViewById(R.id.rv)).getAdapter());
        }
    }

    @Test
    public void destroyingTheScreenEndsItsRequestThreads() throws Exception {
        try (LotteryApiServer server = Robo.server(Robo.draws(1))) {
            Robo.destroyEndsRequestThreads(screen);
        }
    }

    private static String text(View card, String id) {
        // getIdentifier returns 0 for a name that is not in the app's resources; no view carries
        // that id, so the view is null and getText throws.
        int res = card.getResources().getIdentifier(id, "id", card.getContext().getPackageName());
        return ((TextView) card.findViewById(res)).getText().toString();
    }
}
