/*
 * Holds one process-wide mutable counter that any class can reach through the static field.
 */
package com.tortatia.lotteryresultsv3.Utils;

public class GlobalVariable {
    public static int count = 0;
}
