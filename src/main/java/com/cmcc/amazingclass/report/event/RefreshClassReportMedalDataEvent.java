package com.cmcc.amazingclass.report.event;

/**
 * 刷新班级奖章界面数据
 */

public class RefreshClassReportMedalDataEvent {
}
