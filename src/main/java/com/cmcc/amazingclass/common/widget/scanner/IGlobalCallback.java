/*
 * Callback with one nullable argument; CallbackManager.noticeAll invokes it with a String.
 */
package com.cmcc.amazingclass.common.widget.scanner;

import android.support.annotation.Nullable;

public interface IGlobalCallback<T> {
    void executeCallback(@Nullable T args);
}
