/*
 * Repeating timer task that slows a fling on the wheel. Each run shifts totalScrollY by a step
 * taken from the current speed, clamps at the ends when not looping, moves the speed 20 toward
 * zero and posts message 1000. Once the speed is within 20, it calls cancelFuture and posts 2000
 * instead.
 */
package cn.draritro.sdk.ui.picker;

import java.util.TimerTask;

/**
 * 惯性滚动任务
 */
final class InertiaTimerTask extends TimerTask {

	final float velocityY;

	float a;
	final WheelView loopView;
	InertiaTimerTask(WheelView loopview, float velocityY) {
		super();
		this.loopView = loopview;
		this.velocityY = velocityY;
		this.a = Integer.MAX_VALUE;
	}

	@Override
	public final void run() {
		// First run only: the speed is the fling velocity capped at ±2000, so -3500 becomes -2000.
		if (a == Integer.MAX_VALUE) {
			if (Math.abs(velocityY) > 2000F) {
				if (velocityY > 0.0F) {
					a = 2000F;
				} else {
					a = -2000F;
				}
			} else {
				a = velocityY;
			}
		}

		if(Math.abs(a) >= 0.0F && Math.abs(a) <= 20F) {
			loopView.cancelFuture();
			// 速度足够小时停止惯性滚动
			loopView.handler.sendEmptyMessage(2000);
			return;
		}
		
		// The step is a hundredth of the speed, truncated: 2000 gives 20 and 25 gives 0.
		int i = (int) ((a * 10F) / 1000F);

		loopView.totalScrollY -= i;
		if (!loopView.isLoop) {
			float itemHeight = loopView.itemHeight;
			float top = (float) (-loopView.initPosition) * itemHeight;
			float bottom = (float) (loopView.getItemsCount() - 1 - loopView.initPosition) * itemHeight;
			// Within 0.3 of an item of an end, that end's limit is reset to the position before
			// this step.
			if (loopView.totalScrollY - itemHeight * 0.3D < top) {
				top = loopView.totalScrollY + i;
			} else if (loopView.totalScrollY + itemHeight * 0.3D > bottom) {
				bottom = loopView.totalScrollY + i;
			}

			// Reaching a limit pins the scroll there and sets a reverse speed of ±40, which the
			// decrement below cuts to ±20, ending the fling on the next run.
			if (loopView.totalScrollY <= top) {
				a = 40F;
				loopView.totalScrollY = (int) top;
			} else if (loopView.totalScrollY >= bottom) {
				loopView.totalScrollY = (int) bottom;
				a = -40F;
			}
		}

		if (a < 0.0F) {
			a = a+20F;
		} else {
			a = a-20F;
		}
		
		loopView.handler.sendEmptyMessage(1000);
	}
}
