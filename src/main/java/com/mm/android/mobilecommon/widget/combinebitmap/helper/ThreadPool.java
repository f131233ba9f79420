/*
 * Holds one process-wide cached thread pool, created with the class, that runs each submitted task
 * on an idle thread or a new one; nothing waits for results.
 */
package com.mm.android.mobilecommon.widget.combinebitmap.helper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background pool for fire-and-forget jobs.
 */
public final class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ThreadPool() {
    }

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
