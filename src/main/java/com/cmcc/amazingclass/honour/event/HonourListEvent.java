package com.cmcc.amazingclass.honour.event;

/**
 * 家长端-荣誉列表-
 * 里面的条目有不同的状态
 * 1.家长提交了数据
 * 2.老师yes了数据
 * 3.老师no了数据
 * 发生改变时， 发出定义的事件
 */

public class HonourListEvent {

}
