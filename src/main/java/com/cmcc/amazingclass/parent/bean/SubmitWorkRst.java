package com.cmcc.amazingclass.parent.bean;

import java.util.List;

/**
 * Body of a parent's homework submission or edit: text, uploaded photo URLs and voices.
 */
public class SubmitWorkRst {

    private String id;
    private String stuId;
    private String content;
    private List<String> files;
    private List<VoiceSecondBean> voices;

    public void setId(String id) {
        this.id = id;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    public void setVoices(List<VoiceSecondBean> voices) {
        this.voices = voices;
    }
}
