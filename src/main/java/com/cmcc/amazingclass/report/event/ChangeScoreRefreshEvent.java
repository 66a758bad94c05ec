package com.cmcc.amazingclass.report.event;

/**
 * 刷新
 */

public class ChangeScoreRefreshEvent {
}
