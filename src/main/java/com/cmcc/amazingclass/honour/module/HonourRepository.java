/*
 * Implements HonourService by calling HonourApi, which each method obtains from
 * RetrofitFactory.getInstance(). GET-style methods start from the map returned by
 * ParmsUtils.getLoggedParms(), add their own query keys and pass the map to the matching HonourApi
 * call. POST-style methods send the caller's HonourBean as the body without touching it. Each raw
 * Observable goes through ObservableHelp.excute and is then flatMapped with BaseFunc, or with
 * BaseFuncBoolean for the Boolean methods. That step turns the BaseResp stream into the payload
 * type the service declares.
 */
package com.cmcc.amazingclass.honour.module;

import com.cmcc.amazingclass.common.bean.dto.ListDto;
import com.cmcc.amazingclass.honour.api.HonourApi;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.cmcc.amazingclass.honour.bean.UnCheckHonorsBean;
import com.cmcc.amazingclass.login.utils.ParmsUtils;
import com.velradex.core.data.net.RetrofitFactory;
import com.velradex.core.rx.BaseFunc;
import com.velradex.core.rx.BaseFuncBoolean;
import com.velradex.core.rx.ObservableHelp;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

/**
 * 荣誉模块的网络请求实现
 */

public class HonourRepository implements HonourService {
    /**
     * Adds state, stuId and pageNumber to the logged parameters, plus a fixed pageSize of "10"
     * that callers cannot change. Map.put replaces any logged parameter with the same key.
     * Retrofit rejects a null value in a query map, so a null argument makes the request fail
     * instead of being sent.
     */
    @Override
    public Observable<ListDto<HonourBean>> getParentHonourList(String state, String stuId, String pageNumber) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("state",state);
        map.put("stuId",stuId);
        map.put("pageNumber",pageNumber);
        map.put("pageSize","10");

        // ObservableHelp.excute is applied to the raw Retrofit Observable first. BaseFunc then
        // turns each BaseResp into its ListDto payload. Every method below uses this same two-step
        // chain.
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class).getParentHonourList(map))
                .flatMap(new BaseFunc<ListDto<HonourBean>>());
    }

    /**
     * The level, type and refuse-reason lookups send only the logged parameters, with no paging
     * keys.
     */
    @Override
    public Observable<List<HonourLevelBean>> getHonourLevelList() {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class).getHonourLevelList(map))
                .flatMap(new BaseFunc<List<HonourLevelBean>>());
    }

    @Override
    public Observable<List<HonourTypeBean>> getHonourTypeList() {

        Map<String, String> map = ParmsUtils.getLoggedParms();
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class).getHonourTypeList(map))
                .flatMap(new BaseFunc<List<HonourTypeBean>>());
    }

    /**
     * No query map is built here, so the logged parameters are not added. The HonourBean body
     * alone carries the request data. The parent delete and edit calls below work the same way.
     */
    @Override
    public Observable<Boolean> addHonourFromParent(HonourBean honourBean) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class).addHonourFromParent(honourBean))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<HonourBean> parentHonourDateil(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class).parentHonourDateil(map))
                .flatMap(new BaseFunc<HonourBean>());
    }

    @Override
    public Observable<Boolean> deleteHonourFromParent(HonourBean honourBean) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .deleteHonourFromParent(honourBean)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> editHonourFromParent(HonourBean honourBean) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .editHonourFromParent(honourBean)).flatMap(new BaseFuncBoolean());
    }

    /**
     * All five filter keys are always sent, together with the fixed pageSize of "10", so each
     * argument must be non-null for the request to be built.
     */
    @Override
    public Observable<ListDto<HonourBean>> getHonourOverviewList(String stuId, String honorYear, String honorLevelName, String honorTypeName, String pageNumber) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("stuId",stuId);
        map.put("honorYear",honorYear);
        map.put("honorLevelName",honorLevelName);
        map.put("honorTypeName",honorTypeName);
        map.put("pageNumber",pageNumber);
        map.put("pageSize","10");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .getHonourOverviewList(map)).flatMap(new BaseFunc<ListDto<HonourBean>>());

    }

    /**
     * The filter goes under the key "type", whereas the parent list uses "state"; the page size is
     * again fixed at "10".
     */
    @Override
    public Observable<ListDto<HonourBean>> getTeacherHonourList(String type, String pageNumber) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("type",type);
        map.put("pageNumber",pageNumber);
        map.put("pageSize","10");
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .getTeacherHonourList(map)).flatMap(new BaseFunc<ListDto<HonourBean>>());
    }

    @Override
    public Observable<HonourBean> teacherHonourDateil(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class).teacherHonourDateil(map))
                .flatMap(new BaseFunc<HonourBean>());
    }

    /**
     * HonourApi declares an HonourBean payload for this endpoint, but BaseFuncBoolean turns the
     * response into a Boolean. The returned bean therefore never reaches callers. The same holds
     * for teacher refuse, delete and edit.
     */
    @Override
    public Observable<Boolean> teacherAgreeVerifyHonour(HonourBean honourBean) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class).teacherAgreeVerifyHonour(honourBean))
                .flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> teacherRefuseVerifyHonour(HonourBean honourBean) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class).teacherRefuseVerifyHonour(honourBean))
                .flatMap(new BaseFuncBoolean());
    }

    /**
     * Unlike the parent add, this keeps the server's Integer payload by using BaseFunc<Integer>
     * rather than reducing the response to a Boolean.
     */
    @Override
    public Observable<Integer> addHonourFromTeacher(HonourBean honourBean) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .addHonourFromTeacher(honourBean)).flatMap(new BaseFunc<Integer>());
    }

    @Override
    public Observable<Boolean> deleteHonourFromTeacher(HonourBean honourBean) {

        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .deleteHonourFromTeacher(honourBean)).flatMap(new BaseFuncBoolean());
    }

    @Override
    public Observable<Boolean> editHonourFromTeacher(HonourBean honourBean) {
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .editHonourFromTeacher(honourBean)).flatMap(new BaseFuncBoolean());
    }


    @Override
    public Observable<HonourBean> overviewHonourDateil(String id) {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        map.put("id", id);
        return ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .overviewHonourDateil(map)).flatMap(new BaseFunc<HonourBean>());
    }


    @Override
    public Observable<List<HonourBean>> getHonourRefuseList() {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        return  ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .getHonourRefuseList(map)).flatMap(new BaseFunc<List<HonourBean>>());
    }

    /**
     * Sends only the logged parameters. Callers receive the UnCheckHonorsBean wrapper, not a bare
     * int, and read the count through getUnCheckHonors().
     */
    @Override
    public Observable<UnCheckHonorsBean> getTeacherUnCheckHonors() {
        Map<String, String> map = ParmsUtils.getLoggedParms();
        return  ObservableHelp.excute(RetrofitFactory.getInstance().create(HonourApi.class)
                .getTeacherUnCheckHonors(map)).flatMap(new BaseFunc<UnCheckHonorsBean>());
    }
}
