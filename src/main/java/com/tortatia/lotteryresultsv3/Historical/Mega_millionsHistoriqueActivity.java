/*
 * Lists past draws for the game named in the title, each with a draw label and seven numbers.
 * onCreate wires up the screen, a vertical RecyclerView and a banner ad, then calls callAPI.
 * callAPI opens a loading dialog and queues one Volley request whose listener parses a JSON array
 * into Mega_millions objects. Those objects go into the shared Mega_millionss list, and a fresh
 * RVAdapter is installed over it. If parsing fails or the request errors out, an error dialog
 * replaces the result. The queue created in callAPI is stopped in onDestroy, which therefore
 * relies on callAPI having run in onCreate.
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
import com.tortatia.lotteryresultsv3.Models.Mega_millions;
import com.tortatia.lotteryresultsv3.R;
import com.tortatia.lotteryresultsv3.Utils.Message;
import com.tortatia.lotteryresultsv3.Utils.ToAppCompatActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Mega_millionsHistoriqueActivity extends AppCompatActivity {
    /**
     * Draws from the last response, shared by reference with the adapter. onResponse empties it
     * before each refill.
     */
    List<Mega_millions> Mega_millionss;

    RecyclerView recyclerView;
    RVAdapter rva;

    /**
     * Reused for each entry in onResponse, but assigned a new object per element, so each list
     * entry is distinct.
     */
    private Mega_millions mega_million;
    /**
     * Null until callAPI builds it, and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mega_millions_historique);

        ToAppCompatActivity.Open(this);

        setTitle("Mega Millions - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Mega_millionss = new ArrayList<>();
        // Called before recyclerView is found, which is fine because Volley posts the response to
        // the main thread only after onCreate finishes. By then recyclerView is set.
        callAPI();

        recyclerView = findViewById(R.id.rv);
        // Tells RecyclerView that adapter changes do not alter its own size, so item changes need
        // no full relayout.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);

        // The ads SDK is started with the app id string before the banner is loaded below.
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
        // Only the up arrow turned on in onCreate is handled: it finishes this activity and
        // reports the event as consumed. Other items go to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder>{

        List<Mega_millions> Mega_millionsList;

        RVAdapter(List<Mega_millions> Mega_millionsList){
            // Stores the same list object the activity fills, not a copy, so its size is read live
            // in getItemCount.
            this.Mega_millionsList = Mega_millionsList;
        }

        @Override
        public LotoViewHolder onCreateViewHolder(ViewGroup p, int i) {
            LayoutInflater inflater = LayoutInflater.from(p.getContext());
            // Inflates against the parent for layout params without attaching, since RecyclerView
            // adds the view itself.
            View lotoIntemView = inflater.inflate(R.layout.mega_millions_cardview_item, p, false);
            return new LotoViewHolder(lotoIntemView);
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(LotoViewHolder holder, int i) {
            // Copies the eight stored strings of entry i into the card unchanged. For example, an
            // element with "n6":"3" and "n7":"2" shows 3 and 2 in the last two boxes.
            holder.txtTirageDu.setText(Mega_millionsList.get(i).getTirage_du());
            holder.txtN1.setText(Mega_millionsList.get(i).getN1());
            holder.txtN2.setText(Mega_millionsList.get(i).getN2());
            holder.txtN3.setText(Mega_millionsList.get(i).getN3());
            holder.txtN4.setText(Mega_millionsList.get(i).getN4());
            holder.txtN5.setText(Mega_millionsList.get(i).getN5());
            holder.txtN6.setText(Mega_millionsList.get(i).getN6());
            holder.txtN7.setText(Mega_millionsList.get(i).getN7());
        }

        @Override
        public int getItemCount() {
            return Mega_millionsList.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtN7;

            /**
             * Resolves all nine views once per holder, so later binds only set text.
             */
            LotoViewHolder(View itemView) {
                super(itemView);
                cv = itemView.findViewById(R.id.cv);
                txtTirageDu = itemView.findViewById(R.id.txt_megamillions_tirage_du);
                txtN1 = itemView.findViewById(R.id.txt_megamillions_n1);
                txtN2 = itemView.findViewById(R.id.txt_megamillions_n2);
                txtN3 = itemView.findViewById(R.id.txt_megamillions_n3);
                txtN4 = itemView.findViewById(R.id.txt_megamillions_n4);
                txtN5 = itemView.findViewById(R.id.txt_megamillions_n5);
                txtN6 = itemView.findViewById(R.id.txt_megamillions_n6);
                txtN7 = itemView.findViewById(R.id.txt_megamillions_n7);
            }
        }


    }

    private void callAPI() {
        // Every path through the two listeners calls Message.closeDialog, so the dialog lasts
        // exactly as long as the request.
        Message.showLoadingDialog("Loading, Please wait...", Mega_millionsHistoriqueActivity.this);
        JsonArrayRequest jsArrRequest = new JsonArrayRequest("http://lottoapi.example/loto_usa_api/Api/getAllMega_millions",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first keeps the list to this response's entries only.
                            Mega_millionss.clear();
                            // For n elements the loop adds n entries in array order. An empty
                            // array still installs an adapter with zero items and shows no error.
                            for(int i = 0; i< response.length(); i++){
                                mega_million = new Mega_millions();
                                mega_million.setN1(response.getJSONObject(i).getString("n1"));
                                mega_million.setN2(response.getJSONObject(i).getString("n2"));
                                mega_million.setN3(response.getJSONObject(i).getString("n3"));
                                mega_million.setN4(response.getJSONObject(i).getString("n4"));
                                mega_million.setN5(response.getJSONObject(i).getString("n5"));
                                mega_million.setN6(response.getJSONObject(i).getString("n6"));
                                mega_million.setN7(response.getJSONObject(i).getString("n7"));
                                // If any of the eight keys is missing, getString throws and
                                // control moves to the catch. Entries already added stay in the
                                // list but never reach the screen, because the adapter is created
                                // only after the loop finishes.
                                mega_million.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Mega_millionss.add(mega_million);
                            }
                            // A new adapter is set after the full array is parsed, rather than
                            // notifying an existing one.
                            rva =  new RVAdapter(Mega_millionss);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            // Bad or incomplete JSON is reported with the same internet_error
                            // message as a network failure.
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error),Mega_millionsHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley network or HTTP errors arrive here, and the list is left empty.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error),Mega_millionsHistoriqueActivity.this);
            }
        });
        // A new queue is created per call and stored so onDestroy can stop it. Adding the request
        // sends it in the background.
        requestQueue = Volley.newRequestQueue(Mega_millionsHistoriqueActivity.this);
        requestQueue.add(jsArrRequest);
    }
}
