/*
 * Lists the week skills handed over in the launch bundle and lets the user mark some for deletion.
 * startAty puts the list under "key_skill_list", initData reads it back into
 * DeleteWeekSkillAdapter, and the confirm menu calls the presenter's deleteWeekSkill directly,
 * with no confirmation dialog. getSelectSkillList returns whatever the adapter reports as
 * selected, and finishAty closes the screen.
 */
package com.cmcc.amazingclass.week.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.decoration.LineDividerDecoration;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.week.bean.WeekSkillBean;
import com.cmcc.amazingclass.week.presenter.DeleteWeekSkillPresenter;
import com.cmcc.amazingclass.week.presenter.view.IDeleteWeekSkill;
import com.cmcc.amazingclass.week.ui.adapter.DeleteWeekSkillAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.List;

public class DeleteWeekSkillActivity extends BaseMvpActivity<DeleteWeekSkillPresenter> implements IDeleteWeekSkill {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_skill_list)
    RecyclerView rvSkillList;

    private DeleteWeekSkillAdapter skillAdapter;

    @Override
    public DeleteWeekSkillPresenter getPresenter() {
        return new DeleteWeekSkillPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        skillAdapter = new DeleteWeekSkillAdapter();
        rvSkillList.setAdapter(skillAdapter);
        rvSkillList.setLayoutManager(new LinearLayoutManager(this));
        rvSkillList.addItemDecoration(new LineDividerDecoration(this));
        // The confirm menu item is the only action that starts the deletion.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.confirm);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(menuItem -> {
            mPresenter.deleteWeekSkill();
            return true;
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on the screen having been started through startAty: without extras getExtras()
        // returns null, and the unchecked cast trusts that the stored value is a list of skill
        // beans.
        List<WeekSkillBean> skillBeanList = (List<WeekSkillBean>) getIntent().getExtras().getSerializable("key_skill_list");
        skillAdapter.setNewData(skillBeanList);
    }

    @Override
    public List<WeekSkillBean> getSelectSkillList() {
        return skillAdapter.getSelectSkillList();
    }

    @Override
    public void finishAty() {
        finish();
    }

    public static void startAty(List<WeekSkillBean> skillBeans) {
        Bundle bundle = new Bundle();
        // The list's runtime class must be serializable, such as ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable("key_skill_list", (Serializable) skillBeans);
        ActivityUtils.startActivity(bundle, DeleteWeekSkillActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_week_delete_skill;
    }
}
