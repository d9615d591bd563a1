/*
 * Turns a server init response into a config object. parse reads a JSON envelope. When the code is
 * 0, it decrypts the "d" payload with a key built from the "ts" value, then fills notices, menu
 * entries, an optional menu ad, login and registration switches, links and an optional pay
 * section. On any other code it keeps only the code and a message. Callers read the result through
 * the getters and the public pay fields; apart from setMenuAd, fields are set only inside parse.
 */
package cn.draritro.sdk.entry;

import android.text.TextUtils;

import cn.draritro.sdk.util.CipherUtil;
import cn.draritro.sdk.util.Logger;
import cn.draritro.sdk.util.Md5Util;
import cn.draritro.sdk.util.StringUtil2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfig2
{
  private int phoneLoginCfg;
  private int regAutoPasswdCfg;
  private int regUiCfg;
  private String xieyiUrl;
  private String helpUrl;
  private String forgetUrl;
  private Notice notice;
  private LoginNotice loginNotice;
  private List<MenuItem> menuItems;
  private AdEntry menuAd;
  /**
   * Stays null unless the payload has a non-empty pay_cfg value.
   */
  public PayConfig payConfig;
  public int useSft;
  public String prompt;
  private String wxAppName;
  private String wxCode;
  /**
   * The pay_cfg "list" array is kept as raw JSON text, not parsed into objects here.
   */
  public String payListJson;
  /**
   * Only code 0 leads to the decrypted payload being read; any other value fills message instead.
   */
  private int code;
  private String message;

  /**
   * Returns null for a null or empty response, for text that is not a JSON object, and for any
   * exception other than JSONException, such as a failure inside decrypt.
   */
  public static SdkConfig2 parse(String response)
  {
    SdkConfig2 sdkConfig = null;
    try {
      if (!TextUtils.isEmpty(response)) {
        JSONObject obj = new JSONObject(response);
        sdkConfig = new SdkConfig2();
        sdkConfig.code = obj.getInt("code");
        if (sdkConfig.code == 0) {
          JSONObject data = obj.getJSONObject("data");
          String base64Data = data.getString("d");
          // the payload key is derived from the md5 of the timestamp
          String ts = data.getString("ts");
          String md5 = Md5Util.md5(ts);
          // The md5 text is joined to itself before sampleChars, so the sampling works on twice
          // the digest length; changing either step changes the key passed to decrypt.
          String key = md5 + md5;
          key = StringUtil2.sampleChars(key);
          String jsonStr = CipherUtil.decrypt(base64Data, key);
          Logger.d("init decrypt result:" + jsonStr);
          JSONObject jsonObject = new JSONObject(jsonStr);

          // getString throws when the key is missing, so init_notice is required even if empty. An
          // object value comes back as its JSON text, which is non-empty, while an empty string
          // leaves notice null.
          String initNotice = jsonObject.getString("init_notice");
          Notice noticeItem = new Notice();
          if (!TextUtils.isEmpty(initNotice)) {
            JSONObject noticeObj = jsonObject.getJSONObject("init_notice");

            noticeItem.setTitle(noticeObj.getString("title"));
            noticeItem.setContent(noticeObj.getString("content"));
            noticeItem.setImage(noticeObj.getString("image"));
            noticeItem.setImageLand(noticeObj.getString("image_land"));
            noticeItem.setId(noticeObj.getString("id"));
            noticeItem.setUrl(noticeObj.getString("url"));
            noticeItem.setUrlType(noticeObj.getString("url_type"));
            sdkConfig.notice = noticeItem;
          }
          // Same rule as init_notice: required key, and an empty string leaves loginNotice null.
          String loginNoticeJson = jsonObject.getString("login_notice");
          LoginNotice loginNotice = new LoginNotice();
          if (!TextUtils.isEmpty(loginNoticeJson)) {
            JSONObject loginNoticeObj = jsonObject.getJSONObject("login_notice");

            loginNotice.setId(loginNoticeObj.getString("id"));
            loginNotice.setTitle(loginNoticeObj.getString("title"));
            loginNotice.setContent(loginNoticeObj.getString("content"));
            sdkConfig.loginNotice = loginNotice;
          }

          String menuJson = jsonObject.getString("menu");
          // On this path menuItems is never null afterwards; an empty menu string leaves it as an
          // empty list.
          sdkConfig.menuItems = new ArrayList();
          if (!TextUtils.isEmpty(menuJson)) {
            JSONArray menuArray = jsonObject.getJSONArray("menu");
            for (int i = 0; i < menuArray.length(); i++) {
              MenuItem menuItem = new MenuItem();
              menuItem.setId(menuArray.getJSONObject(i).getString("id"));
              menuItem.setIcon(menuArray.getJSONObject(i).getString("icon"));
              menuItem.setIcon2(menuArray.getJSONObject(i).getString("icon2"));
              menuItem.setName(menuArray.getJSONObject(i).getString("name"));
              // The integer "view" field becomes the item type; url is the only optional member,
              // and any other missing member aborts parsing.
              menuItem.setType(menuArray.getJSONObject(i).getInt("view"));
              if (menuArray.getJSONObject(i).has("url")) {
                menuItem.setUrl(menuArray.getJSONObject(i).getString("url"));
              }
              sdkConfig.menuItems.add(menuItem);
            }
          }
          // menu_ad_cfg is optional; has() is checked first because getString would throw on a
          // missing key.
          if ((jsonObject.has("menu_ad_cfg")) && (!TextUtils.isEmpty(jsonObject.getString("menu_ad_cfg")))) {
            JSONObject adCfgObj = jsonObject.getJSONObject("menu_ad_cfg");
            AdEntry adItem = new AdEntry();
            adItem.setImage(adCfgObj.getString("image"));
            adItem.setUrl(adCfgObj.getString("url"));
            sdkConfig.setMenuAd(adItem);
          }
          // These keys are required; a missing one raises JSONException, leaving this and every
          // later field at its default.
          sdkConfig.phoneLoginCfg = jsonObject.getInt("phone_login_cfg");
          sdkConfig.regAutoPasswdCfg = jsonObject.getInt("reg_auto_passwd_cfg");

          sdkConfig.regUiCfg = jsonObject.getInt("reg_ui_cfg");
          sdkConfig.xieyiUrl = jsonObject.getString("xieyi_url");
          sdkConfig.helpUrl = jsonObject.getString("help_url");
          sdkConfig.forgetUrl = jsonObject.getString("forget_url");
          sdkConfig.wxAppName = jsonObject.getString("wx_app_name");
          sdkConfig.wxCode = jsonObject.getString("wx_code");
          // pay_cfg is optional, and an empty string value is treated like absence, so payConfig
          // stays null.
          if (jsonObject.has("pay_cfg")) {
            if (!TextUtils.isEmpty(jsonObject.getString("pay_cfg"))) {
              sdkConfig.payConfig = new PayConfig();

              // pay_mod.state gates the update fields; when it is false, versionCode, downloadUrl,
              // updateInfo, versionName and fileName are not set here.
              sdkConfig.payConfig.enabled = jsonObject.getJSONObject("pay_cfg").getJSONObject("pay_mod").getBoolean("state");
              if (sdkConfig.payConfig.enabled == true)
              {
                sdkConfig.payConfig.versionCode = jsonObject.getJSONObject("pay_cfg").getJSONObject("pay_mod").getInt("version");
                sdkConfig.payConfig.downloadUrl = jsonObject.getJSONObject("pay_cfg").getJSONObject("pay_mod").getString("update_url");
                sdkConfig.payConfig.updateInfo = jsonObject.getJSONObject("pay_cfg").getJSONObject("pay_mod").getString("content");
                sdkConfig.payConfig.versionName = jsonObject.getJSONObject("pay_cfg").getJSONObject("pay_mod").getString("version_name");
                sdkConfig.payConfig.fileName = jsonObject.getJSONObject("pay_cfg").getJSONObject("pay_mod").getString("file_name");
              }
              // prompt and list are read whatever the state is, and both are required; use_sft is
              // optional and optInt gives 0 when it is missing.
              sdkConfig.prompt = jsonObject.getJSONObject("pay_cfg").getString("prompt");

              sdkConfig.useSft = jsonObject.getJSONObject("pay_cfg").optInt("use_sft");
              sdkConfig.payListJson = jsonObject.getJSONObject("pay_cfg").getJSONArray("list").toString();
            }
          }
        } else {
          // For a non-zero code the response is parsed again to read data.message. Any failure,
          // such as a missing data object, falls back to the fixed text below.
          try {
            JSONObject errorJson = new JSONObject(response);
            sdkConfig.message = errorJson.getJSONObject("data").getString("message");
          } catch (Exception e) {
            sdkConfig.message = "游戏缺少配置信息，请联系Acme运营配置！~";
          }
        }
      }
    }
    catch (JSONException e)
    {
      // A JSONException after the object exists is only printed, so the partly filled object is
      // returned. For example, a missing "code" key returns an object whose code reads as 0 with
      // every other field unset.
      e.printStackTrace();
    } catch (Exception e) {
      sdkConfig = null;
    }

    return sdkConfig;
  }

  public Notice getNotice()
  {
    return this.notice;
  }

  public void setMenuAd(AdEntry menuAd) {
    this.menuAd = menuAd;
  }

  public LoginNotice getLoginNotice() {
    return this.loginNotice;
  }

  public List<MenuItem> getMenuItems() {
    return this.menuItems;
  }

  public int getPhoneLoginCfg() {
    return this.phoneLoginCfg;
  }

  public int getRegAutoPasswdCfg() {
    return this.regAutoPasswdCfg;
  }

  public int getRegUiCfg() {
    return this.regUiCfg;
  }

  public String getXieyiUrl() {
    return this.xieyiUrl;
  }

  public int getCode() {
    return this.code;
  }

  public String getMessage() {
    return this.message;
  }

  public AdEntry getMenuAd() {
    return this.menuAd;
  }

  public String getHelpUrl() {
    return this.helpUrl;
  }

  public String getForgetUrl() {
    return this.forgetUrl;
  }
}
