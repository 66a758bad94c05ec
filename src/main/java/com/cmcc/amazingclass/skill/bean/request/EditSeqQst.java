package com.cmcc.amazingclass.skill.bean.request;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of a skill reorder: every skill with its new position.
 */
public class EditSeqQst {

    private List<EditSeqBean> list = new ArrayList<>();

    public List<EditSeqBean> getList() {
        return list;
    }

    /**
     * One skill and its position, counted from 0.
     */
    public static class EditSeqBean {

        private int id;
        private int seq;
        private String skillName;

        public EditSeqBean(int id, int seq, String skillName) {
            this.id = id;
            this.seq = seq;
            this.skillName = skillName;
        }
    }
}
