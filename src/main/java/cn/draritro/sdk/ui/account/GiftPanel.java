/*
 * Shows a gift list panel. Construction inflates the base layout into the panel and starts a
 * GiftLoadTask bound to it. showGiftInfo fills one list from sdkPackages and an optional second
 * list from sqPackages, and each row opens its entry through an EntryClickListener. bindDetailView
 * builds a single detail view on first use and rebinds it for each gift, choosing the button and
 * state styling from url, leftCount and status. The two code dialogs share one GiftDialog, whose
 * copy listener is fixed by whichever show method creates it first.
 */
package cn.draritro.sdk.ui.account;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.draritro.sdk.AccountActivity;
import cn.draritro.sdk.entry.GiftInfo;
import cn.draritro.sdk.ui.BaseAccountView;
import cn.draritro.sdk.ui.GiftDialog;

public class GiftPanel extends BaseAccountView {
	public View rootView;
	LayoutInflater inflater;
	AccountActivity activity;
	ViewStub viewStub;
	public LinearLayout giftLayout;
	public LinearLayout otherGiftLayout;
	public LinearLayout otherGiftContentLayout;
	boolean pending;
	GiftInfo giftInfo = null;
	public View detailView;
	public Button giftButton;
	private int offColor;
	/**
	 * Created lazily by showCodeDialog or showGiftDialog and reused afterwards; CopyCodeListener
	 * reads its code view and dismisses it.
	 */
	GiftDialog giftDialog;
	private GiftLoadTask loadTask;
	private TextView giftNameView;
	private TextView remainingCountView;
	private TextView contentView;
	private TextView moneyView;
	private TextView exchangeContentView;
	private TextView exchangeTimeView;
	private TextView stateView;
	private TextView leftTimeView;
	private Drawable stateOnDrawable;
	private Drawable stateOffDrawable;
	private Drawable buttonDrawable;
	private Drawable buttonOffDrawable;
	private int navColor;
	
	public GiftPanel(Context context) {
        super(context);
        initViews(context);
    }
	
	private void loadGifts(){
		loadTask = new GiftLoadTask(this);
		loadTask.execute();
	}
	
	private void initViews(Context context){
		inflater = LayoutInflater.from(context);
		// Passing this as the root attaches the layout directly to the panel, so inflate returns
		// the panel itself as rootView.
		rootView = inflater.inflate(getResources().getIdentifier("kkk_gifts", "layout",context.getPackageName()),this);
		// Loading starts during construction, so it always begins before setActivity can be
		// called.
		loadGifts();
	}
	
	final void showGiftInfo(Context context,GiftInfo giftInfo){
		this.giftInfo = giftInfo;
		// Inflating a ViewStub removes it from the hierarchy, so a second call would find no stub;
		// this method is meant to run once per panel.
		viewStub = (ViewStub)findViewById(getResources().getIdentifier("viewstub_data", "id",context.getPackageName()));
		viewStub.inflate();
		giftLayout = (LinearLayout)rootView.findViewById(getResources().getIdentifier("kkk_ll_game_gift", "id",context.getPackageName()));
		otherGiftLayout = (LinearLayout)rootView.findViewById(getResources().getIdentifier("kkk_ll_other_gift", "id",context.getPackageName()));
		otherGiftContentLayout = (LinearLayout)rootView.findViewById(getResources().getIdentifier("kkk_ll_other_gift_content", "id",context.getPackageName()));
		// sdkPackages is used without a null check, so it must be non-null here, unlike sqPackages
		// below.
		for(int i=0;i<giftInfo.sdkPackages.size();i++){
			GiftInfo info = giftInfo.sdkPackages.get(i);
			// Rows are inflated with a null parent and attached later by addView.
			View gameItemView = inflater.inflate(getResources().getIdentifier("kkk_gifts_game_item", "layout",context.getPackageName()), null);
			gameItemView.setOnClickListener(new EntryClickListener(this, info));//礼包详情
			TextView giftNameView = (TextView)gameItemView.findViewById(getResources().getIdentifier("kkk_gift_name", "id",context.getPackageName()));
			TextView giftDetailView = (TextView)gameItemView.findViewById(getResources().getIdentifier("kkk_gift_detail", "id",context.getPackageName()));
			TextView giftRemainView =  (TextView)gameItemView.findViewById(getResources().getIdentifier("kkk_tv_next", "id",context.getPackageName()));
			
			giftNameView.setText(info.name);
			
			String content = new String(info.content);
			// Content longer than 12 characters keeps its first 11 and gains "...", so a
			// 15-character text shows as 14 characters; a 12-character text is kept whole.
			if(content.length() > 12){
				content = content.substring(0,11)+"...";
			}
			giftDetailView.setText(content);
			int number = info.leftCount;
			// Only rows in this first list show a remaining count; rows in the second list show an
			// arrow icon instead.
			giftRemainView.setText("剩余"+ number+"个");
			giftLayout.addView(gameItemView);
			
			// Color 0 is transparent, so the last row of this list shows no separator under it.
			if(i == (giftInfo.sdkPackages.size()-1)){
				View lineView = gameItemView.findViewById(getResources().getIdentifier("kkk_line", "id",context.getPackageName()));
				lineView.setBackgroundColor(0);
			}
		}
		// A null or empty second list hides its whole section rather than leaving an empty header.
		if(giftInfo.sqPackages == null || giftInfo.sqPackages.isEmpty()){
			otherGiftLayout.setVisibility(View.GONE);
		}else{
			for(int i=0;i<giftInfo.sqPackages.size();i++){
				GiftInfo info = giftInfo.sqPackages.get(i);
				View gameItemView = inflater.inflate(getResources().getIdentifier("kkk_gifts_game_item", "layout",context.getPackageName()), null);
				gameItemView.setOnClickListener(new EntryClickListener(this, info));
				TextView giftNameView = (TextView)gameItemView.findViewById(getResources().getIdentifier("kkk_gift_name", "id",context.getPackageName()));
				TextView giftDetailView = (TextView)gameItemView.findViewById(getResources().getIdentifier("kkk_gift_detail", "id",context.getPackageName()));
				ImageView showImageView = (ImageView)gameItemView.findViewById(getResources().getIdentifier("kkk_iv_next", "id",context.getPackageName()));
				showImageView.setVisibility(View.VISIBLE);
				
				giftNameView.setText(info.name);
				
				String content = new String(info.content);
				if(content.length() > 12){
					content = content.substring(0,11)+"...";
				}
				giftDetailView.setText(content);
				otherGiftContentLayout.addView(gameItemView);
				// Only the row at index 5, the sixth, gets a transparent separator; other rows
				// keep theirs, including the last one when there are fewer than six.
				if(i == 5){
					View lineView = gameItemView.findViewById(getResources().getIdentifier("kkk_line", "id",context.getPackageName())); 
					lineView.setBackgroundColor(0);
				}
			}
		}
	}
	
