/*
 * Collects a feedback message and an optional contact account and hands them to the presenter. The
 * commit button is enabled only while the message field has text. The presenter reads both values
 * through getContent and getAccount.
 */
package com.cmcc.amazingclass.user.ui;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.user.presenter.ProposalPresenter;
import com.cmcc.amazingclass.user.presenter.view.IProposal;
import com.velradex.core.ui.activity.BaseMvpActivity;

public class ProposalActivity extends BaseMvpActivity<ProposalPresenter> implements IProposal {
    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    public ProposalPresenter getPresenter() {
        return new ProposalPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_proposal;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        // Starts disabled because the listener only reacts to edits, and the field starts empty.
        btnCommit.setEnabled(false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        etContent.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's own length, which matches s here; any single character enables
                // commit.
                if (etContent.length() > 0) {
                    btnCommit.setEnabled(true);
                }else {
                    btnCommit.setEnabled(false);
                }
            }
        });
        // The presenter pulls the text through the view interface when it submits.
        btnCommit.setOnClickListener(v -> mPresenter.submitProposal());
    }

    public static void startAty() {
        ActivityUtils.startActivity(ProposalActivity.class);
    }


    //======================================interface===================================================


    @Override
    public String getContent() {
        // Returned untrimmed, so whitespace-only text still counts as content.
        return etContent.getText().toString();
    }

    @Override
    public String getAccount() {
        // Read from the second input field with no check, so it may be empty.
        return etQq.getText().toString();
    }

    @Override
    public void finishAty() {
        finish();
    }
}
