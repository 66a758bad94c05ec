/*
 * Implements AlbumService by turning each call into a parameter map for the matching AlbumApi
 * method. Each method starts from ParmsUtils.getLoggedParms(), adds its own keys, and creates the
 * API proxy from RetrofitFactory's instance. It then passes the call through
 * ObservableHelp.excute. The BaseResp stream is then flat-mapped with BaseFunc<T>, giving an
 * Observable of T, or with BaseFuncBoolean, giving an Observable<Boolean>. The class holds no
 * fields, so calls share no state and need no particular order.
 */
package com.cmcc.amazingclass.album.model;

import com.cmcc.amazingclass.album.api.AlbumApi;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.Map;

/**
 * 班级相册仓库
 */

public class AlbumRepository implements AlbumService {

    @Override
    public Observable<ListDto<AlbumBean>> getTeacherClassAlbumList(String page) {
        // Starts from the logged-in parameter map, and the keys put below replace any entry of the
        // same name already in it.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("pageNumber", page);
        // Page size is fixed at "10", and the caller's page string goes out unchanged as
        // pageNumber.
        map.put("pageSize", "10");
        // excute wraps the raw BaseResp observable, then flatMap with BaseFunc turns it into an
        // Observable of the ListDto itself.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .getTeacherClassAlbumList(map))
                .flatMap(new BaseFunc<ListDto<AlbumBean>>());
    }

    @Override
    public Observable<ListDto<AlbumBean>> getParentClassAlbumList(String classId, String page) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        // Unlike the teacher list, the parent list also sends classId, and it pages with the same
        // keys and the same fixed size of 10.
        map.put("classId", classId);
        map.put("pageNumber", page);
        map.put("pageSize", "10");
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .getParentClassAlbumList(map))
                .flatMap(new BaseFunc<ListDto<AlbumBean>>());
    }

    @Override
    public Observable<AlbumBean> getTeacherAlbumDetail(String dynamicId) {
        // The detail request sends only dynamicId beyond the logged-in parameters and yields a
        // single AlbumBean rather than a page.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("dynamicId", dynamicId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .getTeacherAlbumDetail(map))
                .flatMap(new BaseFunc<AlbumBean>());
    }

    @Override
    public Observable<AlbumBean> getParentAlbumDetail(String dynamicId) {
        // Uses the same keys as the teacher detail; only the endpoint differs.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("dynamicId", dynamicId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .getParentAlbumDetail(map))
                .flatMap(new BaseFunc<AlbumBean>());
    }

    @Override
    public Observable<Boolean> addUpGive(String albumId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        // albumId is sent under the key dynamicId, as in the other album calls here.
        map.put("dynamicId", albumId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .addUpVote(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> deleteUpGive(String upGiveId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        // Removing a vote is keyed by the vote's own id, dynamicPraiseId, not by the album id.
        map.put("dynamicPraiseId", upGiveId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .deleteUpVote(map))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * Arguments arrive as content, albumId, commentId, unlike albumAddComment's content,
     * commentId, albumId. Both build the same three keys for the same comment endpoint.
     */
    @Override
    public Observable<Boolean> addComment(String content, String albumId, String commentId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("content", content);
        map.put("dynamicId", albumId);
        map.put("commentId", commentId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .addComment(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> createAlbum(Map<String, String> paramMap) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        // Caller entries are added after the logged-in parameters, so a caller key with the same
        // name overrides the logged-in value.
        map.putAll(paramMap);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .createAlbum(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> deleteAlbum(String albumId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("dynamicId", albumId);
        // Deletes by dynamicId, and the Boolean result comes from BaseFuncBoolean applied to the
        // BaseResp.
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .deleteAlbum(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> albumAddUpGive(String albumId) {
        // Sends the same request as addUpGive: dynamicId to the upVote endpoint.
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("dynamicId", albumId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .addUpVote(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> albumAddUpGive(String albumId, String stuId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("dynamicId", albumId);
        // The student variant adds stuId to that same upVote request.
        map.put("stuId", stuId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .addUpVote(map))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * Parameter order here is content, commentId, albumId. Swapping the two ids at a call site
     * would send each under the other's key with no error raised.
     */
    @Override
    public Observable<Boolean> albumAddComment(String content, String commentId, String albumId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("content", content);
        map.put("dynamicId", albumId);
        map.put("commentId", commentId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .addComment(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> albumdeleteComment(String commentId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        // Deletion is keyed by commentId alone, and no album id is sent.
        map.put("commentId", commentId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .deleteComment(map))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> albumAddComment(String content, String commentId, String albumId,
                                              String stuId) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("content", content);
        map.put("dynamicId", albumId);
        map.put("commentId", commentId);
        // Adds stuId to the same comment request built by the three-argument albumAddComment.
        map.put("stuId", stuId);
        return ObservableHelp.excute(RetrofitFactory.getInstance()
                .create(AlbumApi.class)
                .addComment(map))
                .flatMap(new BaseFuncBoolean());
    }
}
