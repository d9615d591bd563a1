/*
 * Shows a floating icon in the host activity's window through its WindowManager. The icon can be
 * dragged, snaps to the left or right edge on release, and opens a FloatView2 panel in a
 * PopupWindow when tapped. The constructor loads the bitmaps, builds the window parameters and the
 * view tree, and adds the view to the window, where it stays GONE until show() is called. Touch
 * handling, refreshIcon() and the timer tasks share the docked, draggable and onRightSide flags
 * and the windowParams object. Every change to windowParams reaches the screen only through
 * windowManager.updateViewLayout. destroy() removes the view and cancels the one Timer, which
 * cannot be used again after that.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.PrefsHelper;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.SoundPlayer;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The view is both the root added to the window and the touch listener of its own iconView, so
 * drags move the whole window rather than a child view.
 */
public class FloatView3 extends FrameLayout implements View.OnTouchListener
{
	// 图标实际的宽度
	private static int iconWidth;
	// 图标实际的高度
	private static int iconHeight;
	// 图标隐藏时的宽度
	private static int hiddenWidth;
	// 图标隐藏时的高度
	private static int hiddenHeight;
	// 红点实际的宽度
	private static int dotWidth;
	// 红点实际的高度
	private static int dotHeight;

	/**
	 * Holds contentLayout, which stacks iconView and the small dotView; updateGravity() aligns
	 * contentLayout inside this container according to onRightSide.
	 */
	private FloatContainer container;
	private FrameLayout contentLayout;
	ImageView iconView;
	ImageView dotView;

	boolean draggable =false;
	private FloatView2 tipPanel;
	private PopupWindow popupWindow;
	boolean popupShowing;

	/**
	 * Kept so the popup can be shown from the window this view belongs to and so bitmaps,
	 * preferences and sounds come from the host application.
	 */
	private Activity activity;
	/**
	 * The one Timer per instance; dockTask and blinkTask are replaced on every startTimers() call,
	 * because a TimerTask can be scheduled only once.
	 */
	private Timer timer;
	private TimerTask dockTask;
	private TimerTask blinkTask;

	// 自身的窗口
		WindowManager windowManager;
		// 自身的布局参数
		WindowManager.LayoutParams windowParams;

	// 位图相关
	Bitmap iconBitmap;
	// 半隐藏的悬浮球位图
	Bitmap halfIconBitmap;
	// 触摸时的悬浮球位图
	private Bitmap touchIconBitmap;
	// 隐藏时的箭头位图
	private Bitmap hideRightBitmap;
	private Bitmap hideLeftBitmap;
	// 红点位图
	private Bitmap redDotBitmap;
	Bitmap redDotTransBitmap;

	// 触点相关
	private float downX;
	private float downY;

	//状态相关
	// 是否靠右隐藏
	private boolean onRightSide = false;
	// 之前是否靠右隐藏
	private boolean lastOnRightSide = false;
	// 是否隐藏
	private boolean docked = false;
	// 是否正在滑动
	private boolean moved = false;
	// 屏幕宽度
	private int screenWidth;
	// 屏幕高度
	private int screenHeight;
	/**
	 * Receives message 2 from dismiss2(); it is built with this view so messages can reach it.
	 */
	final Handler handler = new FloatHandler(this);
	/**
	 * The size fields are static, so each new instance overwrites them for every instance.
	 * initWindowParams() must run before the windowManager.addView at the end because it assigns
	 * windowManager and windowParams.
	 */
	public FloatView3(Activity context) {
		super(context);

		// 图标实际的宽度
		iconWidth = dpToPx(context, 42);
		// 图标实际的高度
		iconHeight = dpToPx(context, 42);
		// 图标隐藏时的宽度
		hiddenWidth = dpToPx(context, 25);
		// 图标隐藏时的高度
		hiddenHeight = dpToPx(context, 50);
		// 红点实际的宽度
		dotWidth = dpToPx(context, 8);
		// 红点实际的高度
		dotHeight = dpToPx(context, 8);


		activity=context;
		loadIcons(activity);

		initWindowParams();
		initViews();// 初始化各个view对象

		// 调整container的位置
		addView(container);
		windowManager.addView(this, windowParams);
		timer = new Timer();
	}

