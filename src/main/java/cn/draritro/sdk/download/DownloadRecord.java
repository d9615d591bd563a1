/*
 * Plain data holder for one persisted download: id, name, URL, target file, sizes, state, mode,
 * ETag, payload bytes, policy and three extra strings; toString leaves out payload, policy and
 * extras.
 */
package cn.draritro.sdk.download;

/** download record */
public class DownloadRecord {

	int recordId;
	
	String name;
	
	String url;
	
	String file;
	
	long totalSize;
	
	long downloadedSize;
	
	int state;
	
	int mode;
	
	String eTag;
	
	byte [] payload;

	int policy;
	
	String extraOne;
	String extraTwo;
	String extraThree;
	
	@Override
	public String toString() {
		return "DownloadRecord [id=" + recordId + ", name=" + name + ", url=" + url + ", file=" + file + ", totalSize="
				+ totalSize + ", downloadedSize=" + downloadedSize + ", state=" + state + ", mode=" + mode + ", eTag="
				+ eTag + "]";
	}
	
	
}
