/*
 * Displays the game's past draws, seven numbers plus a tirage_du value each, taken from a JSON web
 * endpoint, and loads a banner ad. Control starts in onCreate, which sets up the action bar and
 * list and calls callAPI. callAPI opens a loading dialog and queues one Volley request whose
 * listener converts each array element into a Lotto, stores it in Lottos and attaches a new
 * RVAdapter. LotoViewHolder caches one card's views for binding. Both the parse-exception path and
 * the request-error path close the dialog and show internet_error.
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
import com.tortatia.lotteryresultsv3.Models.Lotto;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LottoHistoriqueActivity extends AppCompatActivity {
    /**
     * Shared by the response listener, which fills it, and the adapter, which reads it; it is
     * cleared before each refill.
     */
    List<Lotto> Lottos;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Holds the entry being parsed; a new Lotto is made per element, so list entries never alias.
     */
    private Lotto lotto;
    /**
     * Non-null from the end of onCreate onward, because callAPI assigns it unconditionally.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lotto_historique);
        ToAppCompatActivity.Open(this);
        setTitle("Lotto - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Lottos = new ArrayList<Lotto>();
        // Safe to call before recyclerView is set: Volley posts the response to the main thread,
        // which is busy until onCreate returns.
        callAPI();
        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // The ad setup is independent of the results request, so an ad failure does not affect the
        // list.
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
        // Every exit of the request must call closeDialog, or this dialog would stay on screen.
        Message.showLoadingDialog("Loading, Please wait...", LottoHistoriqueActivity.this);
        JsonArrayRequest jsArrRequest = new JsonArrayRequest(
                "http://lottery-api.example/loto_usa_api/Api/getAllFlorida_lotto",
                new Response.Listener<JSONArray>() {

                    @Override
                    public void onResponse(JSONArray jsonArray) {
                        try {
                            Lottos.clear();
                            // Builds one entry per element in order. For example, a two-element
                            // array gives entries 0 and 1, and getItemCount returns 2.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                lotto = new Lotto();
                                // All of n1 to n7 and tirage_du are read with getString. One
                                // missing key aborts the loop into the catch, leaving earlier
                                // entries in the list.
                                lotto.setN1(jsonArray.getJSONObject(i).getString("n1"));
                                lotto.setN2(jsonArray.getJSONObject(i).getString("n2"));
                                lotto.setN3(jsonArray.getJSONObject(i).getString("n3"));
                                lotto.setN4(jsonArray.getJSONObject(i).getString("n4"));
                                lotto.setN5(jsonArray.getJSONObject(i).getString("n5"));
                                lotto.setN6(jsonArray.getJSONObject(i).getString("n6"));
                                lotto.setN7(jsonArray.getJSONObject(i).getString("n7"));
                                lotto.setTirage_du(jsonArray.getJSONObject(i).getString("tirage_du"));
                                Lottos.add(lotto);
                            }
                            // Reached only after the whole array parsed, so a half-filled list is
                            // never attached.
                            rva = new RVAdapter(Lottos);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), LottoHistoriqueActivity.this);
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Message.closeDialog();
                        Message.showErrorDialog(getString(R.string.internet_error), LottoHistoriqueActivity.this);
                    }
                }
        );
        // One queue per callAPI call; with a single call per onCreate, onDestroy stops the only
        // one.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsArrRequest);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Lotto> LottoList;

        RVAdapter(List<Lotto> LottoList) {
            this.LottoList = LottoList;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without attaching, since RecyclerView inserts the card into its parent
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lotto_cardview_item, parent, false);
            return new LotoViewHolder(v);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int position) {
            // Reads the entry at position and copies its eight strings into the matching
            // TextViews.
            holder.txtTirageDu.setText(LottoList.get(position).getTirage_du());
            holder.txtN1.setText(LottoList.get(position).getN1());
            holder.txtN2.setText(LottoList.get(position).getN2());
            holder.txtN3.setText(LottoList.get(position).getN3());
            holder.txtN4.setText(LottoList.get(position).getN4());
            holder.txtN5.setText(LottoList.get(position).getN5());
            holder.txtN6.setText(LottoList.get(position).getN6());
            holder.txtN7.setText(LottoList.get(position).getN7());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // Follows the shared list's size, which is zero until a response has been parsed.
            return LottoList.size();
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
            TextView txtN7;

            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                // These ids must match lotto_cardview_item; an absent id leaves the field null and
                // binding would throw.
                txtTirageDu = itemView.findViewById(R.id.txt_lotto_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_lotto_n1);
                txtN2 = itemView.findViewById(R.id.txt_lotto_n2);
                txtN3 = itemView.findViewById(R.id.txt_lotto_n3);
                txtN4 = itemView.findViewById(R.id.txt_lotto_n4);
                txtN5 = itemView.findViewById(R.id.txt_lotto_n5);
                txtN6 = itemView.findViewById(R.id.txt_lotto_n6);
                txtN7 = itemView.findViewById(R.id.txt_lotto_n7);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity and reports the event as handled; other items go to
        // the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
