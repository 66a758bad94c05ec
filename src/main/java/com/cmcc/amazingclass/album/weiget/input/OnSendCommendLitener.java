/*
 * Callback that receives the comment bean once the input bar has filled in its content.
 */
package com.cmcc.amazingclass.album.weiget.input;

import com.cmcc.amazingclass.common.bean.CommentsBean;

public interface OnSendCommendLitener {

    void onSendComment(CommentsBean commentsBean);
}
