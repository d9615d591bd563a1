/*
 * Shows and edits a user's recharge limit inside the account flow. init inflates the layout by
 * resource name, wires the clicks and starts GetRechargeLimit, whose result fills limitList and
 * calls setCurrentLimit and initRechargeLimitData2. Picking an item or entering a custom amount
 * sets rechargeLimit. The submit button and cancelRechargeLimit parse that value as an integer
 * before starting SetRechargeLimit, and isPosting blocks a second submit. The switch toggles
 * isStateOn and whether the amount and submit rows are visible.
 */
package cn.draritro.sdk.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.ToastUitl;

import java.util.List;

//充值限额View
public class RechargeLimitView extends BaseAccountView implements View.OnClickListener {

	private Button postView; // 确定

	public boolean isShowing; // 当前是否显示

	boolean isPosting; // 是否正在提交限额

	private TextView kkk_sp_money; // 当前限额

	private RelativeLayout rl_money; // 额度布局

	private RelativeLayout rl_switch; // 开关布局

	private ImageButton ibSwitch; // 打开关闭按钮

	private LinearLayout ll_post;

	private boolean isStateOn; // 当前是否开启(true时显示额度布局)

	private Drawable drOn, drOff; // 打开关闭图片

	ListDialog listDialog;

	SetLimitDialog setLimitDialog;

	/**
	 * Filled by GetRechargeLimit, it may start with a current-limit header row and ends with an
	 * entry containing the custom label.
	 */
	List<String> limitList;

	public RechargeLimitView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RechargeLimitView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public RechargeLimitView(Context context) {
		super(context);
		init(context);
	}

	private static final String LIMIT_NOLIMIT = "不限额";
	private static final String LIMIT_USER_DEFINED = "自定义";

	/**
	 * Value sent on submit, with "-1" for no limit; while it is still null, submit fails the parse
	 * and shows the prompt instead.
	 */
	String rechargeLimit; // 充值限额

	// 供其他类访问字段
	static ListDialog access$000(RechargeLimitView view) {
		return view.listDialog;
	}

	static List<String> access$100(RechargeLimitView view) {
		return view.limitList;
	}

	static String access$200(RechargeLimitView view) {
		return view.rechargeLimit;
	}

	// 初始化数据（主要是界面）
	private void init(final Context context) {
		Context context2 = getContext();
		LayoutInflater inflater = LayoutInflater.from(context2);
		// Layout and view ids are looked up by name at runtime, so the host package must contain
		// resources with these names, and getIdentifier returns 0 for a missing name.
		int id = getResources().getIdentifier("kkk_recharge_limit", "layout",
				getContext().getPackageName());
		inflater.inflate(id, this);

		postView = (Button) findViewById(getResources().getIdentifier(
				"kkk_btn_post", "id", getContext().getPackageName()));

		rl_money = (RelativeLayout) findViewById(getResources().getIdentifier(
				"kkk_rl_money", "id", getContext().getPackageName()));

		rl_switch = (RelativeLayout) findViewById(getResources()
				.getIdentifier("kkk_rl_switch", "id",
						getContext().getPackageName()));

		kkk_sp_money = (TextView) findViewById(getResources().getIdentifier(
				"kkk_sp_money", "id", getContext().getPackageName()));
		ibSwitch = (ImageButton) findViewById(getResources()
				.getIdentifier("kkk_ib_switch", "id",
						getContext().getPackageName()));
		ll_post = (LinearLayout) findViewById(getResources()
				.getIdentifier("kkk_ll_post", "id", getContext().getPackageName()));

		postView.setOnClickListener(this);
		ibSwitch.setOnClickListener(this);
		rl_money.setOnClickListener(this);
		rl_switch.setOnClickListener(this);

		kkk_sp_money.setText("");

		drOn = context.getResources().getDrawable(
				getResources().getIdentifier("kkk_voice_on", "drawable",
						getContext().getPackageName()));
		drOff = context.getResources().getDrawable(
				getResources().getIdentifier("kkk_voice_off", "drawable",
						getContext().getPackageName()));
		isStateOn = false;
		isShowing = true;

		// refreshBindView inverts its argument, so after init isStateOn is true and the amount and
		// submit rows are visible.
		refreshBindView(isStateOn);

		// 获取额度数据
		GetRechargeLimit task = new GetRechargeLimit(this);
		task.execute();
	}

