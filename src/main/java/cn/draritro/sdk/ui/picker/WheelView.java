package cn.draritro.sdk.ui.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮控件, 中间一项为选中项; 滑动后由 InertiaTimerTask 惯性滚动, 停下时对齐到最近的一项
 */
public class WheelView extends View {
	private static final int VISIBLE_ITEMS = 5;
	private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor();

	final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1000) { // 滚动了一步, 重绘
				invalidate();
			} else if (msg.what == 2000) { // 停下, 对齐选中项
				future = null;
				setCurrentItem(getCurrentItem());
				if (listener != null) {
					listener.onItemSelected(getCurrentItem());
				}
			}
		}
	};

	int totalScrollY;
	boolean isLoop;
	float itemHeight;
	int initPosition;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final GestureDetector gestureDetector;
	private ScheduledFuture<?> future;
	private WheelAdapter adapter;
	private OnItemSelectedListener listener;
	private float lastY;

	public WheelView(Context context) {
		super(context);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				context.getResources().getDisplayMetrics()));
		itemHeight = paint.getTextSize() * 2;
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				cancelFuture();
				future = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
						0, 10, TimeUnit.MILLISECONDS);
				return true;
			}
		});
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		isLoop = cyclic;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		this.listener = listener;
	}

	public void setCurrentItem(int index) {
		cancelFuture();
		initPosition = index;
		totalScrollY = 0;
		invalidate();
	}

	public int getCurrentItem() {
		int count = getItemsCount();
		if (count == 0) {
			return 0;
		}
		int index = initPosition + Math.round(totalScrollY / itemHeight);
		return isLoop ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
	}

	public int getItemsCount() {
		return adapter == null ? 0 : adapter.getItemsCount();
	}

	void cancelFuture() {
		if (future != null) {
			future.cancel(false);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				(int) (itemHeight * VISIBLE_ITEMS));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = getItemsCount();
		float position = initPosition + totalScrollY / itemHeight;
		int current = Math.round(position);
		for (int i = current - VISIBLE_ITEMS / 2 - 1; i <= current + VISIBLE_ITEMS / 2 + 1; i++) {
			int index = isLoop && count > 0 ? (i % count + count) % count : i;
			if (index < 0 || index >= count) {
				continue;
			}
			float y = getHeight() / 2f + (i - position) * itemHeight;
			paint.setColor(i == current ? 0xff2a2a2a : 0xffafafaf);
			canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
					y + paint.getTextSize() / 3, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean flung = gestureDetector.onTouchEvent(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			cancelFuture();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			totalScrollY += lastY - event.getY();
			lastY = event.getY();
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL: // 抬起时没有惯性滚动, 直接对齐
			if (!flung) {
				handler.sendEmptyMessage(2000);
			}
		}
		return true;
	}

	public interface OnItemSelectedListener {
		void onItemSelected(int index);
	}
}
