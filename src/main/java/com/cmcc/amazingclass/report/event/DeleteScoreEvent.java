/*
 * Event holding only a scoreId, set once through its constructor.
 */
package com.cmcc.amazingclass.report.event;

/**
 * 删除已提交评分的学生分数
 */

public class DeleteScoreEvent {

    public int scoreId;

    public DeleteScoreEvent(int scoreId) {
        this.scoreId = scoreId;
    }
}
