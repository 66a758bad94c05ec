/*
 * A Serializable bean with no fields, so its instances carry no data of their own.
 */
package com.cmcc.amazingclass.question.bean;

import java.io.Serializable;

public class SpeciaSelectBean implements Serializable{
}