	final void initRechargeLimitData2(){
		listDialog = new ListDialog(accountActivity);
		listDialog.setData(limitList);
		listDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listDialog.hide();
				Logger.d(limitList.get(position));
				listDialog.setSelectPosition(position);
				// The custom entry opens the input dialog instead of setting a value. Any other
				// item is stored as rechargeLimit, and an item containing the no-limit label (the
				// plain label or the "当前额度：不限额" header) is stored as "-1".
				if(limitList.get(position).contains(LIMIT_USER_DEFINED)){
					showLimitDialog();
				}else{
					rechargeLimit = limitList.get(position);
					if(limitList.get(position).contains(LIMIT_NOLIMIT)){
						rechargeLimit = "-1";
					}
					// The label itself is displayed, so "不限额" goes through setCurrentLimit's catch
					// branch and shows "当前额度：不限额".
					setCurrentLimit(limitList.get(position));
				}
			}
		});
	}

	/**
	 * 刷新button控件
	 *
	 * @param isStateOn
	 *            true 已开启 false 未开启
	 */
	private void refreshBindView(boolean isStateOn) {
		// true hides the amount and submit rows and stores false; false shows them and stores
		// true.
		if (isStateOn) {
			ibSwitch.setImageDrawable(drOff);
			ll_post.setVisibility(View.GONE);
			rl_money.setVisibility(View.GONE);
			this.isStateOn = false;
		} else {
			ibSwitch.setImageDrawable(drOn);
			ll_post.setVisibility(View.VISIBLE);
			rl_money.setVisibility(View.VISIBLE);
			this.isStateOn = true;
		}
	}

	/**
	 * A negative number shows no limit, 0 shows unset and a positive number shows the amount, e.g.
	 * "500" gives "当前额度：500". Non-numeric text is shown as it is, except the bare no-limit label.
	 * The method does nothing if the text view was not found.
	 */
	final void setCurrentLimit(String limit){
		if(kkk_sp_money==null){
			return;
		}
		try {
			int length = Integer.parseInt(limit);
			if(length<0){
				kkk_sp_money.setText("当前额度：不限额");
			}else if(length==0){
				kkk_sp_money.setText("未设置");
			}else{
				kkk_sp_money.setText("当前额度：" + length);
			}
		} catch (Exception e) {
			if(limit.equals(LIMIT_NOLIMIT)){
				kkk_sp_money.setText("当前额度：不限额");
			}else {
				kkk_sp_money.setText(limit);
			}
		}
	}

	/**
	 * Marks the view as hidden, and only while the switch is off does it submit "-1" through
	 * SetRechargeLimit, unless a submit is already running.
	 */
	public void cancelRechargeLimit() {
		isShowing = false;
		if (!isStateOn) { // 额度关闭的状态
			rechargeLimit = "-1";
			if (isPosting) { // 在提交中不执行下一步
				return;
			}
			try {
				Integer.parseInt(rechargeLimit);
			} catch (Exception e) {
				ToastUitl.ToastMessage(getContext(), "请选择额度");
				return;
			}
			isPosting = true;
			SetRechargeLimit task = new SetRechargeLimit(this);
			task.execute();
		}
	}

	@Override
	public void onClick(View view) {

		if (view == postView) {
			if (isPosting) { // 在提交中不执行下一步
				return;
			}
			try {
				Integer.parseInt(rechargeLimit);
			} catch (Exception e) {
				ToastUitl.ToastMessage(getContext(), "请选择额度");
				return;
			}
			// isPosting is set before execute, so repeated taps start no further task while it
			// stays true.
			isPosting = true;
			SetRechargeLimit task = new SetRechargeLimit(this);
			task.execute();
		} else if (view == rl_money) {
			// Before the limits have loaded there is no dialog, so the tap is ignored.
			if(listDialog!=null){
				listDialog.show();
			}
		} else if (view == rl_switch || view == ibSwitch) {
			// Same toggle as refreshBindView, applied to the current state.
			if (isStateOn) {
				ibSwitch.setImageDrawable(drOff);
				ll_post.setVisibility(View.GONE);
				rl_money.setVisibility(View.GONE);
				isStateOn = false;

			} else {
				ibSwitch.setImageDrawable(drOn);
				ll_post.setVisibility(View.VISIBLE);
				rl_money.setVisibility(View.VISIBLE);
				isStateOn = true;

			}
		}

	}

	public void showLimitDialog(){
		// 初始化并显示
		Logger.d("showLimitDialog");
		// The dialog and its listener are built once and reused on later calls.
		if(setLimitDialog==null){
			setLimitDialog = new SetLimitDialog(getContext());
			setLimitDialog.setTitle("请输入额度");
			setLimitDialog.setAction("确定");
			setLimitDialog.setActionClick(new OnClickListener() {
				@Override
				public void onClick(View v) {
					rechargeLimit = setLimitDialog.getLimit();
					if(TextUtils.isEmpty(rechargeLimit)){
						ToastUitl
								.ToastMessage(getContext(),
										"请输入额度");
					}else{
						// 关闭Dialog
						setLimitDialog.hide();
						// Replaces the last entry with one carrying the entered value, e.g. 300
						// gives "自定义额度：300". That entry still contains the custom label, so
						// choosing it opens this dialog again.
						limitList.remove(limitList.size() - 1); // 移除最后一个`自定义`
						limitList.add(LIMIT_USER_DEFINED + "额度：" + rechargeLimit);
						setCurrentLimit(rechargeLimit);
					}
				}
			});
		}
		setLimitDialog.show();
	}
}
