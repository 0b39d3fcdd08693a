/*
 * Fetches every past Powerball drawing as a JSON array and shows each one as a card in a vertical
 * RecyclerView, with a banner ad under it. onCreate makes the empty list and starts the request,
 * then sets up the list view and the ad. Later, the response listener fills that shared list,
 * wraps it in a new RVAdapter and attaches it. A loading dialog covers the request, and every
 * outcome closes it; a parse failure or network error also shows an error dialog. onDestroy stops
 * the queue that callAPI built.
 */
package com.tortatia.lotteryresultsv3.Historical;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.tortatia.lotteryresultsv3.Models.Power_ball;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Liste les tirages passes du Powerball, une carte par tirage, avec la banniere en bas.
 */
public class Power_ballHistoriqueActivity extends AppCompatActivity {
    /**
     * callAPI fills this list and the adapter reads it directly. The adapter keeps a reference to
     * this same list object, so both always see the same rows.
     */
    List<Power_ball> Power_balls;

    RecyclerView recyclerView;
    /**
     * Each successful response builds a new adapter instead of notifying the old one of changes.
     */
    RVAdapter rva;

    /**
     * Reused by the parse loop. Each pass assigns a new Power_ball, so every list entry is a
     * separate object even though this field is shared.
     */
    private Power_ball power_ball;
    /**
     * Assigned in callAPI. onCreate always calls callAPI, so this is set by the time onDestroy
     * uses it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_power_ball_historique);

        ToAppCompatActivity.Open(this);

        setTitle("Powerball - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Power_balls = new ArrayList<>();
        // The request starts before recyclerView is assigned. This works because Volley delivers
        // the response later on the main thread, after onCreate has returned and the view is set.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // Starts the ads SDK with the app id from resources before the banner below asks for an
        // ad.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    /**
     * Stops the request queue built by callAPI, so its threads end with the screen.
     */
    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar's up arrow is handled, and it finishes the screen; any other item goes
        // to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds one Power_ball to one card row and reports the list size as the item count. If the
     * response was an empty array, the count is 0 and no cards appear.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Power_ball> Power_ballList;

        RVAdapter(List<Power_ball> Power_ballList){
            this.Power_ballList = Power_ballList;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup p, int i) {
            LayoutInflater inflater = LayoutInflater.from(p.getContext());
            View lotoIntemView = inflater.inflate(R.layout.power_ball_cardview_item, p, false);
            return new LotoViewHolder(lotoIntemView);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int i) {
            // Each row copies the date and the seven number strings straight from the model, with
            // no formatting. A number sent as 7 shows as "7".
            holder.txtTirageDu.setText(Power_ballList.get(i).getTirage_du());
            holder.txtN1.setText(Power_ballList.get(i).getN1());
            holder.txtN2.setText(Power_ballList.get(i).getN2());
            holder.txtN3.setText(Power_ballList.get(i).getN3());
            holder.txtN4.setText(Power_ballList.get(i).getN4());
            holder.txtN5.setText(Power_ballList.get(i).getN5());
            holder.txtN6.setText(Power_ballList.get(i).getN6());
            holder.txtN7.setText(Power_ballList.get(i).getN7());
        }

        @Override
        public int getItemCount() {
            return Power_ballList.size();
        }

        /**
         * Looks up the date view and the seven number views once, when the card is inflated, so
         * binding only has to set text.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtN7;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_powerball_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_powerball_n1);
                txtN2 = itemView.findViewById(R.id.txt_powerball_n2);
                txtN3 = itemView.findViewById(R.id.txt_powerball_n3);
                txtN4 = itemView.findViewById(R.id.txt_powerball_n4);
                txtN5 = itemView.findViewById(R.id.txt_powerball_n5);
                txtN6 = itemView.findViewById(R.id.txt_powerball_n6);
                txtN7 = itemView.findViewById(R.id.txt_powerball_n7);
            }
        }

    }

    private void callAPI() {
        Message.showLoadingDialog("Loading, Please wait...", Power_ballHistoriqueActivity.this);
        // This constructor sends a GET with no body. The listener receives the parsed top-level
        // array on the main thread.
        JsonArrayRequest jsArrRequest = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllPower_ball",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first means a repeated response replaces the rows instead
                            // of adding to them.
                            Power_balls.clear();
                            for(int i = 0; i< response.length(); i++){
                                power_ball = new Power_ball();
                                // Each element must be an object with keys n1 to n7 and tirage_du.
                                // getString turns a number into text, so {"n1":5} gives "5". If a
                                // key is missing, getString throws, and control jumps to the catch
                                // below.
                                power_ball.setN1(response.getJSONObject(i).getString("n1"));
                                power_ball.setN2(response.getJSONObject(i).getString("n2"));
                                power_ball.setN3(response.getJSONObject(i).getString("n3"));
                                power_ball.setN4(response.getJSONObject(i).getString("n4"));
                                power_ball.setN5(response.getJSONObject(i).getString("n5"));
                                power_ball.setN6(response.getJSONObject(i).getString("n6"));
                                power_ball.setN7(response.getJSONObject(i).getString("n7"));
                                power_ball.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Power_balls.add(power_ball);
                            }
                            // The adapter is attached only after every element has parsed. If one
                            // element fails, no list is shown, even though the earlier rows were
                            // already added.
                            rva =  new RVAdapter(Power_balls);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error),Power_ballHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for network or HTTP failures. The loading dialog is closed
                // before the error dialog opens.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error),Power_ballHistoriqueActivity.this);
            }
        });
        // Every call builds a new queue and keeps it in the field, so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(Power_ballHistoriqueActivity.this);
        requestQueue.add(jsArrRequest);
    }
}
