/*
 * Turns the Flamingo exit dialog result into the game's exit callback.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.IGPExitObsv;

class FlamingoExitListener implements IGPExitObsv{
	final FlamingoSdkAdapter owner;
	FlamingoExitListener(FlamingoSdkAdapter _this){
		this.owner=_this;
	}
	@Override
	public void onExitFinish(GPExitResult result) {
            // Codes 1 and 6 both report a game exit with 0, and code 7 reports continued play with
            // -1. Any other code sends nothing, leaving the callback unanswered.
            switch (result.mResultCode) {
            case 1: //退出游戏
            	owner.callBack.exitViewOnFinish("游戏退出", 0);
                break;

            case 6:
                owner.callBack.exitViewOnFinish("游戏退出", 0);
                break;

            case 7:// 继续游戏
            	owner.callBack.exitViewOnFinish("继续游戏", -1);
            	
                break;

            default:
                break;
            }

	}

}
