/*
 * Text for a confirmation prompt: title, body, and cancel and confirm labels. The constructor
 * fills only those four, so isEditShow stays false and inputType and hint stay null until they are
 * set.
 */
package com.cmcc.amazingclass.work.bean;

import java.io.Serializable;

public class ConfirmBean implements Serializable {

    public String title;
    public String content;

    public String cancelS;
    public String sureS;

    public boolean isEditShow;
    public String inputType;
    public String hint;


    public ConfirmBean(String title, String content, String cancelS, String sureS) {
        this.title = title;
        this.content = content;
        this.cancelS = cancelS;
        this.sureS = sureS;
    }
}
