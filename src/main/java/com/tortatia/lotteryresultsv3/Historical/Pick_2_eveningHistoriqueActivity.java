/*
 * Shows past evening draws for the two-number game in the title, one card per draw with a label
 * and two numbers. onCreate prepares the screen and a vertical RecyclerView, calls callAPI, and
 * loads a banner ad. callAPI shows a loading dialog and queues one Volley request. On success, the
 * request's listener rebuilds the shared Pick_2s list from the JSON array and attaches a new
 * RVAdapter, and on any failure it shows an error dialog. The queue built in callAPI is stopped in
 * onDestroy.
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
import com.tortatia.lotteryresultsv3.Models.Pick_2;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Pick_2_eveningHistoriqueActivity extends AppCompatActivity {
    /**
     * The parsed draws, cleared and refilled by onResponse and read directly by the adapter.
     */
    List<Pick_2> Pick_2s;

    RecyclerView recyclerView;
    RVAdapter rva;

    /**
     * Scratch holder for the entry under construction, given a new object for each array element.
     */
    private Pick_2 pick_2;
    /**
     * Assigned in callAPI and stopped in onDestroy, so it is null before callAPI runs.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_2_evening_historique);

        ToAppCompatActivity.Open(this);

        setTitle("Pick 2 Evening - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Pick_2s = new ArrayList<>();
        // Safe to call before recyclerView is found, since Volley delivers the response on the
        // main thread only after onCreate returns.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // Initializes the ads SDK with the resource app id ahead of the banner request below.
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
        // Handles only the up arrow enabled in onCreate by closing the screen, and passes anything
        // else to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Pick_2> Pick_2List;

        RVAdapter(List<Pick_2> Pick_2List){
            // Uses the activity's own list object, so getItemCount always sees its current size.
            this.Pick_2List = Pick_2List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup p, int i) {
            LayoutInflater inflater = LayoutInflater.from(p.getContext());
            View lotoIntemView = inflater.inflate(R.layout.pick_2_cardview_item, p, false);
            return new LotoViewHolder(lotoIntemView);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int i) {
            // Writes the label and both numbers of entry i as stored. For example, an element with
            // "n1":"4" and "n2":"9" shows 4 and 9.
            holder.txtTirageDu.setText(Pick_2List.get(i).getTirage_du());
            holder.txtN1.setText(Pick_2List.get(i).getN1());
            holder.txtN2.setText(Pick_2List.get(i).getN2());
        }

        @Override
        public int getItemCount() {
            return Pick_2List.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2;

            /**
             * Caches the card's three text views once, so each later bind only sets text.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_pick_2_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_pick_2_n1);
                txtN2 = itemView.findViewById(R.id.txt_pick_2_n2);
            }
        }


    }

    private void callAPI() {
        // Each path in the listeners below calls Message.closeDialog, so the dialog closes once
        // the request ends.
        Message.showLoadingDialog("Loading, Please wait...", Pick_2_eveningHistoriqueActivity.this);
        JsonArrayRequest jsArrRequest = new JsonArrayRequest("http://lottoapi.example/loto_usa_api/Api/getAllFlorida_pick_2_evening",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Emptying first makes the list hold only this response's draws.
                            Pick_2s.clear();
                            // An empty array yields zero cards and no error. Two elements yield
                            // two cards in array order.
                            for(int i = 0; i< response.length(); i++){
                                pick_2 = new Pick_2();
                                pick_2.setN1(response.getJSONObject(i).getString("n1"));
                                pick_2.setN2(response.getJSONObject(i).getString("n2"));
                                // A missing key throws into the catch. Any entries added before it
                                // remain in the list but are not displayed, because the adapter is
                                // created only after the loop.
                                pick_2.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Pick_2s.add(pick_2);
                            }
                            // The adapter is built only after the full array is parsed.
                            rva =  new RVAdapter(Pick_2s);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            // Parse failures show the same internet_error text as network
                            // failures.
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error),Pick_2_eveningHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures reported by Volley end here, and no cards are shown.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error),Pick_2_eveningHistoriqueActivity.this);
            }
        });
        // A new queue is made on each call and saved for onDestroy. Adding the request sends it
        // asynchronously.
        requestQueue = Volley.newRequestQueue(Pick_2_eveningHistoriqueActivity.this);
        requestQueue.add(jsArrRequest);
    }
}
