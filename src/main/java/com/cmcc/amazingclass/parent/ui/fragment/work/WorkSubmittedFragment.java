/*
 * Shows a parent their own submitted homework: the teacher's collapsible assignment, the student's
 * submitted feedback, and a button to edit and resubmit it. The bean from newInstance is read in
 * initViews to fill the assignment, then passed to the presenter in initData. showSubmitData, the
 * IWorkSubmitted callback, fills the submission card and wires the edit button with the latest
 * detail. After an edit, an EditSubmitEvent makes the fragment request the detail again, so the
 * card refreshes through the same callback.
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
import com.cmcc.amazingclass.parent.event.EditSubmitEvent;
import com.cmcc.amazingclass.parent.presenter.WorkSubmittedPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IWorkSubmitted;
import com.cmcc.amazingclass.parent.ui.EditWorkSubmitActivity;
import com.cmcc.amazingclass.parent.ui.WorkFeedbackListActivity;
import com.cmcc.amazingclass.parent.ui.adapter.SecondListAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家长作业中心 我已提交
 */

public class WorkSubmittedFragment extends BaseMvpFragment<WorkSubmittedPresenter> implements IWorkSubmitted {
    /**
     * Shared by initWorkData, the detail requests on load and after edits, the feedback-list
     * intent and the edit screen.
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
    TextView tvSubmitName;//学生姓名
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;//作业内容
    @BindView(R.id.nine_grid_submit)
    NineGridView nineGridSubmit;//图片展示
    @BindView(R.id.tv_submit_date)
    TextView tvSubmitDate;//时间
    @BindView(R.id.layout_submit)
    CardView cardView;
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
    @BindView(R.id.tv_submit_edit)
    TextView tvSubmitEdit;//重新提交
    /**
     * Built in initViews; showSubmitData replaces its items after each load.
     */
    private SecondListAdapter mSecondListAdapter;


    /**
     * Stores the bean under the "key_parent_data" key that initViews reads; it must be
     * Serializable for putSerializable.
     */
    public static WorkSubmittedFragment newInstance(ParentDataBean workData) {
        Bundle args = new Bundle();
        args.putSerializable("key_parent_data", workData);
        WorkSubmittedFragment fragment = new WorkSubmittedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public WorkSubmittedPresenter getPresenter() {
        return new WorkSubmittedPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_work_submitted, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Reads the bean back; without arguments from newInstance, getArguments() is null and this
        // call fails.
        mWorkData = (ParentDataBean) getArguments().getSerializable("key_parent_data");
        initWorkData(mWorkData);

        // Starts folded with the down arrow, matching the state the btnFold toggle expects.
        llWorkContent.setVisibility(View.GONE);
        btnFold.setImageResource(R.mipmap.ic_arrw_down_4);

        mSecondListAdapter = new SecondListAdapter(true);
        rvVoices.setAdapter(mSecondListAdapter);
        rvVoices.setLayoutManager(new LinearLayoutManager(getContext()));

    }

    /**
     * Opts into event registration in the base fragment; onEditSubmitEvent receives
     * EditSubmitEvent only while the fragment is registered with EventBus.
     */
    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Relies on mWorkData having been set in initViews.
        mPresenter.submitDetail(mWorkData);
    }

    /**
     * Fills the assignment header the same way as the verified screen: empty content, voice or
     * photos hide their views.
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

        // Date(long) reads the creation time as epoch milliseconds.
        tvDate.setText(DateUtils.timeDiffText2(new Date(item.getCreateTime())));

        // Flips on the current visibility, so the arrow points up when the panel is open and down
        // when it is folded.
        btnFold.setOnClickListener(view -> {
            if (llWorkContent.getVisibility() == View.VISIBLE) {
                llWorkContent.setVisibility(View.GONE);
                btnFold.setImageResource(R.mipmap.ic_arrw_down_4);
            } else {
                llWorkContent.setVisibility(View.VISIBLE);
                btnFold.setImageResource(R.mipmap.ic_arrw_up_4);
            }

        });

        // A nonzero feedBack shows the count of parents who submitted, otherwise those who viewed;
        // e.g. feedBack 0 and checkNumber 5 gives "5位" with "家长已查看".
        if (item.getFeedBack() != 0) {
            tvParentVerifyNum.setText(item.getFeedBackNumber() + "位");
            tvVerifyHint.setText("家长已提交");
        } else {
            tvParentVerifyNum.setText(item.getCheckNumber() + "位");
            tvVerifyHint.setText("家长已查看");
        }


        // Only visibleType 1 shows the link; any other value hides it.
        toLook.setVisibility(item.getVisibleType() == 1 ? View.VISIBLE : View.GONE);//作业反馈是否展开
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Passes the same bean to WorkFeedbackListActivity under "key_parent_data".
        toLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WorkFeedbackListActivity.class);
                intent.putExtra("key_parent_data", mWorkData);
                startActivity(intent);
            }
        });

    }

    /**
     * Runs on the first load and on every refresh, so each branch sets both text and visibility to
     * overwrite the previous state.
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

        if (Helper.isEmpty(data.getPhotos())) {
            nineGridSubmit.setVisibility(View.GONE);
        } else {
            List<PhotoBean> items = data.getPhotos();
            nineGridSubmit.setAdapter(new NineAdapter<>(getContext(), items, 99));
            nineGridSubmit.setVisibility(View.VISIBLE);

        }

        tvSubmitDate.setText(DateUtils.timeDiffText2(new Date(data.getCreateTime())));

        // The listener is replaced on each call, so the edit screen always gets the most recently
        // loaded detail together with mWorkData.
        tvSubmitEdit.setOnClickListener(view -> {
            EditWorkSubmitActivity.startAty(mWorkData, data);
        });

        // Replaces the voice list with the clips from this detail.
        mSecondListAdapter.setNewData(data.getVoices());

    }

    /**
     * Delivered on the main thread; it only repeats the initial detail request for mWorkData so
     * the card shows the edited submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditSubmitEvent(EditSubmitEvent event) {
        mPresenter.submitDetail(mWorkData);//刷新一次
    }
}
