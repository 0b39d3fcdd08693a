/*
 * Holds one custom permission name as a string constant.
 */
package com.tortatia.lotteryresultsv3;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.tortatia.lotteryresultsv3.permission.C2D_MESSAGE";
    }
}
