/*
 * Shows a parent one homework item that has been submitted and checked: the teacher's assignment
 * (collapsible), the student's feedback, and the teacher's star mark, written remark and voice
 * comment. newInstance stores a ParentDataBean in the arguments. initViews reads it back and fills
 * the assignment section, and initData passes the same bean to the presenter to fetch the
 * submission detail. showSubmitData, the IWorkSubmitted callback, then fills the submission card
 * and the voice list. mWorkData is the shared state, so initViews must run before initData and
 * before the feedback link is clicked.
 */
package com.cmcc.amazingclass.parent.ui.fragment.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.presenter.WorkSubmittedPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IWorkSubmitted;
import com.cmcc.amazingclass.parent.ui.WorkFeedbackListActivity;
import com.cmcc.amazingclass.parent.ui.adapter.SecondListAdapter;
import com.hedgehog.ratingbar.RatingBar;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * 家长作业中心 家长 已提交/验证完成
 */

public class WorkSubmitVerifyFragment extends BaseMvpFragment<WorkSubmittedPresenter> implements IWorkSubmitted {

    /**
     * Bean read from the arguments in initViews; it feeds the header, the presenter request and
     * the extra passed to the feedback list screen.
     */
    private ParentDataBean mWorkData;

    @BindView(R.id.img_teacher_head)
    CircleImageView imgTeacherHead;//头像
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;//老师名字
    @BindView(R.id.tv_class_name)
    TextView tvClassName;//班级
    @BindView(R.id.tv_subject)
    TextView tvSubject;//作业名称
    @BindView(R.id.tv_content)
    TextView tvContent;//作业内容
    @BindView(R.id.audio_view)
    AudioView audioView;//录音view
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;//图片展示
    @BindView(R.id.tv_date)
    TextView tvDate;//时间
    @BindView(R.id.ll_work_content)
    LinearLayout llWorkContent;//作业内容区域
    @BindView(R.id.btn_fold)
    ImageView btnFold;//折叠区域
    @BindView(R.id.tv_submit_name)
    TextView tvSubmitName;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    @BindView(R.id.nine_grid_submit)
    NineGridView nineGridSubmit;
    @BindView(R.id.tv_submit_date)
    TextView tvSubmitDate;
    @BindView(R.id.layout_submit)
    CardView cardView;

    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_comment_hint)
    TextView tvCommentHint;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.rv_voices)
    RecyclerView rvVoices;//录音List
    @BindView(R.id.tv_parent_verify_num)
    TextView tvParentVerifyNum;//家长验证
    @BindView(R.id.tv_verify_hint)
    TextView tvVerifyHint;
    @BindView(R.id.layout_verify_num)
    LinearLayout layoutVerifyNum;//人数分布
    @BindView(R.id.to_look)
    TextView toLook;//去查看其他家长反馈
    @BindView(R.id.audio_view_teacher)
    AudioView audioViewTeacher;
    /**
     * Created in initViews with a true flag and refilled on each showSubmitData call.
     */
    private SecondListAdapter mSecondListAdapter;


    /**
     * Packs the bean under "key_parent_data", the key initViews reads back; putSerializable
     * requires ParentDataBean to be Serializable. Keeping it in the arguments lets the system
     * restore it when the fragment is recreated.
     */
    public static WorkSubmitVerifyFragment newInstance(ParentDataBean workData) {
        Bundle args = new Bundle();
        args.putSerializable("key_parent_data", workData);
        WorkSubmitVerifyFragment fragment = new WorkSubmitVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns a new presenter on every call.
     */
    @Override
    public WorkSubmittedPresenter getPresenter() {
        return new WorkSubmittedPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_work_submit_verify, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getArguments() is null for a fragment built without newInstance, so creating it any
        // other way fails here.
        mWorkData = (ParentDataBean) getArguments().getSerializable("key_parent_data");
        initWorkData(mWorkData);

        // Starts the assignment details folded with the down arrow; the btnFold listener set in
        // initWorkData toggles from this state.
        llWorkContent.setVisibility(View.GONE);
        btnFold.setImageResource(R.mipmap.ic_arrw_down_4);

        mSecondListAdapter = new SecondListAdapter(true);
        rvVoices.setAdapter(mSecondListAdapter);
        // Lays the voice clips out as a vertical list; the items arrive later through
        // showSubmitData.
        rvVoices.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    @Override
    protected void initData() {
        super.initData();
        // Uses mWorkData, so it relies on initViews having read the arguments first.
        mPresenter.submitDetail(mWorkData);
    }

    /**
     * Fills the assignment header from the bean; each optional part (text, voice, photos) is
     * hidden when empty so no blank space remains.
     */
    private void initWorkData(ParentDataBean item) {
        Glide.with(this).load(item.getIconUrl()).into(imgTeacherHead);
        tvTeacherName.setText(item.getUserName());
        tvClassName.setText(item.getClassName());
        tvSubject.setText("#" + item.getSubjectName());

        String sb = item.getContent();
        if (Helper.isEmpty(sb))
            tvContent.setVisibility(View.GONE);
        else {
            tvContent.setText(sb);
            tvContent.setVisibility(View.VISIBLE);
        }

        // Hides the audio view's close button; the teacher's recording is only played back here.
        audioView.hideCloseBtn();
        String url = item.getVoice();
        if (Helper.isEmpty(url))
            audioView.setVisibility(View.GONE);
        else {
            audioView.setVisibility(View.VISIBLE);
            audioView.setSoundResource(url, item.getVoiceSecond(), 0);
        }


        List<String> items = item.getPhotos();
        if (Helper.isEmpty(items))
            nineGridView.setVisibility(View.GONE);
        else {
            nineGridView.setAdapter(new NineAdapter<String>(getContext(), items, 99));
            nineGridView.setVisibility(View.VISIBLE);
        }

        // Date(long) reads getCreateTime as epoch milliseconds, which is then shown as relative
        // time text.
        tvDate.setText(DateUtils.timeDiffText2(new Date(item.getCreateTime())));

        // Toggles on the current visibility: VISIBLE becomes GONE with the down arrow, anything
        // else becomes VISIBLE with the up arrow, so the arrow matches the panel state.
        btnFold.setOnClickListener(view -> {
            if (llWorkContent.getVisibility() == View.VISIBLE) {
                llWorkContent.setVisibility(View.GONE);
                btnFold.setImageResource(R.mipmap.ic_arrw_down_4);
            } else {
                llWorkContent.setVisibility(View.VISIBLE);
                btnFold.setImageResource(R.mipmap.ic_arrw_up_4);
            }

        });


        // A nonzero feedBack flag shows the count of parents who submitted, otherwise the count
        // who viewed; e.g. feedBack 1 and feedBackNumber 12 shows "12位" with "家长已提交".
        if (item.getFeedBack() != 0) {
            tvParentVerifyNum.setText(item.getFeedBackNumber() + "位");
            tvVerifyHint.setText("家长已提交");
        } else {
            tvParentVerifyNum.setText(item.getCheckNumber() + "位");
            tvVerifyHint.setText("家长已查看");
        }

        // Only visibleType 1 shows the link to other parents' feedback; any other value hides it.
        toLook.setVisibility(item.getVisibleType() == 1 ? View.VISIBLE : View.GONE);//作业反馈是否展开
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Opens WorkFeedbackListActivity with the same bean under "key_parent_data".
        toLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WorkFeedbackListActivity.class);
                intent.putExtra("key_parent_data", mWorkData);
                startActivity(intent);
            }
        });
    }

    /**
     * Makes the submission card visible, then fills it from the fetched detail.
     */
    @Override
    public void showSubmitData(SubmitDetailBean data) {
        cardView.setVisibility(View.VISIBLE);

        tvSubmitName.setText(data.getStuName() + "的" + "学习反馈");

        String content = data.getContent();
        if (Helper.isNotEmpty(content)) {
            tvSubmitContent.setText(content);
            tvSubmitContent.setVisibility(View.VISIBLE);
        } else {
            tvSubmitContent.setVisibility(View.GONE);
        }

        // Submitted photos go in their own nine-grid; an empty list hides that grid.
        if (Helper.isEmpty(data.getPhotos())) {
            nineGridSubmit.setVisibility(View.GONE);
        } else {
            List<PhotoBean> items = data.getPhotos();
            nineGridSubmit.setAdapter(new NineAdapter<>(getContext(), items, 99));
            nineGridSubmit.setVisibility(View.VISIBLE);
        }

        tvSubmitDate.setText(DateUtils.timeDiffText2(new Date(data.getCreateTime())));

        // The mark sets both the star count and a hint label; e.g. mark 3 shows three stars and
        // "作业良好".
        ratingbar.setStar(data.getTeacherMark());
        switch (data.getTeacherMark()) {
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
                tvCommentHint.setText("班级榜样");
                break;
            // Any mark outside 1 to 5, such as 0, hides both the stars and the hint.
            default:
                ratingbar.setVisibility(View.GONE);
                tvCommentHint.setVisibility(View.GONE);
                break;
        }
        // The remark text is set whether or not a valid mark exists.
        tvCommentContent.setText(data.getMarkContent());

        audioViewTeacher.hideCloseBtn();
        String url = data.getRemarkVoice();
        if (Helper.isEmpty(url))
            audioViewTeacher.setVisibility(View.GONE);
        else {
            audioViewTeacher.setVisibility(View.VISIBLE);
            audioViewTeacher.setSoundResource(url, data.getRemarkVoiceSecond(), 0);
        }
        // Hands the student's voice clips to the list adapter set up in initViews.
        mSecondListAdapter.setNewData(data.getVoices());
    }

}
