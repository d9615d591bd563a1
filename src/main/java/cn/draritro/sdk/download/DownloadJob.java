/*
 * Tracks one download (URL, target file, sizes, policy and state) and links its listeners with the
 * DownloadManager and that manager's store. start() takes one of three paths. If the file already
 * exists, the job is marked paused. If the manager holds a matching job, this job's listeners are
 * handed over to it. Otherwise the job is queued or registered, and submitTask() dispatches a
 * DownloadTask. Every accepted setState() call notifies listeners and saves a toRecord() snapshot.
 * Jobs with POLICY_IMMEDIATE also get a default listener, store queueing and manager-wide
 * notifications.
 */
package cn.draritro.sdk.download;

import android.content.Context;
import android.widget.Toast;

import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.StorageHelper;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 下载任务，通过下载管理器启动。提交任务前会检查存储设备是否可用。
 */
public class DownloadJob {
	/**
	 * setState() refuses to leave STATE_DOWNLOAD_FINISHED, but start() and restart2() assign the
	 * state field directly and so can move a job out of it.
	 */
	public static final int STATE_PREPARE_DOWNLOAD = 0;
	
	public static final int STATE_WAIT_DOWNLOAD = 1;

	public static final int STATE_NO_NETWORK = 2;
	public static final int STATE_DOWNLOADING = 3;
	public static final int STATE_PAUSED_DOWNLOAD = 4;
	public static final int STATE_READY_DOWNLOAD = 5;
	//该状态下不再允许修改状态
	public static final int STATE_DOWNLOAD_FINISHED = 6;
	
	int state;
	
	/**
	 * Policies are bit values, but every check uses ==, so only a policy exactly equal to
	 * POLICY_IMMEDIATE takes the immediate branches.
	 */
	public static final int POLICY_IMMEDIATE = 1;
	public static final int POLICY_WAIT_WIFI = 1 << 1;
	
	//default policy
	/**
	 * 下载策略，下载任务类型等相关内容可以通过该属性来指定
	 */
	int policy = POLICY_WAIT_WIFI;
	/**
	 * The mode is saved in records and, in start(), copied onto a matching existing job.
	 */
	int mode = 1;

	/**
	 * 进度百分比，-1表示尚未计算
	 */
	private int progress = -1;
	/**
	 * 总大小，-1表示未知
	 */
	private long totalSize = -1;
	/**
	 * recordId is set only by the record constructor; a job built from a URL keeps 0.
	 */
	private int recordId;
	private String url;
	private String name;
	private byte [] payload;
	private File file;
	private DownloadTask task;
	private String eTag = "";
	DownloadManager manager;

	//随记录一起保存的附加字段
	private String extraOne;
	private String extraTwo;
	private String extraThree;
	private Object tag;
	long startPosition = 0;
	
	private Context context;
	/**
	 * 已经下载的大小
	 */
	long downloadedSize;
	/**
	 * 下载任务的状态监听器
	 */
	private List listeners = new CopyOnWriteArrayList();
	
	/**
	 * 下载任务的构造方法，初始化对应的上下文，下地址，文件，下载类型.初始化默认的参数赋值
	 * 
	 * @param context
	 * @param url
	 * @param file
	 * @param mode
	 */
	public DownloadJob(Context context, String url, File file, int mode) {
		this.context = context;
		this.url = url;
		this.file = file;
		this.mode = mode;
		state = STATE_PREPARE_DOWNLOAD;
		downloadedSize = 0;
		totalSize = -1;
		// The singleton manager is fetched with the application context rather than the caller's
		// context.
		manager = DownloadManager.getInstance(context.getApplicationContext());
	}

	
	/**
	 * Rebuilds a job from a saved DownloadRecord, mirroring toRecord(). The tag and progress are
	 * not restored, and progress is recomputed lazily from the sizes.
	 */
	public DownloadJob(Context context, DownloadManager manager2, DownloadRecord record) {
		this.context = context;
		this.url = record.url;
		this.file = new File(record.file);
		this.mode = record.mode;
		state = record.state;
		recordId = record.recordId;
		name = record.name;
		payload = record.payload;
		policy = record.policy;
		downloadedSize = record.downloadedSize;
		this.totalSize = record.totalSize;
		this.eTag = record.eTag;
		this.manager = manager2;
		
		this.extraOne = record.extraOne;
		this.extraTwo = record.extraTwo;
		this.extraThree = record.extraThree;
		
		if(policy == POLICY_IMMEDIATE) {
			//set default listener
			ensureDefaultListener();
		}
	}


	//保证已经添加默认的监听器
	private void ensureDefaultListener() {
		// Matches the exact class only, so a subclass of DefaultDownloadListener does not count
		// and a default one is still added.
		Class clazz = null;
		for(Iterator iterator = listeners.iterator(); iterator.hasNext();) {
			DownloadListener2 obj = (DownloadListener2) iterator.next();
			clazz = obj.getClass();
			if(clazz == DefaultDownloadListener.class) {
				return;
			}
		}
		
		DefaultDownloadListener l = new DefaultDownloadListener(getContext());
		addListener(l);
	}
	
