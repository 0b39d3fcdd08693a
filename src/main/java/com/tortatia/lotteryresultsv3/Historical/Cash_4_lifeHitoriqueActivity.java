/*
 * Shows the game's past draw results, fetched as a JSON array from a web endpoint, in a scrolling
 * list of cards, and loads a banner ad. onCreate sets up the screen and calls callAPI, which opens
 * a loading dialog and queues one Volley request. On success the listener rebuilds the Cash4lifes
 * list from the array, wraps it in a new RVAdapter and attaches it, and LotoViewHolder fills one
 * card per entry. Every outcome closes the dialog, and any failure shows the internet_error
 * dialog.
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
import com.tortatia.lotteryresultsv3.Models.Cash4life;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Cash_4_lifeHitoriqueActivity extends AppCompatActivity {
    /**
     * Backing list for the adapter: created empty in onCreate, then cleared and refilled on each
     * successful response.
     */
    List<Cash4life> Cash4lifes;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Reused by the parse loop, but each pass assigns a fresh object, so every list entry is
     * distinct.
     */
    private Cash4life cash4life;
    /**
     * Assigned in callAPI, which onCreate always runs, so it is non-null when onDestroy stops it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_4_life_hitorique);
        ToAppCompatActivity.Open(this);
        setTitle("Cash4Life - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Cash4lifes = new ArrayList<Cash4life>();
        // Runs before recyclerView is looked up. This works because Volley delivers the response
        // on the main thread, which cannot happen until onCreate has returned.
        callAPI();
        recyclerView = findViewById(R.id.rv);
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
        // This dialog must close on every path: the success branch, the catch branch and the error
        // listener each call closeDialog.
        Message.showLoadingDialog("Loading, Please wait...", Cash_4_lifeHitoriqueActivity.this);
        JsonArrayRequest jsArrRequest = new JsonArrayRequest(
                "http://lottery-api.example/loto_usa_api/Api/getAllCash_4_life",
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            Cash4lifes.clear();
                            // One entry per array element. A three-element array gives three
                            // entries and three cards; an empty array gives an empty adapter and
                            // no cards.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                cash4life = new Cash4life();
                                // getString throws if a key is missing. That lands in the catch
                                // with the list partly filled and no adapter attached for this
                                // response.
                                cash4life.setN1(jsonArray.getJSONObject(i).getString("n1"));
                                cash4life.setN2(jsonArray.getJSONObject(i).getString("n2"));
                                cash4life.setN3(jsonArray.getJSONObject(i).getString("n3"));
                                cash4life.setN4(jsonArray.getJSONObject(i).getString("n4"));
                                cash4life.setN5(jsonArray.getJSONObject(i).getString("n5"));
                                cash4life.setN6(jsonArray.getJSONObject(i).getString("n6"));
                                cash4life.setTirage_du(jsonArray.getJSONObject(i).getString("tirage_du"));
                                Cash4lifes.add(cash4life);
                            }
                            // A new adapter is built over the same list instead of notifying an
                            // existing one, so every row binds afresh.
                            rva = new RVAdapter(Cash4lifes);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Cash_4_lifeHitoriqueActivity.this);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error), Cash_4_lifeHitoriqueActivity.this);
                    }
                }
        );
        // callAPI runs once per onCreate, so each activity instance has one queue for onDestroy to
        // stop.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsArrRequest);
    }

    /**
     * Keeps the list reference it is given, not a copy, and reads it on every bind.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Cash4life> Cash4lifeList;

        RVAdapter(List<Cash4life> Cash4lifeList) {
            this.Cash4lifeList = Cash4lifeList;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cash4life_cardview_item, parent, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // position indexes the list directly, from 0 to getItemCount() - 1.
            holder.txtTirageDu.setText(Cash4lifeList.get(position).getTirage_du());
            holder.txtN1.setText(Cash4lifeList.get(position).getN1());
            holder.txtN2.setText(Cash4lifeList.get(position).getN2());
            holder.txtN3.setText(Cash4lifeList.get(position).getN3());
            holder.txtN4.setText(Cash4lifeList.get(position).getN4());
            holder.txtN5.setText(Cash4lifeList.get(position).getN5());
            holder.txtN6.setText(Cash4lifeList.get(position).getN6());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Cash4lifeList.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu;
            TextView txtN1;
            TextView txtN2;
            TextView txtN3;
            TextView txtN4;
            TextView txtN5;
            TextView txtN6;


            LotoViewHolder(View itemView) {
                super(itemView);
                // Each id must exist in cash4life_cardview_item. A missing id leaves its field
                // null, and binding would then throw.
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_cash4life_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_cash4life_n1);
                txtN2 = itemView.findViewById(R.id.txt_cash4life_n2);
                txtN3 = itemView.findViewById(R.id.txt_cash4life_n3);
                txtN4 = itemView.findViewById(R.id.txt_cash4life_n4);
                txtN5 = itemView.findViewById(R.id.txt_cash4life_n5);
                txtN6 = itemView.findViewById(R.id.txt_cash4life_n6);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the up arrow enabled in onCreate: it closes the screen and returns true to
        // consume the event. Other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
