/*
 * Plugin SDK listener whose onFinish does nothing with the result it receives.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.plugin.interfaces.SDKListener;

class NoopListener implements SDKListener<Object> {
	final DevSdkAdapter adapter;

	NoopListener(DevSdkAdapter join) {
		adapter = join;
	}

	@Override
	public void onFinish(Object result) {
	}
}
