/*
 * Builds the expanded floating menu view. It inflates the menu layout, hides its close button and
 * wires the hide button. When KkkService.sdkConfig is set, it also shows the optional ad image and
 * up to eight menu items in two rows of four. Images come from cached files when they decode;
 * otherwise SdkApi loads them from their URLs into the view. Items of type 1 and 4 carry red dots
 * whose state lives in tweetDot/packageDot and tweetShown/packageShown. addItem restores them from
 * preferences, updateRedDots turns them on, and ItemClickListener clears them, sharing this
 * object's context.
 */
package cn.draritro.sdk.ui.floatview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.draritro.sdk.KkkService;
import cn.draritro.sdk.api.SdkApi;
import cn.draritro.sdk.entry.AdEntry;
import cn.draritro.sdk.entry.MenuItem;
import cn.draritro.sdk.util.DensityUtil;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.PrefsHelper;
import cn.draritro.sdk.util.ResourceBitmaps;
import cn.draritro.sdk.util.ResourceUtil;
import cn.draritro.sdk.util.StorageHelper;
import cn.draritro.sdk.util.Utils;

import java.io.File;
import java.util.List;

public class FloatView2 {
	public View rootView;
	/**
	 * Set only when an item of type 1 is built and stays null otherwise; if several items have
	 * that type, it holds the last one built.
	 */
	ImageView tweetDot;
	ImageView packageDot;
	/**
	 * True while the type-1 dot is visible, kept in step with the tweet_show preference.
	 */
	boolean tweetShown;
	boolean packageShown;
	private LinearLayout containerLayout;

	/**
	 * Used for resources and preferences, and cast to Activity by ItemClickListener, so it must be
	 * an Activity for type 1 to 3 items to open.
	 */
	Context context;

	public FloatView2(Context context) {
		this.context = context;
		LayoutInflater inflator = LayoutInflater.from(context);
		
		// The layout's root must be a LinearLayout, or this cast throws.
		rootView = (LinearLayout) inflator.inflate(ResourceUtil.getResourceId(context, "layout", "kkk_float_view"), null);
		// Runs after context is assigned, since every resource lookup below needs it.
		initViews();
	}

	private void initViews() {
		View closeView = rootView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_close"));
		closeView.setVisibility(View.GONE);
		
		View hideView = rootView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_hide"));
		hideView.setOnClickListener(new HideClickListener(this));
		
		// Without config only the close and hide buttons are set up; the ad and items are skipped.
		if (KkkService.sdkConfig != null) {
			AdEntry adEntry = KkkService.sdkConfig.getMenuAd();
			if (adEntry != null) {
				ImageView ad = (ImageView) rootView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_ad"));
				ad.setVisibility(View.VISIBLE);
				// The ad is looked up under index 0, while menu items use their positions starting
				// at 1.
				File file = StorageHelper.getCacheFile(0, adEntry.getImageUrl());
				Bitmap bitmap = Utils.decodeBitmapFromSDCard(context, file);
				if (bitmap != null) {
					Drawable drawable = ResourceBitmaps.toDrawable(context, bitmap);
					ad.setImageDrawable(drawable);
				} else {
					// A failed load is only logged; the ad stays clickable without an image.
					try {
						SdkApi sdkApi = SdkApi.getInstance(context);
						sdkApi.loadImage(adEntry.getImageUrl(), ad);
					} catch(Exception e) {
						e.printStackTrace();
					}
				}
				ad.setOnClickListener(new AdClickListener(this, adEntry));
			}
			addItems();
		}
	}
	
	/**
	 * pos is 1-based, so pos 5 reads items.get(4) and places it in the second row.
	 */
	private void addItem(List<MenuItem> items, LinearLayout row, int pos, LinearLayout item_layout) {
		LinearLayout layout = (LinearLayout) item_layout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_layout"));
		ImageView imageView = (ImageView) item_layout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_img"));
		TextView textView = (TextView) item_layout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_title"));
		
		MenuItem item = items.get(pos - 1);
		final String type = item.getType();
		if ("1".equals(type)) {
			tweetDot = (ImageView) item_layout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_dot"));
			// Restores a dot that was left showing in an earlier session from its stored flag.
			if (PrefsHelper.getBoolean2(context, "tweet_show")) {
				tweetDot.setVisibility(View.VISIBLE);
				tweetShown = true;
			}
		} else if ("4".equals(type)) {
			packageDot = (ImageView) item_layout.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_item_dot"));
			if (PrefsHelper.getBoolean2(context, "package_show")) {
				packageDot.setVisibility(View.VISIBLE);
				packageShown = true;
			}
		}
		
		File normalFile = StorageHelper.getCacheFile(pos, item.getNormalImageUrl());
		File pressedFile = StorageHelper.getCacheFile(pos, item.getPressedImageUrl());
		Bitmap normalBitmap = Utils.decodeBitmapFromSDCard(context, normalFile);
		Bitmap pressedBitmap = Utils.decodeBitmapFromSDCard(context, pressedFile);
		// The state-list drawable needs both normal and pressed images; if either is missing, both
		// are loaded from their URLs.
		if (normalBitmap != null && pressedBitmap != null) {
			Drawable drawable = Utils.getStateListDrawable(context, normalBitmap, pressedBitmap);
			imageView.setImageDrawable(drawable);
		} else {
			SdkApi sdkApi = SdkApi.getInstance(context);
			sdkApi.loadImagePair(item.getNormalImageUrl(), item.getPressedImageUrl(), imageView);
		}
		String title = item.getName();
		textView.setText(title);
		
		// The type selects the click action, and the position forms the counter key.
		layout.setOnClickListener(new ItemClickListener(this, type, pos, item));
		
		row.addView(item_layout);
	}
	
