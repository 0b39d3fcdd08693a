/*
 * Lists the game's past draws, five numbers and a tirage_du value each, read from a JSON web
 * endpoint, and loads a banner ad. onCreate prepares the screen and calls callAPI, which opens a
 * loading dialog and queues a single Volley array request. Its success listener refills
 * Fantasy_5s, builds an RVAdapter over it and attaches that to the RecyclerView, which inflates
 * and binds one card per entry through LotoViewHolder. The dialog closes on success, on a parse
 * exception and on a request error; the last two also show the internet_error message.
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
import com.tortatia.lotteryresultsv3.Models.Fantasy_5;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Fantasy_5HitoriqueActivity extends AppCompatActivity {
    /**
     * Emptied and refilled on each successful response, so it holds only the latest server array.
     */
    List<Fantasy_5> Fantasy_5s;
    RecyclerView recyclerView;
    RVAdapter rva;
    private Fantasy_5 fantasy_5;
    /**
     * Created inside callAPI, which onCreate always runs, so onDestroy can stop it without a null
     * check.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fantasy_5_hitorique);
        ToAppCompatActivity.Open(this);
        setTitle("Fantasy 5 - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Fantasy_5s = new ArrayList<Fantasy_5>();
        // Queued before recyclerView is found. The listener only runs on the main thread after
        // onCreate returns, by which point the view is set.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Stops the request queue built by callAPI, so its threads end with the screen.
     */
    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    private void callAPI() {
        Message.showLoadingDialog("Loading, Please wait...", Fantasy_5HitoriqueActivity.this);
        JsonArrayRequest jsArrRequest = new JsonArrayRequest(
                "http://lottery-api.example/loto_usa_api/Api/getAllFlorida_fantasy_5",
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            // Clearing first means a later response replaces the entries rather
                            // than appending to them.
                            Fantasy_5s.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                fantasy_5 = new Fantasy_5();
                                // Keys n1 to n5 and tirage_du are required. A missing one throws
                                // JSONException and jumps to the catch before any adapter is set.
                                fantasy_5.setN1(jsonArray.getJSONObject(i).getString("n1"));
                                fantasy_5.setN2(jsonArray.getJSONObject(i).getString("n2"));
                                fantasy_5.setN3(jsonArray.getJSONObject(i).getString("n3"));
                                fantasy_5.setN4(jsonArray.getJSONObject(i).getString("n4"));
                                fantasy_5.setN5(jsonArray.getJSONObject(i).getString("n5"));
                                fantasy_5.setTirage_du(jsonArray.getJSONObject(i).getString("tirage_du"));
                                Fantasy_5s.add(fantasy_5);
                            }
                            // The adapter shares the same list object the loop just filled.
                            rva = new RVAdapter(Fantasy_5s);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            // A parse failure shows the same internet_error text as a network
                            // failure in onErrorResponse.
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Fantasy_5HitoriqueActivity.this);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Nothing is requested again here, so the list keeps whatever it held
                        // before.
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error), Fantasy_5HitoriqueActivity.this);
                    }
                }
        );
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsArrRequest);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Fantasy_5> Fantasy_5List;

        RVAdapter(List<Fantasy_5> Fantasy_5List) {
            this.Fantasy_5List = Fantasy_5List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the card itself, while passing
            // parent still applies the card's layout params.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fantasy_5_cardview_item, parent, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // Each getter's string goes straight into its TextView, with no formatting.
            holder.txtTirageDu.setText(Fantasy_5List.get(position).getTirage_du());
            holder.txtN1.setText(Fantasy_5List.get(position).getN1());
            holder.txtN2.setText(Fantasy_5List.get(position).getN2());
            holder.txtN3.setText(Fantasy_5List.get(position).getN3());
            holder.txtN4.setText(Fantasy_5List.get(position).getN4());
            holder.txtN5.setText(Fantasy_5List.get(position).getN5());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Equals the list size, so an empty array shows no cards.
            return Fantasy_5List.size();
        }

        /**
         * Looks up the card's views once per inflated item, so rebinding a recycled card needs no
         * new lookups.
         */
        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;


            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_fantasy_5_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_fantasy_5_n1);
                txtN2 = itemView.findViewById(R.id.txt_fantasy_5_n2);
                txtN3 = itemView.findViewById(R.id.txt_fantasy_5_n3);
                txtN4 = itemView.findViewById(R.id.txt_fantasy_5_n4);
                txtN5 = itemView.findViewById(R.id.txt_fantasy_5_n5);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is consumed here, by finishing the activity; anything else falls
        // through to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
