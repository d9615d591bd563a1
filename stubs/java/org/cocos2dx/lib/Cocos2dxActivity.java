/* Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib, modified by the game's makers with onSizeChanged_R).
   The engine itself is not rebuilt: this is a plain Activity with the members RCocos2dxActivity overrides. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxGLSurfaceView.setInstance(new Cocos2dxGLSurfaceView());
    }

    protected void onSizeChanged_R() {
    }
}