	/**
	 * Items fill row one with items 1 to min(size, 4) and row two with items 5 to min(size, 8);
	 * later items are not shown. For example, 6 items give a row of 4 and a row of 2.
	 */
	private void addItems() {
		if (KkkService.sdkConfig == null) {
			return;
		}
		List<MenuItem> items = KkkService.sdkConfig.getMenuItems();
		if (items == null || items.size() == 0) {
			return;
		}
		containerLayout = (LinearLayout) rootView.findViewById(ResourceUtil.getResourceId(context, "id", "kkk_float_view_container"));
		// 第一行最多 4 个
		LinearLayout layout_one = new LinearLayout(context);
		// Clamps row one to four items; for example, a size of 3 gives count 3.
		int count = items.size() > 4 ? 4 : items.size();
		for (int i = 1; i <= count; i++) {
			LinearLayout layout = (LinearLayout) LayoutInflater.from(rootView.getContext()).inflate(ResourceUtil.getResourceId(context, "layout", "kkk_float_view_item"), null);
			// Each item but the fourth gets a 21dp right margin, so a full row has no trailing
			// gap; with only 3 items, the third keeps its margin.
			if (i != 4) {
				LinearLayout.LayoutParams lp_item = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp_item.rightMargin = DensityUtil.dp2px(context, 21);
				layout.setLayoutParams(lp_item);
			}
			addItem(items, layout_one, i, layout);
		}
		containerLayout.addView(layout_one);
		
		// A single row gets a 10dp bottom margin; with two rows, the second gets 10dp above and
		// below instead.
		if (items.size() <= 4) {
			LinearLayout.LayoutParams lp_one = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp_one.bottomMargin = DensityUtil.dp2px(context, 10);
			layout_one.setLayoutParams(lp_one);
		} else {
			// 第二行放第 5 到第 8 个
			int count2 = items.size() > 8 ? 8 : items.size();
			LinearLayout layout_two = new LinearLayout(context);
			LinearLayout.LayoutParams lp_two = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp_two.topMargin = DensityUtil.dp2px(context, 10);
			lp_two.bottomMargin = DensityUtil.dp2px(context, 10);
			layout_two.setLayoutParams(lp_two);
			// count is 4 here, so j runs from 5 up to min(size, 8), and the eighth item gets no
			// right margin.
			for (int j = count + 1; j <= count2; j++) {
				LinearLayout layout = (LinearLayout) LayoutInflater.from(rootView.getContext()).inflate(ResourceUtil.getResourceId(context, "layout", "kkk_float_view_item"), null);
				if (j != 8) {
					LinearLayout.LayoutParams lp_item = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					lp_item.rightMargin = DensityUtil.dp2px(context, 21);
					layout.setLayoutParams(lp_item);
				}
				addItem(items, layout_two, j, layout);
			}
			containerLayout.addView(layout_two);
		}
	}
	
	/**
	 * Only turns dots on and persists their flags; clearing happens in ItemClickListener. A dot
	 * whose item was never built is neither shown nor saved.
	 */
	public void updateRedDots(boolean showTweetDot, boolean showPackageDot) {
		Logger.d("display red dot , showTweetDot:" + showTweetDot + ",showPackageDot:" + showPackageDot);
		if (showTweetDot && tweetDot != null) {
			tweetShown = true;
			tweetDot.setVisibility(View.VISIBLE);
			PrefsHelper.putBoolean2(context, "tweet_show", true);
		}
		if (showPackageDot && packageDot != null) {
			packageShown = true;
			packageDot.setVisibility(View.VISIBLE);
			PrefsHelper.putBoolean2(context, "package_show", true);
		}
	}
}