	/**
	 * Rounds to the nearest pixel: 42 dp at density 1.5 gives 42*1.5+0.5 = 63.5, which truncates
	 * to 63.
	 */
	private int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
	/**
	 * 取文件 
	 */
	private void loadIcons(Context context)
	{
		// 从宿主应用程序的资源文件中直接获取到logo图片
		iconBitmap = BitmapFactory.decodeResource(
				activity.getResources(),
				ResourceUtil.getResourceId(context, "drawable", "kkk_float_view_icon_default"));
		halfIconBitmap = BitmapFactory.decodeResource(
				activity.getResources(),
				ResourceUtil.getResourceId(context, "drawable", "kkk_float_view_icon_default_half"));
		// 同样地，从宿主应用程序的资源文件中获取按下时的图片
		touchIconBitmap = BitmapFactory.decodeResource(
				activity.getResources(),
				ResourceUtil.getResourceId(context, "drawable", "kkk_float_view_icon_touch"));
		// 同样地，从宿主应用程序的资源文件中获取用于隐藏时在左边显示的箭头位图
		hideLeftBitmap = BitmapFactory.decodeResource(
				activity.getResources(),
				ResourceUtil.getResourceId(context, "drawable", "kkk_float_view_icon_hide_left"));
		// 同样地，从宿主应用程序的资源文件中获取用于隐藏时在右边显示的箭头位图
		hideRightBitmap = BitmapFactory.decodeResource(
				activity.getResources(),
				ResourceUtil.getResourceId(context, "drawable", "kkk_float_view_icon_hide_right"));
		// 同样地，从宿主应用程序的资源文件中获取到标识的位图
		redDotBitmap = BitmapFactory.decodeResource(activity.getResources(),
				ResourceUtil.getResourceId(context, "drawable", "kkk_dot_red"));
		// 同样地，从宿主应用程序的资源文件中获取到标识的位图
		redDotTransBitmap = BitmapFactory.decodeResource(
				activity.getResources(),
				ResourceUtil.getResourceId(context, "drawable", "kkk_dot_red_trans"));

	}

	// 收放之后icon和red的状态变化，在dock或undock时都要调用
	final void setState(boolean dock, boolean canMove) {
		this.docked=dock;
		this.draggable=canMove;

	}

