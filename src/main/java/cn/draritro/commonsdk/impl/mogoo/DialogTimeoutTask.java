package cn.draritro.commonsdk.impl.mogoo;

class DialogTimeoutTask implements Runnable {
	final Sy07073Sdk.LoginVerifyTask verifyTask;

	DialogTimeoutTask(Sy07073Sdk.LoginVerifyTask verifyTask) {
		this.verifyTask = verifyTask;
	}

	@Override
	public void run() {
		// closes the verification dialog if it is still showing after 10 seconds
		try {
			Thread.sleep(10000L);
			if ((this.verifyTask.sdk.loadingDialog != null)
					&& (this.verifyTask.sdk.loadingDialog.isShowing()))
				this.verifyTask.sdk.loadingDialog.cancel();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
