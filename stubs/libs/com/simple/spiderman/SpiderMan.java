// Stand-in for SpiderMan (crash catcher, not served): only the members this app calls.
package com.simple.spiderman;

import android.content.Context;
import android.util.Log;

/**
 * Installs a default uncaught-exception handler that logs the crash (thread, stack trace) and
 * then hands it to the handler that was installed before, so the process still ends as usual.
 */
public final class SpiderMan {

    private static final String TAG = "SpiderMan";

    private SpiderMan() {
    }

    public static void init(Context context) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Log.e(TAG, "程序崩溃 (thread " + thread.getName() + ")", throwable);
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
