package com.cmcc.amazingclass.honour.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;

/**
 * A choice of the honour type picker; it shows and matches by its name.
 */
public class HonourTypeBean implements Serializable, IPickerViewData {
    private String honorTypeName;

    @Override
    public String getPickerViewText() {
        return honorTypeName;
    }

    @Override
    public String toString() {
        return honorTypeName;
    }

    public String getHonorTypeName() {
        return honorTypeName;
    }

    public void setHonorTypeName(String honorTypeName) {
        this.honorTypeName = honorTypeName;
    }
}
