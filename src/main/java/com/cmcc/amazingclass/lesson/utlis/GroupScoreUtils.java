/*
 * Holds the int codes for the two group scoring modes.
 */
package com.cmcc.amazingclass.lesson.utlis;

public class GroupScoreUtils {
    //    个人分组（各自为营）
    public static final int MODEL_SINGLE = 1;
    //    合并分组（混合后加起来）
    public static final int MODEL_SUM = 2;
}
