/*
 * Stores the result of a Momo profile request in the owning MomoSdk's personalInfo. Success stores
 * the returned object, while cancel and failure reset it to null so the next focus gain asks
 * again.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.immomo.gamesdk.bean.MDKPersional;
import com.immomo.gamesdk.http.HttpCallBack;

class PersonalInfoCallback implements HttpCallBack<MDKPersional> {
	final MomoSdk sdk;

	PersonalInfoCallback(MomoSdk sdk) {
		this.sdk = sdk;
	}

	public void updatePersonalInfo(MDKPersional persional, String... params) {
		sdk.personalInfo = persional;
	}

	@Override
	public void doCancel() {
		sdk.personalInfo = null;
	}

	@Override
	public void doFailure(Exception e, int code) {
		sdk.personalInfo = null;
	}

	@Override
	public void doSucess(MDKPersional t, String[] params) {
		updatePersonalInfo(t, params);
	}
}
