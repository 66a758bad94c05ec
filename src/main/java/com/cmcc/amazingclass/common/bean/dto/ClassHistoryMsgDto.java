package com.cmcc.amazingclass.common.bean.dto;

import java.io.Serializable;

/**
 * A page of earlier class messages.
 */
public class ClassHistoryMsgDto implements Serializable {
}
