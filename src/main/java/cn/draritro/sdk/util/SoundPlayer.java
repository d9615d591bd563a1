package cn.draritro.sdk.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * 播放 raw 中的提示音
 */
public class SoundPlayer {
	private static SoundPlayer instance;
	private final Context context;

	private SoundPlayer(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized SoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundPlayer(context);
		}
		return instance;
	}

	public void playSound(int rawResId) {
		MediaPlayer player = MediaPlayer.create(context, rawResId);
		if (player != null) {
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		}
	}
}
