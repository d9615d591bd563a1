package cn.draritro.sdk.ui.account;

import android.support.v4.view.ViewPager;

/**
 * 攻略页面滑动时, 同步选中对应的标签
 */
class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    final GuideView host;

    GuidePageChangeListener(GuideView host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        host.selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
