/*
 * Album detail contract that also exposes a student id.
 */
package com.cmcc.amazingclass.album.presenter.view;

public interface IParentClassAalbumDetail extends IAlbumDetail{

    /**
     * 获取学生ID
     * */
    String getStudentId();
}
