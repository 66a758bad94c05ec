/*
 * Shows one school skill model in a three-column grid under a header that describes it, and lets
 * the user import it. startAty packs the class bean, subject id and model into a bundle, and
 * initData reads them back under the same keys. initData then titles the toolbar and asks the
 * presenter for the model detail. The answer comes back through showModleData, which fills the
 * adapter built in initViews. The import button forwards the same class, subject and model to
 * InprotSkillActivity.
 */
package com.cmcc.amazingclass.skill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.bean.SchoolModleBean;
import com.cmcc.amazingclass.skill.bean.SchoolModleDetailBean;
import com.cmcc.amazingclass.skill.presenter.SchoolSkillModleDetailPresenter;
import com.cmcc.amazingclass.skill.presenter.view.ISchoolSkillModleDetail;
import com.cmcc.amazingclass.skill.ui.adapter.ModelDetailAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class SchoolSkillModleDetailActivity extends BaseMvpActivity<SchoolSkillModleDetailPresenter>
        implements ISchoolSkillModleDetail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @BindView(R.id.rv_model_detail)
    RecyclerView rvModelDetail;

    @BindView(R.id.btn_import)
    Button btnImport;

    private SidebarClassBean mSidebarClassBean;
    private int defSubjectId;

    private SchoolModleBean schoolModleBean;

    private ModelDetailAdapter detailAdapter;

    @Override
    public SchoolSkillModleDetailPresenter getPresenter() {
        return new SchoolSkillModleDetailPresenter();
    }

    @Override
    protected void initViews() {

        super.initViews();

        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        GridLayoutManager manager = new GridLayoutManager(this, 3);

        rvModelDetail.setLayoutManager(manager);

        addDetailAdapter();
    }

    private void addDetailAdapter() {

        detailAdapter = new ModelDetailAdapter();
        rvModelDetail.setAdapter(detailAdapter);
    }


    @Override
    protected void initData() {

        super.initData();

        Intent intent = getIntent();

        // getExtras() is null if the activity was started without a bundle, so this relies on
        // callers using startAty, whose keys these must match.
        mSidebarClassBean = (SidebarClassBean) intent.getExtras().getSerializable("key_lesson_bean");
        defSubjectId = intent.getExtras().getInt("key_subject_id");
        schoolModleBean = (SchoolModleBean) intent.getExtras().getSerializable("key_skill_model");

        statusBarShadow.titleToolText.setText(schoolModleBean.getModelName());

        // Grade, subject and model id are all sent as strings, e.g. grade 3, subject 12 and model
        // 7 become "3", "12" and "7".
        mPresenter.getSchoolModleDetail(String.valueOf(mSidebarClassBean.getGrade()),
                String.valueOf(defSubjectId), String.valueOf(schoolModleBean.getModelId()));

    }

    @Override
    protected void initEvent() {

        super.initEvent();

        // The final argument is 2 here, while the lesson list in SkillModleListActivity passes 1
        // for the same parameter.
        btnImport.setOnClickListener(view ->InprotSkillActivity.startAty(mSidebarClassBean, defSubjectId,
                schoolModleBean.getModelName(), schoolModleBean.getModelId(), 2));

    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_skill_school_model_detail;
    }

    @Override
    public void showModleData(SchoolModleDetailBean bean) {

        // The adapter must already exist, so this relies on initViews having created detailAdapter
        // before the presenter answers.
        detailAdapter.setNewData(bean.getList());

        View headerView = LayoutInflater.from(this).inflate(R.layout.head_skill_preview2, null);

        // The three header texts are set after the header is added. The model name line joins
        // grade and subject with "、", e.g. "三年级" and "数学" give "三年级、数学", and the teacher name gets
        // a leading "——".
        detailAdapter.addHeaderView(headerView);

        ((TextView)headerView.findViewById(R.id.tv_model_illustration)).setText(bean.getContent());

        ((TextView)headerView.findViewById(R.id.tv_teacher_name)).setText("——" + bean.getTeacherName());

        ((TextView)headerView.findViewById(R.id.tv_model_name)).setText(bean.getGradeName() + "、" + bean.getSubjectName());
    }


    /**
     * Starts this screen with the three values initData reads back. The model must be non-null,
     * since initData and the import button call getModelName and getModelId on it.
     */
    public static void startAty(SidebarClassBean bean, int defSubjectId, SchoolModleBean schoolModleBean) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("key_lesson_bean", bean);
        bundle.putInt("key_subject_id", defSubjectId);
        bundle.putSerializable("key_skill_model", schoolModleBean);
        ActivityUtils.startActivity(bundle, SchoolSkillModleDetailActivity.class);
    }
}
