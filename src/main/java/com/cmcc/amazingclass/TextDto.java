/*
 * Declares an empty public class with no fields or methods.
 */
package com.cmcc.amazingclass;

public class TextDto {
}
