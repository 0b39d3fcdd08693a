/*
 * Shows the Mega Millions prize screen from its layout and loads one banner ad into the layout's
 * adView. Everything is set up in onCreate. The up arrow finishes the activity, which returns to
 * the screen below it in the back stack.
 */
package com.tortatia.lotteryresultsv3.Prize;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

/**
 * Montre les gains du Mega Millions (ce que rapporte chaque combinaison), avec la banniere en bas.
 */
public class Mega_millionsPrizeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated first so that the adView lookup below finds a view in this layout.
        setContentView(R.layout.activity_mega_millions_prize);

        ToAppCompatActivity.Open(this);

        setTitle("Mega Millions - Prizes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Initializes the ads SDK with the resource app id before the banner requests an ad.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only android.R.id.home, by finishing this screen. Any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
