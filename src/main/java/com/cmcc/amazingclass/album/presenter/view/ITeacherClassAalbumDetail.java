/*
 * Album detail contract for teachers; it adds nothing to IAlbumDetail.
 */
package com.cmcc.amazingclass.album.presenter.view;

public interface ITeacherClassAalbumDetail extends IAlbumDetail{

}
