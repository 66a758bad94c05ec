/*
 * View contract for an album detail screen, covering the album id lookup, rendering the loaded
 * AlbumBean, reporting a deleted comment and closing; BaseClassAlbumDetailActivity implements it.
 */
package com.cmcc.amazingclass.album.presenter.view;

import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.velradex.core.presenter.view.BaseView;

public interface IAlbumDetail extends BaseView{

    /**
     * 获取班级相册ID
     * */
    String getDynamicId();


    /**
     * 相册详情数据
     * */
    void showAlbumData(AlbumBean albumBean);


    /**
     * 结束Aty
     * */
    void finishAty();

    /**
     * 删除评论结果
     * */
    void deleteCommentResult(CommentsBean commentsBean);
}
