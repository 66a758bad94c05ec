/*
 * Declares no fields or methods, so instances carry no state.
 */
package com.cmcc.amazingclass.honour.bean.request;

import java.io.Serializable;

public class ParentHonourRst implements Serializable{

}
