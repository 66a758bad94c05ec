package com.cmcc.amazingclass.parent.bean;

import java.io.Serializable;

/**
 * One voice recording: its path or uploaded URL, and its length in seconds.
 */
public class VoiceSecondBean implements Serializable {

    private String voice;
    private int voiceSecond;

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }

    public void setVoiceSecond(int voiceSecond) {
        this.voiceSecond = voiceSecond;
    }
}
