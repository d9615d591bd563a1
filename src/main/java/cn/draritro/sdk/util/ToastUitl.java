/*
 * Thin wrappers around Toast.makeText(...).show() for a string, a string resource id, or a string
 * with a caller-chosen duration. Each needs a thread with a Looper, normally the UI thread.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 承接 Toast提示信息
 */

public class ToastUitl {
	public static void ToastMessage(Context context, String msg)
	{
	    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();        
	}
	public static void ToastMessage(Context context, int rId)
	{
	    Toast.makeText(context, rId, Toast.LENGTH_SHORT).show();        
	}
	/**
	 * time is passed straight through as the duration, normally Toast.LENGTH_SHORT or
	 * Toast.LENGTH_LONG.
	 */
	public static void ToastMessage(Context context, String msg,int time)
	{
	    Toast.makeText(context, msg, time).show();        
	}
	
}
