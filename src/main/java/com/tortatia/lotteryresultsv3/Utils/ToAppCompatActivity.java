/*
 * Compares the SHA-1 hex of the app's package name with one expected value and throws a
 * RuntimeException on mismatch. Open must run before getPackageSha1Hex, because it stores the
 * context that the method reads from the static field. The hashing and hex encoding are the same
 * as in ErrorApiMessage.
 */
package com.tortatia.lotteryresultsv3.Utils;

import android.content.Context;

import java.security.MessageDigest;

public class ToAppCompatActivity {
    /**
     * Set only by Open. getPackageSha1Hex dereferences it, so calling that method first throws a
     * NullPointerException.
     */
    static Context context;
    public static void Open(Context baseContext) {
        context = baseContext;
        // Fails when the package name's SHA-1 does not match the expected one
        boolean signatureTest = getPackageSha1Hex().equals("f8256944728482a2fae16a0b131308097632cdd3");

        if(!signatureTest)
        {
            throw new RuntimeException("");
        }
    }

    // Lowercase hex, high nibble first
    private static String bytesToHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            int value = b;
            for (int i = 0; i < 2; i++) {
                // This uses the same nibble extraction as ErrorApiMessage, so byte 0x3C yields '3'
                // and then 'c'.
                int v = (value >>> 4) & 0xF;
                if (v < 10) {
                    v += '0';
                } else {
                    v += 'a' - 10;
                }
                hex.append((char) v);
                value <<= 4;
            }
        }
        return hex.toString();
    }

    public static String getPackageSha1Hex() {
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
