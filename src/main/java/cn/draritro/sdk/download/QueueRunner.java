/*
 * Worker loop for one DownloadQueue: runs its tasks one by one on this thread, then keeps taking
 * tasks from the waiting queue that matches the queue type.
 */
package cn.draritro.sdk.download;

class QueueRunner implements Runnable {

	final DownloadQueue queue;
	
	QueueRunner(DownloadQueue queue) {
		this.queue = queue;
	}

	@Override
	public void run() {
		
		DownloadTask task = null;
		// Peek before running and poll after, so the running task still counts in size() and
		// dispatch sees this worker as busy.
		while( (task = (DownloadTask) queue.peek()) != null) {
			task.run();
			queue.poll();
			queue.manager.logQueueSizes();
		}
		
		//run next, type 1 is apk
		if(queue.queueType == 1) {
			// Each waiting task is offered into this queue while it runs, for the same reason.
			while( (task = (DownloadTask) queue.manager.apkWaiting.poll()) != null) {
				queue.offer(task);
				task.run();
				queue.poll();
				queue.manager.logQueueSizes();
			}
		} else {
			while( (task = (DownloadTask) queue.manager.picWaiting.poll()) != null) {
				queue.offer(task);
				task.run();
				queue.poll();
				queue.manager.logQueueSizes();
			}
		}

	}
	
}
