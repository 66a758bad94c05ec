package com.cmcc.amazingclass.common.widget.audio;

/**
 * onUnderDuration replaces onRecordSuccess when a take lasts under two whole seconds.
 */
public interface AudioRecordListener {
    void onStartRecord();

    void onUnderDuration();

    /**
     * 录音成功
     *
     * @param filePath 文件路径
     * @param duration 时长(单位秒)
     */
    void onRecordSuccess(String filePath, int duration);
}
