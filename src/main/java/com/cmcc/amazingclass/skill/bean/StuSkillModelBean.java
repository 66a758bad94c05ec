/*
 * Skill model group as returned by getSkillGroup, carrying its own SkillBean list; toString yields
 * only the name, so text renderings show it.
 */
package com.cmcc.amazingclass.skill.bean;

import com.cmcc.amazingclass.common.bean.SkillBean;

import java.io.Serializable;
import java.util.List;

public class StuSkillModelBean implements Serializable{

    public int id;
    public int skillModelId;
    public int type;
    public String name;
    public String url;
    public int status;
    public int seq;
    public long createTime;
    public long modifyTime;
    public List<SkillBean> list;

    @Override
    public String toString() {
        return name;
    }
}
