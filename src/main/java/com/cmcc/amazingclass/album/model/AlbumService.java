package com.cmcc.amazingclass.album.model;

import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 班级相册Service
 */

public interface AlbumService {

    /**
     * 老师班级主页或小孩动态列表
     */
    Observable<ListDto<AlbumBean>> getTeacherClassAlbumList(String page);

    /**
     * 家长班级相册列表
     */
    Observable<ListDto<AlbumBean>> getParentClassAlbumList(String classId, String page);

    /**
     * 班级主页或小孩动态详情
     */
    Observable<AlbumBean> getTeacherAlbumDetail(String dynamicId);

    /**
     * 家长班级主页动态详情
     */
    Observable<AlbumBean> getParentAlbumDetail(String dynamicId);

    /**
     * 赞
     */
    Observable<Boolean> addUpGive(String albumId);

    /**
     * 取消赞
     */
    Observable<Boolean> deleteUpGive(String upGiveId);

    /**
     * 评论
     */
    Observable<Boolean> addComment(String content, String albumId, String commentId);

    /**
     * 创建动态
     */
    Observable<Boolean> createAlbum(Map<String, String> paramMap);

    /**
     * 删除动态
     */
    Observable<Boolean> deleteAlbum(String albumId);

    /**
     * 点赞
     */
    Observable<Boolean> albumAddUpGive(String albumId);

    /**
     * 以学生身份点赞
     */
    Observable<Boolean> albumAddUpGive(String albumId, String stuId);

    /**
     * 回复评论
     */
    Observable<Boolean> albumAddComment(String content, String commentId, String albumId);

    /**
     * 删除评论
     */
    Observable<Boolean> albumdeleteComment(String commentId);

    /**
     * 以学生身份回复评论
     */
    Observable<Boolean> albumAddComment(String content, String commentId, String albumId,
                                       String stuId);
}