	/**
	 * 初始化窗口的布局参数
	 */
	private void initWindowParams()
	{
		// 自身的窗口管理引用
		windowManager = activity.getWindowManager();

		// 获取窗口信息
		DisplayMetrics metric = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metric);
		// 获取屏幕宽高
		screenWidth = metric.widthPixels;
		screenHeight = metric.heightPixels;
		// 自身的布局参数
		windowParams = new WindowManager.LayoutParams();
		windowParams.type = 99;
		windowParams.format = 1;
		// Makes the floating window non-focusable, so key input keeps going to the activity's own
		// window.
		windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// 初始位置在屏幕左侧、半屏高度处，重力设为左上角，且x坐标为0
		windowParams.gravity = Gravity.LEFT | Gravity.TOP;
		windowParams.x = 0;
		// The window starts at the left edge with its top at half the screen height, for example y
		// = 960 on a 1920-pixel-tall display.
		windowParams.y = screenHeight / 2;
		windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
	}
	/**
	 * 初始化内部的view对象
	 */
	private void initViews()
	{
		// 如果内容容器不存在，就要先new一个出来

		if (container == null)
		{
			// View tree: this view holds the container (icon size), which holds contentLayout,
			// which holds iconView and then dotView on top of it.
			container = new FloatContainer(this, activity);
			container.setLayoutParams(new ViewGroup.LayoutParams(iconWidth,iconHeight));
		}

		if (contentLayout == null)
		{
			contentLayout = new FrameLayout(activity);
			contentLayout.setLayoutParams(new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		// icon
		if (iconView == null)
		{
			iconView = new ImageView(activity);
			iconView.setLayoutParams(new FrameLayout.LayoutParams(iconWidth, iconHeight));
			iconView.setScaleType(ImageView.ScaleType.FIT_XY);
			iconView.setClickable(true);
			iconView.setOnTouchListener(this);
		}
		contentLayout.addView(iconView);

		// 红点
		if (dotView == null)
		{
			// The dot starts visible if either the "tweet_show" or the "package_show" preference
			// is true, and invisible otherwise.
			dotView = new ImageView(activity);
			placeDotRight();
			// 根据需要初始化红点标识
			if (!(PrefsHelper.getBoolean2(activity, "tweet_show")) && !(PrefsHelper.getBoolean2(activity, "package_show")))
			{
				dotView.setVisibility(View.INVISIBLE);
			}
			else
			{
				dotView.setVisibility(View.VISIBLE);
			}

			dotView.setScaleType(ImageView.ScaleType.FIT_XY);
			dotView.setClickable(false);
		}
		contentLayout.addView(dotView);

		// init panel and popup window
		tipPanel=new FloatView2(activity);
		// The panel popup is 224 dp wide and focusable; a background drawable is set so that
		// touches outside it can dismiss it, and DismissListener is told when it closes.
		popupWindow = new PopupWindow(tipPanel.rootView,
				DensityUtil.dp2px(activity, 224), LayoutParams.WRAP_CONTENT, true);
		popupWindow.setBackgroundDrawable(new ColorDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.setOnDismissListener(new DismissListener(this));

		// 设置布局之类的
		updateGravity();
		container.addView(contentLayout);

		// The view is built hidden; show() is what makes it visible and starts the timers.
		setVisibility(View.GONE);

	}

	/**
	 * Does nothing while the popup is open. Otherwise it cancels any old tasks and always creates
	 * fresh ones, but schedules them only when draggable: dockTask first runs after 5 s and
	 * blinkTask after 10 s, and both then repeat every 3 s.
	 */
	final void startTimers() {
		if (!popupShowing) {
			if (dockTask != null) {
				try {
					dockTask.cancel();
					dockTask = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (blinkTask != null) {
				try {
					blinkTask.cancel();
					blinkTask = null;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			dockTask = new DockTask(this);
			blinkTask = new BlinkTask(this);
			if (draggable) {
				timer.schedule(dockTask, 5000L, 3000L);
				timer.schedule(blinkTask, 10000L, 3000L);
			}
		}
	}

	/**
	 * TimerTask.cancel only stops future runs; the Timer itself keeps running, so startTimers()
	 * can schedule new tasks later.
	 */
	private void cancelTasks() {
		if (dockTask != null) {
			dockTask.cancel();
			dockTask = null;
		}
		if (blinkTask != null) {
			blinkTask.cancel();
			blinkTask = null;
		}
	}

	// 把自己从window上删除
	private void removeFromWindow()
	{
		try
		{
			// Exceptions are caught here, so calling destroy() when the view is not attached only
			// prints a stack trace.
			windowManager.removeView(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 显示或隐藏Popup
	 */
	private void togglePopup() {
		// 设置持久统计
                        String mark = dotView.getVisibility() == View.VISIBLE ? "1"
				: "0";
		// Counts popup toggles under the key "log_0_1" when the dot is visible and "log_0_0" when
		// it is not, adding one to the stored value each time.
		int logOpen = PrefsHelper.getInt2(activity, "log_" + "0" + "_" + mark);
		PrefsHelper.putInt2(activity, "log_" + "0" + "_" + mark, logOpen + 1);


		if (popupWindow.isShowing())
		{
			popupWindow.dismiss();
			popupShowing = false;
		}
		else
		{
			// The popup opens on the same side as the icon, 52 dp in from that edge, which is 10
			// dp beyond the 42 dp icon width.
			if (onRightSide)
			{
				// 如果在右边，那么popup也显示在右边
				popupWindow.showAtLocation(container,
						Gravity.RIGHT, dpToPx(activity, 52), 0);
			}
			else
			{
				popupWindow.showAtLocation(container,
						Gravity.LEFT, dpToPx(activity, 52), 0);
			}
			popupShowing = true;

		}

	}
	/**
	 * 每当泊靠状态或者是否可拖动变化时，调整图标及小红点的状态
	 */
	final void refreshIcon() {
		// 根据泊靠状况调整图标
		ViewGroup.LayoutParams params = iconView.getLayoutParams();//取存原来

		// Docked shows the 25×50 dp arrow that matches the side, with the faint dot moved lower on
		// the opposite side, at full opacity. Otherwise, if draggable, the full 42 dp icon is
		// shown at 0.7 alpha. If neither flag is set, nothing changes.
		if (docked)
		{
			dotView.setImageBitmap(redDotTransBitmap);
			if (onRightSide)
			{
				iconView.setImageBitmap(hideRightBitmap);
				placeDotLeftLow();

			}
			else
			{
				iconView.setImageBitmap(hideLeftBitmap);
				placeDotRightLow();
			}
			params.height = hiddenHeight;
			params.width = hiddenWidth;
			iconView.setLayoutParams(params);
			windowParams.alpha = 1.0f;
			windowManager.updateViewLayout(this, windowParams);//重新设置LayoutParams
		}
		else if(draggable)// 如果悬浮球可拖动
		{
			// The dot goes to the top corner away from the screen edge, so it stays visible
			// against the icon.
			dotView.setImageBitmap(redDotBitmap);
			if (onRightSide)
			{
				placeDotLeft();
			}
			else
			{
				placeDotRight();
			}

			params.width = iconWidth;
			params.height = iconHeight;
			iconView.setLayoutParams(params);
			iconView.setImageBitmap(iconBitmap);

			windowParams.alpha = 0.7f;//透明度
			windowManager.updateViewLayout(this, windowParams);//重新设置
		}
	}
	/**
	 * The four placeDot variants differ only in side (LEFT or RIGHT gravity) and top margin: 3 dp
	 * for the full icon and 10 dp for the docked arrow.
	 */
	private void placeDotLeft() {
		// 左移红点到左上角的位置
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dotWidth,
				dotHeight);
		lp.gravity = Gravity.LEFT;
		lp.topMargin = dpToPx(activity, 3);
		lp.rightMargin = dpToPx(activity, 2);
		dotView
				.setLayoutParams(lp);
	}

	/**
	 * 移动小红点至右上角
	 */
	private void placeDotRight() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dotWidth,
				dotHeight);
		lp.gravity = Gravity.RIGHT;
		lp.topMargin = dpToPx(activity, 3);
		lp.rightMargin = dpToPx(activity, 2);
		dotView
				.setLayoutParams(lp);
	}
	private void placeDotLeftLow() {
		// 移动红点
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dotWidth,
				dotHeight);
		lp.gravity = Gravity.LEFT;
		lp.topMargin = dpToPx(activity, 10);
		dotView
				.setLayoutParams(lp);
	}
	private void placeDotRightLow() {
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dotWidth,
				dotHeight);
		lp.gravity = Gravity.RIGHT;
		lp.topMargin = dpToPx(activity, 10);
		dotView
				.setLayoutParams(lp);
	}
	/**
	 * 用onRightSide调整整个内容容器的重力位置
	 */
	private void updateGravity()
	{
		// Called only from initViews and on a drag that changes side, so contentLayout hugs the
		// edge the icon is snapped to.
		if (onRightSide)
		{
			container.setGravity(Gravity.RIGHT);
		}
		else
		{
			container.setGravity(Gravity.LEFT);
		}
	}
	// 关闭弹窗，通知handler并取消计时任务
	public void dismiss2() {
		if (popupWindow != null) {
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
				popupShowing = false;
			}
		}
		// Notifies the handler even when no popup was open, then stops the dock and blink tasks.
		handler.sendEmptyMessage(2);
		cancelTasks();
	}
	public void show(Activity act)
	{
		// Always resets to undocked and draggable before redrawing, so refreshIcon() takes its
		// full-icon branch and startTimers() schedules both tasks.
		setVisibility(VISIBLE);
		// 出现时悬浮球初始化为不泊靠，但可拖动状态
		setState(false, true);
		// 图标，箭头和红点的状态初始化
		refreshIcon();
		startTimers();
	}

	public void onRedDotUpdate(boolean redHistory, boolean redNotice) {

		if (tipPanel != null)
		{
			// The dot is only ever made visible here, never hidden; hideDot() is the only place it
			// is hidden again.
			if (redHistory || redNotice)
			{
				dotView.setVisibility(View.VISIBLE);
			}
			tipPanel.updateRedDots(redHistory, redNotice);
		}
		// The sound plays whenever the view is not GONE, even if both flags are false.
		if (!isHidden())// 如果悬浮球可见，还要播放声音
		{
			Logger.d("红点更新声音提示");
			SoundPlayer.getInstance(activity).playSound(
					ResourceUtil.getResourceId(activity, "raw", "sound"));
		}
	}
	public void hide() {
		setVisibility(GONE);
		cancelTasks();
	}

	/**
	 * 判断悬浮球是否隐藏
	 */
	public boolean isHidden() {
		// 根据可见性判断
		return (getVisibility() == GONE);
	}
	/**
	 * 从窗口上删除控件，并取消所有计时任务，计时器
	 */
	public void destroy()
	{
		// Removes the view from the window, stops both tasks, then cancels the Timer and drops it.
		removeFromWindow();
		cancelTasks();
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
	}
	public void hideDot() {
		dotView.setVisibility(View.INVISIBLE);

	}
	/**
	 * 处理配置改变时消息，主要是横竖屏切换
	 */
	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		// 获取窗口信息
		DisplayMetrics metric = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metric);
		// 获取屏幕宽高
		screenWidth = metric.widthPixels;

		screenHeight = metric.heightPixels;

		// 当前位置
		int currentX = windowParams.x;
		int currentY = windowParams.y;
		// Both orientations are handled the same way: a right-side icon moves to the new screen
		// width, a left-side icon keeps its x, and y is kept in every case.
		switch (newConfig.orientation)
		{
			case Configuration.ORIENTATION_LANDSCAPE:
				// 变为横屏
				// 再根据靠左还是靠右来判断
				if (onRightSide)
				{
					windowParams.x = screenWidth;
					windowParams.y = currentY;
				}
				else
				{
					windowParams.x = currentX;
					windowParams.y = currentY;
				}
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				// 变为竖屏
				if (onRightSide)
				{
					windowParams.x = screenWidth;
					windowParams.y = currentY;
				}
				else
				{
					windowParams.x = currentX;
					windowParams.y = currentY;
				}
				break;
			default:
				break;
		}
		windowManager.updateViewLayout(this, windowParams);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		// Any touch stops the dock and blink tasks; ACTION_UP starts them again if the icon is
		// draggable.
		cancelTasks();// 触摸时取消可能正在执行的动画效果
		int eX = (int) event.getRawX();
		int eY = (int) event.getRawY();
		switch (event.getAction())
		{
			// getX/getY are relative to iconView, so the finger's offset inside the icon is
			// remembered and the icon does not jump under the finger while dragging.
			case MotionEvent.ACTION_DOWN:// 如果是按下
				// 记住触点的位置
				downX = event.getX();
				downY = event.getY();
				// 置为不滑动状态
				moved = false;

				// 修改图标和状态
				dotView.setImageBitmap(redDotBitmap);
				if (onRightSide)
				{
					placeDotLeft();
				}
				else
				{
					placeDotRight();
				}
				ViewGroup.LayoutParams params2 = iconView
						.getLayoutParams();
				params2.width = iconWidth;
				params2.height = iconHeight;
				iconView.setImageBitmap(touchIconBitmap);

				windowParams.alpha = 0.7f;
				windowManager.updateViewLayout(this, windowParams);
				break;
			case MotionEvent.ACTION_MOVE:// 如果是移动
				if (!draggable)// 如果不能拖动，则不响应
					break;
				// 判断是否真在滑动
				float x = event.getX();
				// Moves of 10 pixels or less in both axes from the press point are ignored, so a
				// slightly shaky tap still counts as a tap.
				float y = event.getY();
				// 选界定两个点，在10个像素以内，不认为有操作
				if (Math.abs(downX - x) > 10 || Math.abs(downY - y) > 10)
				{
					moved = true;
					// Example: pressed at (20, 15) inside the icon with raw position (300, 600),
					// the window moves to (280, 585).
					windowParams.x = (int) (eX - downX);
					windowParams.y = (int) (eY - downY);
					windowManager.updateViewLayout(this, windowParams);
				}
				break;
			// Snaps to the nearer edge: with screenWidth 1080, x = 600 is at least 540, so x
			// becomes 1080 and onRightSide becomes true; x = 300 gives x = 0 and the left side.
			case MotionEvent.ACTION_UP:// 如果是松开
				// 判断更靠近哪边
				// 直接取横坐标，和0比或者屏幕宽度比
				if (windowParams.x >= screenWidth / 2 )
				{

					windowParams.x = screenWidth;
					onRightSide = true;
				}
				else if (windowParams.x < screenWidth / 2)
				{

					windowParams.x = 0;
					onRightSide = false;
				}

				windowManager.updateViewLayout(this, windowParams);



				// A release without movement counts as a tap and toggles the popup.
				if (draggable && !moved)
				{
					// 如果可拖动
					// 显示popup
					togglePopup();
				}
				// 如果在泊靠状态下点击，恢复为不泊靠并切换popup
				if (!moved && docked)
				{
					// Tapping the docked arrow first returns the icon to undocked and draggable,
					// then toggles the popup.
					setState(false, true);
					togglePopup();
				}
				// 如果移动的话

				if (draggable && moved)
				{
					// Container gravity is updated only when the snap side differs from the last
					// side it was aligned to.
					if (onRightSide != lastOnRightSide)
					{


						updateGravity();
						lastOnRightSide = onRightSide;
					}
				}

				// 最后恢复默认的界面状态，并在窗口中更新
				refreshIcon();
				if(draggable)
				{
					// Restarts the dock and blink cycle after each release while draggable.
					startTimers();
				}

				// 恢复默认
				// 手指按下和抬起的坐标
				downX=downY=0;

				break;
		}
		// Returning false leaves the event unconsumed, so the clickable iconView still handles it
		// itself.
		return false;
	}

}
