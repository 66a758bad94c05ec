package com.cmcc.amazingclass.report.event;

/**
 * 刷新奖章
 */

public class RefreshStuMedalEvent {
}
