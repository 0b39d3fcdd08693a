/*
 * Shows past Florida Pick 5 evening drawings as a scrolling list of cards, one card per drawing.
 * onCreate prepares the screen, the RecyclerView and a banner ad, then callAPI fetches a JSON
 * array with Volley. The response listener builds one Pick_5 per array element into Pick_5s and
 * gives that list to a new RVAdapter, which binds the date and five numbers to each card. A
 * loading dialog covers the request until a listener closes it, and onDestroy stops the queue made
 * by callAPI.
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
import com.tortatia.lotteryresultsv3.Models.Pick_5;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Pick_5_eveningHistoriqueActivity extends AppCompatActivity {

    /**
     * Parsed drawings. The list is made empty in onCreate, cleared and refilled by each response,
     * and shared by reference with the adapter.
     */
    List<Pick_5> Pick_5s;
    RVAdapter rva;
    RecyclerView recyclerView;
    /**
     * Reused by the parse loop; every pass assigns a new object before filling it, so earlier list
     * entries keep their own values.
     */
    private Pick_5 pick_5;
    /**
     * Only callAPI assigns this, and onCreate always calls callAPI, so it is set before onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_5_evening_historique);
        ToAppCompatActivity.Open(this);
        setTitle("Pick 5 Evening - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        // Must be created before callAPI, since the response listener clears and fills it.
        Pick_5s = new ArrayList<>();

        // Only queues the request. Volley calls the listeners later on the main thread, once
        // onCreate has returned, so recyclerView is assigned by the time the response reaches
        // setAdapter.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        // Adapter changes won't resize the RecyclerView itself, which lets it avoid a full
        // relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // The ads SDK is initialized before the banner below requests an ad.
        MobileAds.initialize(getApplicationContext(),
                getResources().getString(R.string.admob_app_id));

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


    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Pick_5> Pick_5List;

        /**
         * Keeps the passed list itself, not a copy, so it reflects Pick_5s.
         */
        RVAdapter(List<Pick_5> Pick_5List) {
            this.Pick_5List = Pick_5List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pick_5_cardview_item, viewGroup, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int i) {
            // Card position i shows entry i, so cards follow the JSON array order.
            holder.txtTirageDu.setText(Pick_5List.get(i).getTirage_du());
            holder.txtN1.setText(Pick_5List.get(i).getN1());
            holder.txtN2.setText(Pick_5List.get(i).getN2());
            holder.txtN3.setText(Pick_5List.get(i).getN3());
            holder.txtN4.setText(Pick_5List.get(i).getN4());
            holder.txtN5.setText(Pick_5List.get(i).getN5());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Zero for an empty JSON array, which gives a blank list rather than an error.
            return Pick_5List.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;

            /**
             * Finds the card's views once, so recycled holders are rebound without new lookups.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_pick_5_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_pick_5_n1);
                txtN2 = itemView.findViewById(R.id.txt_pick_5_n2);
                txtN3 = itemView.findViewById(R.id.txt_pick_5_n3);
                txtN4 = itemView.findViewById(R.id.txt_pick_5_n4);
                txtN5 = itemView.findViewById(R.id.txt_pick_5_n5);

            }
        }
    }



    /** API **/

    private void callAPI(){
        // Shown before queuing; the success path and both failure paths close it.
        Message.showLoadingDialog("Loading, Please wait...", Pick_5_eveningHistoriqueActivity.this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllFlorida_pick_5_evening",

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing stops a repeated response from adding the same drawings
                            // twice.
                            Pick_5s.clear();
                            for (int i = 0; i <response.length() ; i++) {
                                pick_5 = new Pick_5();
                                // A missing key makes getString throw and skips to the catch. With
                                // two objects where the first lacks "n5", nothing is added, no
                                // adapter is set and the error dialog appears.
                                pick_5.setN1(response.getJSONObject(i).getString("n1"));
                                pick_5.setN2(response.getJSONObject(i).getString("n2"));
                                pick_5.setN3(response.getJSONObject(i).getString("n3"));
                                pick_5.setN4(response.getJSONObject(i).getString("n4"));
                                pick_5.setN5(response.getJSONObject(i).getString("n5"));
                                pick_5.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Pick_5s.add(pick_5);
                            }

                            // A fresh adapter per response; the old one, if any, is replaced.
                            rva = new RVAdapter(Pick_5s);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        }catch (Exception e){
                                // JSON problems show the same internet-error text as network
                                // failures.
                                Message.closeDialog();
                                Message.showErrorDialog(getString(R.string.internet_error), Pick_5_eveningHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures arrive here, leaving the list empty.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Pick_5_eveningHistoriqueActivity.this);
            }
        }
        );
        // One queue per call, kept in the field so onDestroy can stop it.
        requestQueue = Volley.newRequestQueue(Pick_5_eveningHistoriqueActivity.this);
        requestQueue.add(jsonArrayRequest);



    }

    // Set what happen when click button back
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate closes the screen; any other item goes to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
