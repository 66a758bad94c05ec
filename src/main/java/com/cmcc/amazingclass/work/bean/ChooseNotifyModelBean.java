/*
 * A title and content pair plus an isChoose selection flag.
 */
package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;

public class ChooseNotifyModelBean implements Serializable {
    public String title;
    public String content;
    public boolean isChoose;
}
