package com.cmcc.amazingclass.honour.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A choice of the honour level picker; it shows and matches by its name.
 */
public class HonourLevelBean implements Serializable, IPickerViewData {
    private String honorLevelName;

    @Override
    public String getPickerViewText() {
        return honorLevelName;
    }

    @Override
    public String toString() {
        return honorLevelName;
    }

    public String getHonorLevelName() {
        return honorLevelName;
    }

    public void setHonorLevelName(String honorLevelName) {
        this.honorLevelName = honorLevelName;
    }
}
