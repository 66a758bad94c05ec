/*
 * Single-method callback that hands one WorkCheckBean to its implementer.
 */
package com.cmcc.amazingclass.work.listener;

import com.cmcc.amazingclass.common.bean.WorkCheckBean;

public interface OnWorkVerifyItemKListener {

    void onClicItemWorkVerify(WorkCheckBean bean);
}
