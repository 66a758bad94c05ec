/*
 * Composes a mail to teachers of one school and hands it to the presenter to send. initData reads
 * the school from the key_school_bean extra and asks the presenter for the teacher list.
 * showReceiveTeacher then fills receiveTeacherList with every teacher and records that count as
 * the total. The recipient picker is opened with the stored dto, and its result in
 * onActivityResult replaces receiveTeacherList, which getReceiveTeacherBeans hands back. The
 * release item is enabled only while there is at least one recipient and the text is non-empty,
 * and finishAty closes this screen and opens SendMailActivity.
 */
package com.cmcc.amazingclass.school.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.ReceiveTeacherBean;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.bean.dto.ReceiveTeacherDto;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.presenter.EditMailPresenter;
import com.cmcc.amazingclass.school.presenter.view.IEditMail;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 发送邮件
 */

public class EditMailActivity extends BaseMvpActivity<EditMailPresenter> implements IEditMail {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_mail_content)
    EditText etMailContent;
    @BindView(R.id.tv_select_num)
    TextView tvSelectNum;
    @BindView(R.id.tv_text_leng)
    TextView tvTextLeng;

    private SchoolDataBean mSchoolDataBean;

    /**
     * Null until showReceiveTeacher runs; while it is empty the recipient button does nothing.
     */
    private ReceiveTeacherDto mReceiveTeacherDto;

    private List<ReceiveTeacherBean> receiveTeacherList = new ArrayList<>();

    /**
     * Teacher total taken from the load. Picker results never change it, so the label can show a
     * subset such as 3/10.
     */
    private int allTeacherCount = 0;

    @Override
    public EditMailPresenter getPresenter() {
        return new EditMailPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        statusBarShadow.titleToolBar.inflateMenu(R.menu.release);

        // Sets the release item's starting enabled state from the current recipients and text.
        setMeunState();
    }

    @Override
    protected void initData() {
        super.initData();

        mSchoolDataBean = (SchoolDataBean) getIntent().getExtras().getSerializable("key_school_bean");
        mPresenter.getTeacherList();
    }

    @OnClick(R.id.btn_select_receive)
    public void onViewClicked() {
        // The picker needs the teacher dto, which is absent until the teacher list has arrived.
        if (Helper.isEmpty(mReceiveTeacherDto)) {
            return;
        }
        MaillReceiveTeacherActivity.startAty(this, mReceiveTeacherDto);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        statusBarShadow.titleToolBar.setOnMenuItemClickListener(item -> {
            mPresenter.sendMail();
            return true;
        });

        etMailContent.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows typed length against 500, e.g. 42 characters reads 42/500.
                tvTextLeng.setText(s.length() + "/" + 500);
                // Recomputed on each edit so the release item follows whether the text is empty.
                setMeunState();
            }
        });
    }

    @Override
    public String getSchoolId() {
        return String.valueOf(mSchoolDataBean.getId());
    }

    @Override
    public void showReceiveTeacher(ReceiveTeacherDto result) {
        mReceiveTeacherDto = result;
        // Every loaded teacher starts out selected; allTeacherCount is taken from the list right
        // after this append.
        receiveTeacherList.addAll(result.getAllUserList());
        allTeacherCount = receiveTeacherList.size();
        setCountText();
    }

    @Override
    public String getContent() {
        return etMailContent.getText().toString();
    }

    @Override
    public List<ReceiveTeacherBean> getReceiveTeacherBeans() {
        return receiveTeacherList;
    }

    @Override
    public void finishAty() {
        finish();
        SendMailActivity.startAty(mSchoolDataBean);
    }

    private void setCountText() {
        int size = receiveTeacherList.size();

        // The label depends on equality with the loaded total, e.g. 10 of 10 gives 全部教师(10/10) and
        // 4 of 10 gives 部分教师(4/10).
        if (allTeacherCount == size) {
            tvSelectNum.setText("全部教师(" + size + "/" + allTeacherCount + ")");
        } else {
            tvSelectNum.setText("部分教师(" + size + "/" + allTeacherCount + ")");
        }
        setMeunState();
    }

    private void setMeunState() {
        int size = receiveTeacherList.size();
        // Both conditions must hold. Zero recipients, or text of length zero, disables release;
        // e.g. 3 recipients with 0 characters stays disabled.
        boolean enabled = size != 0 && etMailContent.length() != 0;
        statusBarShadow.titleToolBar.getMenu().findItem(R.id.release).setEnabled(enabled);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result with request code 97 and RESULT_OK is applied; any other result keeps the
        // previous selection.
        if (requestCode == 97 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<ReceiveTeacherBean> list = (List<ReceiveTeacherBean>) data.getExtras().getSerializable("key_data_dto");
                // The list is cleared and refilled in place rather than reassigned, so
                // getReceiveTeacherBeans keeps returning the same list object.
                receiveTeacherList.clear();
                receiveTeacherList.addAll(list);
                setCountText();
            }
        }
    }

    /**
     * Puts the school under key_school_bean, the key initData reads, and starts this activity.
     */
    public static void startAty(SchoolDataBean schoolDataBean) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("key_school_bean", schoolDataBean);
        ActivityUtils.startActivity(mBundle, EditMailActivity.class);
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_school_edit_main;
    }
}
