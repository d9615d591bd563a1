/*
 * Runs a debug in-app purchase plugin that passes every outcome to IAPWrapper.onPayResult as a
 * numeric code and a message. The constructor starts SDK setup with developer info through
 * DebugWrapper.initSDK on the main thread, and reports 5 when setup succeeds or 6 when it fails.
 * payForProduct then checks on the main thread that setup finished and the network is reachable.
 * getPayOrderId validates the order, normalizes count and price, computes the total and reports 0
 * with the rewritten table. No payment step takes place between these checks and that success
 * report.
 */
package com.peltetra.framework;

import android.content.Context;
import android.util.Log;

import java.text.DecimalFormat;
import java.util.Hashtable;

public class IAPDebug implements InterfaceIAP {
	InterfaceIAP mAdapter = null;
	Context mContext = null;
	private String mOrderId; 
	private static final String LOG_TAG = "IAPDebug";
	
	public IAPDebug(Context context) {
		this.mContext = context;
		// Pointing mAdapter at this instance makes IAPWrapper receive this plugin as the source of
		// every result.
		this.mAdapter = this;
		// configDeveloperInfo calls toString on this table, so a null table throws from the
		// constructor.
		Hashtable<String, String> hashParams = Wrapper.getDeveloperInfo();//development info 
        configDeveloperInfo(hashParams);
	}

	private void configDeveloperInfo(Hashtable<String, String> hashParams){
        LogD("configDeveloperInfo(" + hashParams.toString() + ")" +"invoked!");
        final Hashtable<String, String> thashParams = hashParams;    
        Runnable runnable = new Runnable(){     
            @Override     
            public void run() { 
            	// Setup success and failure arrive through the login callback and are mapped to
            	// result codes 5 and 6.
            	ILoginCallback callback = new ILoginCallback() {
					
					@Override
					public void onSuccessed(int code, String msg) {
	                	payResult(5, msg);
					}
					
					@Override
					public void onFailed(int code, String msg) {
	                	payResult(6, msg);
					}
				};
            	boolean bRet = DebugWrapper.getInstance().initSDK(mContext, thashParams, mAdapter, callback);
            	// A false return from initSDK is also reported as 6, the same code the callback
            	// uses for failure.
            	if(bRet == false){
                    payResult(6, "initSDK false");
            		return;
                }
            }   
        };   
        PluginWrapper.runOnMainThread(runnable);
	}
	@Override
	public String getOrderId() {
		return mOrderId;
	}

	@Override
	public String getPluginId() {
		LogD("getPluginId() invoked!");
		return DebugWrapper.getInstance().getPluginId();
	}

	@Override
	public String getPluginVersion() {
		LogD("getPluginVersion() invoked!");
		return DebugWrapper.getInstance().getPluginVersion();
	}

	@Override
	public String getSDKVersion() {
		LogD("getSDKVersion() invoked!");
		return DebugWrapper.getInstance().getSDKVersion();
	}
	@Override
	public void payForProduct(Hashtable<String, String> paramsHashTable) {
        LogD("payForProduct("+ paramsHashTable.toString() + ")invoked!");
        final Hashtable<String, String> hashParams=paramsHashTable;
        Runnable runnable = new Runnable(){     
            @Override     
            public void run() {
                // The checks run in a fixed order (initialised, then network), and the first
                // failing one reports its code (1 or 3) and stops the purchase.
                if(!DebugWrapper.getInstance().isInited()){
                    payResult(1, "init fail");
                    return;
                }
                if(!DebugWrapper.getInstance().networkReachable(mContext)){
                    payResult(3, "Network not available!");
                    return;
                }
                getPayOrderId(hashParams);
            }
        };
        PluginWrapper.runOnMainThread(runnable);
	}

	@Override
	public void setDebugMode(boolean debug) {
        LogD("setDebugMode(" + debug + ") " + "invoked! it is not used.");
        return;
	}
	//------------------------------------自身功能相关函数-----------------------------------//
	private void getPayOrderId(Hashtable<String, String> paramsHashtable) {  
		String param_Product_Id = paramsHashtable.get("Product_Id");
		String param_Product_Name = paramsHashtable.get("Product_Name");
		String param_Product_Price = paramsHashtable.get("Product_Price");
		String param_Product_Count = paramsHashtable.get("Product_Count");
		String param_Role_Id = paramsHashtable.get("Role_Id");
		String param_Role_Name = paramsHashtable.get("Role_Name");
		String param_Server_Id = paramsHashtable.get("Server_Id");
		String param_Product_Type = paramsHashtable.get("Product_Type");
		String param_Coin_Num = paramsHashtable.get("Coin_Num");
		String param_EXT = paramsHashtable.get("EXT");
		// These seven keys are required and a missing one reports code 4; EXT defaults to an empty
		// string, while Product_Type and Coin_Num are not checked.
		if (param_Product_Id != null && param_Product_Name != null
				&& param_Product_Price != null && param_Product_Count != null
				&& param_Role_Id != null && param_Role_Name != null
				&& param_Server_Id != null) {
			if (param_EXT == null) {
				param_EXT = "";
			}
			// A count or price that is not a number makes parseInt or parseFloat throw out of this
			// method; values below the floor are raised to 1 and 0.01.
			int ilProduct_Count = Integer.parseInt(param_Product_Count);
			if (ilProduct_Count < 1) {
				ilProduct_Count = 1;
			}
			float ifProduct_Price = Float.parseFloat(param_Product_Price);
			if (ifProduct_Price < 0.01f) {
				ifProduct_Price = 0.01f;
			}
			// total amount = unit price * count
			float ifAmount = ilProduct_Count * ifProduct_Price;		
			DecimalFormat df   = new DecimalFormat("0.00");
			param_Product_Price = df.format(ifAmount);
			param_Product_Count = String.valueOf(ilProduct_Count);
			// The caller's table is changed in place, and Product_Price now holds the order total
			// rather than the unit price.
			paramsHashtable.put("Product_Price", param_Product_Price);
			paramsHashtable.put("Product_Count", param_Product_Count);
			paramsHashtable.put("EXT", param_EXT);		
			String tstring = paramsHashtable.toString();
			// The success message is the whole rewritten table as text, so the receiver gets the
			// normalized values.
			payResult(0,tstring);	
		} else {
			LogD("something is null");
            payResult(4, "something is null");
		}
	}

	private void payInSDK(Hashtable<String, String> thashParams) {
		try {
			DebugWrapper wrapper = DebugWrapper.getInstance();
			Wrapper.getSDKParm_r_nofify_url(wrapper.getSDKServerName());

			LogD("pay params:");

			Runnable executePay = new Runnable() {
				@Override
				public void run() {
					
				}
			};
			PluginWrapper.runOnMainThread(executePay);
		} catch (Exception e) {
			LogE("payInSDK error", e);
			payResult(1, "payInSDK error");
		}
	}
	
	public void payResult(int ret, String msg)
	{		
		LogD("payResult( " + ret + ", " + msg + ") invoked!");
		IAPWrapper.onPayResult(mAdapter, ret, msg);
	}
	
	/**
	 * An exception thrown while writing the debug line is logged through LogE instead of reaching
	 * the caller.
	 */
	protected void LogD(String msg) {
		try {
			Log.d(LOG_TAG, msg);
		} catch (Exception e) {
			LogE("LogD error", e);
		}
	}

	protected void LogE(String msg, Exception e) {
		// With no exception the message alone is logged; otherwise the stack trace is attached.
		if(e==null)
			Log.e(LOG_TAG, msg);
		else
			Log.e(LOG_TAG, msg, e);
	}
}
