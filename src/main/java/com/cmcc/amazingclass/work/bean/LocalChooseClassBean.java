/*
 * Pairs the full class list with the chosen subset. It is Serializable, so both lists and
 * UserClassBean must serialize too.
 */
package com.cmcc.amazingclass.work.bean;

import com.cmcc.amazingclass.classes.bean.UserClassBean;

import java.io.Serializable;
import java.util.List;

public class LocalChooseClassBean implements Serializable {
    public List<UserClassBean> allList;
    public List<UserClassBean> chooseList;
}
