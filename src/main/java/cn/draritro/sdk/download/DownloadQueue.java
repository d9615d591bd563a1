/*
 * Bounded queue of capacity three standing for one worker: enqueuing its first task starts a
 * QueueRunner on the shared executor, which runs the queued tasks and then drains the manager's
 * waiting queue for this queue's type.
 */
package cn.draritro.sdk.download;

import java.util.concurrent.ArrayBlockingQueue;

public class DownloadQueue extends ArrayBlockingQueue {

	final DownloadManager manager;
	int queueType; 

	public DownloadQueue(DownloadManager manager, int queueType) {
		super(3);
		this.manager = manager;
		this.queueType = queueType;
	}


	public boolean enqueueTask(DownloadTask task) {
		boolean status = super.add(task);
		//第一个任务入队时启动执行线程
		if(size() == 1) {
			TaskExecutor.getInstance().execute(new QueueRunner(this));
		}
		
		return status;
	}
	
	@Override
	public boolean add(Object e) {
		return this.enqueueTask((DownloadTask)e);
	}


	@Override
	public String toString() {
		return "[" + DownloadQueue.class.getSimpleName() + "]";
	}
	
	
}
