/*
 * Lets the user build a set of skill tags from a school's tag list and from typed tags, then
 * returns the set to the caller. Two flexbox lists share the work: schoolTagListAdapter shows the
 * school's tags and skillTagAdapter holds the chosen ones. Listeners on each forward adds and
 * removes to the other. Picked or typed tags go through the presenter's addTagByUser and return
 * through addSkillTag. Tags passed in by startAty are re-selected once the school list loads, and
 * complete returns the chosen tags with RESULT_OK.
 */
package com.cmcc.amazingclass.skill.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.bean.SkillTagBean;
import com.cmcc.amazingclass.skill.presenter.SelectSkillTagPresenter;
import com.cmcc.amazingclass.skill.presenter.view.ISelectSkillTag;
import com.cmcc.amazingclass.skill.ui.adapter.SchoolTagListAdapter;
import com.cmcc.amazingclass.skill.ui.adapter.SkillTagAdapter;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 选择技能标签
 */

public class SelectSkillTagActivity extends BaseMvpActivity<SelectSkillTagPresenter>
        implements ISelectSkillTag {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @BindView(R.id.rv_select_tab_list)
    RecyclerView rvTabList;

    @BindView(R.id.rv_school_tag_list)
    RecyclerView rvSchoolTagList;

    private SkillTagAdapter skillTagAdapter;
    private SchoolTagListAdapter schoolTagListAdapter;
    private int schoolId;

    public static final int REQUEST_CODE = 3;

    @Override
    public SelectSkillTagPresenter getPresenter() {
        return new SelectSkillTagPresenter();
    }

    @Override
    protected void initViews() {

        super.initViews();

        // Leaving through the navigation button never calls setResult, so the caller sees
        // RESULT_CANCELED.
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> {
            KeyboardUtils.hideSoftInput(this);
            finish();
        });

        statusBarShadow.titleToolBar.inflateMenu(R.menu.complete);

        // Every item in the complete menu finishes the screen with the chosen tags; returning true
        // marks the click as handled.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {

            complete();

            return true;
        });

        // Read before initData sends it to getSchoolTagList; it must come from startAty, or
        // getExtras() is null.
        schoolId = getIntent().getExtras().getInt("key_school_id");

        addSchoolTagAdapter();

        addSkillTagAdapter();
    }

    @Override
    protected void initEvent() {

        super.initEvent();

        // Adding from the school list goes through the presenter by tag name, while removing acts
        // on the chosen list directly.
        schoolTagListAdapter.setOnSelectTagListener(new SchoolTagListAdapter.OnSelectTagListener() {
            @Override
            public void onAddSchoolTag(SkillTagBean skillTagBean) {

                mPresenter.addTagByUser(skillTagBean.getName());
            }

            @Override
            public void onRemoveSchoolTag(SkillTagBean skillTagBean) {

                skillTagAdapter.removeSkillTag(skillTagBean);
            }
        });


        // Add and remove callbacks from the chosen list are mirrored into the school list so that
        // its selection state follows.
        skillTagAdapter.setOnSelectTagListener(new SkillTagAdapter.OnSkillTagListener() {
            @Override
            public void onNewAddSkillTag(String tag) {

                mPresenter.addTagByUser(tag);
            }

            @Override
            public void onAddSkillTagCallBack(SkillTagBean skillTagBean) {

                schoolTagListAdapter.addSelectTag(skillTagBean);
            }

            @Override
            public void onReomveSkillTagCallBack(SkillTagBean skillTagBean) {

                schoolTagListAdapter.removeSelectTag(skillTagBean);
            }
        });
    }

    @Override
    protected void initData() {

        super.initData();

        mPresenter.getSchoolTagList(String.valueOf(schoolId));

    }


    private void addSkillTagAdapter() {

        skillTagAdapter = new SkillTagAdapter();

        SkillTagBean skillTagBean = new SkillTagBean();

        // The chosen-tag adapter starts with one bean of item type 2 before any real tags are
        // added.
        skillTagBean.setItemType(2);

        skillTagAdapter.addData(skillTagBean);

        rvTabList.setAdapter(skillTagAdapter);

        // Both lists wrap tags into left-aligned rows and stretch items to the row height.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rvTabList.setLayoutManager(layoutManager);
    }

    private void addSchoolTagAdapter() {

        schoolTagListAdapter = new SchoolTagListAdapter();

        rvSchoolTagList.setAdapter(schoolTagListAdapter);

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);

        rvSchoolTagList.setLayoutManager(layoutManager);

    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_skill_select_tag;
    }


    @Override
    public void showSchoolTagList(List<SkillTagBean> tagBeanList) {

        schoolTagListAdapter.setNewData(tagBeanList);

        // Preselected tags are applied only after the school list is set, so the school list
        // already holds its tags when they are added.
        initSelectTags();
    }

    @Override
    public void addSkillTag(SkillTagBean skillTagBean) {

        skillTagAdapter.addSkillTag(skillTagBean);
    }

    private void initSelectTags() {

        List<SkillTagBean> tags = (List<SkillTagBean>) getIntent().getExtras().getSerializable("key_skill_tags");

        if (Helper.isNotEmpty(tags)) {

            skillTagAdapter.addSkillTagList(tags);
        }
    }

    private void complete() {

        KeyboardUtils.hideSoftInput(this);

        Bundle bundle = new Bundle();
        // The cast requires getSkillSelectTags to return a Serializable list such as ArrayList.
        // The result uses the same key the caller sent the starting tags under.
        bundle.putSerializable("key_skill_tags", (Serializable) skillTagAdapter.getSkillSelectTags());
        Intent intent = new Intent();
        intent.putExtras(bundle);


        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Starts the picker for a result; the caller gets the tags back under key_skill_tags in
     * onActivityResult with this requestCode.
     */
    public static void startAty(Activity activity, int requestCode, int schoolId, List<SkillTagBean> selectTags) {

        Bundle bundle = new Bundle();
        bundle.putInt("key_school_id", schoolId);
        bundle.putSerializable("key_skill_tags", (Serializable) selectTags);
        ActivityUtils.startActivityForResult(bundle, activity, SelectSkillTagActivity.class, requestCode);
    }
}
