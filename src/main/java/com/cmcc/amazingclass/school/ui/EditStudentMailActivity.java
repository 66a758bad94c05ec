/*
 * Composes a mail to students of a school, addressed by grade, and hands it to the presenter.
 * initData reads the school and asks the presenter for the grade list and the remaining weekly
 * send count. showSchoolGradeList stores all grades, the student total and the starting
 * recipients. showSendStudentMailNum shows the quota and hides the release item when it is used
 * up. The grade picker gets the full list and total, and its result in onActivityResult replaces
 * the recipient grades and recounts their students. finishAty closes the screen and opens
 * SendMailActivity with 1 as its second argument.
 */
package com.cmcc.amazingclass.school.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.bean.SchoolGradeBean;
import com.cmcc.amazingclass.school.bean.dto.SchoolGradeDto;
import com.cmcc.amazingclass.school.presenter.EditStudentMailPresenter;
import com.cmcc.amazingclass.school.presenter.view.IEditStudentMail;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑写给学生的
 */

public class EditStudentMailActivity extends BaseMvpActivity<EditStudentMailPresenter> implements IEditStudentMail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_sond_num)
    TextView tvSondNum;
    @BindView(R.id.et_mail_content)
    EditText etMailContent;
    @BindView(R.id.tv_text_leng)
    TextView tvTextLeng;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.btn_select_receive)
    LinearLayout btnSelectReceive;

    private SchoolDataBean mSchoolBean;

    /**
     * Every grade of the school, copied from the loaded dto and passed to the picker so it can
     * offer all grades.
     */
    private List<SchoolGradeBean> allGradeList = new ArrayList<>();

    /**
     * The grades chosen as recipients, returned by getReceiveTeacherBeans. After a load it is the
     * dto's own list object, not a copy.
     */
    private List<SchoolGradeBean> receiveGradeList = new ArrayList<>();

    /**
     * Sum of students over all grades from the load, used as the denominator of the count label.
     */
    private int allStudnetCount = 0;

    @Override
    public EditStudentMailPresenter getPresenter() {
        return new EditStudentMailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Release is shown or hidden later by showSendStudentMailNum according to the weekly quota
        // only; text length does not affect it.
        statusBarShadow.titleToolBar.inflateMenu(R.menu.release);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());

        btnSelectReceive.setOnClickListener(view -> MaillReceiveStudentActivity.startAty(this, allGradeList, allStudnetCount));

        etMailContent.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows typed length against 500, e.g. 120 characters reads 120/500.
                tvTextLeng.setText(s.length() + "/" + 500);
            }
        });

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            //发送
            mPresenter.sendStudentMail();
            return true;
        });
    }

    @Override
    protected void initData() {
        super.initData();

        mSchoolBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");
        //年级列表
        mPresenter.getGradeList();
        mPresenter.getSendStudentMailNum();
    }

    @Override
    public void showSchoolGradeList(SchoolGradeDto listDto) {
        // Cleared before copying so a reload does not duplicate grades.
        allGradeList.clear();
        allGradeList.addAll(listDto.getGradeList());
        allStudnetCount = listDto.getSum();

        // This assigns the dto's list itself, so the later clear and addAll in onActivityResult
        // change that same list object. allGradeList stays a separate copy.
        receiveGradeList = listDto.getGradeList();
        // All grades start out selected, so current equals total and the label reads e.g.
        // 全部学生(120/120).
        setCountText(allStudnetCount, allStudnetCount);
    }

    @Override
    public void showSendStudentMailNum(int num) {
        // Zero or a negative count both count as used up.
        if (num <= 0) {
            tvSondNum.setText("本星期发送次数已用完");
        } else {
            SpannableString spannableString = new SpannableString("本星期还剩" + num + "次发送次数");
            // Colours only the digits. The prefix 本星期还剩 is 5 characters, so the span runs from 5
            // to 5 plus the digit count. For example, num 3 colours index 5 to 6, and num 12
            // colours 5 to 7.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1DCE67")), 5, String.valueOf(num).length() + 5,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvSondNum.setText(spannableString);
        }

        // 如果本星期发送次数用完 隐藏发送
        statusBarShadow.titleToolBar.getMenu().findItem(R.id.release).setVisible(num > 0 ? true : false);
    }

    @Override
    public String getContent() {
        return etMailContent.getText().toString();
    }

    @Override
    public List<SchoolGradeBean> getReceiveTeacherBeans() {
        return receiveGradeList;
    }

    @Override
    public void finishAty() {
        finish();
        SendMailActivity.startAty(mSchoolBean, 1);
    }


    private void setCountText(int total, int current) {
        if (current == total) {
            tvSelectNum.setText("全部学生" + "(" + current + "/" + total + ")");
        } else {
            tvSelectNum.setText("部分学生" + "(" + current + "/" + total + ")");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applied only for request code 98 with RESULT_OK; any other result leaves the recipients
        // unchanged.
        if (requestCode == 98 && resultCode == Activity.RESULT_OK) {
            if (data != null) {

                List<SchoolGradeBean> list = (List<SchoolGradeBean>) data.getExtras().getSerializable("key_grafe_list");
                receiveGradeList.clear();
                receiveGradeList.addAll(list);

                // The count is rebuilt from the returned grades, e.g. grades of 30 and 45 students
                // give 75, shown as 部分学生(75/120) against a total of 120.
                int receiveCount = 0;
                for (SchoolGradeBean bean : receiveGradeList) {
                    receiveCount += bean.getStuNumber();
                }

                setCountText(allStudnetCount, receiveCount);
            }
        }
    }

    /**
     * Puts the school under key_school_bean, the key initData reads, and starts this activity.
     */
    public final static void startAty(SchoolDataBean data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_school_bean", data);
        ActivityUtils.startActivity(bundle, EditStudentMailActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_edit_student_main;
    }
}
