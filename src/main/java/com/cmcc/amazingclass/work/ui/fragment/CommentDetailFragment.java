/*
 * Shows one student's submitted homework feedback and lets a teacher review it. newInstance stores
 * a SubmitBean in the arguments, initViews reads it back, and initData asks the presenter for the
 * detail and also calls seeSubmit. The presenter answers through showSubmitDetailBean, which fills
 * text, photos, date and voice clips, and then either shows the existing teacher review or arms
 * the send button. A saved comment comes back through commentSuccess, which repeats both requests
 * so the screen redraws from fresh data.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.ui.adapter.SecondListAdapter;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.presenter.CommentDetailPresenter;
import com.cmcc.amazingclass.work.presenter.view.ICommentDetail;
import com.cmcc.amazingclass.work.ui.dialog.CommentWorkDialog;
import com.hedgehog.ratingbar.RatingBar;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.lzy.ninegrid.NineGridView;

import java.util.Date;

/**
 * 提交详情界面
 */

public class CommentDetailFragment extends BaseMvpFragment<CommentDetailPresenter> implements ICommentDetail {
    /**
     * Read from the arguments in initViews; its id is overwritten by showSubmitDetailBean and is
     * the id sent with any new comment.
     */
    private SubmitBean submitBean;
    @BindView(R.id.tv_submit_name)
    TextView tvSubmitName;
    @BindView(R.id.tv_submit_comtent)
    TextView tvSubmitComtent;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_comment_hint)
    TextView tvCommentHint;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.layout_shade)
    RelativeLayout layoutShade;
    @BindView(R.id.btn_send_comment)
    Button btnSendComment;
    @BindView(R.id.rv_voices)
    RecyclerView rvVoices;
    @BindView(R.id.audio_view)
    AudioView audioView;
    private SecondListAdapter mSecondListAdapter;

    /**
     * The bean goes under "key_submit_data", the same key initViews reads, so the two must stay in
     * step.
     */
    public static CommentDetailFragment newInstance(SubmitBean submitBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_submit_data", submitBean);
        CommentDetailFragment fragment = new CommentDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommentDetailPresenter getPresenter() {
        return new CommentDetailPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_work_comment_detail, null);
        return rootView;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This must run before initData, because both presenter calls receive this bean.
        submitBean = (SubmitBean) getArguments().getSerializable("key_submit_data");
        mSecondListAdapter = new SecondListAdapter(true);
        rvVoices.setAdapter(mSecondListAdapter);
        rvVoices.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        // The detail arrives later through showSubmitDetailBean. This method also runs again from
        // commentSuccess, so every saved comment triggers a full reload.
        mPresenter.submitDetail(submitBean);
        mPresenter.seeSubmit(submitBean);
    }

    @Override
    public void showSubmitDetailBean(SubmitDetailBean submitDetailBean) {
        // The id from the detail response replaces the one passed in, so commentSubmit in
        // teacherCmd uses the server's id.
        submitBean.setId(submitDetailBean.getId());
        tvSubmitName.setText(submitDetailBean.getStuName()+"的学习反馈");
        String content = submitDetailBean.getContent();
        if (Helper.isNotEmpty(content)) {
            tvSubmitComtent.setVisibility(View.VISIBLE);
            tvSubmitComtent.setText(content);
        } else {
            tvSubmitComtent.setVisibility(View.GONE);
        }
        if (Helper.isNotEmpty(submitDetailBean.getPhotos())) {
            nineGridView.setVisibility(View.VISIBLE);
            nineGridView.setAdapter(new NineAdapter(getContext(), submitDetailBean.getPhotos()));
        } else {
            nineGridView.setVisibility(View.GONE);
        }
        // getCreateTime is taken as milliseconds since the epoch, because that is what new
        // Date(long) expects.
        tvDate.setText(DateUtils.timeDiffText2(new Date(submitDetailBean.getCreateTime())));
        mSecondListAdapter.setNewData(submitDetailBean.getVoices());

        btnSendComment.setVisibility(View.VISIBLE);
        // A positive isComment shows the stored review and disables the button; zero or below
        // hides the review block and enables sending a first comment.
        if (submitDetailBean.getIsComment() > 0) {
            llComment.setVisibility(View.VISIBLE);
            ratingbar.setStar(submitDetailBean.getTeacherMark());
            // Marks 1 to 5 each map to a fixed hint, e.g. mark 3 draws three stars with "作业良好";
            // any other value, such as 0, hides both the rating bar and the hint.
            switch (submitDetailBean.getTeacherMark()) {
                case 1:
                    tvCommentHint.setText("有待提高");
                    break;
                case 2:
                    tvCommentHint.setText("作业及格");
                    break;
                case 3:
                    tvCommentHint.setText("作业良好");
                    break;
                case 4:
                    tvCommentHint.setText("作业优秀");
                    break;
                case 5:
                    tvCommentHint.setText("班级棒样");
                    break;
                default:
                    ratingbar.setVisibility(View.GONE);
                    tvCommentHint.setVisibility(View.GONE);
                    break;
            }
            tvCommentContent.setText(submitDetailBean.getMarkContent());
            audioView.hideCloseBtn();
            String remarkVoice = submitDetailBean.getRemarkVoice();
            // An empty remark voice hides the player; otherwise it is loaded with its length in
            // seconds and 0 as the third argument.
            if (Helper.isEmpty(remarkVoice)) {
                audioView.setVisibility(View.GONE);
            } else {
                audioView.setVisibility(View.VISIBLE);
                audioView.setSoundResource(remarkVoice, submitDetailBean.getRemarkVoiceSecond(), 0);
            }
            btnSendComment.setText("已点评");
            btnSendComment.setEnabled(false);
            // A value of exactly 2 re-enables the button that was just disabled, so an already
            // reviewed submission can get another comment.
            if (submitDetailBean.getIsRevise() == 2)
                teacherCmd();
        } else {
            llComment.setVisibility(View.GONE);
            teacherCmd();
        }
        // The shade stays over the layout until the first detail result has filled every view.
        layoutShade.setVisibility(View.GONE);
    }

    /**
     * Each call installs a new click listener that replaces the previous one. A click opens
     * CommentWorkDialog, and its result (text, score, audio, seconds, modify flag) goes to the
     * presenter with submitBean's id as a string.
     */
    private void teacherCmd() {
        btnSendComment.setText("发送点评");
        btnSendComment.setEnabled(true);
        btnSendComment.setOnClickListener(v -> {
            CommentWorkDialog dialog = new CommentWorkDialog();
            dialog.show(getFragmentManager(), CommentWorkDialog.class.getName());
            dialog.setOnCommentScoreResult((comment, score, audio, second, isModify) ->
                    mPresenter.commentSubmit(String.valueOf(submitBean.getId()), comment, score, audio, second, isModify));
        });
    }

    @Override
    public void commentSuccess() {
        initData();
    }

}