	final void showNoData(Context context){
		// Uses a different stub from showGiftInfo, so each of the two stubs can be inflated once
		// on the same panel.
		viewStub = (ViewStub)findViewById(getResources().getIdentifier("viewstub_no_data", "id",context.getPackageName()));
		viewStub.inflate();
	}
	
	public View bindDetailView(GiftInfo info){
		// The detail view, its child views, drawables and colors are looked up once and cached, so
		// later calls only rebind text and state.
		if(detailView == null){
			LayoutInflater flater = LayoutInflater.from(getContext());
			detailView = flater.inflate(getResources().getIdentifier("kkk_gifts_detail", "layout",getContext().getPackageName()), null);
			giftButton = (Button)detailView.findViewById(getResources().getIdentifier("kkk_btn_get_gift", "id",getContext().getPackageName()));
			giftNameView = (TextView)detailView.findViewById(getResources().getIdentifier("kkk_gift_name", "id",getContext().getPackageName()));
			leftTimeView = (TextView)detailView.findViewById(getResources().getIdentifier("kkk_beleft_time", "id",getContext().getPackageName()));
			remainingCountView = (TextView)detailView.findViewById(getResources().getIdentifier("kkk_gift_number", "id",getContext().getPackageName()));
			contentView =  (TextView)detailView.findViewById(getResources().getIdentifier("kkk_hint_gift_content", "id",getContext().getPackageName()));
			moneyView = (TextView)detailView.findViewById(getResources().getIdentifier("kkk_hint_gift_content_money", "id",getContext().getPackageName()));
			exchangeContentView = (TextView)detailView.findViewById(getResources().getIdentifier("kkk_hint_gift_duihuan_content", "id",getContext().getPackageName()));
			exchangeTimeView = (TextView)detailView.findViewById(getResources().getIdentifier("kkk_hint_gift_duihuan_time", "id",getContext().getPackageName()));
			stateView = (TextView)detailView.findViewById(getResources().getIdentifier("kkk_gift_state", "id",getContext().getPackageName()));
			stateOnDrawable = getContext().getResources().getDrawable(getResources().getIdentifier("kkk_gift_game_detail_state", "drawable",getContext().getPackageName()));
			stateOffDrawable = getContext().getResources().getDrawable(getResources().getIdentifier("kkk_gift_game_detail_state_off", "drawable",getContext().getPackageName()));
			buttonDrawable = getContext().getResources().getDrawable(getResources().getIdentifier("kkk_base_btn_selector", "drawable",getContext().getPackageName()));
			buttonOffDrawable = getContext().getResources().getDrawable(getResources().getIdentifier("kkk_gift_game_detail_button_off", "drawable",getContext().getPackageName()));
			navColor = getContext().getResources().getColor(getResources().getIdentifier("kkk_gonelue_nav", "color",getContext().getPackageName()));
			offColor = getContext().getResources().getColor(getResources().getIdentifier("kkk_gift_state_off", "color",getContext().getPackageName()));
		}
		
		giftNameView.setText(info.name);
		// Shows the start and end times joined by 至.
		leftTimeView.setText(info.startTime+"至"+info.endTime);
		remainingCountView.setText("剩余数量："+info.leftCount);
		contentView.setText(info.content);
		moneyView.setText(info.price+"元");
		exchangeContentView.setText(info.getDesc);
		exchangeTimeView.setText(info.endTime);
        
        // Because the detail view is reused, the visibility set here must be set in both branches,
        // or a previous gift's state would carry over; a non-empty url hides the state label and
        // the exchange rows with their separators.
        boolean isInfoEmpty = TextUtils.isEmpty(info.url);
        if(!isInfoEmpty){
        	stateView.setVisibility(View.GONE);
			detailView.findViewById(getResources().getIdentifier("kkk_rl_gift_duihuan", "id",getContext().getPackageName())).setVisibility(View.GONE);
			detailView.findViewById(getResources().getIdentifier("kkk_line6", "id",getContext().getPackageName())).setVisibility(View.GONE);
			detailView.findViewById(getResources().getIdentifier("kkk_line5", "id",getContext().getPackageName())).setVisibility(View.GONE);
		}else{
			stateView.setVisibility(View.VISIBLE);
			detailView.findViewById(getResources().getIdentifier("kkk_rl_gift_duihuan", "id",getContext().getPackageName())).setVisibility(View.VISIBLE);
			detailView.findViewById(getResources().getIdentifier("kkk_line6", "id",getContext().getPackageName())).setVisibility(View.VISIBLE);
			detailView.findViewById(getResources().getIdentifier("kkk_line5", "id",getContext().getPackageName())).setVisibility(View.VISIBLE);
		}
        
		boolean isEmpty = TextUtils.isEmpty(info.url);
		// Three cases are checked in order. A non-empty url always wins and gives an enabled
		// tutorial button. Without a url, leftCount 3 with status 1 gives the claimable state,
		// while leftCount 3 with status 0, or leftCount 0, gives the disabled ended state.
		if(!isEmpty){
			giftButton.setText("领取社区礼包教程");
			giftButton.setBackgroundDrawable(buttonDrawable);
			giftButton.setTextColor(Color.WHITE);
			giftButton.setEnabled(true);
		}else if((info.leftCount)>0 && info.status != 0){
			stateView.setText("目前可领取");
			stateView.setTextColor(navColor);
			stateView.setBackgroundDrawable(stateOnDrawable);
			giftButton.setText("一键领取礼包");
			giftButton.setBackgroundDrawable(buttonDrawable);
			giftButton.setTextColor(Color.WHITE);
			giftButton.setEnabled(true);
		}else{
			stateView.setText("礼包发放结束");
			stateView.setTextColor(offColor);
			stateView.setBackgroundDrawable(stateOffDrawable);
			giftButton.setText("抱歉，您来晚了，礼包已发完");
			giftButton.setBackgroundDrawable(buttonOffDrawable);
			giftButton.setTextColor(Color.WHITE);
			giftButton.setEnabled(false);
		}
		// A new GiftClaimListener replaces the previous one on each bind, so the button always
		// acts on the gift most recently bound.
		giftButton.setOnClickListener(new GiftClaimListener(this,info));
		return detailView;
	}

	public void showCodeDialog(String giftcode) {
		// If showGiftDialog created the dialog first, its listener stays and this call only
		// changes the code.
		if(giftDialog == null){
			giftDialog = new GiftDialog(getContext());
			giftDialog.setCopyCodeClick(new CopyCodeListener(this));
		}
		giftDialog.setCode(giftcode);
		giftDialog.show();
	}
	
	public void showGiftDialog(String code,String title,String url, String cdkTip){
		// If showCodeDialog created the dialog first, the CopyCodeListener set there stays in
		// place.
		if(giftDialog == null){
			giftDialog = new GiftDialog(getContext());
			giftDialog.setCopyCodeClick(new CopyGiftCodeListener(this));
		}
		giftDialog.setCode(code);
		giftDialog.setTitle(title);
		// The url is shown as the dialog's content text.
		giftDialog.setContent(url);

		// A null cdkTip leaves whatever close text the shared dialog already had.
		if(cdkTip != null ){
			giftDialog.setCloseText(cdkTip);
		}
		giftDialog.show();
	}

	@Override
	public void setActivity(AccountActivity activity) {
		this.activity = activity;
	}
}
