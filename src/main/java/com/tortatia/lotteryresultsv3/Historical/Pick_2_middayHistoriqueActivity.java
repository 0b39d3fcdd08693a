/*
 * Fetches a JSON array of past draws from one fixed HTTP endpoint. Each element becomes a Pick_2
 * holding the strings n1, n2 and tirage_du, and the results are shown as cards in a vertical list
 * next to a banner ad. onCreate sets the layout, starts the request through callAPI and then
 * configures the list. Volley's main-thread callback then hands the parsed list to a new
 * RVAdapter. A network failure and a malformed response end the same way: the loading dialog
 * closes and one error dialog appears.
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

public class Pick_2_middayHistoriqueActivity extends AppCompatActivity {

    /**
     * Only the response callback fills this list, and the adapter keeps this same list object
     * rather than a copy.
     */
    List<Pick_2> Pick_2s;
    RecyclerView recyclerView;
    RVAdapter rva;
    private Pick_2 pick_2;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_2_midday_historique);


        ToAppCompatActivity.Open(this);
        setTitle("Pick 2 Midday - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        Pick_2s = new ArrayList<>();
        // The request starts before recyclerView is assigned. Volley posts its response to the
        // main thread, so the callback cannot run until onCreate has returned and recyclerView is
        // set.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that its own bounds do not depend on the adapter's contents, so item
        // changes do not force it to re-measure itself.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);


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

    private void callAPI() {

        Message.showLoadingDialog("Loading, Please wait...", this);
        JsonArrayRequest request = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllFlorida_pick_2_midday",

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // Clearing first makes the list hold only the rows of this response.
                            Pick_2s.clear();

                            // Rows keep the server's order. getJSONObject and getString throw if
                            // an element is not an object or lacks a key. For example, with three
                            // elements where the second lacks "n2", the list ends up holding one
                            // Pick_2, the catch runs and nothing is displayed. An empty array
                            // gives an empty list and no error.
                            for (int i = 0; i < response.length(); i++) {
                                pick_2 = new Pick_2();
                                pick_2.setN1(response.getJSONObject(i).getString("n1"));
                                pick_2.setN2(response.getJSONObject(i).getString("n2"));
                                pick_2.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Pick_2s.add(pick_2);
                            }

                            // The adapter is set only after the whole loop finishes, so rows
                            // appear only when every element parsed.
                            rva = new RVAdapter(Pick_2s);
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Pick_2_middayHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Pick_2_middayHistoriqueActivity.this);
            }
        });
        // A new queue is built on each call; storing it in the field is what lets onDestroy stop
        // it.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // This id belongs to the up arrow enabled in onCreate. Finishing returns to the previous
        // screen, and returning true marks the click as handled.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Pick_2> Pick_2List;

        RVAdapter(List<Pick_2> Pick_2List) {
            this.Pick_2List = Pick_2List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The parent supplies layout params, but the view is not attached here, because
            // RecyclerView attaches item views itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_2_cardview_item, parent, false);

            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final LotoViewHolder holder, final int position) {

            // position runs from 0 to getItemCount() - 1, so it indexes the list directly.
            holder.txtTirageDu.setText(Pick_2List.get(position).getTirage_du());
            holder.txtN1.setText(Pick_2List.get(position).getN1());
            holder.txtN2.setText(Pick_2List.get(position).getN2());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return Pick_2List.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView txtTirageDu, txtN1, txtN2;

            LotoViewHolder(View itemView) {
                super(itemView);

                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_pick_2_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_pick_2_n1);
                txtN2 = itemView.findViewById(R.id.txt_pick_2_n2);
            }
        }
    }
}
