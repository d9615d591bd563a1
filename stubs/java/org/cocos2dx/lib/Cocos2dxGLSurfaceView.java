/* Stand-in for the cocos2d-x engine's GL view (org.cocos2dx.lib). There is no GL thread here:
   queueEvent runs the event on the thread that queues it, in order. */
package org.cocos2dx.lib;

public class Cocos2dxGLSurfaceView {

    private static Cocos2dxGLSurfaceView instance;

    static void setInstance(Cocos2dxGLSurfaceView view) {
        instance = view;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return instance;
    }

    public void queueEvent(Runnable event) {
        event.run();
    }
}
