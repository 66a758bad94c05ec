package com.cmcc.amazingclass.school.event;

/**
 * Description:刷新邮件列表的事件
 */
public class MailListEvent {
}
