package com.cmcc.amazingclass.album.event;

/**
 * 发送动态
 */

public class AlbumListEvent {

}
