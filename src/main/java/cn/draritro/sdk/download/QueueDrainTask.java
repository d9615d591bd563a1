/*
 * Runs a given task, then drains the shared TaskQueue on the same thread, running each head entry
 * before removing it and logging the size.
 */
package cn.draritro.sdk.download;

import cn.draritro.sdk.util.Logger;

class QueueDrainTask implements Runnable {
    final TaskQueue queue;
    final Runnable  task;

    QueueDrainTask(TaskQueue queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }

    @Override
    public void run() {
        this.task.run();
        // Runs only after the task returns; if any run throws, this removal and the drain loop
        // below are skipped.
        this.queue.poll();
        Logger.d("网络任务队列的个数--> " + this.queue.size());

        // Keep running whatever is left at the head of the queue
        Runnable r;
        while((r = this.queue.peek()) != null) {
            r.run();
            this.queue.poll();
            Logger.d("网络任务队列的个数--> " + this.queue.size());
        }

    }
}
