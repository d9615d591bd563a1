/*
 * Builds the account center page: it inflates a layout looked up by resource name, shows the
 * signed-in user's account name and ID, and fills a vertical list with one icon row and a divider
 * per menu title. Each row click goes to a MenuItemClickListener that carries the row's index.
 * That listener asks this view for sub-pages, which are built lazily and cached, and hands them to
 * the activity given through setActivity. refreshView keeps the phone row's label in step with
 * whether a mobile number is bound.
 */
package cn.draritro.sdk.ui.account;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.ui.BaseHintDialog;
import cn.draritro.sdk.ui.BindEmailView;
import cn.draritro.sdk.ui.BindPhoneView;
import cn.draritro.sdk.ui.LoginDeviceView;
import cn.draritro.sdk.ui.NoticeView;
import cn.draritro.sdk.ui.PasswordAmendView;
import cn.draritro.sdk.ui.RealNameView;
import cn.draritro.sdk.ui.RechargeLimitView;
import cn.draritro.sdk.ui.UserInfoUpdateView;

import java.util.HashMap;
import java.util.Map;

public class AccountView extends BaseAccountView implements View.OnClickListener {
    /**
     * Set only by setActivity, not by the constructor, so setActivity must be called before any
     * menu click or show method; every one of them dereferences this field.
     */
    AccountActivity activity;
    public boolean emailViewShown;
    /**
     * Created by the switch-account row, then dismissed through this field by HintCancelListener
     * and SwitchAccountListener.
     */
    BaseHintDialog hintDialog;
    private String[] iconNames;
    private LinearLayout itemContainer;
    /**
     * Keys are row indices (autoboxed Integers) and values are each row's name TextView, so
     * refreshView can relabel a row in place.
     */
    private Map itemViews;
    /**
     * Set to true on every menu row click and never reset in this class.
     */
    public boolean menuClicked;
    public RechargeLimitView rechargeLimitView;
    private RealNameView realNameView;
    private TextView userInfoText;
    public UserInfoUpdateView userInfoUpdateView;
    private String[] titles;
    private PasswordAmendView passwordAmendView;
    private BindPhoneView bindPhoneView;
    public BindEmailView bindEmailView;
    private NoticeView noticeView;
    private LoginDeviceView loginDeviceView;

    public AccountView(Context context) {
        super(context);

        initViews(context);
    }

