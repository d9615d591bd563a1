/*
 * Singleton that routes download tasks to fixed workers, each a DownloadQueue: two for apk tasks
 * (type 1) and three for picture tasks (any other type). dispatch hands a task to the first idle
 * worker of its type, or else parks it in that type's waiting queue, which a worker's QueueRunner
 * drains once its own tasks finish. Jobs are also kept in a list, and findJob searches either that
 * list or the store, depending on the job's policy.
 */
package cn.draritro.sdk.download;

import android.content.Context;

import cn.draritro.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * apk: two workers and a waiting queue
 * 
 * pic: three workers and a waiting queue
 *
 */
public class DownloadManager {
	
	/**
	 * Created lazily by getInstance, which keeps the first context passed.
	 */
	private static DownloadManager instance;

	/**
	 * Copy-on-write, so findJob can iterate while other threads register jobs.
	 */
	private List allJobs = new CopyOnWriteArrayList();
	
	private Context context;
	
	private int maxApkJobs = 4;
	private int maxPicJobs = 3;

	private ArrayList listeners;
	
	private DownloadStore store;



	private DownloadQueue apkWorkerA;
	private DownloadQueue apkWorkerB;
	/**
	 * Capacity comes from maxPicJobs, already 3 here because fields initialize in declaration
	 * order.
	 */
	private List picWorkers = new ArrayList(maxPicJobs);
	
	/**
	 * Unbounded thread-safe overflow queues, package-private so each QueueRunner can drain the one
	 * for its worker type.
	 */
	ConcurrentLinkedQueue apkWaiting = new ConcurrentLinkedQueue();
	ConcurrentLinkedQueue picWaiting = new ConcurrentLinkedQueue();
	
	private DownloadManager(Context context) {
		this.context = context;

		//create download queue, type 1 is apk
		apkWorkerA = new DownloadQueue(this, 1);
		apkWorkerB = new DownloadQueue(this, 1);
		
		listeners = new ArrayList();

		store = new DownloadStore(context, this);
		
				
		for(int i = 0; i < maxPicJobs; i++) {
			//type 2 is pic
			DownloadQueue worker = new DownloadQueue(this, 2);
			picWorkers.add(worker);
		}

		
	}

	/**
	 * get the singleton instance
	 * @param context
	 * @return
	 */
	public synchronized static DownloadManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManager(context);
		}
		return instance;
	}

	final void logQueueSizes() {
		Logger.d("apk waiting size -> "+ apkWaiting.size() + " | " + "pic waiting size -> " + picWaiting.size());
	}
	
	public Context getContext() {
		return context;
	}

	public void registerJob(DownloadJob job) {
		allJobs.add(job);
	}
	
	/**
	 * A worker counts as idle only at size 0, and its runner leaves the running task queued until
	 * it finishes, so a busy worker reports at least 1. Example: A is running one task and B is
	 * empty, so a new apk task goes to B.
	 */
	void dispatch(DownloadTask task) {
		Logger.d("add job --------");
		
		boolean status = false;
		switch(task.getQueueType()) {
		case 1:
			if(apkWorkerA.size() == 0) {
				//dispatch to apk worker a
				status = apkWorkerA.enqueueTask(task);
			} else if(apkWorkerB.size() == 0) {
				//dispatch to apk worker b
				status = apkWorkerB.enqueueTask(task);
			} else {
				//else put into apk waitting queue
				status = apkWaiting.add(task);
			}
			break;
			
		//default is pic
		default:
			//dispatch to worker, if failed, put into waitting queue
			for(int i = 0; i < maxPicJobs; i++) {
				DownloadQueue worker = (DownloadQueue) picWorkers.get(i);
				if(worker.size() == 0) {
					status = worker.enqueueTask(task);
					break;
				}
			}
			
			// Still false only when all three picture workers held tasks.
			if(!status) {
				
				picWaiting.add(task);
				//dispatch to queue
			}
			break;
			
		}
		
		logQueueSizes();

	}

	public DownloadStore getStore() {
		return store;
	}
	
	//查找相似的下载任务
	public DownloadJob findJob(DownloadJob job) {
		//非POLICY_WAIT_WIFI的任务在store中查找
		Iterator iterator, iterator2;
		DownloadJob oldJob = null;
		boolean b;
		// Matching uses DownloadJob.equals and returns the first equal job, or null if none
		// matches.
		if(job.getPolicy() == DownloadJob.POLICY_WAIT_WIFI) {
			iterator = allJobs.iterator();
			for(; iterator.hasNext();) {
				oldJob = (DownloadJob) iterator.next();
				b = oldJob.equals(job);
				if(b) {
					return oldJob;
				}
			}
		} else {
			iterator2 = store.getTasks().iterator();
			for (; iterator2.hasNext();) {
				oldJob = (DownloadJob) iterator2.next();
				b = oldJob.equals(job);
				if (b) {
					return oldJob;
				}
			}
		}

		return null;
	}
	
	public synchronized void notifyListeners() {
		Iterator iterator = listeners.iterator();
		
		for(; iterator.hasNext();) {
			ManagerListener l = (ManagerListener) iterator.next();
			l.onManagerUpdated(this);
		}
		
	}
}
