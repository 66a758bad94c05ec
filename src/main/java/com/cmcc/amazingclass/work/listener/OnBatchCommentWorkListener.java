/*
 * Single-method callback that hands one SubmitBean to its implementer through onSelectSubmit.
 */
package com.cmcc.amazingclass.work.listener;

import com.cmcc.amazingclass.work.bean.SubmitBean;

public interface OnBatchCommentWorkListener {

    public void onSelectSubmit(SubmitBean submitBean);
}
