/*
 * File helpers for download targets, plus a factory for an HttpClient suited to the active
 * network. createHttpClient first asks getNetworkExtraInfo whether any network is active and
 * returns null when none is. Otherwise it sets connect and read timeouts and a socket buffer size.
 * When isWapProxy finds the connection's extra info in a fixed list of WAP names, it also enables
 * redirects and routes through a fixed proxy on port 80.
 */
package cn.draritro.sdk.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;

import org.apache.http.HttpHost;
import org.apache.http.client.HttpClient;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class HttpUtil {
	private static String TAG = "android__log";
	private static boolean debug = true;
	 
	/**
	 * Gives 0 for null, missing or directory paths, so a zero result cannot tell an empty file
	 * from an absent one.
	 */
	public static long getFileSize(File f) {
	    long size = 0;
	    if((f != null) && f.exists() && f.isFile()) {
	    	size = f.length();
	    }
	    return size;
    }
	
	/**
	 * Returns true when there is nothing to delete, such as a missing path or a directory.
	 */
	public static boolean deleteFile(File f) {
		boolean ok = true;
        if(f.exists() && f.isFile()) {
        	ok = f.delete();
        }
        return ok;
    }
	
	/**
	 * Only acts when the file does not exist yet; an existing file returns true without checking
	 * its parent.
	 */
	public static boolean ensureParentDir(File file) {
		if(file == null)return false;
		boolean ok = true;
		if(!file.exists()) {
			File parent = file.getParentFile();
			ok = parent.exists() && parent.isDirectory();
			if(!ok) {
				ok = parent.mkdirs();
			}
		}
		return ok;
	}
	
    /**
     * Returns null when no network is active. Otherwise it returns the extra info string, falling
     * back to the network's type name when that is empty. A non-null result therefore means a
     * network is up.
     */
    public static String getNetworkExtraInfo(Context context) {
    	String type = null;
    	ConnectivityManager ci = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = ci.getActiveNetworkInfo();
		if (info == null) {
		} else {
			type = info.getExtraInfo();
			if(type == null || type.length() == 0) {
				type = info.getTypeName();
			}

		}
		return type;
    }
    
    /**
     * Matches the extra info against the three names with case ignored; a null extra info is not
     * WAP.
     */
    private static boolean isWapProxy(Context context) {
		ConnectivityManager ci = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		String type = ci.getActiveNetworkInfo().getExtraInfo();
		boolean isWap = false;
		if (type != null) {
			if ("cmwap".equalsIgnoreCase(type) || "3gwap".equalsIgnoreCase(type) || "uniwap".equalsIgnoreCase(type)) {
				isWap = true;
			}
		}
		return isWap;
	}
    
    public static HttpClient createHttpClient(Context context) {
		// The values are in milliseconds and bytes: 20 000 ms to connect, 60 000 ms per read, and
		// an 8 192-byte buffer.
		int HTTP_CONNECTION_TIMEOUT = 20 * 1000;
		int HTTP_SO_TIMEOUT = 60 * 1000;
		int BUFFER_SIZE = 8 * 1024;
		DefaultHttpClient client = null;
		String type = getNetworkExtraInfo(context);
    	if (type == null) {
			client = null;
		} else {
			HttpParams params = new BasicHttpParams();
			// Both branches set the same timeouts and buffer; only the WAP branch adds redirects
			// and the proxy route.
			if (isWapProxy(context)) {
				HttpConnectionParams.setConnectionTimeout(params, HTTP_CONNECTION_TIMEOUT);
				HttpConnectionParams.setSoTimeout(params, HTTP_SO_TIMEOUT);
				HttpConnectionParams.setSocketBufferSize(params, BUFFER_SIZE);
				HttpClientParams.setRedirecting(params, true);
				HttpHost proxy = new HttpHost("10.0.0.172", 80);
				params.setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
			} else {
				HttpConnectionParams.setConnectionTimeout(params, HTTP_CONNECTION_TIMEOUT);
				HttpConnectionParams.setSoTimeout(params, HTTP_SO_TIMEOUT);
				HttpConnectionParams.setSocketBufferSize(params, BUFFER_SIZE);
			}
			client = new AppHttpClient(params);
		}
		return client;
    }
}
