package com.cmcc.amazingclass.report.event;

/**
 * 刷新 老师评分
 */

public class ClassQualityAppraiseEvent {
}
