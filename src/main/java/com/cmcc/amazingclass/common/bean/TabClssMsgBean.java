package com.cmcc.amazingclass.common.bean;

import java.io.Serializable;

/**
 * A class entry of the teacher message summary.
 */
public class TabClssMsgBean implements Serializable {
}
