/*
 * Computes a SHA-1 digest of the application's package name and renders it as lowercase hex.
 * getPackageSha1Hex encodes the name as ISO-8859-1 bytes and hashes them, and bytesToHex turns
 * each of the 20 digest bytes into two characters.
 */
package com.tortatia.lotteryresultsv3.Utils;

import android.content.Context;

import java.security.MessageDigest;

public class ErrorApiMessage {

    // Lowercase hex, high nibble first
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            int value = b;
            for (int i = 0; i < 2; i++) {
                // Each pass reads bits 4 to 7. Shifting left by four moves the low nibble there
                // for the second pass, so 0x3C gives '3' then 'c'.
                int v = (value >>> 4) & 0xF;
                if (v < 10) {
                    v += '0';
                } else {
                    // Adding 'a' - 10 maps the values 10 to 15 onto 'a' to 'f'.
                    v += 'a' - 10;
                }
                hex.append((char) v);
                value <<= 4;
            }
        }
        return hex.toString();
    }

    public static String getPackageSha1Hex(Context context) {
        byte[] sig = null;
        try {
            String packageName = context.getApplicationContext().getPackageName();

            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            byte[] text = packageName.getBytes("iso-8859-1");
            digest.update(text, 0, text.length);
            sig = digest.digest();
        } catch (Exception ex) {
            return bytesToHex(sig);
        }
        return bytesToHex(sig);
    }
}
