/*
 * Medal option for a selection dialog that Android can pass between components as a Parcelable.
 * The parcel carries only id, name and the checkd flag, in that order. isLimited and medalTotal
 * are not written, so a copy read back from a parcel has both at 0.
 */
package com.cmcc.amazingclass.report.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalDialogItemBean implements Parcelable {

    /**
     * isLimited : 0
     * id : 3
     * name : 文艺之星
     * medalTotal : 9
     */
    public boolean checkd;
    public long id;
    public String name;
    public int isLimited;
    public int medalTotal;

    /**
     * Reads values in exactly the order writeToParcel writes them; reordering either side shifts
     * every later value.
     */
    protected MedalDialogItemBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        checkd = in.readByte() != 0;
    }

    public static final Creator<MedalDialogItemBean> CREATOR = new Creator<MedalDialogItemBean>() {
        @Override
        public MedalDialogItemBean createFromParcel(Parcel in) {
            return new MedalDialogItemBean(in);
        }

        @Override
        public MedalDialogItemBean[] newArray(int size) {
            return new MedalDialogItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeByte((byte) (checkd ? 1 : 0));
    }
}
