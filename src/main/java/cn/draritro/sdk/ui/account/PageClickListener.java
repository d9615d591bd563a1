/*
 * Tab click handler for GuideView: it highlights the tab at its fixed index and turns the pager to
 * the same page.
 */
package cn.draritro.sdk.ui.account;

import android.view.View;

class PageClickListener implements View.OnClickListener {

        final GuideView host;
        
        /**
         * This index is used both as the tab position and as the pager page, so the two must line
         * up.
         */
        int index;
        
        public PageClickListener(GuideView host, int index) {
            this.host = host;
            this.index = index;
        }
        
        @Override
        public void onClick(View v) {
            host.selectTab(index);
            host.pager.setCurrentItem(index);
            switch (index) {
                default:
                    break;
            }
        }
    }
