/*
 * Runs submitted tasks on a cached pool that starts threads as needed and reuses idle ones.
 */
package com.mm.android.mobilecommon.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background pool for short jobs.
 */
public final class ThreadPool {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static void submit(Runnable task) {
        EXECUTOR.submit(task);
    }
}
