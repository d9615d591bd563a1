package cn.draritro.sdk.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * 定位时临时注册的监听, 只为刷新最近位置, 不处理回调
 */
class LocationUpdateListener implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
