/*
 * Shows the class's quality appraisal list and lets the user pick students and award them a medal.
 * The presenter fills the list through setData and, only when the data's type is 2, also fetches
 * medals, and a non-empty medal list reveals the bottom bar. The award button works in two steps:
 * the first press turns on selection mode and posts ClassMainCancelEvent(true), the next collects
 * checked student ids and opens MedalDialog with type 2 and this class's name as tag. After an
 * award that tag brings back ClassQualityAppraiseEvent, which leaves selection mode, and
 * RefreshClassReportMedalDataEvent, which reloads the list.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.report.bean.ClassQualityAppraiseBean;
import com.cmcc.amazingclass.report.bean.ClassQualityAppraiseItemBean;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.event.ClassMainCancelEvent;
import com.cmcc.amazingclass.report.event.ClassQualityAppraiseEvent;
import com.cmcc.amazingclass.report.event.RefreshClassReportMedalDataEvent;
import com.cmcc.amazingclass.report.presenter.ClassQualityAppraisePresenter;
import com.cmcc.amazingclass.report.presenter.view.IClassQualityAppraise;
import com.cmcc.amazingclass.report.ui.adapter.ClassQUalityAppraiseAdapter;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :
 * 班级素质评比fragment
 */
public class ClassQualityAppraiseFragment extends BaseMvpFragment<ClassQualityAppraisePresenter> implements IClassQualityAppraise {

    @BindView(R.id.rv_quality_type_tv)
    TextView rvQualityTypeTv;
    @BindView(R.id.rv_quality_list)
    RecyclerView rvQualityList;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.check_ln)
    LinearLayout checkLn;
    @BindView(R.id.set_student)
    Button setStudent;
    @BindView(R.id.bottom_check_ln)
    LinearLayout bottomCheckLn;

    Unbinder unbinder;

    private int classId;
    private ClassQUalityAppraiseAdapter appraiseAdapter;
    private ClassQualityAppraiseBean appraiseBean;
    private List<MedalDialogItemBean> dialogItemBeans;
    private boolean isMyCheck;//代码设置全选框状态时忽略其监听


    public static ClassQualityAppraiseFragment newInstance(int classId) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_lesson_id", classId);
        ClassQualityAppraiseFragment fragment = new ClassQualityAppraiseFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ClassQualityAppraisePresenter getPresenter() {
        return new ClassQualityAppraisePresenter();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_quality_appraise, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        this.classId = getArguments().getInt("key_lesson_id");

        appraiseAdapter = new ClassQUalityAppraiseAdapter(classId);
        rvQualityList.setAdapter(appraiseAdapter);
        rvQualityList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs whenever the adapter reports a result and recomputes the select-all box: any
        // unchecked row turns it off with 全选 and returns early, otherwise it turns on with 全不选, so
        // an empty list counts as all checked. isMyCheck is reset on both exits so the user's own
        // taps on the box act again.
        appraiseAdapter.setOnResultListener(new OnResultListener() {

            @Override
            public void onResult(int code, String statue, Object result) {
                //根据选中的列表数量确定全选状态
                isMyCheck = true;
                for (ClassQualityAppraiseItemBean itemBean : appraiseAdapter.getData()) {
                    if (!itemBean.check) {
                        checkBox.setChecked(false);
                        checkText.setText("全选");
                        isMyCheck = false;
                        return;
                    }
                }
                checkBox.setChecked(true);
                checkText.setText("全不选");
                isMyCheck = false;
            }
        });
    }


    @Override
    protected void initEvent() {
        super.initEvent();
        setStudent.setOnClickListener(new View.OnClickListener() {
            //设置奖章
            @Override
            public void onClick(View v) {
                // A visible check bar means selection mode is on, so this press is the award step;
                // otherwise it is the first press that enters selection mode.
                if (checkLn.getVisibility() == View.VISIBLE) {
                    List<String> list = new ArrayList<>();
                    List<ClassQualityAppraiseItemBean> data = appraiseAdapter.getData();
                    if (data != null && data.size() > 0) {
                        for (ClassQualityAppraiseItemBean s : data) {
                            if (s.check) {
                                // Ids are turned into strings so StringUtils.getStringList can
                                // build the single string MedalDialog takes.
                                list.add(String.valueOf(s.stuId));
                            }
                        }
                    }
                    if (list.size() <= 0) {
                        ToastUtils.showShort("请选择");
                    } else {
                        MedalDialog medalDialog = MedalDialog.newInstance(getClassId(), 2, StringUtils.getStringList(list));
                        // The tag must equal the class name MedalDialog.awardMedal compares
                        // against, or no reset or refresh events follow an award.
                        medalDialog.show(getFragmentManager(), ClassQualityAppraiseFragment.class.getName());
                    }
                } else {
                    checkLn.setVisibility(View.VISIBLE);
                    appraiseAdapter.setShowCheck(true);

                    EventBusTool.postEvent(new ClassMainCancelEvent(true));
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skips changes made by the row callback; only user toggles relabel the box and
                // apply to every row.
                if (isMyCheck) {
                    return;
                }

                if (isChecked) {//选中
                    checkText.setText("全不选");
                } else {
                    checkText.setText("全选");
                }
                checkSet(isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getQualityAppraiseList();

    }

    /**
     * Sets every row to the same state and redraws; a null or empty list only triggers the redraw.
     */
    private void checkSet(boolean check) {
        List<ClassQualityAppraiseItemBean> data = appraiseAdapter.getData();
        if (data != null && data.size() > 0) {
            for (ClassQualityAppraiseItemBean s : data) {
                s.check = check;
            }
        }
        appraiseAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getClassId() {
        return classId;
    }

    @Override
    public void setData(ClassQualityAppraiseBean appraiseBean) {
        this.appraiseBean = appraiseBean;
        // The adapter takes the whole bean; type 2 then also loads medals, while other types leave
        // the bottom bar as it was.
        appraiseAdapter.setNewData(appraiseBean);
        rvQualityTypeTv.setText(appraiseBean.headerName);
        //如果是奖章了才获取
        if (appraiseBean.type == 2) {
            mPresenter.getDialogMedalList(getClassId(), appraiseBean.type);
        }
    }

    @Override
    public void showDialogMedalList(List<MedalDialogItemBean> dialogItemBeans) {
        // A null or empty medal list leaves the bottom bar's visibility untouched.
        if (dialogItemBeans != null && dialogItemBeans.size() > 0) {
            bottomCheckLn.setVisibility(View.VISIBLE);
        }
        this.dialogItemBeans = dialogItemBeans;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMedal(ClassQualityAppraiseEvent event) {
        // Clears all rows before leaving selection mode; the setChecked(false) below is not
        // guarded by isMyCheck, so if the box was on its listener also runs, setting 全选 and
        // clearing the rows once more.
        checkSet(false);

        appraiseAdapter.setShowCheck(false);

        checkBox.setChecked(false);

        checkLn.setVisibility(View.GONE);

        EventBusTool.postEvent(new ClassMainCancelEvent(false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMedal(RefreshClassReportMedalDataEvent event) {
        // The reload ends in setData, which for type 2 fetches the medal list again too.
        mPresenter.getQualityAppraiseList();
    }

    /**
     * Selection mode is on exactly while the check bar is visible, so other code can ask without
     * touching the adapter.
     */
    public boolean isShowCheck() {
        return checkLn.getVisibility() == View.VISIBLE;
    }
}
