package org.cocos2dx.lib;

import com.cyverex.gameapi.GameAPI;

import java.util.ArrayList;
import java.util.List;

/** Test helper: the game's GL view, noting what GameAPI hands the game's native side before handing it on. */
public class GameSide extends Cocos2dxGLSurfaceView {
    public final List<String> received = new ArrayList<String>();

    public static GameSide install() {
        GameSide side = new GameSide();
        setInstance(side);
        return side;
    }

    @Override
    public void queueEvent(Runnable event) {
        GameAPI.RRunnable response = (GameAPI.RRunnable) event;
        received.add(response._actionType + " " + response._dataJSON);
        super.queueEvent(event);
    }
}
