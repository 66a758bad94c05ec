package com.cmcc.amazingclass.common.push.bean;

/**
 * 主要用途： 电话接听广播
 */

public class PhoneStateEvent {
}
