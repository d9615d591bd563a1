package cn.draritro.commonsdk.impl.mogoo;

import com.jodo.paysdk.interfaces.RoleLoadedCallbackListener;

class RoleLoadedListener implements RoleLoadedCallbackListener {

	final RoleReportTask owner;

	RoleLoadedListener(RoleReportTask owner) {
		this.owner = owner;
	}

	/**
	 * Gives the SDK a non-null listener for onRoleLoaded.
	 */
	@Override
	public void onRoleLoadedFinished(int code, String msg) {
		// The result of the role report is ignored.
	}

}
