package com.cmcc.amazingclass.school.bean;

/**
 * A score push template a school can choose; content is the template sent back when chosen, isChoose 1 for the current one.
 */
public class PushedModelBean {

    private String name;
    private String content;
    private int isChoose;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}
