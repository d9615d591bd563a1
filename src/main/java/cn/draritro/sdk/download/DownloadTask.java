package cn.draritro.sdk.download;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

import cn.draritro.sdk.util.Logger;

/**
 * 下载执行体: 在下载队列的线程中把 url 的内容续传到文件, 并更新任务的进度和状态
 */
class DownloadTask extends DownloadTaskBase implements Runnable {
	final DownloadJob job;
	final int policy;
	final String url;
	final File file;

	DownloadTask(DownloadJob job, int policy, String url, File file) {
		this.job = job;
		this.policy = policy;
		this.url = url;
		this.file = file;
	}

	/** 1 为安装包队列, 0 为图片等其他文件 */
	int getQueueType() {
		return file.getName().endsWith(".apk") ? 1 : 0;
	}

	@Override
	public void run() {
		try {
			download();
			job.setState(DownloadJob.STATE_DOWNLOAD_FINISHED);
		} catch (Exception e) {
			Logger.d("download failed: " + e.getMessage());
			job.setState(DownloadJob.STATE_PAUSED_DOWNLOAD);
		}
	}

	private void download() throws Exception {
		job.httpClient = HttpUtil.createHttpClient(job.getContext());
		if (job.httpClient == null) {
			job.setState(DownloadJob.STATE_NO_NETWORK);
			throw new DownloadException("no network");
		}
		HttpUtil.ensureParentDir(file);
		long start = HttpUtil.getFileSize(file);
		job.httpGet = new HttpGet(url);
		if (start > 0) {
			job.httpGet.addHeader("Range", "bytes=" + start + "-");
		}
		HttpResponse response = job.httpClient.execute(job.httpGet);
		int status = response.getStatusLine().getStatusCode();
		if (status == HttpStatus.SC_OK) {
			start = 0;
		} else if (status != HttpStatus.SC_PARTIAL_CONTENT) {
			throw new DownloadException("http status " + status);
		}
		job.httpResponse = response;
		job.setTotalSize(start + response.getEntity().getContentLength());
		job.setState(DownloadJob.STATE_DOWNLOADING);
		InputStream in = response.getEntity().getContent();
		RandomAccessFile out = new RandomAccessFile(file, "rw");
		try {
			out.setLength(start);
			out.seek(start);
			byte[] buffer = new byte[8192];
			long done = start;
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
				done += n;
				job.updateProgress(done, job.resolveTotalSize());
			}
		} finally {
			out.close();
			in.close();
		}
	}
}