	private void submitTask() {
		// Without a mounted SD card, only a toast is shown: the state stays unchanged and no task
		// is created.
		if(!StorageHelper.isSdCardMounted()) {
			Toast.makeText(context, "请挂载sd卡", 3000).show();
		} else {
			//change job state to wait, tell UI
			setState(STATE_WAIT_DOWNLOAD);
			task = new DownloadTask(this, policy, url, file);
			manager.dispatch(task);
		}
	}


	public Context getContext() {
		return context;
	}
	
	public void setPolicy(int policy) {
		this.policy = policy;
		
		if(policy == POLICY_IMMEDIATE) {
			ensureDefaultListener();
		}
	}
	
	//长度为0时不更新总大小
	public void setTotalSize(long length) {
		// A length of 0 is ignored, but a negative length (unknown size) is stored.
		if(length != 0) {
			this.totalSize = length;
		}
	}

	/**
	 * 更新已下载大小和进度，进度变化时通知监听器。
	 * @param finishedSize
	 * @param totalSize
	 */
	public void updateProgress(long finishedSize, long totalSize) {
		this.downloadedSize = finishedSize;
		int oldProgress = this.progress;
		// Uses resolveTotalSize() rather than the totalSize argument, which is only passed on to
		// onProgress. For example, 512000 of 2048000 gives 25. Listeners fire only when the
		// integer percentage changes.
		progress = (int) (100L * finishedSize / resolveTotalSize());
		
		if(progress != oldProgress) {
			//notify job listeners
			int size = listeners.size();
			if(size > 0) {
				for(Iterator iterator = listeners.iterator(); iterator.hasNext();) {
					((DownloadListener2) iterator.next()).onProgress(this, totalSize);
				}
			}
			
			if(policy == POLICY_IMMEDIATE) {
				manager.notifyListeners();
			}
		}
	}
	
	public void addListener(DownloadListener2 listener) {
		if(listener != null) {
			//ensure listener only be added into list once
			boolean r = listeners.contains(listener);
			if(!r) {
				listeners.add(listener);
			}
		}
	}

	public void setTag(Object tag) {
		this.tag = tag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getRecordId() {
		return recordId;
	}

	/**
	 * 修改任务状态并通知监听器。状态未变化时，只有STATE_PAUSED_DOWNLOAD和
	 * STATE_READY_DOWNLOAD会再次通知。
	 * @param state
	 */
	public void setState(int state) {
		//未完成状态，才能允许修改状态
		if(this.state != STATE_DOWNLOAD_FINISHED) {
			// A repeated state returns early, except paused and ready, which notify and save again
			// every time.
			if (this.state == state
					&& state != STATE_PAUSED_DOWNLOAD
					&& state != STATE_READY_DOWNLOAD) {
				return;
			}
			
			//赋值修改任务状态
			this.state = state;
			int size = listeners.size();
			if(size > 0) {
				for(Iterator iterator = listeners.iterator(); iterator.hasNext();) {
					DownloadListener2 listener = (DownloadListener2) iterator.next();
					listener.onStateChanged(this, state);
				}
			}
			
			//保存记录
			DownloadStore store = manager.getStore();
			store.updateDownloadInfo(toRecord());
			if(policy == POLICY_IMMEDIATE) {
				manager.notifyListeners();
			}
			
		}
		
	}

	public String getName() {
		return name;
	}
	
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public int getPolicy() {
		return policy;
	}
	
	public int getState() {
		return state;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			if (o instanceof DownloadJob) {
				// Two jobs are equal when both URL and file match; hashCode() combines the same
				// two fields.
				result = ((DownloadJob) o).url.equals(url) ? this.file.equals(((DownloadJob) o).file) : false;
			}
		}
		return result;
	}

	public File getFile()
	{
		return file;
	}

	/**
	 * 生成当前任务的记录
	 * 
	 * @return
	 */
	protected DownloadRecord toRecord() {
		// This is a snapshot for the store; the tag, progress and context are not included.
		DownloadRecord record = new DownloadRecord();
		record.recordId = recordId;
		record.name = name;
		record.mode = mode;
		record.url = url;
		record.file = file.getAbsolutePath();
		record.totalSize = totalSize;
		record.downloadedSize = downloadedSize;
		record.state = state;
		record.eTag = eTag;
		record.payload = payload;
		record.policy = policy;
		
		record.extraOne = extraOne;
		record.extraTwo = extraTwo;
		record.extraThree = extraThree;
		return record;
	}

