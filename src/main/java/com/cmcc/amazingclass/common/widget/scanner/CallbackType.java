package com.cmcc.amazingclass.common.widget.scanner;

/**
 * 各种回调标签
 */

public enum CallbackType {

    /**
     * Declaration order fixes ordinal(), so reordering changes those values.
     */
    ON_CROP,//图片截切的回调

    TAG_OPEN_PUSH,//开启推送的回调
    TAG_STOP_PUSH,//关闭推送的回调

    ON_SCAN,//扫码结束的回调

    FEEDBACK//意见反馈回调
}
