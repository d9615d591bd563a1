/*
 * Handles the AnGuo SDK exit. If role data has been stored, it is sent again with code 17 before
 * the common callback gets exit code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.anguotech.xsdk.listener.AGExitListener;

class GameExitListener2 implements AGExitListener {
   final AnGuoPlatform core;

   GameExitListener2(AnGuoPlatform platform) {
      this.core = platform;
   }

   public void onExit() {
      if(AnGuoPlatform.roleData != null) {
         AnGuoPlatform.setRoleData(AnGuoPlatform.activity, AnGuoPlatform.roleData, 17);
      }

      this.core.callBack.exitViewOnFinish("\u6e38\u620f\u9000\u51fa", 0);
   }

   public void onThirdExiterProvide() {
   }
}
