/*
 * Album list contract that also exposes the current class and student ids.
 */
package com.cmcc.amazingclass.album.presenter.view;

public interface IParentAlbumList extends IAlbumList{

    /**
     * 获取班级Id
     * */
    String getClassId();

    /**
     * 获取学生Id
     * */
    String getStudentId();
}