	/**
	 * 启动下载任务。如果文件已经存在，直接修改状态。
	 * 如果文件不存在，需要去找到对应的下载任务是否存在，如果存在，那么需要拷贝监听器，
	 * 并按原任务的状态处理。否则，提交任务。
	 */
	public void start() {
		if (file != null && url != null) {
			Logger.d("downloadjob [ " + file + " ; " + url + " ] start");
			boolean exists = file.exists();

			// An existing file is treated as a paused download rather than fetched again.
			// Immediate jobs are still queued in the store first.
			if (exists) {
				if (policy == POLICY_IMMEDIATE) {
					//让下载管理器把任务纪录保存
					manager.getStore().queueDownload(this);
				}

				setState(STATE_PAUSED_DOWNLOAD);
			} else {
				if(manager == null) return;
				DownloadJob job = manager.findJob(this);
				if (job == null) {
					//没有找到重复下载任务
					if (policy == POLICY_IMMEDIATE) {
						//是否需要注册该下载任务
						boolean r = manager.getStore().queueDownload(this);
						// The task is submitted only when the store accepts the job.
						if(r) {
							submitTask();
						}
					} else {
						// Non-immediate jobs are registered with the manager and submitted without
						// any store check.
						manager.registerJob(this);
						submitTask();
					}
				} else {
					//如果原来的下载任务存在
					switch (job.getState()) {
						// A finished matching job is left alone, and this job's listeners are not
						// attached to it.
						case STATE_DOWNLOAD_FINISHED:
							break;
						case STATE_WAIT_DOWNLOAD:
						// The matching job will run as it is; only this instance's listeners and
						// any non-null tag move to it.
						case STATE_NO_NETWORK:
							//优先使用该job实例，把listeners复制到该旧任务中
							for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
								DownloadListener2 l = (DownloadListener2) iterator.next();
								job.addListener(l);
							}

							if(tag != null) {
								job.setTag(tag);
							}
							break;
						case STATE_DOWNLOADING:
						case STATE_PAUSED_DOWNLOAD:
						case STATE_READY_DOWNLOAD:
							//复制监听器后重新启动原来的任务
							for (Iterator iterator = listeners.iterator(); iterator.hasNext(); ) {
								DownloadListener2 l = (DownloadListener2) iterator.next();
								job.addListener(l);
							}
							
							// Assigned directly, so no listener is notified here. restart2() then
							// turns the ready state into a fresh submission.
							job.state = STATE_READY_DOWNLOAD;
							
							//沿用当前任务的模式
							job.setMode(mode);
							//恢复用户设置的tag
							job.setTag(tag);
							
							job.restart2();
							break;
					}
				}
			}

		} else {
			Logger.d("file or url is null cancel start job ");
		}
	}

	@Override
	public int hashCode() {
		return url.hashCode() + file.hashCode();
	}
	/**
	 * 按当前状态重新启动下载任务
	 */
	public void restart2() {
		Logger.d("DownloadJob [ " + file + " ; " + url + " ] restart() with old state -> " + state +
		"mode"+mode);
		switch(state) {
			case STATE_PAUSED_DOWNLOAD:
			// With the file still present, the paused state is re-announced, since paused always
			// notifies.
			if (file.exists()) {
					setState(STATE_PAUSED_DOWNLOAD);

			} else {
				//文件不存在，这里需要重新提交
				//并且需要重置状态
				if (httpClient != null) httpClient.getConnectionManager().shutdown();
				state = STATE_PREPARE_DOWNLOAD;
				submitTask();
			}
			break;
			case STATE_DOWNLOADING:
			case STATE_READY_DOWNLOAD:
			//重置状态，直接提交下载任务
			state = STATE_PREPARE_DOWNLOAD;
			submitTask();
			break;
			// The direct assignment bypasses the finished lock, so start() runs its full decision
			// path again.
			case STATE_PREPARE_DOWNLOAD:
			case STATE_DOWNLOAD_FINISHED:
			//重置状态，重新启动
			state = STATE_PREPARE_DOWNLOAD;
			start();
			break;
			// Waiting and no-network jobs are already queued, so they are left unchanged.
			default:
			//其他状态不作处理
			break;
		}
	}

	public long resolveTotalSize() {
		// The size is resolved lazily from the response's content length. A negative value is
		// stored and 0 is ignored, so the result may stay -1.
		if(totalSize == -1) {
			if(httpResponse != null) {
				HttpEntity entity = httpResponse.getEntity();
				long r = entity.getContentLength();
				setTotalSize(r);
			}
		}
		return totalSize;
	}

	public int getProgress() {
		if(progress == -1) {
			if(totalSize == -1) {
				totalSize = resolveTotalSize();
			}
			// Computed once, then cached until updateProgress() changes it. For example, 300 of
			// 1200 gives 25. An unknown total of -1 yields a negative value, which is reported as
			// 0.
			progress = (int) (100 * downloadedSize / totalSize);
		}
		//如果进度是负数，那么返回0
		if(progress < 0) return 0;
		return progress;
	}

	
	@Override
	public String toString() {
		return "DownloadJob [name=" + name + "]";
	}


	/**
	 * These package-visible HTTP fields are read by resolveTotalSize() and restart2().
	 */
	HttpResponse httpResponse;

	HttpGet httpGet;

	HttpClient httpClient;
	
}
