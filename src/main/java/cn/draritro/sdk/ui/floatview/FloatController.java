/*
 * Process-wide singleton that starts and binds the floating-ball service from an activity, then
 * forwards show, hide and red-dot calls to it. The service reference stays null until
 * FlyingBallConnection sets it on connect, so each forwarding method does nothing before binding
 * completes or after a disconnect. attach must be called first.
 */
package cn.draritro.sdk.ui.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * 悬浮框控制，负责启动并绑定悬浮窗服务，显示和隐藏悬浮窗
 */
public class FloatController {

    Activity activity;

    private Intent serviceIntent;

    private static FloatController instance;

    /**
     * Set and cleared by FlyingBallConnection; null means not connected.
     */
    FlyingBallService service;

    private ServiceConnection connection;

    public static FloatController getInstance() {
        if (instance == null) {
            synchronized (FloatController.class) {
                instance = new FloatController();
            }
        }
        return instance;
    }

    private FloatController() {
        service = null;
        activity = null;
        serviceIntent = null;
        connection = new FlyingBallConnection(this);
    }


    /**
     * Stores the activity that the connection later passes to the service's create; starts and
     * binds only while no service is connected, so a later attach just replaces the stored
     * activity.
     */
    public void attach(Activity activity) {
        this.activity = activity;
        if (service == null) {
            synchronized (FloatController.class) {
                serviceIntent = new Intent(this.activity, FlyingBallService.class);
                this.activity.startService(serviceIntent);
                // Starting before binding keeps the service running after unbinding;
                // BIND_AUTO_CREATE creates it if it isn't running yet.
                this.activity.bindService(serviceIntent, connection,
                        Context.BIND_AUTO_CREATE);
            }
        }
    }

    public void updateRedDot(boolean show, boolean auto) {
        if (service != null)
            service.updateRedDots(show, auto);
    }


    public void hideMenu() {
        if (service != null) {
            service.show();
        }
    }

    public void show(Activity activity) {
        if (service != null) {
            service.bindActivity(activity);
        }
    }

    public void hide() {
        if (service != null) {
            service.hide();
        }
    }

    public void hideRedDot() {
        if (service != null) {
            service.pause();
        }
    }


}
