/*
 * Starts each of the six prize screens and checks its title, its prize text and that up closes it.
 * Rows give the screen class, the game name the title must begin with, and the string resource
 * that the txt_prize view must show in full. No API server is started for these screens.
 */
package com.tortatia.lotteryresultsv3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import com.tortatia.lotteryresultsv3.Prize.*;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class PrizeActivityTest {

    @Parameters(name = "{1}")
    public static List<Object[]> screens() {
        return Arrays.asList(new Object[][]{
                {Mega_millionsPrizeActivity.class, "Mega Millions", R.string.mega_millions_prize},
                {Power_ballPrizeActivity.class, "Powerball", R.string.power_ball_prize},
                {LottoPrizeActivity.class, "Lotto", R.string.lotto_prize},
                {Cash4lifePrizeActivity.class, "Cash4Life", R.string.cash4life_prize},
                {Lucky_moneyPrizeActivity.class, "Lucky Money", R.string.lucky_money_prize},
                {Fantasy_5PrizeActivity.class, "Fantasy 5", R.string.fantasy_5_prize}});
    }

    private final Class<? extends AppCompatActivity> screen;
    private final String game;
    private final int prizes;

    public PrizeActivityTest(Class<? extends AppCompatActivity> screen, String game, int prizes) {
        this.screen = screen;
        this.game = game;
        this.prizes = prizes;
    }

    @Test
    public void showsItsPrizesAndUpCloses() {
        AppCompatActivity activity = Robo.start(screen);
        // The title must be exactly the row's name followed by " - Prizes", for example "Lotto -
        // Prizes".
        assertEquals(game + " - Prizes", activity.getTitle().toString());
        // The whole prize text must equal the row's string resource.
        assertEquals(activity.getString(prizes), ((TextView) activity.findViewById(R.id.txt_prize)).getText().toString());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
