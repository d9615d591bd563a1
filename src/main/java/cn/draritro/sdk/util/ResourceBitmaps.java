/*
 * Loads bitmaps from the app's assets under kkk_res/ or from file paths, caching them in one
 * static map that is also the lock for every loader. loadDrawable chains loadBitmap and
 * toDrawable, which sets a density-based target; loadNinePatch decodes an asset and wraps it in a
 * NinePatchDrawable using padding parsed by NinePatchChunk. On failure loadBitmap returns a blank
 * 50x50 bitmap, while loadNinePatch returns null.
 */
package cn.draritro.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ResourceBitmaps {
	/**
	 * Keys are "kkk_res/"+path for loadBitmap, the bare name for loadNinePatch and the file path
	 * for decodeFileBitmap, so one asset can be stored under two keys.
	 */
	public static Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	
	public static Bitmap loadBitmap(Context context, String path) {
		synchronized (cache) {
			Bitmap bitmap = null;
			
			// containsKey, not get, decides a hit, so a null stored after a failed decode is
			// returned on later calls.
			if (!cache.containsKey("kkk_res/" + path)) {
				InputStream is = null;
				
				try {
					is = context.getAssets().open("kkk_res/" + path);
					bitmap = BitmapFactory.decodeStream(is);
					cache.put("kkk_res/" + path, bitmap);
					
					return bitmap;
				} catch (IOException e) {
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
				// Reached only when opening the asset throws IOException; this placeholder is not
				// cached, so the next call tries the asset again.
				bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565);
				
				return bitmap;
			} else {
				return cache.get("kkk_res/" + path);
			}
		}
	}
	
	/**
	 * densityDpi of the default display, read on the first toDrawable call and reused afterwards;
	 * 0 means not yet read.
	 */
	private static int density = 0;
	public static Drawable toDrawable(Context context, Bitmap bitmap) {
	
		if (density == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
			Display dis = wm.getDefaultDisplay();
			dis.getMetrics(dm);

			density = dm.densityDpi;
		}
		
		BitmapDrawable b = new BitmapDrawable(bitmap);
		// Target density scales with the square of densityDpi over 240: 480 dpi gives 480*2 = 960,
		// 240 stays 240, 320 gives 426.
		b.setTargetDensity((int)(density*(density*1.0f/240.0f)));
		
		return b;
	}
	
	public static Drawable loadDrawable(Context context, String name) {
		Bitmap bitmap = loadBitmap(context, name);
		return toDrawable(context, bitmap);
	}
	
	public static Bitmap decodeFileBitmap(Context context, String path) {
		synchronized (cache) {
			Bitmap bitmap = null;
				
			// Files that are missing or are directories return null and are not cached.
			if (!cache.containsKey(path)) {
				InputStream is = null;
				
				try {
					File file = new File(path);
					if (file.exists() && !file.isDirectory()){
						bitmap = BitmapFactory.decodeFile(path);
						cache.put(path, bitmap);
						return bitmap;
					}
					
					return null;
				} catch (Exception e) {
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
				
				// Reached only if the file checks or decode throw.
				bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.RGB_565);
				
				return bitmap;
			} else {
				return cache.get(path);
			}
		}
	}
	
	public static NinePatchDrawable loadNinePatch(Context context, String name) {
		synchronized (cache) {
			try {
				Bitmap bitmap = null;
				
				// The cache is checked by the bare name even though the asset is read from
				// kkk_res/ plus that name.
				if (cache.containsKey(name)) {
					bitmap = cache.get(name);
				} else {
					InputStream is = context.getAssets().open("kkk_res/" + name);
					
					bitmap = BitmapFactory.decodeStream(is);
					
					cache.put(name, bitmap);
				}

				byte[] chunk = bitmap.getNinePatchChunk();
				
				// A null bitmap throws at getNinePatchChunk and is caught; a bitmap without a
				// nine-patch chunk skips this branch; both end in null.
				if (NinePatch.isNinePatchChunk(chunk)) {
					Rect rect = new Rect();
					
					// Padding comes from parsing the same chunk with NinePatchChunk.parse.
					NinePatchDrawable ndbd = new NinePatchDrawable(bitmap, chunk, NinePatchChunk.parse(chunk).padding, null);
					ndbd.getPadding(rect);
					
					return ndbd;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
				
			return null;
		}
	}
}
