package com.cmcc.amazingclass.common.location;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;

/**
 * Keeps the latest location fix (city and coordinates) and reports the first usable one, once,
 * to the listener given by setFirstLocation.
 */
public class MyLocationListener extends BDAbstractLocationListener {

    public interface OnFirstLocationListener {
        void onFirstLocation(double latitude, double longitude);
    }

    private OnFirstLocationListener firstLocationListener;
    private boolean firstReported;
    private String city;
    private double latitude;
    private double longitude;

    public void setFirstLocation(OnFirstLocationListener listener) {
        this.firstLocationListener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || !isUsable(location.getLocType())) {
            return;
        }
        city = location.getCity();
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        if (!firstReported && firstLocationListener != null) {
            firstReported = true;
            firstLocationListener.onFirstLocation(latitude, longitude);
        }
    }

    /** GPS, network and offline fixes carry a position; the other types are errors. */
    private static boolean isUsable(int locType) {
        return locType == BDLocation.TypeGpsLocation
                || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation;
    }

    public String getCity() {
        return city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
