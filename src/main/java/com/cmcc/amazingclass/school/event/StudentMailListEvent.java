package com.cmcc.amazingclass.school.event;

/**
 * Description:列表刷新
 */
public class StudentMailListEvent {
}