    private void initViews(Context context) {
        // Layouts, ids, drawables and colors are all resolved by name at runtime with
        // getIdentifier, which returns 0 when a name is not found.
        LayoutInflater.from(context).inflate(getResources().getIdentifier("kkk_account_page", "layout", context.getPackageName()), this);

        itemContainer = (LinearLayout) findViewById(getResources().getIdentifier("kkk_item_layout", "id", context.getPackageName()));

        userInfoText = (TextView) findViewById(getResources().getIdentifier("kkk_user_info_update", "id", context.getPackageName()));
        TextView text3kAccount = (TextView) findViewById(getResources().getIdentifier("kkk_tv_3k_account", "id", context.getPackageName()));
        TextView text3kId = (TextView) findViewById(getResources().getIdentifier("kkk_tv_3k_id", "id", context.getPackageName()));

        userInfoText.setOnClickListener(this);

        // The static userInfo is read during construction, so it must be filled before this view
        // is created.
        text3kAccount.setText("3k账号:" + AccountActivity.userInfo.getUserName());

        text3kId.setText(
                "ID:" + AccountActivity.userInfo.getSessionId() + "");

        // Must run before the loop, which sizes itself on titles and indexes iconNames with the
        // same i, so both arrays must have the same length.
        initMenuData();

        for(int i = 0;i < titles.length;i++) {
            if (itemViews == null) {
                itemViews = new HashMap();
            }
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with a null parent and attached by the addView call below.
            View view = inflater.inflate(getResources().getIdentifier("kkk_account_page_item", "layout", context.getPackageName()), (ViewGroup) null);
            TextView tvName = (TextView) view
                    .findViewById(getResources().getIdentifier("kkk_tv_item_name",
                            "id", context.getPackageName()));
            ImageView ivIcon = (ImageView) view
                .findViewById(getResources().getIdentifier("kkk_icon",
                        "id", context.getPackageName()));

            ivIcon.setImageResource(getResources().getIdentifier(iconNames[i], "drawable", context.getPackageName()));
            tvName.setText(titles[i]);
            // The key is the same index refreshView uses to find the phone row.
            itemViews.put(i, tvName);
            view.setTag(i);
            // MenuItemClickListener switches on this index, so the order of titles must match its
            // cases, from 0 for change password to 8 for switch account.
            view.setOnClickListener(new MenuItemClickListener(AccountView.this, i));
            itemContainer.addView(view);

            // 添加下划线
            int lineColor = getContext().getResources().getColor(
                    getResources().getIdentifier("kkk_line", "color", getContext().getPackageName())
            );

            // A full-width divider one pixel high is added after every row, including the last
            // one.
            View line = new View(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
            line.setLayoutParams(layoutParams);
            line.setBackgroundColor(lineColor);
            itemContainer.addView(line);
            // The row and its divider are hidden when the recharge limit state is 0. The row stays
            // in itemViews and keeps index 4, so later indices do not shift.
            if (titles[i].equals("充值限额")) {
                // 根据sdk的充值限额设置显示
                if (AccountActivity.userInfo.getRechargeLimitState() == 0) {
                    view.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Each sub-page getter builds its view on the first call and returns the same instance after
     * that. Here realName only reaches the view on the first call; for example, the menu passes
     * null, but if showRealNameView("x") ran first, the cached page keeps "x".
     */
    final View getRealNameView(String realName) {
        if (realNameView == null) {
            realNameView = new RealNameView(getContext(), activity, realName);
        }
        return realNameView;
    }

    /**
     * titles and iconNames are parallel arrays of nine entries whose positions are fixed.
     */
    private void initMenuData() {
        if (AccountActivity.userInfo != null) {
            titles = new String[]{"修改密码", "绑定手机", "绑定邮箱", "实名认证", "充值限额", "提醒通知", "联系客服", "登录设备", "切换账号"};
            iconNames = new String[]{
                    "kkk_icon_updatepwd",
                    "kkk_icon_bind_phone",
                    "kkk_icon_bind_email",
                    "kkk_icon_real_name",
                    "kkk_icon_quota",
                    "kkk_icon_notice",
                    "kkk_icon_service",
                    "kkk_icon_myphone",
                    "kkk_icon_switch"
            };
        }
        else {
            // With no user, titles is empty, so the loop in initViews adds no rows.
            titles = new String[0];
        }

        // The label is swapped by matching its text, so the row keeps index 1 and the click
        // listener still treats it as the phone row.
        if (!TextUtils.isEmpty(AccountActivity.userInfo.getMobile())){    // 不为空, 显示"解绑手机"
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].equals("绑定手机")) {
                    titles[i] = "解绑手机";
                }
            }
        }
    }

    final View getPasswordAmendView() {
        if (passwordAmendView == null) {
            passwordAmendView = new PasswordAmendView(getContext());
        }
        return passwordAmendView;
    }

    final View getBindPhoneView() {
        if (bindPhoneView == null) {
            bindPhoneView = new BindPhoneView(getContext(), activity);
        }
        return bindPhoneView;
    }

    final View getBindEmailView() {
        if (bindEmailView == null) {
            bindEmailView = new BindEmailView(getContext());
            // Becomes true only when the email page is first built, not each time it is shown.
            emailViewShown = true;
        }
        return bindEmailView;
    }

    final View getNoticeView() {
        if (noticeView == null) {
            noticeView = new NoticeView(getContext());
        }
        return noticeView;
    }

    final View getLoginDeviceView() {
        if (loginDeviceView == null) {
            loginDeviceView = new LoginDeviceView(getContext());
        }
        return loginDeviceView;
    }

    private View getUserInfoUpdateView() {
        if (userInfoUpdateView == null) {
            userInfoUpdateView = new UserInfoUpdateView(getContext());
        }
        return userInfoUpdateView;
    }

    final View getRechargeLimitView() {
        if (rechargeLimitView == null) {
            rechargeLimitView = new RechargeLimitView(getContext());
        }
        return rechargeLimitView;
    }

    public void showRechargeLimit() {
        // Opens the page only when the state is nonzero, the same rule that hides the menu row.
        if (AccountActivity.userInfo.getRechargeLimitState() != 0) {
            activity.hideBottom();
            activity.setTitleText("充值限额");
            activity.showView(getRechargeLimitView());
        }
    }

    /**
     * Each show method hides the bottom bar, sets the title and shows the cached page, so other
     * code can open a sub-page without going through the menu.
     */
    public void showRealNameView(String realName) {
        activity.hideBottom();
        activity.setTitleText("实名认证");
        activity.showView(getRealNameView(realName));
    }

    public void showPasswordAmend() {
        activity.hideBottom();
        activity.setTitleText("修改密码");
        activity.showView(getPasswordAmendView());
    }

    @Override
    public void onClick(View v) {
        // Only userInfoText registers this listener; menu rows use MenuItemClickListener.
        if (v == userInfoText) {
            activity.setTitleText("完善信息");
            activity.showView(getUserInfoUpdateView());
            activity.hideBottom();
        }
    }

    @Override
    public void refreshView() {
        // Moves the phone row toward the current bound or unbound state, updating both titles and
        // the stored TextView. For example, once the mobile number is cleared, titles[1] changes
        // from "解绑手机" to "绑定手机" and itemViews.get(1) gets the new text. A row that already has the
        // right label is left untouched.
        if (TextUtils.isEmpty(AccountActivity.userInfo.getMobile())) {    // 为空, 显示"绑定手机"
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].equals("解绑手机")) {
                    titles[i] = "绑定手机";
                    if (itemViews != null && itemViews.containsKey(i)) {
                        ((TextView)itemViews.get(i)).setText(titles[i]);
                    }
                }
            }
        }
        else {
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].equals("绑定手机")) {
                    titles[i] = "解绑手机";
                    if (itemViews != null && itemViews.containsKey(i)) {
                        ((TextView)itemViews.get(i)).setText(titles[i]);
                    }
                }
            }
        }
    }

    @Override
    public void setActivity(AccountActivity activity) {
        // Must be called before any click, because the listeners reach the activity through this
        // field.
        this.activity = activity;
    }
}
