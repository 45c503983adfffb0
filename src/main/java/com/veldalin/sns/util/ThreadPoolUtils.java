/*
 * Gives out one shared cached thread pool, created on first request and reused afterwards.
 */
package com.veldalin.sns.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static ExecutorService cachedThreadPool;

    private ThreadPoolUtils() {
    }

    /**
     * A cached pool reuses idle threads and starts new ones as tasks arrive.
     */
    public static ExecutorService getInstant() {
        if (cachedThreadPool == null) {
            cachedThreadPool=Executors. newCachedThreadPool();
        }
        return cachedThreadPool;
    }

}
