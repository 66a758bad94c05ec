/*
 * Shows a class's student ranking for a chosen period and subject, lets the user pick students to
 * receive medals, and exports the list as an image. After initViews attaches the adapter, initData
 * sets the DAY pattern with the lesson subject and asks the presenter for the ranking and the
 * medal list. The presenter answers through showStudentRankBean and showDialogMedalList. EventBus
 * events for selector submit and reset, medal sending and medal refresh change the filters, reload
 * the ranking or leave selection mode. Selection mode is simply checkLn being visible, and several
 * handlers read that to decide what a tap does.
 */
package com.cmcc.amazingclass.report.ui.fragment;

import android.graphics.Bitmap;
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

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.PathUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.lesson.utlis.ScreenShotUtils;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.bean.ReportSubjectBean;
import com.cmcc.amazingclass.report.bean.StudentRankBean;
import com.cmcc.amazingclass.report.enums.DatePattern;
import com.cmcc.amazingclass.report.event.ClassMainCancelEvent;
import com.cmcc.amazingclass.report.event.RefreshClassReportMedalDataEvent;
import com.cmcc.amazingclass.report.event.ReportClassSendMedalEvent;
import com.cmcc.amazingclass.report.event.ReportSelectorResetEvent;
import com.cmcc.amazingclass.report.event.ReportSelectorSubmitEvent;
import com.cmcc.amazingclass.report.presenter.ReportClassMainPresenter;
import com.cmcc.amazingclass.report.presenter.view.IReportClassMain;
import com.cmcc.amazingclass.report.ui.adapter.StudentRankAdapter;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.cmcc.amazingclass.report.utlis.TimeFactory;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ReportClassMainFragment extends BaseMvpFragment<ReportClassMainPresenter> implements IReportClassMain {

    @BindView(R.id.rv_score_list)
    RecyclerView rvScoreList;
    @BindView(R.id.tv_report_subject_type)
    TextView tvReportSubjectType;
    @BindView(R.id.tv_report_output_ln)
    LinearLayout tvReportOutputLn;
    @BindView(R.id.tv_report_date_type_ln)
    LinearLayout tvReportDateTypeLn;
    @BindView(R.id.ll_selector)
    LinearLayout llSelector;
    @BindView(R.id.score_type_ln)
    LinearLayout scoreTypeLn;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.check_text)
    TextView checkText;
    @BindView(R.id.set_student)
    Button setStudent;
    @BindView(R.id.check_ln)
    LinearLayout checkLn;
    @BindView(R.id.bottom_check_ln)
    LinearLayout bottomCheckLn;
    Unbinder unbinder;
    private StudentRankAdapter rankAdapter;
    private DatePattern mDatePattern;
    private ReportSubjectBean mReportSubjectBean;

    /**
     * Passed with the subject to every getStuRank call and to the selector; resetParms replaces
     * the array with whatever TimeFactory.getTimes returns.
     */
    private long[] selectTime = new long[2];
    /**
     * Read from the arguments in initViews; the value 2 hides the subject label, and the value is
     * forwarded to the selector.
     */
    private int classType;
    private List<MedalDialogItemBean> dialogItemBeans;
    /**
     * True while the row callback updates the select-all box from code, so the box's listener does
     * not push that state back onto every row.
     */
    private boolean isMyCheck;

    @Override
    public ReportClassMainPresenter getPresenter() {
        return new ReportClassMainPresenter();
    }

    /**
     * The id and type are stored under the keys that getClassId and initViews read back; the
     * parent fragment uses the same keys.
     */
    public static ReportClassMainFragment newInstance(int classId, int classType) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_lesson_id", classId);
        bundle.putInt("key_lesson_type", classType);
        ReportClassMainFragment fragment = new ReportClassMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reprot_class_all, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    /**
     * Leaves selection mode: it clears every row's check, hides the select-all bar and posts
     * ClassMainCancelEvent(false).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendMedal(ReportClassSendMedalEvent event) {
        checkSet(false);
        rankAdapter.setShowCheck(false);
        // If the box was checked, this fires its listener with isMyCheck false, which runs
        // checkSet(false) once more; the rows are already cleared, so nothing changes.
        checkBox.setChecked(false);
        checkLn.setVisibility(View.GONE);
        EventBusTool.postEvent(new ClassMainCancelEvent(false));
    }

    @Override
    protected void initViews() {
        super.initViews();
        classType = getArguments().getInt("key_lesson_type");
        if (classType == 2) {
            tvReportSubjectType.setVisibility(View.GONE);
        }
        tvReportOutputLn.setVisibility(View.VISIBLE);
        rankAdapter = new StudentRankAdapter();
        rvScoreList.setAdapter(rankAdapter);
        rvScoreList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's callback makes the select-all box mirror the rows. For example, with two
        // of three rows checked the box is unchecked with the select-all label; with three of
        // three it is checked with the select-none label.
        rankAdapter.setOnResultListener(new OnResultListener() {
            @Override
            public void onResult(int code, String msg, Object obj) {
                // Set before any setChecked call, so that onCheckedChanged returns early instead
                // of overwriting every row; it is reset on both exits.
                isMyCheck = true;
                for (StudentRankBean studentRankBean : rankAdapter.getData()) {
                    if (!studentRankBean.isCheck()) {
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
    protected void initData() {
        super.initData();
        // Every load starts from the DAY pattern and the lesson subject, which is why a reset
        // event comes back here.
        resetParms(DatePattern.DAY, ReportSubjectBean.getLessonReportSubjectBean());
        mPresenter.getStuRank(selectTime, mReportSubjectBean);

        // 获取勋章列表
        mPresenter.getDialogMedalList(getClassId(), 1);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // The filter screen opens only outside selection mode and receives the current pattern,
        // period, subject, class id and type; it is stacked into rl_content through the same
        // fragment manager.
        tvReportDateTypeLn.setOnClickListener(view -> {
            if (!isShowCheck()) {
                FragmentUtils.add(getFragmentManager(), ReportScoreSelectorFragment.newInstance(2, mDatePattern, 0, selectTime, mReportSubjectBean, getClassId(), classType), R.id.rl_content);
            }
        });
        // One button serves two steps. The first tap enters selection mode and posts
        // ClassMainCancelEvent(true). Later taps gather the checked student ids and open the medal
        // dialog for them, or show a toast when none are checked.
        setStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置勋章，如果勾选框已显示
                if (checkLn.getVisibility() == View.VISIBLE) {
                    List<String> stuIds = new ArrayList<>();
                    List<StudentRankBean> studentRankBeans = rankAdapter.getData();
                    if (studentRankBeans != null && studentRankBeans.size() > 0) {
                        for (StudentRankBean studentRankBean : studentRankBeans) {
                            if (studentRankBean.isCheck()) {
                                stuIds.add(String.valueOf(studentRankBean.getStuId()));
                            }
                        }
                    }
                    if (stuIds.size() <= 0) {
                        ToastUtils.showShort("请选择");
                    } else {
                        // The ids go to the dialog as strings through StringUtils.getStringList,
                        // together with the class id and 1.
                        MedalDialog medalDialog = MedalDialog.newInstance(getClassId(), 1, StringUtils.getStringList(stuIds));
                        medalDialog.show(getFragmentManager(), ReportClassMainFragment.class.getName());
                    }
                } else {
                    checkLn.setVisibility(View.VISIBLE);
                    rankAdapter.setShowCheck(true);
                    EventBusTool.postEvent(new ClassMainCancelEvent(true));
                }
            }
        });
        // A user tap copies the new state onto every row through checkSet and swaps the label
        // between select all and select none.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 本次是在子选择完成后，改变的全选按钮
                if (isMyCheck)
                    return;
                if (isChecked) {
                    checkText.setText("全不选");
                } else {
                    checkText.setText("全选");
                }
                checkSet(isChecked);
            }
        });
        // Export is refused in selection mode and skipped when no rows are loaded. Without storage
        // permission it asks with request code 10, which @AfterPermissionGranted on saveImg uses
        // to run the save once the permission is granted.
        tvReportOutputLn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 编辑状态下不可导出
                if (checkLn.getVisibility() == View.VISIBLE) {
                    ToastUtils.showShort("编辑状态下不可导出");
                    return;
                }
                if (Helper.isEmpty(rankAdapter.getData())) {
                    return;
                }
                if (!EasyPermissions.hasPermissions(getContext(), CommonConstant.permission.SD_PERMS)) {
                    EasyPermissions.requestPermissions(ReportClassMainFragment.this, getString(R.string.hint_permission_save_img), 10, CommonConstant.permission.SD_PERMS);
                } else {
                    saveImg();
                }
            }
        });
    }

    /**
     * Sets every row to the same check state and redraws the whole list; a null or empty list
     * still triggers the redraw.
     */
    private void checkSet(boolean checked) {
        List<StudentRankBean> studentRankBeans = rankAdapter.getData();
        if (studentRankBeans != null && studentRankBeans.size() > 0) {
            for (StudentRankBean studentRankBean : studentRankBeans) {
                studentRankBean.setCheck(checked);
            }
        }
        rankAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the pattern and subject, recomputes the period from the pattern and the current
     * selectTime, and updates the subject label; callers run it before getStuRank so the request
     * uses the new values.
     */
    private void resetParms(DatePattern datePattern, ReportSubjectBean reportSubjectBean) {
        this.mDatePattern = datePattern;
        this.mReportSubjectBean = reportSubjectBean;
        this.selectTime = TimeFactory.getTimes(mDatePattern, selectTime);
        tvReportSubjectType.setText(mReportSubjectBean.getSubjectName());
    }

    @Override
    public int getClassId() {
        return getArguments().getInt("key_lesson_id");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectorSubmitEvent(ReportSelectorSubmitEvent event) {
        // The event's times are stored first, so resetParms hands them to TimeFactory.getTimes,
        // and its result then feeds the reload.
        this.selectTime = event.selectTime;
        resetParms(event.mDatePattern, event.mReportSubjectBean);
        mPresenter.getStuRank(selectTime, mReportSubjectBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportSelectorResetEvent(ReportSelectorResetEvent event) {
        // Reuses initData, so a reset reloads both the ranking and the medal list with the default
        // pattern and subject.
        initData();
    }

    /**
     * 刷新勋章数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMedal(RefreshClassReportMedalDataEvent event) {
        // Reloads with the current filters rather than the defaults.
        mPresenter.getStuRank(selectTime, mReportSubjectBean);
    }

    @Override
    public void showStudentRankBean(List<StudentRankBean> studentRankBeans) {
        rankAdapter.setNewData(studentRankBeans);
    }

    @Override
    public void showDialogMedalList(List<MedalDialogItemBean> dialogItemBeans) {
        this.dialogItemBeans = dialogItemBeans;
        // The medal bar appears only when at least one medal exists; a null or empty list leaves
        // its visibility unchanged.
        if (dialogItemBeans != null && dialogItemBeans.size() > 0) {
            bottomCheckLn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The parent fragment asks this through its own isShowCheck.
     */
    public boolean isShowCheck() {
        return checkLn.getVisibility() == View.VISIBLE;
    }

    @AfterPermissionGranted(10)
    private void saveImg() {
        // The list and the score-type row are passed together to shotRecyclerView; a null bitmap
        // means nothing is written.
        Bitmap bitmap = ScreenShotUtils.getUtils().shotRecyclerView(getActivity(), rvScoreList, scoreTypeLn);
        if (null != bitmap) {
            String name = PathUtils.getComImgPath();
            // The previous export at the same path is deleted before the new one is written.
            PathUtils.deleteFile(name);
            ScreenShotUtils.getUtils().save(getContext(), bitmap, name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone; a second unbind on the same binder
        // would throw.
        unbinder.unbind();
    }
}
