/* Stand-in for the Baidu location SDK's BDLocation (com.baidu.location), written for the app's location listener: one fix with its
   coordinates, accuracy, kind (locType) and, when the address was asked for, the address parts. */
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61, TypeCriteriaException = 62, TypeNetWorkException = 63,
            TypeOffLineLocation = 66, TypeNetWorkLocation = 161, TypeServerError = 167;

    double latitude, longitude;
    float radius;
    int locType;
    String coorType, time, addrStr, country, province, city, cityCode, district, street, locationDescribe;

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public float getRadius() { return radius; }
    public int getLocType() { return locType; }
    public String getCoorType() { return coorType; }
    public String getTime() { return time; }
    public String getAddrStr() { return addrStr; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
    public String getLocationDescribe() { return locationDescribe; }
}
