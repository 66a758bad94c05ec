/* Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), a location service that can't be had here (no device, no
   network), written from this app's calls: start() reports the fixed position of PlaceTable.HERE to the registered
   listeners on the main thread at once, then again every scan span (when it is 1000 ms or more) until stop(). */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PlaceTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            BDLocation location = locate();
            for (BDAbstractLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            if (started && option.scanSpan >= 1000) main.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        main.post(fix);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(fix);
    }

    public boolean isStarted() {
        return started;
    }

    private BDLocation locate() {
        String[] here = PlaceTable.HERE;
        BDLocation l = new BDLocation();
        l.latitude = Double.parseDouble(here[6]);
        l.longitude = Double.parseDouble(here[7]);
        l.coorType = option.coorType;
        l.locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        l.radius = option.openGps ? 10f : 40f;
        l.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        if (option.needAddress) {
            l.addrStr = "中国" + here[1];
            l.country = "中国";
            l.province = here[2];
            l.city = here[3];
            l.cityCode = PlaceTable.CITY_CODE;
            l.district = here[4];
            l.street = here[5];
            l.locationDescribe = "在" + here[0] + "附近";
        }
        return l;
    }
}
