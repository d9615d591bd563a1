/*
 * Builds a full-screen login dialog in code, with a QQ button in the centre, a WeChat button below
 * it and a tip line above it, and runs an optional auto-login countdown. showAuthorized shows the
 * dialog, fills the tip and starts a CountdownRunnable thread. That thread and autoLoginNow post
 * to countdownHandler, which updates the tip or hides the dialog and calls the AutoLoginListener.
 * The two flags are shared with the countdown thread: show resets them, and cancelAutoLogin and
 * the auto-login paths set them.
 */
package cn.draritro.commonsdk.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class LoginDialog extends Dialog {
	
	private Button wechatLoginButton;
	private Button loginButton;
	TextView tipText;
	/**
	 * Set once auto login has been triggered, by autoLoginNow, the end of the countdown or the
	 * handler; the countdown thread stops ticking when it sees it.
	 */
	boolean autoLoginDone;
	/**
	 * Set by cancelAutoLogin; the countdown then stops without posting the auto-login message, so
	 * the dialog stays open.
	 */
	boolean cancelled;
	AutoLoginListener callback;
	/**
	 * Created during construction, so it is bound to the Looper of the constructing thread; that
	 * thread must have one, and all tip updates and hiding run there.
	 */
	Handler countdownHandler = new LoginDialogHandler(this);
	
	
	public LoginDialog(Context context) {
		super(context);
		this.autoLoginDone = false;
		this.cancelled = false;
		initView();
	}

	@SuppressWarnings("deprecation")
	private void initView() {
		int dlgHeight = 0;
		int qqBtnWith = 0;
		int qqBtnHeight = 0;
		int wechatBtnMarginTop = 0;
		int wechatBtnMarginBottom = 0;
		int wechatXMargin = 0;
		this.setCancelable(true);
		// The back key closes the dialog, but a touch outside it does not.
		this.setCanceledOnTouchOutside(false);
		// Transparent window background, so only the drawable set on the container shows.
		this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int orientation = this.getContext().getResources().getConfiguration().orientation;
		// Sizes are given in dp and converted to pixels for the current screen density; landscape
		// uses a slightly wider button (185 instead of 180 dp).
		if (Configuration.ORIENTATION_PORTRAIT == orientation) {
			dlgHeight = (int) TypedValue.applyDimension( 
			        TypedValue.COMPLEX_UNIT_DIP, 50,
			        this.getContext().getResources().getDisplayMetrics());
			//竖屏
			qqBtnHeight = (int) TypedValue.applyDimension( 
			        TypedValue.COMPLEX_UNIT_DIP, 60,
			        this.getContext().getResources().getDisplayMetrics());
			qqBtnWith = (int) TypedValue.applyDimension( 
			        TypedValue.COMPLEX_UNIT_DIP, 180,
			        this.getContext().getResources().getDisplayMetrics());
			wechatXMargin = (int) TypedValue.applyDimension( 
			        TypedValue.COMPLEX_UNIT_DIP, 20,
			        this.getContext().getResources().getDisplayMetrics());
		} else {
			//横屏
			dlgHeight = (int) TypedValue.applyDimension( 
			        TypedValue.COMPLEX_UNIT_DIP, 40,
			        this.getContext().getResources().getDisplayMetrics());
			qqBtnHeight = (int) TypedValue.applyDimension( 
			        TypedValue.COMPLEX_UNIT_DIP, 60,
			        this.getContext().getResources().getDisplayMetrics());
			qqBtnWith = (int) TypedValue.applyDimension( 
			        TypedValue.COMPLEX_UNIT_DIP, 185,
			        this.getContext().getResources().getDisplayMetrics());
			wechatXMargin = (int) TypedValue.applyDimension( 
			        TypedValue.COMPLEX_UNIT_DIP, 40,
			        this.getContext().getResources().getDisplayMetrics());
		}
		//外层容器
		LinearLayout container = new LinearLayout(this.getContext());
		container.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				LinearLayout.LayoutParams.MATCH_PARENT);
		
		// Drawables are looked up by name in the host app's package at runtime; an unknown name
		// yields id 0, which leaves the view without a background.
		container.setBackgroundResource(getContext().getResources().getIdentifier("kkk_qq_login_bg", "drawable", getContext().getPackageName()));
		container.setLayoutParams(params);
		
		
		RelativeLayout relativeLayoutRoot = new RelativeLayout(this.getContext());
		// The root is sized to the full display in pixels, so the centre and bottom rules below
		// are relative to the screen.
		RelativeLayout.LayoutParams relativeParamsRoot = new RelativeLayout.LayoutParams(this.getContext().getResources().getDisplayMetrics().widthPixels, this.getContext().getResources().getDisplayMetrics().heightPixels);
		relativeLayoutRoot.setLayoutParams(relativeParamsRoot);
		//QQ登录按钮图布局
		RelativeLayout.LayoutParams qqlogin_params=new RelativeLayout.LayoutParams(qqBtnWith, qqBtnHeight);
		qqlogin_params.addRule(RelativeLayout.CENTER_HORIZONTAL); 
		qqlogin_params.addRule(RelativeLayout.CENTER_VERTICAL);
		
		
		//QQ登录按钮
		loginButton = new Button(this.getContext());
		// The button gets a fixed id so the tip text can be placed ABOVE it.
		loginButton.setId(4);
		loginButton.setLayoutParams(qqlogin_params);
		loginButton.setBackgroundResource(getContext().getResources().getIdentifier("kkk_qqlogin_btn_selector", 
				"drawable", 
				getContext().getPackageName()));
		relativeLayoutRoot.addView(loginButton);
		
		
		
		RelativeLayout.LayoutParams weichat_params=new RelativeLayout.LayoutParams(qqBtnWith, qqBtnHeight);
		weichat_params.addRule(RelativeLayout.CENTER_HORIZONTAL); 

		int currentOrient = getContext().getResources().getConfiguration().orientation;
		if(Configuration.ORIENTATION_PORTRAIT == currentOrient){
			//竖屏
			wechatBtnMarginTop=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,80,
			        getContext().getResources().getDisplayMetrics());
			// Portrait has no vertical rule, so the top margin alone places the button 80 dp below
			// the screen's midpoint, which is 50 dp under the bottom of the centred 60 dp QQ
			// button. For example, at 1920 px tall and density 3 the margin is 240 + 960 = 1200
			// px.
			weichat_params.topMargin =wechatBtnMarginTop+this.getContext().getResources().getDisplayMetrics().heightPixels/2;
		}else{
			//横屏
			wechatBtnMarginBottom=(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60,
			        getContext().getResources().getDisplayMetrics());
			// Landscape anchors the button to the screen bottom with a 60 dp gap.
			weichat_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			weichat_params.bottomMargin = wechatBtnMarginBottom;
		}
		
		//微信按钮
		wechatLoginButton =new Button(this.getContext());
		wechatLoginButton.setLayoutParams(weichat_params);
		wechatLoginButton.setBackgroundResource(getContext().getResources().getIdentifier("kkk_wxlogin_btn_selector", 
				"drawable", 
				getContext().getPackageName()));
		relativeLayoutRoot.addView(wechatLoginButton);
		
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		relativeParams.addRule(RelativeLayout.ABOVE, loginButton.getId());
		relativeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		int margin = 20;
		// The 20 is raw pixels, not dp, so the gap to the QQ button looks smaller on denser
		// screens.
		relativeParams.setMargins(0, 0, 0, margin);
		tipText = new TextView(getContext());
		tipText.setLayoutParams(relativeParams);
		tipText.setTextColor(Color.WHITE);
		tipText.setTextSize(16);
		relativeLayoutRoot.addView(tipText);
		
		
		container.addView(relativeLayoutRoot);
		this.setContentView(container);
	}
	
	public void autoLoginNow(){
		// Setting the flag first makes a running countdown stop and skip its own final message.
		autoLoginDone = true;
		countdownHandler.sendEmptyMessage(0);
	}

	public void setLoginClickListener(View.OnClickListener listener){
		// A null listener is ignored, so an existing listener cannot be cleared this way.
		if(listener != null){
			loginButton.setOnClickListener(listener);
		}
	}
	
	public void setAutoLoginListener(AutoLoginListener callback){
		this.callback = callback;
	}
	
	public  void showAuthorized(String nick){
		// show() resets both flags and hides the tip, so the tip must be made visible afterwards,
		// and the flags are clear before the new thread reads them.
		this.show();
		if(tipText != null){
			tipText.setVisibility(View.VISIBLE);
			tipText.setText(nick+"已授权，将自动登录游戏");
		}
		new Thread(new CountdownRunnable(this)).start();
	}
	
	public void cancelAutoLogin(){
		// This only stops the countdown; the dialog stays open and no listener is called.
		cancelled = true;
	}
	
	public  interface AutoLoginListener{
		void onAutoLogin();
	}
	
	public void setWechatLoginClickListener(View.OnClickListener listener){
		if(listener != null){
			wechatLoginButton.setOnClickListener(listener);
		}
	}
	
	@Override
	public void show() {
		super.show();
		// Resetting here lets a hidden dialog be reused for another countdown; a plain show leaves
		// the tip hidden.
		this.autoLoginDone = false;
		this.cancelled = false;
		if(tipText != null){
			tipText.setVisibility(View.GONE);
		}
	}
}
