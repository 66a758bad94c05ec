/*
 * Returns a new AlbumRepository as the AlbumService on every call.
 */
package com.cmcc.amazingclass.album.model;

/**
 * 班级相册工厂
 */
public class AlbumModuleFactory {

    public static AlbumService provideAlbumService() {
        return new AlbumRepository();
    }
}
