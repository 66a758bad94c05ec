package com.cmcc.amazingclass.honour.bean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A choice of the year filter of the honour overview. The first choice, with an empty id, means
 * every year; then come this year and the nine before it, newest first. The id is what is sent as
 * honorYear; the picker shows and matches the name.
 */
public class HonourYearBean {
    private String id;
    private String name;

    public HonourYearBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static List<HonourYearBean> getList() {
        List<HonourYearBean> list = new ArrayList<>();
        list.add(new HonourYearBean("", "所有学年"));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < 10; i++) {
            list.add(new HonourYearBean(String.valueOf(year - i), (year - i) + "年"));
        }
        return list;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
