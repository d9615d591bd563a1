/*
 * Lazily created singleton that passes runnables to a cached thread pool, which starts threads on
 * demand and reuses idle ones.
 */
package cn.draritro.sdk.download;

import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static TaskExecutor instance = null;
    ExecutorService executor = Executors.newCachedThreadPool();
    private Timer timer = new Timer();
    private TaskQueue queue = new TaskQueue(this);

    private TaskExecutor() {
    }

    /**
     * Synchronized so that concurrent first calls cannot build two instances.
     */
    public static synchronized TaskExecutor getInstance() {
        if(instance == null) {
            instance = new TaskExecutor();
        }

        return instance;
    }

    public void execute(Runnable runnable) {
        // A null runnable is dropped silently instead of being passed to the pool.
        if(runnable != null) {
            this.executor.execute(runnable);
        }

    }
}
