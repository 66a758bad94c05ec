/*
 * Holds the preference key for the first-guide flag shared by the guide screens.
 */
package com.cmcc.amazingclass.common.guide;

public class GuiConstant {

    /**
     * GuideTutorialActivity.startAty treats a missing value as true. Both guide activities write
     * false under this key when they are created.
     */
    public static final String IS_FIRST = "is_first_guide";

}
