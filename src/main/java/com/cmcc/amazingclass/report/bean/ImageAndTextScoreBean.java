/*
 * Holds one note about a student as read-only data: its author, time, text, photos and voice. The
 * fields are filled from outside and read through getters.
 */
package com.cmcc.amazingclass.report.bean;

/**
 * A photo/voice/text note written about a student; images is the photo URLs joined by commas.
 */
public class ImageAndTextScoreBean {

    private int scoreId;
    private int userId;
    private String userName;
    private String userIconUrl;
    /**
     * scoreTime is kept as a raw long; the code that shows it does the formatting.
     */
    private long scoreTime;
    private String content;
    /**
     * Because the photos are one string, callers split it on commas to get the URLs; an empty or
     * null string means no photos.
     */
    private String images;
    private String voice;
    /**
     * The voice length in seconds is given separately, so the length can be shown without loading
     * the voice.
     */
    private int voiceSecond;

    public int getScoreId() {
        return scoreId;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIconUrl() {
        return userIconUrl;
    }

    public long getScoreTime() {
        return scoreTime;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    public String getVoice() {
        return voice;
    }

    public int getVoiceSecond() {
        return voiceSecond;
    }
}
