/*
 * Supplies the page views held in GuideView.pages to the ViewPager, adding a view on instantiate
 * and removing the same view on destroy.
 */
package cn.draritro.sdk.ui.account;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

class GuidePagerAdapter extends PagerAdapter {

	GuidePagerAdapter(GuideView guide) {
		this.guide = guide;
	}

	@Override
	public int getCount() {
		return guide.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(guide.pages.get(position));
		// Returning the view itself as the key is what lets isViewFromObject match by identity.
		return guide.pages.get(position); // 必须要返回当前对应的界面
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(guide.pages.get(position));
	}

	@Override
	public int getItemPosition(Object object) {
		// The PagerAdapter default reports every item as unchanged.
		return super.getItemPosition(object);
	}

	private final GuideView guide;

}
