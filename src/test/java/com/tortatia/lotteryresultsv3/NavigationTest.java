/*
 * Checks the home screen's buttons: which screen each one opens, that an offline tap opens nothing
 * and shows a warning, and that the sixth counted tap goes through the interstitial ad before its
 * screen opens. Each test starts the home screen against a one-draw server and resets
 * GlobalVariable.count, the static tap counter that the taps change. Started screens are read from
 * Robolectric's record of started intents, which lists them without creating them, and tap takes
 * one entry off that record per call.
 */
package com.tortatia.lotteryresultsv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.tortatia.lotteryresultsv3.Utils.GlobalVariable;
import lotteryapi.LotteryApiServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /** Each button of activity_main and the screen it opens. */
    private static final String[][] BUTTONS = {
            {"btn_historiqueMegaMillions", "Historical.Mega_millionsHistoriqueActivity"},
            {"btn_historiquepowerball", "Historical.Power_ballHistoriqueActivity"},
            {"btn_historiquecash4life", "Historical.Cash_4_lifeHitoriqueActivity"},
            {"btn_historiquelotto", "Historical.LottoHistoriqueActivity"},
            {"btn_historiquefantasy_5", "Historical.Fantasy_5HitoriqueActivity"},
            {"btn_historiquelucky_money", "Historical.Lucky_moneyHistoriqueActivity"},
            {"btn_historiquepick_5_midday", "Historical.Pick_5_middayHistoriqueActivity"},
            {"btn_historiquepick_5_evening", "Historical.Pick_5_eveningHistoriqueActivity"},
            {"btn_historiquepick_4_midday", "Historical.Pick_4_middayHistoriqueActivity"},
            {"btn_historiquepick_4_evening", "Historical.Pick_4_eveningHistoriqueActivity"},
            {"btn_historiquepick_3_midday", "Historical.pick_3_middayHistoriqueActivity"},
            {"btn_historiquepick_3_evening", "Historical.Pick_3_eveningHistoriqueActivity"},
            {"btn_historiquepick_2_midday", "Historical.Pick_2_middayHistoriqueActivity"},
            {"btn_historiquepick_2_evening", "Historical.Pick_2_eveningHistoriqueActivity"},
            {"btn_prizeMegaMillions", "Prize.Mega_millionsPrizeActivity"},
            {"btn_prizepowerball", "Prize.Power_ballPrizeActivity"},
            {"btn_prizecash4life", "Prize.Cash4lifePrizeActivity"},
            {"btn_prizelotto", "Prize.LottoPrizeActivity"},
            {"btn_prizefantasy_5", "Prize.Fantasy_5PrizeActivity"},
            {"btn_prizelucky_money", "Prize.Lucky_moneyPrizeActivity"}};

    private LotteryApiServer server;
    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void startHome() throws Exception {
        // The server, and the proxy setting it makes, stay up for the whole test and are cleared
        // in stopServer.
        server = Robo.server(Robo.draws(1));
        // count is static, so a value left by an earlier test would shift the tap on which the
        // interstitial falls.
        GlobalVariable.count = 0;
        activity = Robo.start(MainActivity.class);
        shadow = shadowOf(activity);
        // Waits for the home screen's own requests to finish, so that later dialogs and started
        // screens come only from the taps.
        Robo.afterLoading();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Returns the class name of the screen the tap started, or null if none started.
     * getNextStartedActivity removes the intent it returns, so each call sees only the starts made
     * since the previous call.
     */
    private String tap(String button) {
        activity.findViewById(activity.getResources().getIdentifier(button, "id", activity.getPackageName())).performClick();
        Intent next = shadow.getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensItsScreen() {
        for (String[] b : BUTTONS) {
            // Reset before each tap so that no tap in this loop reaches the interstitial.
            GlobalVariable.count = 0;
            assertEquals(b[0], "com.tortatia.lotteryresultsv3." + b[1], tap(b[0]));
        }
    }

    @Test
    public void offlineShowsTheWarningAndOpensNothing() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device read as offline through ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Starting at 3 and expecting 3 afterwards shows that an offline tap is not counted.
        GlobalVariable.count = 3;
        assertNull(tap("btn_prizelotto"));
        assertEquals(3, GlobalVariable.count);
        SweetAlertDialog warning = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.WARNING_TYPE, warning.getAlerType());
        assertEquals(activity.getString(R.string.internet_checking), Robo.content(warning));
    }

    @Test
    public void theSixthTapGoesThroughTheInterstitialAndTheSeventhCountsAsFirst() throws Exception {
        // Five counted taps each open their screen at once.
        for (int i = 0; i < 5; i++) assertEquals("com.tortatia.lotteryresultsv3.Prize.Fantasy_5PrizeActivity", tap("btn_prizefantasy_5"));
        // The sixth tap starts nothing immediately and resets count to 0.
        assertNull(tap("btn_historiquelotto"));
        assertEquals(0, GlobalVariable.count);
        // The screen starts only once main-looper tasks run, and the InterstitialAd stub posts its
        // callbacks there, so the test idles until an intent appears. peek leaves that intent in
        // place for the next line.
        Robo.idleUntil(() -> shadow.peekNextStartedActivity() != null);
        assertEquals("com.tortatia.lotteryresultsv3.Historical.LottoHistoriqueActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
        // The sixth tap started exactly one screen.
        assertNull(shadow.getNextStartedActivity());
        // The seventh tap opens its screen directly and counts as the first of a new round.
        assertEquals("com.tortatia.lotteryresultsv3.Prize.LottoPrizeActivity", tap("btn_prizelotto"));
        assertEquals(1, GlobalVariable.count);
    }
}
