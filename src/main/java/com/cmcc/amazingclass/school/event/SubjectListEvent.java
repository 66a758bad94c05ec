package com.cmcc.amazingclass.school.event;

/**
 * Description:刷新学科列表的事件
 */
public class SubjectListEvent {
}
