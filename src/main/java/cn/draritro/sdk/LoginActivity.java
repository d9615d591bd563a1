package cn.draritro.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import cn.draritro.sdk.ui.login.AccountLoginView;
import cn.draritro.sdk.ui.login.AccountRegisterPage;
import cn.draritro.sdk.ui.login.AutoLoginPage;
import cn.draritro.sdk.ui.login.LoginHelper;
import cn.draritro.sdk.ui.login.PhoneLoginDialog;
import cn.draritro.sdk.ui.login.PhoneRegisterDialog;
import cn.draritro.sdk.ui.login.RealNameAddView;
import cn.draritro.sdk.ui.login.RealNameRegisterDialog;
import cn.draritro.sdk.ui.login.RealNameRegisterPage;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.PrefsHelper;
import cn.draritro.sdk.util.ResourceUtil;

public class LoginActivity
  extends Activity
  implements View.OnClickListener
{
  private FrameLayout container;
  private AccountLoginView accountPage;
  private AccountRegisterPage phonePage;
  private RealNameRegisterPage qqPage;
  private RealNameAddView realNamePage;
  private LoginHelper currentPage;
  private PhoneRegisterDialog phoneRegisterPage;
  private PhoneLoginDialog phoneLoginPage;
  private LoginHelper tipPage;
  private RealNameRegisterDialog realNamePhonePage;
  private AutoLoginPage agreementPage;
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    container = new FrameLayout(this);
    if ((KkkService.currentUser != null) && (getIntent().getIntExtra("type", 0) != 1))
    {
      this.agreementPage = new AutoLoginPage(this, this);
      showPage(this.agreementPage);
      return;
    }
    incrementLogCounter(this, 1);
    this.accountPage = new AccountLoginView(this, this);
    showPage(this.accountPage);
  }
  
  protected void onPause()
  {
    super.onPause();
    if (this.container != null)
    {
      String bgName;
      if (getResources().getConfiguration().orientation == 1)
      {
        bgName = "kkk_login_register_bg";
      }
      else
      {
        bgName = "kkk_login_register_bg_land";
      }
      int bgResId = ResourceUtil.getResourceId(this, "drawable", bgName);
      this.container.setBackgroundResource(bgResId);
    }
  }
  
  private void incrementLogCounter(Context context, int action)
  {
    String key = "log2_" + action;
    PrefsHelper.putInt2(context, key, PrefsHelper.getInt2(context, key) + 1);
  }
  
  private void showPage(LoginHelper page)
  {
    this.container.removeAllViews();
    this.container.addView(page.rootView);
    setContentView(this.container);
    this.container.requestFocus();
    this.currentPage = page;
    if ((page == this.agreementPage) || (page == this.realNamePage) || (page == this.tipPage)) {
      this.container.setBackgroundColor(Color.parseColor("#00000000"));
    }
  }
  
  public void onBackPressed()
  {
    super.onBackPressed();
    if ((this.currentPage != null) && (this.agreementPage != null)) {
      if (this.currentPage == this.agreementPage) {
        this.agreementPage.cancel();
      }
    }
  }
  
  public void onClick(View v)
  {
    switch (((Integer)v.getTag()).intValue())
    {
    case 1: 
      if (this.agreementPage != null) {
        this.agreementPage.fallbackToManualLogin(this);
      }
      break;
    case 2: 
      incrementLogCounter(this, 3);
      if (this.phoneLoginPage == null)
      {
        this.phoneLoginPage = new PhoneLoginDialog(this, this);
      }
      showPage(this.phoneLoginPage);
      break;
    case 3: 
      if (this.accountPage != null) {
        this.accountPage.toggleAccountPopup(this);
      }
      break;
    case 4: 
    {
      incrementLogCounter(this, 5);
      Intent intent = new Intent(this, WebviewPageActivity.class);
      if (KkkService.sdkConfig != null)
      {
        intent.putExtra("webview_url", KkkService.sdkConfig.getForgetUrl());
        intent.putExtra("flag", 1);
      }
      startActivity(intent);
      break;
    }
    case 5: 
      if (this.accountPage != null) {
        this.accountPage.login(this);
      }
      break;
    case 6: 
      incrementLogCounter(this, 2);
      if (this.phonePage == null)
      {
        this.phonePage = new AccountRegisterPage(this, this);
      }
      showPage(this.phonePage);
      break;
    case 7: 
    {
      incrementLogCounter(this, 6);
      Intent intent = new Intent(this, WebviewPageActivity.class);
      intent.putExtra("webview_url", KkkService.sdkConfig.getHelpUrl());
      intent.putExtra("flag", 1);
      startActivity(intent);
      break;
    }
    case 8: 
      incrementLogCounter(this, 4);
      if (this.phoneRegisterPage == null)
      {
        this.phoneRegisterPage = new PhoneRegisterDialog(this, this);
      }
      showPage(this.phoneRegisterPage);
      break;
    case 9: 
    {
      incrementLogCounter(this, 7);
      Intent intent = new Intent(this, WebviewPageActivity.class);
      intent.putExtra("webview_url", KkkService.sdkConfig.getXieyiUrl());
      intent.putExtra("flag", 1);
      startActivity(intent);
      break;
    }
    case 10: 
      if (this.phonePage != null) {
        this.phonePage.submit(this);
      }
      break;
    case 11: 
      incrementLogCounter(this, 1);
      if (this.accountPage == null)
      {
        this.accountPage = new AccountLoginView(this, this);
      }
      showPage(this.accountPage);
      break;
    case 12: 
      int id = v.getId();
      if (id == ResourceUtil.getResourceId(this, "id", "kkk_login_phone_get_code"))
      {
        this.phoneLoginPage.loginWithPhone(this);
      }
      else if (id == ResourceUtil.getResourceId(this, "id", "kkk_register_phone_get_code"))
      {
        this.phoneRegisterPage.getVerifyCode(this);
      }
      else if (id == ResourceUtil.getResourceId(this, "id", "kkk_register_real_name_phone_get_code"))
      {
        this.realNamePhonePage.getVerifyCode(this);
      }
      break;
    case 13: 
      if (this.phoneLoginPage != null) {
        this.phoneLoginPage.loginWithAccount(this);
      }
      break;
    case 14: 
      if (this.phoneRegisterPage != null) {
        this.phoneRegisterPage.register(this);
      }
      break;
    case 15: 
      incrementLogCounter(this, 2);
      if (this.qqPage == null)
      {
        this.qqPage = new RealNameRegisterPage(this, this);
      }
      showPage(this.qqPage);
      break;
    case 16: 
      incrementLogCounter(this, 4);
      if (this.realNamePhonePage == null)
      {
        this.realNamePhonePage = new RealNameRegisterDialog(this, this);
      }
      showPage(this.realNamePhonePage);
      break;
    case 17: 
      if (this.qqPage != null) {
        this.qqPage.submit(this);
      }
      break;
    case 18: 
      if (this.realNamePhonePage != null) {
        this.realNamePhonePage.registerWithRealName(this);
      }
      break;
    case 19: 
      if (this.realNamePage == null)
      {
        this.realNamePage = new RealNameAddView(this, this);
      }
      this.realNamePage.authType = 1;
      showPage(this.realNamePage);
      break;
    case 20: 
      AccountActivity.startWithPage(this, 3, 1, "2");
      break;
    case 21: 
      if (this.realNamePage != null) {
        this.realNamePage.submit(this);
      }
      break;
    case 22: 
      if (this.tipPage == null)
      {
        this.tipPage = new LoginHelper(this);
      }
      showPage(this.tipPage);
      this.tipPage.showTipsDialog(this);
      break;
    case 23: 
      if (this.tipPage == null)
      {
        this.tipPage = new LoginHelper(this);
      }
      showPage(this.tipPage);
      this.tipPage.showRealNameDialog(this, this);
    }
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 0) && (data != null))
    {
      Logger.d("实名验证成功");
      if (this.tipPage == null)
      {
        this.tipPage = new LoginHelper(this);
      }
      showPage(this.tipPage);
      this.tipPage.onLoginSuccess(this, this);
    }
    else
    {
      Logger.d("实名验证失败");
      if (this.tipPage == null)
      {
        this.tipPage = new LoginHelper(this);
      }
      showPage(this.tipPage);
      this.tipPage.showRealNameDialog(this, this);
    }
  }
}
