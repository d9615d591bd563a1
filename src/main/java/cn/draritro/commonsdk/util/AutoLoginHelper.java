package cn.draritro.commonsdk.util;

public class AutoLoginHelper {

	/** 自动登录回调，即LoginDialog的AutoLoginListener */
	public interface AutoLoginListener extends LoginDialog.AutoLoginListener {
	}
}
