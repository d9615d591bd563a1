/*
 * A Cocos2d-x activity that passes most Android lifecycle callbacks, activity results, new intents
 * and saved-state bundles on to static GameAPI hooks, after running the superclass version.
 * Back-key presses and releases are consumed and turned into GameAPI.apiCall requests instead of
 * default handling. Each resume can post one delayed GameAPI response, and the isEffect flag keeps
 * overlapping resumes from queueing more. A surface size change also emits a response.
 */
package com.cyverex.adapter.cocos2dx;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.util.RActivityDelegate;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONObject;

public class RCocos2dxActivity extends Cocos2dxActivity{	
	
	public Handler handler;
	/**
	 * Optional; when non-null it sees activity results and saved state before GameAPI does.
	 */
	public RActivityDelegate rActivityDelegate;
	
	/**
	 * True while a delayed code-9003 response is pending.
	 */
	private boolean isEffect = false;
	
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	//调程序内添加activitydelegate
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	if(rActivityDelegate != null)
    	{
    		// The delegate runs first, and GameAPI is notified whether or not a delegate is set.
    		rActivityDelegate.onActivityResult(requestCode, resultCode, data);
    	}
    	GameAPI.onActivityResult(requestCode, resultCode, data);
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
		super.onCreate(savedInstanceState);
    }
	
	@Override
	public void onDestroy()
	{
		System.out.print("destroy base start");
		// GameAPI is notified before the superclass tears the activity down.
		GameAPI.onGameDestroy();
		super.onDestroy();
		System.out.print("destroy base start");
	}

    
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	boolean ret;
		switch(keyCode){
			// A back press sends code 1401 with empty data and returns true, so the superclass
			// never handles it; other keys fall through.
			case KeyEvent.KEYCODE_BACK:
			{
                String data2 = "";
                GameAPI.apiCall(1401, data2, null);
				ret=true;
			}break;

			default:
				ret= super.onKeyDown(keyCode,event);
		}
		return ret;
	}
	
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	boolean ret;
		switch(keyCode){
			// The back release sends code 14 and is consumed the same way.
			case KeyEvent.KEYCODE_BACK:
			{
                GameAPI.apiCall(14, "", null);
				ret=true;
			}break;

			default:
				ret= super.onKeyUp(keyCode,event);
		}
		return ret;
	}
    
 // set for New Intent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        GameAPI.onGameNewIntent(intent);
    }
    
    
    @Override
    protected void onPause() {
        super.onPause();
        GameAPI.onGamePause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        GameAPI.onGameRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GameAPI.onGameResume();
        Handler handler = new Handler();
        // notify the game once, 3 seconds after resuming
        if (!isEffect)
        {
        	// The flag is set before posting and cleared by the runnable. For example, resumes at
        	// 0 s and 1 s give a single response at 3 s, while a resume at 4 s posts a new one.
        	isEffect = true;
        	handler.postDelayed(new Runnable() 
        	{    
        		@Override 
        		public void run() {
        			GameAPI.outputResponse(9003, null, null);
        			isEffect = false;
        		} 
        	}, 3000);  
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    	// The superclass fills the bundle first; the delegate and GameAPI then receive that same
    	// bundle.
    	super.onSaveInstanceState(outState);
    	
    	if(rActivityDelegate!=null)
    	{
    		rActivityDelegate.onSaveInstanceState(outState);
    	}
    	
    	// for communicate to framework
    	GameAPI.onSaveInstanceState(outState);
    }
    
    /**
     * These market callbacks do nothing here, and a subclass can override them.
     */
    public void onMarketSDKInit(JSONObject data){
    	
    }
    
    public void onMarketForRegist(JSONObject data){
    	
    }
    
    public void onMarketForLogin(JSONObject data){
    	
    }
    
    public void onMarketSetAccount(JSONObject data){
    	
    }
    
    public void onMarketForLaunch(JSONObject data){
    	
    }
    
    public void onMarketForPayment(JSONObject data){
    	
    }
    
    public void onMarketForBind(JSONObject data){
    	
    }
    
    public void onMarketForPaymentSuccess(JSONObject data){
    	
    }
    
    public void onMarketForCreateRole(JSONObject data){
    	
    }
    
    @Override
    public void onStart() 
    {
    	super.onStart();
    	GameAPI.onGameStart();
    }
    
    @Override
    public void onStop() 
    {
    	super.onStop();
    	GameAPI.onGameStop();
    }
    
    @Override
    protected void onSizeChanged_R(){
    	super.onSizeChanged_R();
    	// Code 9996 is sent without a payload, after the superclass has handled the size change.
    	GameAPI.outputResponse(9996, null, null);
    }
}
