/*
 * Queues network runnables and submits a QueueDrainTask to the manager's executor only when an add
 * leaves the queue with exactly one entry.
 */
package cn.draritro.sdk.download;

import cn.draritro.sdk.util.Logger;

import java.util.concurrent.ConcurrentLinkedQueue;

class TaskQueue extends ConcurrentLinkedQueue<Runnable> {
    final TaskExecutor manager;

    TaskQueue(TaskExecutor manager) {
        this.manager = manager;
    }

    public boolean enqueue(Runnable runnable) {
        super.add(runnable);
        Logger.d("网络任务队列的个数--> " + this.size());
        // A size of 1 means this add found the queue empty; adds that find entries already queued
        // submit nothing.
        if(this.size() == 1) {
            this.manager.executor.execute(new QueueDrainTask(this, runnable));
        }
        return true;
    }

    @Override
    public boolean add(Runnable runnable) {
        return this.enqueue(runnable);
    }
}
