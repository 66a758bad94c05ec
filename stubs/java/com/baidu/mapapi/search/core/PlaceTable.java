/* Part of the stand-in for the Baidu map and location SDKs, services that can't be had here: the small local table
   of places they answer from. The device stands at HERE; location fixes, reverse geocoding and POI searches
   all read this table. No network is used. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PlaceTable {
    /** The device's fixed position: name, address, province, city, district, street, latitude, longitude. */
    public static final String[] HERE = {"中关村大街", "北京市海淀区中关村大街27号", "北京市", "北京市", "海淀区",
            "中关村大街", "39.983424", "116.322987"};
    public static final String CITY_CODE = "131";

    private static final String[][] PLACES = {
            {"阳光实验小学", "北京市海淀区中关村大街31号", "39.985131", "116.323642"},
            {"育才中学", "北京市海淀区海淀路80号", "39.987766", "116.315823"},
            {"明德小学", "北京市海淀区知春路12号", "39.977214", "116.328460"},
            {"科技园幼儿园", "北京市海淀区苏州街18号", "39.981012", "116.309514"},
            {"海淀图书馆", "北京市海淀区丹棱街16号", "39.984652", "116.318227"},
            {"中关村广场", "北京市海淀区中关村大街15号", "39.981893", "116.322301"},
            {"人民公园", "北京市海淀区万泉河路68号", "39.990213", "116.306112"},
            {"第二实验中学", "北京市海淀区学院路35号", "39.992418", "116.339745"},
    };

    private PlaceTable() {
    }

    public static LatLng here() {
        return new LatLng(Double.parseDouble(HERE[6]), Double.parseDouble(HERE[7]));
    }

    /** A fresh copy of every place, so callers may change what they get. */
    public static List<PoiInfo> all() {
        List<PoiInfo> list = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String[] p = PLACES[i];
            PoiInfo info = new PoiInfo();
            info.uid = "local-" + (i + 1);
            info.name = p[0];
            info.address = p[1];
            info.province = HERE[2];
            info.city = HERE[3];
            info.area = HERE[4];
            info.location = new LatLng(Double.parseDouble(p[2]), Double.parseDouble(p[3]));
            list.add(info);
        }
        return list;
    }

    /** Places within radiusMetres of the point, nearest first. */
    public static List<PoiInfo> near(LatLng point, double radiusMetres) {
        List<PoiInfo> list = new ArrayList<>();
        for (PoiInfo info : all()) if (info.location.distanceTo(point) <= radiusMetres) list.add(info);
        Collections.sort(list, (a, b) -> Double.compare(a.location.distanceTo(point), b.location.distanceTo(point)));
        return list;
    }

    /** Places in the city (any city for null, empty or "全国") whose name or address contains the keyword. */
    public static List<PoiInfo> search(String city, String keyword) {
        List<PoiInfo> list = new ArrayList<>();
        boolean anyCity = city == null || city.isEmpty() || "全国".equals(city);
        for (PoiInfo info : all()) {
            boolean inCity = anyCity || info.city.startsWith(city) || city.startsWith(info.city.replace("市", ""));
            boolean match = keyword != null && !keyword.isEmpty()
                    && (info.name.contains(keyword) || info.address.contains(keyword));
            if (inCity && match) list.add(info);
        }
        return list;
    }
}
