/*
 * Requests a JSON array of past draws from one fixed HTTP endpoint, builds a Pick_4 from each
 * element's n1, n2, n3, n4 and tirage_du strings, and lists them as cards next to a banner ad.
 * onCreate triggers callAPI and then sets up the RecyclerView. The Volley response listener,
 * running on the main thread after onCreate returns, refills Pick_4s and installs a new RVAdapter
 * over it. The queue created in callAPI is kept so onDestroy can stop it. Any parse exception and
 * any request error lead to the same outcome: the loading dialog closes and an internet-error
 * dialog is shown.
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
import com.tortatia.lotteryresultsv3.Models.Pick_4;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Pick_4_eveningHistoriqueActivity extends AppCompatActivity {

    /**
     * The response listener fills this list, and the adapter reads it directly, since RVAdapter
     * keeps the reference it is given.
     */
    List<Pick_4> Pick_4s;
    RecyclerView recyclerView;
    RVAdapter rva;
    private Pick_4 pick_4;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_4_evening_historique);


        ToAppCompatActivity.Open(this);
        setTitle("Pick 4 Evening - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Pick_4s = new ArrayList<>();
        // Issued before recyclerView is found; the listener still sees a set recyclerView because
        // Volley hands results to the main thread only after this method completes.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // The list's own size does not follow its contents, so adding or removing rows does not
        // re-measure the RecyclerView.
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
        JsonArrayRequest request = new JsonArrayRequest("http://lottery-api.example/loto_usa_api/Api/getAllFlorida_pick_4_evening",

                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        try {
                            // Starting from an empty list means the adapter shows only rows from
                            // this response.
                            Pick_4s.clear();

                            // Five keys are read per element. If, say, element 0 parses but
                            // element 1 lacks "n4", the list keeps one Pick_4, the catch runs and
                            // no adapter is attached. A zero-length array skips the loop and shows
                            // an empty list without error.
                            for (int i = 0; i < response.length(); i++) {
                                // A new Pick_4 is created on each pass, so every list entry is a
                                // distinct object even though the field is reused.
                                pick_4 = new Pick_4();
                                pick_4.setN1(response.getJSONObject(i).getString("n1"));
                                pick_4.setN2(response.getJSONObject(i).getString("n2"));
                                pick_4.setN3(response.getJSONObject(i).getString("n3"));
                                pick_4.setN4(response.getJSONObject(i).getString("n4"));
                                pick_4.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Pick_4s.add(pick_4);
                            }

                            // Set only after the loop ends without an exception, so partially
                            // parsed data is never displayed.
                            rva = new RVAdapter(Pick_4s);
                            recyclerView.setAdapter(rva);

                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Pick_4_eveningHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Pick_4_eveningHistoriqueActivity.this);
            }
        });
        // Each call to callAPI makes its own queue; the field keeps the latest one for onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The id comes from the up arrow enabled in onCreate. finish() returns to the previous
        // screen, and true consumes the event.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {

        List<Pick_4> Pick_4List;

        RVAdapter(List<Pick_4> Pick_4List) {
            this.Pick_4List = Pick_4List;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // The parent's layout params are used, but RecyclerView itself attaches the card,
            // hence false.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pick_4_cardview_item, parent, false);

            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final LotoViewHolder holder, final int position) {

            // position always falls between 0 and getItemCount() - 1, so each setter reads a valid
            // Pick_4.
            holder.txtTirageDu.setText(Pick_4List.get(position).getTirage_du());
            holder.txtN1.setText(Pick_4List.get(position).getN1());
            holder.txtN2.setText(Pick_4List.get(position).getN2());
            holder.txtN3.setText(Pick_4List.get(position).getN3());
            holder.txtN4.setText(Pick_4List.get(position).getN4());

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Reads the shared list's current size, so it reflects whatever the response listener
            // added.
            return Pick_4List.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {

            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4;

            LotoViewHolder(View itemView) {
                super(itemView);

                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_pick_4_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_pick_4_n1);
                txtN2 = itemView.findViewById(R.id.txt_pick_4_n2);
                txtN3 = itemView.findViewById(R.id.txt_pick_4_n3);
                txtN4 = itemView.findViewById(R.id.txt_pick_4_n4);
            }
        }
    }
}
