/*
 * Shows a class's students in a list where several can be picked at once, mirrors the picks in a
 * four-column grid above it, and opens a scoring dialog for the chosen students. startAty bundles
 * the class, the students and a sort mode. initViews unpacks them, builds both adapters and a
 * header row showing the class total, and for sort mode 1 adds letter section headers and a side
 * index bar. initEvent then links the two adapters so a pick or removal in either one updates the
 * other. checkStatus keeps the grade button and the select-all icon in line with the main
 * adapter's select map.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.IndexBar;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnStudentGridMultipleLisener;
import com.cmcc.amazingclass.lesson.ui.adapter.GradeStudentSelectedAdapter;
import com.cmcc.amazingclass.lesson.ui.adapter.StudentListMultipleAdapter;
import com.cmcc.amazingclass.lesson.utlis.ContactsUtils;
import com.cmcc.amazingclass.lesson.utlis.FloatingBarItemDecoration;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.velradex.core.ui.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class StudentListMultipleActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.rv_select_list)
    RecyclerView rvSelectList;
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.btn_grade)
    Button btnGrade;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar mIndexBar;

    /**
     * Holds the selection state: its select map contains the picked students, and every "all
     * selected" test compares that map's size with the adapter's data size.
     */
    private StudentListMultipleAdapter multipleAdapter;

    /**
     * Four-column grid of the picked students; tapping one there unpicks it in the main list.
     */
    private GradeStudentSelectedAdapter selectedAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Select-all icon in the header row; checkStatus and the header toggles swap it between the
     * selected and unselected images.
     */
    private ImageView imgState;
    private PopupWindow mOperationInfoDialog;    // 点击字母时弹出的信息提示dialog
    private View mLetterHintView;  //  字母提示dialog的内容布局
    /**
     * Header row at adapter position 0. It shows the summed score and acts as the select-all
     * toggle, which is why letter positions are shifted by one.
     */
    private View headView;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_student_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        Intent intent = getIntent();
        if (Helper.isEmpty(intent)) {
            finish();
            return;
        }

        // These keys must match the ones startAty writes into the bundle.
        SidebarClassBean sidebarClassBean = (SidebarClassBean) intent.getExtras()
                .getSerializable("key_lesson_bean");
        List<StudentBean> studentBeans = (List<StudentBean>) intent.getExtras()
                .getSerializable("key_student_list");

        int sortModel = intent.getExtras().getInt("key_list_sort_model");

        rvSelectList.setLayoutManager(new GridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false));
        selectedAdapter = new GradeStudentSelectedAdapter();
        rvSelectList.setAdapter(selectedAdapter);

        layoutManager = new LinearLayoutManager(this);
        rvStudentList.setLayoutManager(layoutManager);
        // The sort mode reaches the adapter as a string, e.g. 1 becomes "1".
        multipleAdapter = new StudentListMultipleAdapter(sortModel + "");

        multipleAdapter.setNewData(studentBeans);
        rvStudentList.setAdapter(multipleAdapter);

        headView = LayoutInflater.from(this).inflate(R.layout.head_student_list, null);
        multipleAdapter.addHeaderView(headView);
        TextView tvStudentScoreAll = (TextView) headView.findViewById(R.id.tv_student_score_all);
        // The header total is the plain sum of every student's score, e.g. scores 3, 5 and 2 give
        // 10.
        int total = 0;
        for (StudentBean studentBean : studentBeans) {
            total += studentBean.getScore();
        }
        tvStudentScoreAll.setText(String.valueOf(total));
        imgState = (ImageView) headView.findViewById(R.id.img_sel_state);
        imgState.setVisibility(View.VISIBLE);
        // This toggle only flips the icon and the button. If initEvent runs afterwards, its
        // listener replaces this one, since a view keeps a single click listener.
        headView.setOnClickListener(v -> {
            if (multipleAdapter.getSelectMap().size() == multipleAdapter.getData().size()) {
                imgState.setImageResource(R.mipmap.ic_select_n);
                multipleAdapter.clean();
            } else {
                imgState.setImageResource(R.mipmap.ic_select_s);
                multipleAdapter.setSelectAll();
            }

            btnGrade.setEnabled(multipleAdapter.getSelectMap().size() > 0);
        });

        // Copies the picked students out of the select map, and switches the prompt to the
        // whole-class wording when every student is picked.
        btnGrade.setOnClickListener(v -> {
            ArrayList<StudentBean> studentList = new ArrayList<>(multipleAdapter.getSelectMap()
                    .values());
            String scoreTips = getString(R.string.skill_multiple_sutdent);
            if (multipleAdapter.getSelectMap().size() == multipleAdapter.getData().size()) {
                scoreTips = getString(R.string.skill_all_sutdent);
            }
            StudentSkillNewDialog.newInstance(sidebarClassBean, studentList, scoreTips,
                    false).show(getSupportFragmentManager(), "dialog");
        });

        // Only mode 1 gets letter sections and the index bar. Modes 4 and 5 hide the bar, and any
        // other mode leaves it as the layout sets it.
        if (sortModel == 1) {

            mIndexBar.setVisibility(View.VISIBLE);

            LinkedHashMap<Integer, String> headerList = preOperation(studentBeans);
            rvStudentList.addItemDecoration(new FloatingBarItemDecoration(this, headerList));

        } else if (sortModel == 4 || sortModel == 5) {
            mIndexBar.setVisibility(View.GONE);
        }

    }

    /**
     * Maps list positions to the first letter of each student who starts a new run of letters,
     * gives those letters to the index bar, and scrolls to a letter's first position on touch.
     * Positions are index plus one to skip the header, e.g. names starting A, A, B give {1: A, 3:
     * B}. The map keeps insertion order, so the bar lists letters in the order their runs occur in
     * the list.
     */
    private LinkedHashMap<Integer, String> preOperation(List<StudentBean> mFriendsBeen) {
        final LinkedHashMap<Integer, String> headerList = new LinkedHashMap<>();

        if (Helper.isNotEmpty(mFriendsBeen)) {
            // 列表位置0为头部布局，学生从位置1开始
            headerList.put(1, ContactsUtils.getPinyinFirstLetter
                    (mFriendsBeen.get(0).getStuName()));
            for (int i = 1; i < mFriendsBeen.size(); i++) {
                String preLetter = ContactsUtils.getPinyinFirstLetter(mFriendsBeen.get(i - 1)
                        .getStuName());
                String curLetter = ContactsUtils.getPinyinFirstLetter(mFriendsBeen.get(i)
                        .getStuName());
                if (!preLetter.equals(curLetter)) {
                    headerList.put(i + 1, curLetter);
                }
            }
        }

        // NOTE 设置右侧触摸监听
        mIndexBar.setNavigators(new ArrayList<>(headerList.values()));
        mIndexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // 该字母首次出现的位置
                for (Integer key : headerList.keySet()) {
                    String value = headerList.get(key);
                    if (value.equals(s)) {
                        layoutManager.scrollToPositionWithOffset(key, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingStart(String value) {
                showLetterHintDialog(value);
            }

            @Override
            public void onTouchingEnd(String s) {
                hideLetterHintDialog();
            }
        });

        return headerList;
    }

    /**
     * 显示字母提示dialog
     */
    private void showLetterHintDialog(String str) {
        // The popup and its content view are built on the first touch and reused for every later
        // letter.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView tv_hint = (TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview);
        tv_hint.setText(str);

        // Centres the hint over the activity's content area.
        View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        mOperationInfoDialog.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * 隐藏字母提示dialog
     */
    private void hideLetterHintDialog() {
        // Does nothing when no letter has been touched yet and the popup was never created.
        if (mOperationInfoDialog != null) {
            mOperationInfoDialog.dismiss();
        }

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // Relies on initViews having created both adapters and headView. Tapping a student in the
        // grid unpicks that student in the main list.
        selectedAdapter.setOnGradeStudentSelectedListener(bean -> {
            multipleAdapter.removeStudent(bean);
            checkStatus();
        });

        multipleAdapter.setOnStudentGridMultipleLisener(new OnStudentGridMultipleLisener() {
            @Override
            public void onAddStudent(StudentBean bean) {
                checkStatus();
                selectedAdapter.addStudent(bean);
            }

            @Override
            public void onRemoveStudent(StudentBean bean) {
                checkStatus();
                selectedAdapter.removeStudent(bean);
            }
        });

        // Select-all toggle: when all students are picked it clears both lists; otherwise it picks
        // everyone and copies the whole data list into the grid.
        headView.setOnClickListener(v -> {
            if (multipleAdapter.getSelectMap().size() == multipleAdapter.getData().size()) {
                multipleAdapter.clean();
                selectedAdapter.removeAllStudent();
            } else {
                multipleAdapter.setSelectAll();
                selectedAdapter.addAllStudent(multipleAdapter.getData());
            }
            checkStatus();
        });

    }

    @Override
    protected void onPause() {
        // Turns off the transition animation when the screen is left.
        overridePendingTransition(0, 0);
        super.onPause();
    }

    /**
     * The button is enabled only with at least one pick. The icon shows "selected" only when the
     * pick count equals the list size, so an empty list shows it selected while the button stays
     * disabled.
     */
    private void checkStatus() {
        btnGrade.setEnabled(multipleAdapter.getSelectMap().size() > 0);
        if (multipleAdapter.getSelectMap().size() == multipleAdapter.getData().size()) {
            imgState.setImageResource(R.mipmap.ic_select_s);
        } else {
            imgState.setImageResource(R.mipmap.ic_select_n);
        }
    }

    /**
     * The list is cast to Serializable, which throws ClassCastException for a List implementation
     * that is not serializable.
     */
    public static void startAty(SidebarClassBean sidebarClassBean,
                                List<StudentBean> studentBeanList, int listSortModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_lesson_bean", sidebarClassBean);
        bundle.putSerializable("key_student_list", (Serializable) studentBeanList);
        bundle.putInt("key_list_sort_model", listSortModel);

        ActivityUtils.startActivity(bundle, StudentListMultipleActivity.class);
    }

}
