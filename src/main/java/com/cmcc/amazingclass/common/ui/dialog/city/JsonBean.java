/*
 * Picker entry whose shown text is name, via getPickerViewText; getCityList hands over its cities,
 * each holding only a name.
 */
package com.cmcc.amazingclass.common.ui.dialog.city;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of province.json with its cities.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    /**
     * Returns the city field as is, so an entry without a city list gives null.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
