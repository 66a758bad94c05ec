/*
 * Album list contract for teachers; it adds nothing to IAlbumList.
 */
package com.cmcc.amazingclass.album.presenter.view;

public interface ITeacherAlbumList extends IAlbumList {


}
