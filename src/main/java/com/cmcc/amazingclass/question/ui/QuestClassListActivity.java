/*
 * Lets the user pick classes for a questionnaire template and returns them to the caller. startAty
 * starts it for result with QUEST_CODE, passing the template id and the classes chosen before. The
 * presenter loads the classes, reading the id through getTemplatePaperId, and showClassList marks
 * the earlier choices as selected by matching ids. The toolbar menu item calls setResult, which
 * returns the adapter's selection under KEY_CLASS_LIST with RESULT_OK.
 */
package com.cmcc.amazingclass.question.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.question.bean.QuestionClassBean;
import com.cmcc.amazingclass.question.presenter.QuestClassListPresenter;
import com.cmcc.amazingclass.question.presenter.view.IQuestClassList;
import com.cmcc.amazingclass.question.ui.adapter.QuestionClassAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问卷选择班级页面
 */
public class QuestClassListActivity extends BaseMvpActivity<QuestClassListPresenter> implements IQuestClassList {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;

    @BindView(R.id.rv_class_list)
    RecyclerView rvClassList;

    private QuestionClassAdapter classAdapter;

    /**
     * Request code used by startAty; the caller's onActivityResult should compare against it.
     */
    public static final int QUEST_CODE = 1203;
    /**
     * One key carries both the incoming earlier selection and the outgoing result list.
     */
    public static final String KEY_CLASS_LIST = "key_class_list";

    /**
     * Earlier choices from the intent; null or empty when none were passed.
     */
    private List<QuestionClassBean> questionClassBeanList;

    @Override
    public QuestClassListPresenter getPresenter() {
        return new QuestClassListPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.complete);
        // Always returns true, so the menu click counts as handled even when nothing is selected.
        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            setResult();
            return true;
        });

        classAdapter = new QuestionClassAdapter();
        rvClassList.setAdapter(classAdapter);
        rvClassList.setLayoutManager(new LinearLayoutManager(this));
        // Read after the adapter is set, but it is first used in showClassList, which runs once
        // the data loads.
        questionClassBeanList = (List<QuestionClassBean>) getIntent().getSerializableExtra(KEY_CLASS_LIST);
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getClassList();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_question_class_list;
    }

    @Override
    public int getTemplatePaperId() {
        // Falls back to 0 when the caller supplied no template id.
        return getIntent().getIntExtra("key_question_template_id", 0);
    }

    @Override
    public void showClassList(List<QuestionClassBean> beans) {
        // Map keys are positions in the loaded list and values are the caller's own objects,
        // matched by id. Example: loaded ids [5, 7, 9] with earlier [9] give {2: earlier class 9}.
        // The map is set before setNewData, so rows bind with their selection already known.
        if (Helper.isNotEmpty(questionClassBeanList)) {
            Map<Integer, QuestionClassBean> map = new HashMap<>();
            for (int i = 0; i < beans.size(); i++) {
                QuestionClassBean bean = beans.get(i);
                for (QuestionClassBean classBean : questionClassBeanList) {
                    if (bean.getId() == classBean.getId()) {
                        map.put(i, classBean);
                        break;
                    }
                }
            }
            classAdapter.setSelectClassMap(map);
        }
        classAdapter.setNewData(beans);
    }

    /**
     * 确定按钮方法
     */
    private void setResult() {
        // With nothing selected the screen stays open and shows a toast.
        Map<Integer, QuestionClassBean> map = classAdapter.getSelectClassMap();
        if (map.size() <= 0) {
            ToastUtils.showShort("请选择班级");
            return;
        }
        // Built from HashMap values, so the result order follows the map's iteration and not the
        // on-screen row order.
        List<QuestionClassBean> list = new ArrayList<>(map.values());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_CLASS_LIST, (Serializable) list);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 页面跳转方法
     *
     * @param templateId        问卷模板ID
     * @param questionClassList 已选择的班级，用于是否选中
     */
    public static void startAty(Activity activity, int templateId, List<QuestionClassBean> questionClassList) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_question_template_id", templateId);
        // The list is cast to Serializable, so callers must pass a serializable list such as an
        // ArrayList, or null.
        bundle.putSerializable(KEY_CLASS_LIST, (Serializable) questionClassList);
        ActivityUtils.startActivityForResult(bundle, activity, QuestClassListActivity.class, QUEST_CODE);
    }
}
