/*
 * Shows the latest entry of each game in a remote JSON feed and routes taps to per-game history
 * and prize screens. onCreate binds every result TextView through setTextViews, then callAPI
 * fetches one JSON array with Volley and copies element 0 of each game key into those views. A
 * banner is loaded in onCreate and again on each resume. Every public click handler follows one
 * pattern: with no connection it only warns. Otherwise it bumps the static GlobalVariable.count
 * and either starts the target activity directly or, when the count reaches 6, loads an
 * interstitial via requestNewInterstitial and starts the activity from the ad listener.
 */
package com.tortatia.lotteryresultsv3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.tortatia.lotteryresultsv3.Historical.Cash_4_lifeHitoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Fantasy_5HitoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.LottoHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Lucky_moneyHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Mega_millionsHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Pick_2_eveningHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Pick_2_middayHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Pick_3_eveningHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Pick_4_eveningHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Pick_4_middayHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Pick_5_eveningHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Pick_5_middayHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.Power_ballHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Historical.pick_3_middayHistoriqueActivity;
import com.tortatia.lotteryresultsv3.Prize.Cash4lifePrizeActivity;
import com.tortatia.lotteryresultsv3.Prize.Fantasy_5PrizeActivity;
import com.tortatia.lotteryresultsv3.Prize.LottoPrizeActivity;
import com.tortatia.lotteryresultsv3.Prize.Lucky_moneyPrizeActivity;
import com.tortatia.lotteryresultsv3.Prize.Mega_millionsPrizeActivity;
import com.tortatia.lotteryresultsv3.Prize.Power_ballPrizeActivity;
import com.tortatia.lotteryresultsv3.Utils.ErrorApiMessage;
import com.tortatia.lotteryresultsv3.Utils.GlobalVariable;
import com.tortatia.lotteryresultsv3.Utils.InternetCheking;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * Replaced by a new instance on every requestNewInterstitial call, so it stays null until a
     * click handler first brings the shared counter to 6. The ad listeners installed by the
     * handlers read this field rather than a local copy.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Created inside callAPI, which only onCreate calls, and stopped in onDestroy; onDestroy
     * relies on callAPI having already assigned it.
     */
    private RequestQueue requestQueue;
    /**
     * Built once in onCreate with this activity. Every click handler asks it for connectivity
     * before touching the ad counter, so it has to exist before any button can be pressed.
     */
    private InternetCheking internetCheking;


    /*--------------------textViews Mega Millions------------------*/
    private TextView
            textView_mega_millions_n1,
            textView_mega_millions_n2,
            textView_mega_millions_n3,
            textView_mega_millions_n4,
            textView_mega_millions_n5,
            textView_mega_millions_n6,
            textView_mega_millions_n7,
            textView_mega_millions_jackpot,
            textView_mega_millions_tirage_du,
            textView_mega_millions_prochain_tirage;
    /*--------------------textViews Powerball------------------*/
    private TextView
            textView_powerball_n1,
            textView_powerball_n2,
            textView_powerball_n3,
            textView_powerball_n4,
            textView_powerball_n5,
            textView_powerball_n6,
            textView_powerball_n7,
            textView_powerball_jackpot,
            textView_powerball_tirage_du,
            textView_powerball_prochain_tirage;
    /*--------------------textViews Cash_4_life------------------*/
    private TextView
            textView_cash4life_n1,
            textView_cash4life_n2,
            textView_cash4life_n3,
            textView_cash4life_n4,
            textView_cash4life_n5,
            textView_cash4life_n6,
            textView_cash4life_tirage_du,
            textView_cash4life_prochain_tirage;
    /*--------------------textViews Lotto------------------*/
    private TextView
            textView_lotto_n1,
            textView_lotto_n2,
            textView_lotto_n3,
            textView_lotto_n4,
            textView_lotto_n5,
            textView_lotto_n6,
            textView_lotto_n7,
            textView_lotto_jackpot,
            textView_lotto_tirage_du,
            textView_lotto_prochain_tirage;
    /*--------------------textViews fantasy_5------------------*/
    private TextView
            textView_fantasy_5_n1,
            textView_fantasy_5_n2,
            textView_fantasy_5_n3,
            textView_fantasy_5_n4,
            textView_fantasy_5_n5,
            textView_fantasy_5_tirage_du,
            textView_fantasy_5_prochain_tirage;
    /*--------------------textViews lucky_money------------------*/
    private TextView
            textView_lucky_money_n1,
            textView_lucky_money_n2,
            textView_lucky_money_n3,
            textView_lucky_money_n4,
            textView_lucky_money_n5,
            textView_lucky_money_jackpot,
            textView_lucky_money_tirage_du,
            textView_lucky_money_prochain_tirage;
    /*--------------------textViews pick_5_midday------------------*/
    private TextView
            textView_pick_5_midday_n1,
            textView_pick_5_midday_n2,
            textView_pick_5_midday_n3,
            textView_pick_5_midday_n4,
            textView_pick_5_midday_n5,
            textView_pick_5_midday_tirage_du;
    /*--------------------textViews pick_5_evening------------------*/
    private TextView
            textView_pick_5_evening_n1,
            textView_pick_5_evening_n2,
            textView_pick_5_evening_n3,
            textView_pick_5_evening_n4,
            textView_pick_5_evening_n5,
            textView_pick_5_evening_tirage_du;
    /*--------------------textViews pick_4_midday------------------*/
    private TextView
            textView_pick_4_midday_n1,
            textView_pick_4_midday_n2,
            textView_pick_4_midday_n3,
            textView_pick_4_midday_n4,
            textView_pick_4_midday_tirage_du;
    /*--------------------textViews pick_4_evening------------------*/
    private TextView
            textView_pick_4_evening_n1,
            textView_pick_4_evening_n2,
            textView_pick_4_evening_n3,
            textView_pick_4_evening_n4,
            textView_pick_4_evening_tirage_du;
    /*--------------------textViews pick_3_midday------------------*/
    private TextView
            textView_pick_3_midday_n1,
            textView_pick_3_midday_n2,
            textView_pick_3_midday_n3,
            textView_pick_3_midday_tirage_du;
    /*--------------------textViews pick_3_evening------------------*/
    private TextView
            textView_pick_3_evening_n1,
            textView_pick_3_evening_n2,
            textView_pick_3_evening_n3,
            textView_pick_3_evening_tirage_du;
    /*--------------------textViews pick_2_midday------------------*/
    private TextView
            textView_pick_2_midday_n1,
            textView_pick_2_midday_n2,
            textView_pick_2_midday_tirage_du;
    /*--------------------textViews pick_2_evening------------------*/
    private TextView
            textView_pick_2_evening_n1,
            textView_pick_2_evening_n2,
            textView_pick_2_evening_tirage_du;

    /**
     * cette method appele lors la creation de l activiter
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first so the activity is initialised before the layout, views
        // or network work are touched.
        super.onCreate(savedInstanceState);
        // Inflating activity_main here is what gives setTextViews and the AdView lookup something
        // to find; a findViewById before this line would return null.
        setContentView(R.layout.activity_main);

        ToAppCompatActivity.Open(this);

        // The checker is created before the views are bound and the request is queued, so it is
        // ready by the time the user can tap any handler.
        internetCheking = new InternetCheking(MainActivity.this);

        //setting des Text Views
        setTextViews();

        //appel d'api pour afficher les tiages des jeux
        callAPI();

        //appel de la banniere
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));

        // The banner is requested after callAPI has queued the results request, so both load
        // independently. The AdView is looked up by id and must exist in activity_main, or loadAd
        // is called on null and throws.
        AdView mAdView = findViewById(R.id.adView);
        // A plain request with no test device, unlike the interstitial request in
        // requestNewInterstitial, which marks the emulator as a test device.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Stops the request queue built by callAPI, so its threads end with the screen.
     */
    @Override
    protected void onDestroy() {
        // Stopping halts the queue's cache and network dispatcher threads. It runs before the
        // superclass teardown, while the field set by callAPI is still in use by this activity.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Android calls onResume after onCreate on every start as well as on each return to this
        // screen, so this banner request also follows the one made in onCreate.
        super.onResume();
        //appel de la banniere
        MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));

        // MobileAds.initialize and a new AdRequest are repeated on each resume, so coming back
        // from a history or prize screen asks the same AdView for another banner.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * appler l api via URL pour afficher toutes les tirages des jeux par 1 replique json
     */
    private void callAPI() {
        // The endpoint takes one query parameter p, built from ErrorApiMessage.getPackageSha1Hex
        // for this activity; the returned string is concatenated as is, with no URL encoding.
        String url = "http://lottery-api.example/loto_usa_api/Api/getLastFlorida.php?p=" + ErrorApiMessage.getPackageSha1Hex(MainActivity.this);

        // The loading dialog opens before the request is queued. Each way the request can end
        // closes it with Message.closeDialog: full success, a failure while reading the JSON, and
        // a Volley error. Any new outcome path must close it too.
        Message.showLoadingDialog("Loading, Please wait...", MainActivity.this);

        // A JsonArrayRequest built from only a URL issues a GET and expects the body to be a JSON
        // array. A body that does not parse as an array is delivered to the error listener below,
        // not to onResponse.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(url,
                new Response.Listener<JSONArray>() {
                    // Volley delivers this callback on the main thread, which is what lets the
                    // setText calls below update views directly.
                    @Override
                    public void onResponse(JSONArray response) {
                        // All reading and view updates share one try block, so the first missing
                        // key, empty array or non-object element stops the remaining updates.
                        // Views already written keep their new text, while later ones keep
                        // whatever they showed before.
                        try {
                            // Only element 0 of the top-level array is read. It must be an object
                            // with one key per game, each holding an array whose element 0 is the
                            // entry shown, for example
                            // {"pick_2_midday":[{"n1":"4","n2":"7","tirage_du":"..."}]}. An empty
                            // array throws here and lands in the catch.
                            JSONObject jsonObject = response.getJSONObject(0);
                            // mega_millions supplies seven numbers plus jackpot, tirage_du and
                            // prochain_tirage. getString turns a numeric JSON value into its text,
                            // so 12 in the feed shows as "12".
                            JSONArray megamillions = jsonObject.getJSONArray("mega_millions");
                            textView_mega_millions_n1.setText(megamillions.getJSONObject(0).getString("n1"));
                            textView_mega_millions_n2.setText(megamillions.getJSONObject(0).getString("n2"));
                            textView_mega_millions_n3.setText(megamillions.getJSONObject(0).getString("n3"));
                            textView_mega_millions_n4.setText(megamillions.getJSONObject(0).getString("n4"));
                            textView_mega_millions_n5.setText(megamillions.getJSONObject(0).getString("n5"));
                            textView_mega_millions_n6.setText(megamillions.getJSONObject(0).getString("n6"));
                            textView_mega_millions_n7.setText(megamillions.getJSONObject(0).getString("n7"));
                            textView_mega_millions_jackpot.setText(megamillions.getJSONObject(0).getString("jackpot"));
                            textView_mega_millions_tirage_du.setText(megamillions.getJSONObject(0).getString("tirage_du"));
                            textView_mega_millions_prochain_tirage.setText(megamillions.getJSONObject(0).getString("prochain_tirage"));

                            // The JSON key is power_ball while the views use powerball. Its
                            // element 0 must carry the same ten fields as mega_millions.
                            JSONArray powerball = jsonObject.getJSONArray("power_ball");
                            textView_powerball_n1.setText(powerball.getJSONObject(0).getString("n1"));
                            textView_powerball_n2.setText(powerball.getJSONObject(0).getString("n2"));
                            textView_powerball_n3.setText(powerball.getJSONObject(0).getString("n3"));
                            textView_powerball_n4.setText(powerball.getJSONObject(0).getString("n4"));
                            textView_powerball_n5.setText(powerball.getJSONObject(0).getString("n5"));
                            textView_powerball_n6.setText(powerball.getJSONObject(0).getString("n6"));
                            textView_powerball_n7.setText(powerball.getJSONObject(0).getString("n7"));
                            textView_powerball_jackpot.setText(powerball.getJSONObject(0).getString("jackpot"));
                            textView_powerball_tirage_du.setText(powerball.getJSONObject(0).getString("tirage_du"));
                            textView_powerball_prochain_tirage.setText(powerball.getJSONObject(0).getString("prochain_tirage"));

                            // cash_4_life is read for six numbers and no jackpot, eight values in
                            // all. Showing a jackpot here would need a new view, id and key read.
                            JSONArray cash4life = jsonObject.getJSONArray("cash_4_life");
                            textView_cash4life_n1.setText(cash4life.getJSONObject(0).getString("n1"));
                            textView_cash4life_n2.setText(cash4life.getJSONObject(0).getString("n2"));
                            textView_cash4life_n3.setText(cash4life.getJSONObject(0).getString("n3"));
                            textView_cash4life_n4.setText(cash4life.getJSONObject(0).getString("n4"));
                            textView_cash4life_n5.setText(cash4life.getJSONObject(0).getString("n5"));
                            textView_cash4life_n6.setText(cash4life.getJSONObject(0).getString("n6"));
                            textView_cash4life_tirage_du.setText(cash4life.getJSONObject(0).getString("tirage_du"));
                            textView_cash4life_prochain_tirage.setText(cash4life.getJSONObject(0).getString("prochain_tirage"));

                            // From here on the pick arrays only provide their digits and
                            // tirage_du; no next-draw or jackpot value is read for them.
                            JSONArray p2m = jsonObject.getJSONArray("pick_2_midday");
                            textView_pick_2_midday_n1.setText(p2m.getJSONObject(0).getString("n1"));
                            textView_pick_2_midday_n2.setText(p2m.getJSONObject(0).getString("n2"));
                            textView_pick_2_midday_tirage_du.setText(p2m.getJSONObject(0).getString("tirage_du"));

                            // Each evening array is read right after its midday one from its own
                            // key. A missing pick_2_evening therefore still leaves pick_2_midday
                            // updated, but stops every game read after it.
                            JSONArray pe2 = jsonObject.getJSONArray("pick_2_evening");
                            textView_pick_2_evening_n1.setText(pe2.getJSONObject(0).getString("n1"));
                            textView_pick_2_evening_n2.setText(pe2.getJSONObject(0).getString("n2"));
                            textView_pick_2_evening_tirage_du.setText(pe2.getJSONObject(0).getString("tirage_du"));

                            // Three digits per pick_3 entry, n1 to n3, then tirage_du.
                            JSONArray pm3 = jsonObject.getJSONArray("pick_3_midday");
                            textView_pick_3_midday_n1.setText(pm3.getJSONObject(0).getString("n1"));
                            textView_pick_3_midday_n2.setText(pm3.getJSONObject(0).getString("n2"));
                            textView_pick_3_midday_n3.setText(pm3.getJSONObject(0).getString("n3"));
                            textView_pick_3_midday_tirage_du.setText(pm3.getJSONObject(0).getString("tirage_du"));

                            JSONArray pe3 = jsonObject.getJSONArray("pick_3_evening");
                            textView_pick_3_evening_n1.setText(pe3.getJSONObject(0).getString("n1"));
                            textView_pick_3_evening_n2.setText(pe3.getJSONObject(0).getString("n2"));
                            textView_pick_3_evening_n3.setText(pe3.getJSONObject(0).getString("n3"));
                            textView_pick_3_evening_tirage_du.setText(pe3.getJSONObject(0).getString("tirage_du"));

                            // pick_4 entries add n4. Extra keys in an entry, such as a fifth
                            // digit, are ignored, because only the named keys are read.
                            JSONArray pm4 = jsonObject.getJSONArray("pick_4_midday");
                            textView_pick_4_midday_n1.setText(pm4.getJSONObject(0).getString("n1"));
                            textView_pick_4_midday_n2.setText(pm4.getJSONObject(0).getString("n2"));
                            textView_pick_4_midday_n3.setText(pm4.getJSONObject(0).getString("n3"));
                            textView_pick_4_midday_n4.setText(pm4.getJSONObject(0).getString("n4"));
                            textView_pick_4_midday_tirage_du.setText(pm4.getJSONObject(0).getString("tirage_du"));

                            JSONArray pe4 = jsonObject.getJSONArray("pick_4_evening");
                            textView_pick_4_evening_n1.setText(pe4.getJSONObject(0).getString("n1"));
                            textView_pick_4_evening_n2.setText(pe4.getJSONObject(0).getString("n2"));
                            textView_pick_4_evening_n3.setText(pe4.getJSONObject(0).getString("n3"));
                            textView_pick_4_evening_n4.setText(pe4.getJSONObject(0).getString("n4"));
                            textView_pick_4_evening_tirage_du.setText(pe4.getJSONObject(0).getString("tirage_du"));

                            // pick_5 entries read n1 to n5. The midday and evening arrays fill
                            // separate view groups bound in setTextViews.
                            JSONArray pm5 = jsonObject.getJSONArray("pick_5_midday");
                            textView_pick_5_midday_n1.setText(pm5.getJSONObject(0).getString("n1"));
                            textView_pick_5_midday_n2.setText(pm5.getJSONObject(0).getString("n2"));
                            textView_pick_5_midday_n3.setText(pm5.getJSONObject(0).getString("n3"));
                            textView_pick_5_midday_n4.setText(pm5.getJSONObject(0).getString("n4"));
                            textView_pick_5_midday_n5.setText(pm5.getJSONObject(0).getString("n5"));
                            textView_pick_5_midday_tirage_du.setText(pm5.getJSONObject(0).getString("tirage_du"));

                            JSONArray pe5 = jsonObject.getJSONArray("pick_5_evening");
                            textView_pick_5_evening_n1.setText(pe5.getJSONObject(0).getString("n1"));
                            textView_pick_5_evening_n2.setText(pe5.getJSONObject(0).getString("n2"));
                            textView_pick_5_evening_n3.setText(pe5.getJSONObject(0).getString("n3"));
                            textView_pick_5_evening_n4.setText(pe5.getJSONObject(0).getString("n4"));
                            textView_pick_5_evening_n5.setText(pe5.getJSONObject(0).getString("n5"));
                            textView_pick_5_evening_tirage_du.setText(pe5.getJSONObject(0).getString("tirage_du"));

                            // lucky_money reads five numbers and, unlike the pick games, also
                            // jackpot and prochain_tirage.
                            JSONArray lucky_money = jsonObject.getJSONArray("lucky_money");
                            textView_lucky_money_n1.setText(lucky_money.getJSONObject(0).getString("n1"));
                            textView_lucky_money_n2.setText(lucky_money.getJSONObject(0).getString("n2"));
                            textView_lucky_money_n3.setText(lucky_money.getJSONObject(0).getString("n3"));
                            textView_lucky_money_n4.setText(lucky_money.getJSONObject(0).getString("n4"));
                            textView_lucky_money_n5.setText(lucky_money.getJSONObject(0).getString("n5"));
                            textView_lucky_money_jackpot.setText(lucky_money.getJSONObject(0).getString("jackpot"));
                            textView_lucky_money_tirage_du.setText(lucky_money.getJSONObject(0).getString("tirage_du"));
                            textView_lucky_money_prochain_tirage.setText(lucky_money.getJSONObject(0).getString("prochain_tirage"));

                            // fantasy_5 is read for prochain_tirage but not jackpot, so a jackpot
                            // value in this entry would not be displayed.
                            JSONArray fantasy_5 = jsonObject.getJSONArray("fantasy_5");
                            textView_fantasy_5_n1.setText(fantasy_5.getJSONObject(0).getString("n1"));
                            textView_fantasy_5_n2.setText(fantasy_5.getJSONObject(0).getString("n2"));
                            textView_fantasy_5_n3.setText(fantasy_5.getJSONObject(0).getString("n3"));
                            textView_fantasy_5_n4.setText(fantasy_5.getJSONObject(0).getString("n4"));
                            textView_fantasy_5_n5.setText(fantasy_5.getJSONObject(0).getString("n5"));
                            textView_fantasy_5_tirage_du.setText(fantasy_5.getJSONObject(0).getString("tirage_du"));
                            textView_fantasy_5_prochain_tirage.setText(fantasy_5.getJSONObject(0).getString("prochain_tirage"));

                            // lotto is read last. Because the try block stops at the first
                            // failure, a problem with any earlier key leaves these views
                            // unchanged.
                            JSONArray lotto = jsonObject.getJSONArray("lotto");
                            textView_lotto_n1.setText(lotto.getJSONObject(0).getString("n1"));
                            textView_lotto_n2.setText(lotto.getJSONObject(0).getString("n2"));
                            textView_lotto_n3.setText(lotto.getJSONObject(0).getString("n3"));
                            textView_lotto_n4.setText(lotto.getJSONObject(0).getString("n4"));
                            textView_lotto_n5.setText(lotto.getJSONObject(0).getString("n5"));
                            textView_lotto_n6.setText(lotto.getJSONObject(0).getString("n6"));
                            textView_lotto_n7.setText(lotto.getJSONObject(0).getString("n7"));
                            textView_lotto_jackpot.setText(lotto.getJSONObject(0).getString("jackpot"));
                            textView_lotto_tirage_du.setText(lotto.getJSONObject(0).getString("tirage_du"));
                            textView_lotto_prochain_tirage.setText(lotto.getJSONObject(0).getString("prochain_tirage"));
                            // Closing the dialog only after the last setText keeps it visible
                            // until every view has been written.
                            Message.closeDialog();
                        } catch (Exception e) {
                            // Any Exception ends up here, including a JSONException from a missing
                            // key and a NullPointerException from an unbound view. The user sees
                            // the same internet_error text as for a network failure.
                            Message.closeDialog();
                            // afficher un message d'erreur
                            Message.showErrorDialog(getString(R.string.internet_error), MainActivity.this);
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, HTTP error statuses, timeouts and bodies that are not a JSON
                // array all arrive here from Volley. The loading dialog is closed first, then the
                // shared internet_error text is shown.
                Message.closeDialog();
                // afficher un message d'erreur
                Message.showErrorDialog(getString(R.string.internet_error), MainActivity.this);
            }
        });
        // A new queue is created for each call. Only onCreate calls callAPI, so each activity
        // instance owns one queue, and onDestroy stops it.
        requestQueue = Volley.newRequestQueue(this);
        // add returns at once; the response or error callback runs later, after onCreate has gone
        // on to start the banner load.
        requestQueue.add(jsonArrayRequest);

    }

    /**
     * attribuer les id TextViews
     */
    private void setTextViews() {
        // Must run after setContentView and before any response arrives, since onResponse writes
        // to these fields. An id missing from the layout leaves its field null, and the first
        // setText on it throws inside onResponse, which then takes the catch path.
        textView_mega_millions_n1 = findViewById(R.id.txt_megamillions_n1);
        textView_mega_millions_n2 = findViewById(R.id.txt_megamillions_n2);
        textView_mega_millions_n3 = findViewById(R.id.txt_megamillions_n3);
        textView_mega_millions_n4 = findViewById(R.id.txt_megamillions_n4);
        textView_mega_millions_n5 = findViewById(R.id.txt_megamillions_n5);
        textView_mega_millions_n6 = findViewById(R.id.txt_megamillions_n6);
        textView_mega_millions_n7 = findViewById(R.id.txt_megamillions_n7);
        textView_mega_millions_jackpot = findViewById(R.id.txt_megamillions_jackpot);
        textView_mega_millions_tirage_du = findViewById(R.id.txt_megamillions_tirage_du);
        // prochain_tirage fields bind to ids ending in nextdraw, while tirage_du fields keep
        // tirage_du in the id.
        textView_mega_millions_prochain_tirage = findViewById(R.id.txt_megamillions_nextdraw);
        // Powerball views use the txt_powerball_ prefix; the JSON key they are filled from is
        // power_ball.
        textView_powerball_n1 = findViewById(R.id.txt_powerball_n1);
        textView_powerball_n2 = findViewById(R.id.txt_powerball_n2);
        textView_powerball_n3 = findViewById(R.id.txt_powerball_n3);
        textView_powerball_n4 = findViewById(R.id.txt_powerball_n4);
        textView_powerball_n5 = findViewById(R.id.txt_powerball_n5);
        textView_powerball_n6 = findViewById(R.id.txt_powerball_n6);
        textView_powerball_n7 = findViewById(R.id.txt_powerball_n7);
        textView_powerball_jackpot = findViewById(R.id.txt_powerball_jackpot);
        textView_powerball_tirage_du = findViewById(R.id.txt_powerball_tirage_du);
        textView_powerball_prochain_tirage = findViewById(R.id.txt_powerball_nextdraw);

        // The cash4life group has six number views and no jackpot view, matching the eight values
        // read from cash_4_life. The id prefix txt_cash4life differs from the JSON key.
        textView_cash4life_n1 = findViewById(R.id.txt_cash4life_n1);
        textView_cash4life_n2 = findViewById(R.id.txt_cash4life_n2);
        textView_cash4life_n3 = findViewById(R.id.txt_cash4life_n3);
        textView_cash4life_n4 = findViewById(R.id.txt_cash4life_n4);
        textView_cash4life_n5 = findViewById(R.id.txt_cash4life_n5);
        textView_cash4life_n6 = findViewById(R.id.txt_cash4life_n6);
        textView_cash4life_tirage_du = findViewById(R.id.txt_cash4life_tirage_du);
        textView_cash4life_prochain_tirage = findViewById(R.id.txt_cash4life_nextdraw);

        // Lotto binds seven numbers plus jackpot, tirage_du and next draw, the same shape as the
        // mega millions and powerball groups.
        textView_lotto_n1 = findViewById(R.id.txt_lotto_n1);
        textView_lotto_n2 = findViewById(R.id.txt_lotto_n2);
        textView_lotto_n3 = findViewById(R.id.txt_lotto_n3);
        textView_lotto_n4 = findViewById(R.id.txt_lotto_n4);
        textView_lotto_n5 = findViewById(R.id.txt_lotto_n5);
        textView_lotto_n6 = findViewById(R.id.txt_lotto_n6);
        textView_lotto_n7 = findViewById(R.id.txt_lotto_n7);
        textView_lotto_jackpot = findViewById(R.id.txt_lotto_jackpot);
        textView_lotto_tirage_du = findViewById(R.id.txt_lotto_tirage_du);
        textView_lotto_prochain_tirage = findViewById(R.id.txt_lotto_nextdraw);

        // Fantasy 5 binds five numbers with tirage_du and next draw, but no jackpot view.
        textView_fantasy_5_n1 = findViewById(R.id.txt_fantasy_5_n1);
        textView_fantasy_5_n2 = findViewById(R.id.txt_fantasy_5_n2);
        textView_fantasy_5_n3 = findViewById(R.id.txt_fantasy_5_n3);
        textView_fantasy_5_n4 = findViewById(R.id.txt_fantasy_5_n4);
        textView_fantasy_5_n5 = findViewById(R.id.txt_fantasy_5_n5);
        textView_fantasy_5_tirage_du = findViewById(R.id.txt_fantasy_5_tirage_du);
        textView_fantasy_5_prochain_tirage = findViewById(R.id.txt_fantasy_5_nextdraw);

        // Lucky money is the only five-number group that also binds a jackpot view.
        textView_lucky_money_n1 = findViewById(R.id.txt_lucky_money_n1);
        textView_lucky_money_n2 = findViewById(R.id.txt_lucky_money_n2);
        textView_lucky_money_n3 = findViewById(R.id.txt_lucky_money_n3);
        textView_lucky_money_n4 = findViewById(R.id.txt_lucky_money_n4);
        textView_lucky_money_n5 = findViewById(R.id.txt_lucky_money_n5);
        textView_lucky_money_jackpot = findViewById(R.id.txt_lucky_money_jackpot);
        textView_lucky_money_tirage_du = findViewById(R.id.txt_lucky_money_tirage_du);
        textView_lucky_money_prochain_tirage = findViewById(R.id.txt_lucky_money_nextdraw);

        // From here the pick groups bind only digit views and a tirage_du view, with no next-draw
        // field.
        textView_pick_5_midday_n1 = findViewById(R.id.txt_pick_5_midday_n1);
        textView_pick_5_midday_n2 = findViewById(R.id.txt_pick_5_midday_n2);
        textView_pick_5_midday_n3 = findViewById(R.id.txt_pick_5_midday_n3);
        textView_pick_5_midday_n4 = findViewById(R.id.txt_pick_5_midday_n4);
        textView_pick_5_midday_n5 = findViewById(R.id.txt_pick_5_midday_n5);
        textView_pick_5_midday_tirage_du = findViewById(R.id.txt_pick_5_midday_tirage_du);


        // Each evening group mirrors its midday group with its own ids, so the two are filled
        // independently from separate JSON keys.
        textView_pick_5_evening_n1 = findViewById(R.id.txt_pick_5_evening_n1);
        textView_pick_5_evening_n2 = findViewById(R.id.txt_pick_5_evening_n2);
        textView_pick_5_evening_n3 = findViewById(R.id.txt_pick_5_evening_n3);
        textView_pick_5_evening_n4 = findViewById(R.id.txt_pick_5_evening_n4);
        textView_pick_5_evening_n5 = findViewById(R.id.txt_pick_5_evening_n5);
        textView_pick_5_evening_tirage_du = findViewById(R.id.txt_pick_5_evening_tirage_du);

        textView_pick_4_midday_n1 = findViewById(R.id.txt_pick_4_midday_n1);
        textView_pick_4_midday_n2 = findViewById(R.id.txt_pick_4_midday_n2);
        textView_pick_4_midday_n3 = findViewById(R.id.txt_pick_4_midday_n3);
        textView_pick_4_midday_n4 = findViewById(R.id.txt_pick_4_midday_n4);
        textView_pick_4_midday_tirage_du = findViewById(R.id.txt_pick_4_midday_tirage_du);

        textView_pick_4_evening_n1 = findViewById(R.id.txt_pick_4_evening_n1);
        textView_pick_4_evening_n2 = findViewById(R.id.txt_pick_4_evening_n2);
        textView_pick_4_evening_n3 = findViewById(R.id.txt_pick_4_evening_n3);
        textView_pick_4_evening_n4 = findViewById(R.id.txt_pick_4_evening_n4);
        textView_pick_4_evening_tirage_du = findViewById(R.id.txt_pick_4_evening_tirage_du);

        // Three digit views plus tirage_du for each pick_3 variant.
        textView_pick_3_midday_n1 = findViewById(R.id.txt_pick_3_midday_n1);
        textView_pick_3_midday_n2 = findViewById(R.id.txt_pick_3_midday_n2);
        textView_pick_3_midday_n3 = findViewById(R.id.txt_pick_3_midday_n3);
        textView_pick_3_midday_tirage_du = findViewById(R.id.txt_pick_3_midday_tirage_du);

        textView_pick_3_evening_n1 = findViewById(R.id.txt_pick_3_evening_n1);
        textView_pick_3_evening_n2 = findViewById(R.id.txt_pick_3_evening_n2);
        textView_pick_3_evening_n3 = findViewById(R.id.txt_pick_3_evening_n3);
        textView_pick_3_evening_tirage_du = findViewById(R.id.txt_pick_3_evening_tirage_du);

        // The pick_2 groups are the smallest: two digit views and tirage_du.
        textView_pick_2_midday_n1 = findViewById(R.id.txt_pick_2_midday_n1);
        textView_pick_2_midday_n2 = findViewById(R.id.txt_pick_2_midday_n2);
        textView_pick_2_midday_tirage_du = findViewById(R.id.txt_pick_2_midday_tirage_du);

        textView_pick_2_evening_n1 = findViewById(R.id.txt_pick_2_evening_n1);
        textView_pick_2_evening_n2 = findViewById(R.id.txt_pick_2_evening_n2);
        textView_pick_2_evening_tirage_du = findViewById(R.id.txt_pick_2_evening_tirage_du);
    }

    /**
     * Called only from the click handlers when the counter reaches 6, and each call there is
     * followed at once by setAdListener on the new instance.
     */
    private void requestNewInterstitial() {
        // A new InterstitialAd is made on every call, replacing the previous instance in
        // mInterstitialAd together with whatever listener it carried.
        mInterstitialAd = new InterstitialAd(MainActivity.this);
        // The ad unit id comes from the interstitial_ad_unit_id string resource, which is separate
        // from the admob_app_id used for the banner initialisation.
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // addTestDevice(DEVICE_ID_EMULATOR) marks requests from an emulator as test requests; on a
        // physical device the request is a normal one.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .build();

        // loadAd returns at once. The outcome is reported later through the listener that the
        // caller attaches right after this method returns.
        mInterstitialAd.loadAd(adRequest);
    }

    //-------------------------les button pour aller vers les jeux
    // les acctivités des Jeux fait appele vers mega-million
    public void historiqueMegaMillions(View view) {
        // Entry point for the Mega Millions history screen. It has the public void (View) shape
        // that a layout android:onClick needs, and the view is not read. With no connectivity it
        // only shows the internet_checking warning and returns, without touching the ad counter.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            // GlobalVariable.count is shared by every click handler in this class, so it counts
            // taps on any game button, and only an exact value of 6 takes the ad path. Starting
            // from 0, taps one to five navigate at once and the sixth goes through the
            // interstitial, whichever button it is.
            if (GlobalVariable.count == 6) {
                // Resetting before the ad loads means the next five taps navigate directly, even
                // if this ad fails or is never shown.
                GlobalVariable.count = 0;
                // The new InterstitialAd is stored in mInterstitialAd, which the listener below
                // reads when its callbacks fire.
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // When isLoaded confirms the ad, it is shown and the history screen opens
                        // later from onAdClosed. Otherwise the screen opens here straight away, so
                        // the user is not left waiting for a close event.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // The target activity starts only after the user dismisses the full-screen
                        // ad, so the ad sits between the tap and the history screen.
                        Intent intent_1 = new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The int is the ad SDK's error code and is only passed to the superclass.
                        // Whatever the cause, the user still reaches the history screen, just
                        // without an ad.
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                // Taps that do not reach 6 open the history screen immediately. The target class
                // is named in four places in this method (this branch and the three callbacks), so
                // changing the destination means editing each.
                Intent intent_1 = new Intent(MainActivity.this, Mega_millionsHistoriqueActivity.class);
                startActivity(intent_1);
            }

        }
    }

    // les acctivités des Jeux fait appele vers megamillions
    public void prizeMegaMillions(View view) {
        // Same flow as historiqueMegaMillions, but it opens Mega_millionsPrizeActivity. It
        // increments the same counter, so alternating between history and prize buttons still
        // takes the ad path on every sixth tap across the handlers.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            // Example: after three history taps and two prize taps the counter is 5. This tap
            // makes it 6, resets it to 0 and requests the interstitial.
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // If the loaded flag is false, the prize screen opens without waiting
                            // for a close event that would not come.
                            Intent intent_1 = new Intent(MainActivity.this, Mega_millionsPrizeActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // Once show has been called, dismissing the ad is the route to the prize
                        // screen.
                        Intent intent_1 = new Intent(MainActivity.this, Mega_millionsPrizeActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Mega_millionsPrizeActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {

                // Below the threshold the prize screen opens with no ad involvement at all;
                // mInterstitialAd is not touched.
                Intent intent_1 = new Intent(MainActivity.this, Mega_millionsPrizeActivity.class);
                startActivity(intent_1);

            }
        }
    }


    // les acctivités des Jeux fait appele vers powerball
    public void historiquepowerball(View view) {
        // Opens Power_ballHistoriqueActivity with the connectivity gate and the shared sixth-tap
        // interstitial rule.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            // The comparison uses ==, so this handler only diverts to an ad when its own increment
            // lands exactly on 6.
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // Showing the ad hands control to the ad SDK; no intent is started
                            // here, only later in onAdClosed.
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Power_ballHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Power_ballHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The failure branch mirrors the non-ad path, so an ad that cannot load
                        // does not block access to the Powerball history.
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Power_ballHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, Power_ballHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers powerball
    public void prizepowerball(View view) {
        // Power_ballPrizeActivity counterpart of historiquepowerball. When offline, the warning is
        // shown and neither the counter nor any activity changes.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                // Each ad-path tap builds its own InterstitialAd here, so an ad loaded for an
                // earlier sixth tap is not reused.
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Power_ballPrizeActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // After the interstitial is dismissed the prize screen is started, so the
                        // user lands there rather than back on the results list.
                        Intent intent_1 = new Intent(MainActivity.this, Power_ballPrizeActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Power_ballPrizeActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                // Direct route for taps that leave the counter between 1 and 5.
                Intent intent_1 = new Intent(MainActivity.this, Power_ballPrizeActivity.class);
                startActivity(intent_1);
            }
        }
    }


    // les acctivités des Jeux fait appele vers lotto
    public void historiquelotto(View view) {
        // Gate and counter logic match the other handlers, with LottoHistoriqueActivity as the
        // destination.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            // Worked case: the counter is 5 from earlier taps on any game. This tap raises it to
            // 6, so the lotto history opens only after the ad closes or fails to load.
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, LottoHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, LottoHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Error code i is not inspected, so every load failure falls back to
                        // opening the history screen.
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, LottoHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, LottoHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers lotto
    public void prizelotto(View view) {
        // Opens LottoPrizeActivity through the same gate. Connectivity is checked on every tap,
        // not cached from onCreate.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // Fallback for a load callback whose ad reports itself not loaded:
                            // navigate at once.
                            Intent intent_1 = new Intent(MainActivity.this, LottoPrizeActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // The prize screen starts from the close callback, so the ad stays between
                        // the tap and the destination.
                        Intent intent_1 = new Intent(MainActivity.this, LottoPrizeActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, LottoPrizeActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, LottoPrizeActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers cash_4_life
    public void historiquecash4life(View view) {
        // The destination is Cash_4_lifeHitoriqueActivity in the Historical package; the flow
        // otherwise matches the other history handlers.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            // Only the tap that makes the shared counter exactly 6 enters this branch; all others
            // fall to the direct start below.
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // Fallback when the load callback arrives but isLoaded is false:
                            // navigate at once.
                            Intent intent_1 = new Intent(MainActivity.this, Cash_4_lifeHitoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Cash_4_lifeHitoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Cash_4_lifeHitoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                // Direct path for taps that leave the counter between 1 and 5.
                Intent intent_1 = new Intent(MainActivity.this, Cash_4_lifeHitoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers cash_4_life
    public void prizecash4life(View view) {
        // The prize class for this game is Cash4lifePrizeActivity, while the history class is
        // Cash_4_lifeHitoriqueActivity, so each handler names its own class in all four places.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                // The listener attached right after this call goes on the new instance; the
                // previous instance and its listener are no longer referenced by this field.
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Cash4lifePrizeActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Cash4lifePrizeActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Cash4lifePrizeActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, Cash4lifePrizeActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers lucky_money
    public void historiquelucky_money(View view) {
        // Opens Lucky_moneyHistoriqueActivity. When offline, nothing happens but the
        // internet_checking warning.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            // The reset happens here, not after the ad closes, so a tap made while this ad is
            // still loading counts as 1 toward the next cycle and navigates directly.
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Lucky_moneyHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Lucky_moneyHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Load failure still leads to Lucky_moneyHistoriqueActivity, keeping the
                        // screen reachable without an ad.
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Lucky_moneyHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, Lucky_moneyHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    //  les acctivités des Jeux fait appele vers lucky_money
    public void prizelucky_money(View view) {
        // Prize counterpart for lucky money, targeting Lucky_moneyPrizeActivity with the same
        // shared counter.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // Not-loaded fallback: the prize screen opens immediately.
                            Intent intent_1 = new Intent(MainActivity.this, Lucky_moneyPrizeActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Lucky_moneyPrizeActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Lucky_moneyPrizeActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                // Direct start when the counter has not reached 6.
                Intent intent_1 = new Intent(MainActivity.this, Lucky_moneyPrizeActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers fantasy_5
    public void historiquefantasy_5(View view) {
        // Destination Fantasy_5HitoriqueActivity, with the same four-intent structure as the other
        // handlers.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Showing the ad defers navigation to onAdClosed; the else branch covers
                        // an ad that is not ready.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Fantasy_5HitoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Fantasy_5HitoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Fantasy_5HitoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                // Below the threshold the history screen opens without any ad object being
                // created.
                Intent intent_1 = new Intent(MainActivity.this, Fantasy_5HitoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers fantasy_5
    public void prizefantasy_5(View view) {
        // Targets Fantasy_5PrizeActivity. With no connection the warning uses the
        // internet_checking string, which is distinct from the internet_error text shown by
        // callAPI.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Fantasy_5PrizeActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Fantasy_5PrizeActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // The superclass call is kept before navigation; the error code itself
                        // changes nothing about where the user goes.
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Fantasy_5PrizeActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                // Direct start for the five taps out of each six that do not take the ad path.
                Intent intent_1 = new Intent(MainActivity.this, Fantasy_5PrizeActivity.class);
                startActivity(intent_1);
            }
        }
    }

    //---------------------------------------------------------------------------------------
    // les acctivités des Jeux fait appele vers Pick_5_midday
    public void historiquepick_5_midday(View view) {
        // Opens Pick_5_middayHistoriqueActivity under the same connectivity gate and sixth-tap ad
        // rule as the game handlers above.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            // Pick handlers feed the same counter as the game handlers, so a run of pick taps can
            // be the one that reaches 6.
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Pick_5_middayHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Pick_5_middayHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Pick_5_middayHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                // Direct start for taps below the threshold.
                Intent intent_1 = new Intent(MainActivity.this, Pick_5_middayHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    //---------------------------------------------------------------------------------------
    // les acctivités des Jeux fait appele vers Pick_5_evening
    public void historiquepick_5_evening(View view) {
        // Opens Pick_5_eveningHistoriqueActivity; it differs from the midday handler only in the
        // class named in its four intents.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            // While the ad is visible no activity is started; onAdClosed below
                            // does that.
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Pick_5_eveningHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Pick_5_eveningHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Pick_5_eveningHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, Pick_5_eveningHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers Pick_4_midday
    public void historiquepick_4_midday(View view) {
        // Opens Pick_4_middayHistoriqueActivity with the shared gate and counter.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                // requestNewInterstitial replaces mInterstitialAd, so the listener set next is
                // attached to this new instance.
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, Pick_4_middayHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers Pick_4_evening
    public void historiquepick_4_evening(View view) {
        // Opens Pick_4_eveningHistoriqueActivity with the shared gate and counter.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Load failure falls through to the evening history screen, as on the
                        // direct path.
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, Pick_4_eveningHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    /**
     * Opens pick_3_middayHistoriqueActivity, whose class name starts in lower case as it stands in
     * the Historical package. The gate, counter and ad handling match the other handlers.
     */
    public void historiquepick_3_midday(View view) {
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            // Not-loaded fallback: navigate at once instead of waiting for
                            // onAdClosed.
                            Intent intent_1 = new Intent(MainActivity.this, pick_3_middayHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, pick_3_middayHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, pick_3_middayHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, pick_3_middayHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers Pick_3_evening
    public void historiquepick_3_evening(View view) {
        // Opens Pick_3_eveningHistoriqueActivity with the shared gate and counter.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            // Reaching 6 here resets the counter for every handler in this class, since they all
            // read and write the same static value.
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, Pick_3_eveningHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers Pick_2_midday
    public void historiquepick_2_midday(View view) {
        // Opens Pick_2_middayHistoriqueActivity with the shared gate and counter.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Pick_2_middayHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        // The history screen opens once the full-screen ad is dismissed.
                        Intent intent_1 = new Intent(MainActivity.this, Pick_2_middayHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Pick_2_middayHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                Intent intent_1 = new Intent(MainActivity.this, Pick_2_middayHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }

    // les acctivités des Jeux fait appele vers Pick_2_evening
    public void historiquepick_2_evening(View view) {
        // Opens Pick_2_eveningHistoriqueActivity with the shared gate and counter.
        if (!internetCheking.isInternetAvailable()) {
            Message.showWarningDialog(getResources().getString(R.string.internet_checking), this);
        } else {

            //incrémenter le count, toutes les 6 fois on affiche full Ad (Interstitial)
            GlobalVariable.count++;
            if (GlobalVariable.count == 6) {
                GlobalVariable.count = 0;
                requestNewInterstitial();
                //charger interstitial
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            Intent intent_1 = new Intent(MainActivity.this, Pick_2_eveningHistoriqueActivity.class);
                            startActivity(intent_1);
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Intent intent_1 = new Intent(MainActivity.this, Pick_2_eveningHistoriqueActivity.class);
                        startActivity(intent_1);
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // As in every handler here, a failed interstitial load still opens the
                        // target screen, so the ad path never leaves the tap without a
                        // destination.
                        super.onAdFailedToLoad(i);
                        //apres error refaire l'activité sans ad interstitial
                        Intent intent_1 = new Intent(MainActivity.this, Pick_2_eveningHistoriqueActivity.class);
                        startActivity(intent_1);
                    }
                });
            } else {
                // Direct start for taps that leave the counter below 6.
                Intent intent_1 = new Intent(MainActivity.this, Pick_2_eveningHistoriqueActivity.class);
                startActivity(intent_1);
            }
        }
    }
}
