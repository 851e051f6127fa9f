/*
 * Logs under one fixed tag, prefixing each message with the id of the calling thread.
 */
package com.solrefen.android.theme.tmekingkeyboard.util;

import android.util.Log;

public class SDKLog {

    public static final String TAG = "TMESDKLog";

    /**
     * With format arguments the message goes through String.format, so d("x=%d", 5) on thread 1
     * logs THREAD 1 x=5. A call with no arguments picks the single-argument overload, which leaves
     * % signs untouched.
     */
    public static void d(String message, Object... values) {
        Log.d(TAG, "THREAD " + Thread.currentThread().getId() + " " + String.format(message, values));
    }

    public static void d(String message) {
        Log.d(TAG, "THREAD " + Thread.currentThread().getId() + " " + message);
    }

    public static void w(String message, Object... values) {
        Log.w(TAG, "THREAD " + Thread.currentThread().getId() + " " + String.format(message, values));
    }

    public static void w(String message) {
        Log.w(TAG, "THREAD " + Thread.currentThread().getId() + " " + message);
    }

    public static void e(String message, Object... values) {
        Log.e(TAG, "THREAD " + Thread.currentThread().getId() + " " + String.format(message, values));
    }

    public static void e(String message) {
        Log.e(TAG, "THREAD " + Thread.currentThread().getId() + " " + message);
    }

}
