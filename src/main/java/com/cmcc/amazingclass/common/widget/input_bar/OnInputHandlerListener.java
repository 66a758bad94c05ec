/*
 * Callbacks fired when the tool bar's sound or photo button is tapped.
 */
package com.cmcc.amazingclass.common.widget.input_bar;

public interface OnInputHandlerListener {
    void onStartSound();
    void onStartSelectPhotot();
}
