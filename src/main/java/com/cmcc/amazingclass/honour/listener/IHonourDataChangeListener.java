/*
 * Single-method callback that receives isDateChanged each time it is invoked.
 */
package com.cmcc.amazingclass.honour.listener;

/**
 * Honour 模块增删改数据时,调用 onHonourDataChange
 */

public interface IHonourDataChangeListener {
    void onHonourDataChange(boolean isDateChanged);
}
