/*
 * Callback receiving the picked province and city names.
 */
package com.cmcc.amazingclass.common.ui.dialog.city;

public interface OnSelectCityListener {

    void onSelectCity(String province, String city);

}
