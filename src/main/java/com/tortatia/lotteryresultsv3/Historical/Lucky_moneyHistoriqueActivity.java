/*
 * Shows past draws for the game in the screen title. onCreate sets up a vertical RecyclerView and
 * calls callAPI, which sends one Volley request for a JSON array and opens a loading dialog
 * through Message. On success, the listener turns each array element into a Luck_money holding a
 * draw label and five numbers. It refills the shared Luck_moneys list and installs a new RVAdapter
 * over it, and any failure ends in an error dialog instead. The queue built in callAPI is stopped
 * in onDestroy, so callAPI must have run before the activity is destroyed.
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
import com.tortatia.lotteryresultsv3.Models.Luck_money;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Lucky_moneyHistoriqueActivity extends AppCompatActivity {
    /**
     * Holds the draws from the latest response. It is cleared and refilled in onResponse and read
     * by the adapter through the same reference.
     */
    List<Luck_money> Luck_moneys;

    RecyclerView recyclerView;
    RVAdapter rva;

    /**
     * Scratch reference for the entry being built in onResponse. A new object is made for each
     * array element, so list entries never share an instance.
     */
    private Luck_money luck_money;
    /**
     * Set in callAPI and stopped in onDestroy. It stays null until callAPI runs.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_money_historique);
        ToAppCompatActivity.Open(this);

        setTitle("Luck money - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Luck_moneys = new ArrayList<>();
        // The request is sent before recyclerView is looked up. This works because Volley delivers
        // the response later on the main thread, after onCreate has returned, so the field is
        // already assigned when onResponse uses it.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // Initializes the ads SDK with the app id from resources before the banner below asks for
        // its first ad.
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
        // Only the up arrow enabled in onCreate is handled here, and it closes the screen. Every
        // other item falls through to the default handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Luck_money> Luck_moneyList;

        RVAdapter(List<Luck_money> Luck_moneyList){
            // Keeps the caller's list object itself rather than a copy, so getItemCount reflects
            // later changes to Luck_moneys.
            this.Luck_moneyList = Luck_moneyList;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup p, int i) {
            LayoutInflater inflater = LayoutInflater.from(p.getContext());
            // The parent is passed so the card gets proper layout params, but attachToRoot is
            // false because RecyclerView attaches the view itself.
            View lotoIntemView = inflater.inflate(R.layout.lucky_money_cardview_item, p, false);
            return new LotoViewHolder(lotoIntemView);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int i) {
            // Position i reads list index i, and each value is shown exactly as stored. For
            // example, an element with "n3":"12" puts 12 in the third number box.
            holder.txtTirageDu.setText(Luck_moneyList.get(i).getTirage_du());
            holder.txtN1.setText(Luck_moneyList.get(i).getN1());
            holder.txtN2.setText(Luck_moneyList.get(i).getN2());
            holder.txtN3.setText(Luck_moneyList.get(i).getN3());
            holder.txtN4.setText(Luck_moneyList.get(i).getN4());
            holder.txtN5.setText(Luck_moneyList.get(i).getN5());
        }

        @Override
        public int getItemCount() {
            return Luck_moneyList.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5;

            /**
             * Finds the card's views once, so rebinding a recycled holder needs no more lookups.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_lucky_money_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_lucky_money_n1);
                txtN2 = itemView.findViewById(R.id.txt_lucky_money_n2);
                txtN3 = itemView.findViewById(R.id.txt_lucky_money_n3);
                txtN4 = itemView.findViewById(R.id.txt_lucky_money_n4);
                txtN5 = itemView.findViewById(R.id.txt_lucky_money_n5);
            }
        }


    }

    private void callAPI() {
        // Message.closeDialog is called on every path of both listeners, so the dialog ends when
        // this single request ends.
        Message.showLoadingDialog("Loading, Please wait...", Lucky_moneyHistoriqueActivity.this);
        JsonArrayRequest jsArrRequest = new JsonArrayRequest("http://lottoapi.example/loto_usa_api/Api/getAllFlorida_lucky_money",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first makes the list mirror only this response.
                            Luck_moneys.clear();
                            // An empty array gives an adapter with zero items and no error dialog.
                            // Three elements give three cards in array order.
                            for(int i = 0; i< response.length(); i++){
                                luck_money = new Luck_money();
                                luck_money.setN1(response.getJSONObject(i).getString("n1"));
                                luck_money.setN2(response.getJSONObject(i).getString("n2"));
                                luck_money.setN3(response.getJSONObject(i).getString("n3"));
                                luck_money.setN4(response.getJSONObject(i).getString("n4"));
                                luck_money.setN5(response.getJSONObject(i).getString("n5"));
                                // A missing key makes getString throw and jumps to the catch.
                                // Entries added before that stay in the list, but because the
                                // adapter is only created after the loop, they are never shown.
                                luck_money.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Luck_moneys.add(luck_money);
                            }
                            rva =  new RVAdapter(Luck_moneys);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            // Any parse exception is reported with the same internet_error text as
                            // a network failure.
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error),Lucky_moneyHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley network or HTTP failures land here, and the list stays empty.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error),Lucky_moneyHistoriqueActivity.this);
            }
        });
        // A new queue is built on each call and kept in the field so onDestroy can stop it. Adding
        // the request starts it asynchronously.
        requestQueue = Volley.newRequestQueue(Lucky_moneyHistoriqueActivity.this);
        requestQueue.add(jsArrRequest);
    }
}
