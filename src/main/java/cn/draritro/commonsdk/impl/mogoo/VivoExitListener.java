/*
 * Maps the vivo exit dialog choice to the exitViewOnFinish callback fetched from VivoSdk:
 * confirming reports 0 to exit the game, and cancelling reports -1 to keep playing.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.vivo.unionsdk.open.VivoExitCallback;

class VivoExitListener implements VivoExitCallback {
	
	final VivoSdk sdk;
	VivoExitListener(VivoSdk sdk){
		this.sdk=sdk;
		
	}
	
	 @Override
     public void onExitConfirm() {
         VivoSdk.getCallback(sdk).exitViewOnFinish("游戏退出", 0);
     }
     @Override
     public void onExitCancel() {
    	 VivoSdk.getCallback(sdk).exitViewOnFinish("继续游戏", -1);
     }

}
