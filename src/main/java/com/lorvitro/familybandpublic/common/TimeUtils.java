/*
 * Converts two millisecond timestamps to whole elapsed seconds; a to of 0 means now, and 2500 ms
 * gives 2.
 */
package com.lorvitro.familybandpublic.common;

public class TimeUtils {
    public static long elapsedSeconds (long from, long to){
        if (to == 0){
            to = System.currentTimeMillis();
        }

        return (to - from) / 1000;
    }
}
