/*
 * Shows a list of skills handed in by startAty and deletes the picked ones from a toolbar menu
 * item. startAty packs a lesson bean and the skill list into a Bundle under two keys, and
 * initViews reads both back. initViews also fills a DeleteSkillAdapter with the list and wires the
 * menu item to the presenter's deleteSkill. The presenter gets its input through the IDeleteSkill
 * getters: the lesson id, and the selected skill ids joined by commas.
 */
package com.cmcc.amazingclass.skill.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.SkillBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.skill.presenter.DeleteSkillPresenter;
import com.cmcc.amazingclass.skill.presenter.view.IDeleteSkill;
import com.cmcc.amazingclass.skill.ui.adapter.DeleteSkillAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeleteSkillActivity extends BaseMvpActivity<DeleteSkillPresenter> implements
    IDeleteSkill {

  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;
  @BindView(R.id.rv_skill_list)
  RecyclerView rvSkillList;
  private SidebarClassBean mLessonBean;
  private List<SkillBean> skillBeans;
  private DeleteSkillAdapter skillAdapter;


  @Override
  public DeleteSkillPresenter getPresenter() {
    return new DeleteSkillPresenter();
  }

  @Override
  protected void initViews() {
    super.initViews();

    // Back navigation is wired before the intent check, so it works even if the check below ends
    // the screen.
    statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

    Intent intent = getIntent();
    // With no intent the screen closes at once, and the menu and list are never set up.
    if (Helper.isEmpty(intent)) {
      finish();
      return;
    }
    statusBarShadow.titleToolBar.inflateMenu(R.menu.delete_skill);
    statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
      mPresenter.deleteSkill();
      return true;
    });
    // Expects the extras written by startAty; the keys here must match the ones it uses.
    mLessonBean = (SidebarClassBean) intent.getExtras()
        .getSerializable("key_lesson_bean");

    skillBeans = (List<SkillBean>) intent.getExtras().getSerializable("key_skill_bean");

    skillAdapter = new DeleteSkillAdapter();
    skillAdapter.setNewData(skillBeans);
    rvSkillList.setAdapter(skillAdapter);
    rvSkillList.setLayoutManager(new LinearLayoutManager(this));
  }


  @Override
  public int setResLayoutId() {
    return R.layout.activity_delete_skill;
  }

  @Override
  public String getLessonId() {
    // mLessonBean is only set in initViews, so this depends on initViews having run.
    return String.valueOf(mLessonBean.getId());
  }

  @Override
  public String getSkillId() {
    // Takes the values of the adapter's selection map in the map's iteration order and joins them
    // into one comma-separated string.
    return StringUtils.appendComma(new ArrayList<>(skillAdapter.getSelectMap().values()));
  }

  @Override
  public void finishAty() {

    finish();
  }

  public static void startAty(SidebarClassBean item, List<SkillBean> skillBeans) {

    Bundle bundle = new Bundle();
    bundle.putSerializable("key_lesson_bean", item);
    // The cast needs a Serializable list such as an ArrayList; any other list type throws
    // ClassCastException here.
    bundle.putSerializable("key_skill_bean", (Serializable) skillBeans);
    ActivityUtils.startActivity(bundle, DeleteSkillActivity.class);
  }
}
