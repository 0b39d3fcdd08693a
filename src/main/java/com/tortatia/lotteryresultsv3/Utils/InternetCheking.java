/*
 * Asks the system ConnectivityManager, through the stored Context, about the current default
 * network and reports true only when one exists and is connected.
 */
package com.tortatia.lotteryresultsv3.Utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Dit si l'appareil a une connexion active, avant d'ouvrir un ecran qui appelle l'API.
 */
public class InternetCheking {

    private final Context context;

    public InternetCheking(Context context) {
        this.context = context;
    }

    /**
     * Returns false in two cases: when there is no active network, and when one exists but is not
     * connected yet.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
