/*
 * Callback pair that receives a WorkBean, with one method for the item and one for its notice.
 */
package com.cmcc.amazingclass.work.listener;

import com.cmcc.amazingclass.common.bean.WorkBean;

public interface OnWorkListItemListener {

    void onClickWorkListItem(WorkBean bean);

    void onClickWorkListNotice(WorkBean bean);
}
