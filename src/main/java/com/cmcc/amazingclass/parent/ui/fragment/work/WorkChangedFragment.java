/*
 * A fragment that shows one assignment from a ParentDataBean, with its text, voice clip, photos,
 * date and view or submission counts, and then the student's submission with the teacher's grade
 * and remarks. The bean arrives through the fragment arguments. initViews fills the assignment
 * header through initWorkData and collapses the content, and initData asks WorkSubmittedPresenter
 * for the submission detail. showSubmitData, the IWorkSubmitted view callback, fills the
 * submission card. An EditSubmitEvent from EventBus marks the bean as revised, then redraws the
 * header and reloads the detail.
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
import android.widget.Button;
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
import com.hedgehog.ratingbar.RatingBar;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkChangedFragment extends BaseMvpFragment<WorkSubmittedPresenter> implements IWorkSubmitted {
    @BindView(R.id.img_teacher_head)
    CircleImageView imgTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_work_content)
    LinearLayout llWorkContent;
    @BindView(R.id.btn_fold)
    ImageView btnFold;
    @BindView(R.id.tv_submit_name)
    TextView tvSubmitName;
    @BindView(R.id.tv_submit_edit)
    TextView tvSubmitEdit;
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
    RecyclerView rvVoices;
    @BindView(R.id.tv_parent_verify_num)
    TextView tvParentVerifyNum;
    @BindView(R.id.tv_verify_hint)
    TextView tvVerifyHint;
    @BindView(R.id.layout_verify_num)
    LinearLayout layoutVerifyNum;
    @BindView(R.id.to_look)
    TextView toLook;
    @BindView(R.id.tv_status)
    Button tvStatus;
    @BindView(R.id.audio_view_teacher)
    AudioView audioViewTeacher;

    /**
     * Created in initViews. showSubmitData feeds it the submission's voices, so it must already
     * exist when that callback runs.
     */
    private SecondListAdapter mSecondListAdapter;
    /**
     * Set once in initViews and reused after that. It goes to the feedback list and edit screens,
     * and onEditSubmitEvent changes its isRevise field.
     */
    private ParentDataBean mWorkData;

    /**
     * The bean is stored under "key_parent_data", the same key initViews reads back.
     * putSerializable needs the bean to be Serializable.
     */
    public static WorkChangedFragment newInstance(ParentDataBean dataBean){
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_parent_data", dataBean);
        WorkChangedFragment workChangedFragment = new WorkChangedFragment();
        workChangedFragment.setArguments(bundle);
        return workChangedFragment;
    }

    @Override
    public WorkSubmittedPresenter getPresenter() {
        return new WorkSubmittedPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the view is not attached here. The fragment framework attaches
        // the returned view itself.
        return inflater.inflate(R.layout.fragment_parent_work_changed, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getArguments() is null when the fragment was built without newInstance, and this line
        // then throws a NullPointerException.
        mWorkData = (ParentDataBean) getArguments().getSerializable("key_parent_data");
        initWorkData(mWorkData);

        // The content is collapsed only here. initWorkData never changes llWorkContent's
        // visibility, so running it again after an edit keeps whatever fold state the user left.
        llWorkContent.setVisibility(View.GONE);
        btnFold.setImageResource(R.mipmap.ic_arrw_down_4);

        mSecondListAdapter = new SecondListAdapter(true);
        rvVoices.setAdapter(mSecondListAdapter);
        rvVoices.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected void initData() {
        super.initData();
        // This reads mWorkData, so it relies on initViews having already run.
        mPresenter.submitDetail(mWorkData);
    }

    /**
     * Each optional part (text, voice, photos) is hidden when empty and shown otherwise. Every
     * view is set on every call because onEditSubmitEvent calls this again on the same views. Each
     * call also replaces the fold listener.
     */
    private void initWorkData(ParentDataBean workData){
        Glide.with(WorkChangedFragment.this)
                .load(workData.getIconUrl()).into(imgTeacherHead);
        tvTeacherName.setText(workData.getUserName());
        tvClassName.setText(workData.getClassName());
        tvSubject.setText("#" + workData.getSubjectName());
        String content = workData.getContent();
        if (Helper.isEmpty(content)){
            tvContent.setVisibility(View.GONE);
        }else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }

        audioView.hideCloseBtn();
        String voice = workData.getVoice();
        if (Helper.isEmpty(voice)){
            audioView.setVisibility(View.GONE);
        }else {
            audioView.setVisibility(View.VISIBLE);
            audioView.setSoundResource(voice, workData.getVoiceSecond(), 0);
        }

        List<String> photos = workData.getPhotos();
        if (Helper.isEmpty(photos)){
            nineGridView.setVisibility(View.GONE);
        }else {
            NineAdapter adapter=new NineAdapter(getContext(), photos, 99);
            nineGridView.setAdapter(adapter);
            nineGridView.setVisibility(View.VISIBLE);
        }
        // Date(long) takes milliseconds since the epoch, so createTime is read as epoch
        // milliseconds.
        tvDate.setText(DateUtils.timeDiffText2(new Date(workData.getCreateTime())));

        // Each tap flips the content between GONE and VISIBLE and swaps the arrow icon to match:
        // down when collapsed, up when expanded.
        btnFold.setOnClickListener((v) -> {
            if (llWorkContent.getVisibility() == View.VISIBLE){
                llWorkContent.setVisibility(View.GONE);
                btnFold.setImageResource(R.mipmap.ic_arrw_down_4);
            }else {
                llWorkContent.setVisibility(View.VISIBLE);
                btnFold.setImageResource(R.mipmap.ic_arrw_up_4);
            }
        });
        // A nonzero feedBack flag shows how many parents have submitted, with the "已提交" hint. Zero
        // shows how many have viewed, with "已查看". For example, feedBack 1 and feedBackNumber 12
        // give "12位" and "家长已提交".
        if (workData.getFeedBack() != 0){
            tvParentVerifyNum.setText(workData.getFeedBackNumber() + "位");
            tvVerifyHint.setText("家长已提交");
        }else {
            tvParentVerifyNum.setText(workData.getCheckNumber() + "位");
            tvVerifyHint.setText("家长已查看");
        }
        // toLook opens the feedback list (see initEvent), and it is shown only when visibleType is
        // 1.
        toLook.setVisibility(workData.getVisibleType() == 1 ? View.VISIBLE : View.GONE);
        // tvStatus is shown only while isRevise is 1. Its click handler is attached in
        // showSubmitData, so a tap before the detail arrives does nothing.
        tvStatus.setVisibility(workData.getIsRevise() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        toLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WorkFeedbackListActivity.class);
                // Uses the same "key_parent_data" key and the same bean that the fragment
                // received.
                intent.putExtra("key_parent_data", mWorkData);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showSubmitData(SubmitDetailBean submitDetailBean) {
        cardView.setVisibility(View.VISIBLE);
        // Appends "的学习反馈" ("'s study feedback") to the student's name.
        tvSubmitName.setText(submitDetailBean.getStuName() + "的学习反馈");

        String content = submitDetailBean.getContent();
        if (Helper.isNotEmpty(content)){
            tvSubmitContent.setText(content);
            tvSubmitContent.setVisibility(View.VISIBLE);
        }else {
            tvSubmitContent.setVisibility(View.GONE);
        }

        if (Helper.isEmpty(submitDetailBean.getPhotos())){
            nineGridSubmit.setVisibility(View.GONE);
        }else {
            List<PhotoBean> photos = submitDetailBean.getPhotos();
            NineAdapter adapter=new NineAdapter(getContext(), photos, 99);
            nineGridSubmit.setAdapter(adapter);
            nineGridSubmit.setVisibility(View.VISIBLE);
        }

        // The submission time is read as epoch milliseconds, the same way as the assignment date.
        tvSubmitDate.setText(DateUtils.timeDiffText2(new Date(submitDetailBean.getCreateTime())));

        // The teacher mark sets the star count. Marks 1 to 5 each choose a hint, rising from
        // "有待提高" to "班级榜样". For example, 4 gives "作业优秀". Any other value, such as 0 or 6, hides
        // both the rating bar and the hint.
        ratingbar.setStar(submitDetailBean.getTeacherMark());
        int teacherMark = submitDetailBean.getTeacherMark();
        switch (teacherMark){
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
            default:
                ratingbar.setVisibility(View.GONE);
                tvCommentHint.setVisibility(View.GONE);
                break;
        }
        // The remark text is set even when it is empty. Only the voice remark below is hidden when
        // absent.
        tvCommentContent.setText(submitDetailBean.getMarkContent());
        audioViewTeacher.hideCloseBtn();
        String remarkVoice = submitDetailBean.getRemarkVoice();
        if (Helper.isEmpty(remarkVoice)){
            audioViewTeacher.setVisibility(View.GONE);
        }else {
            audioViewTeacher.setVisibility(View.VISIBLE);
            audioViewTeacher.setSoundResource(remarkVoice, submitDetailBean.getRemarkVoiceSecond(), 0);
        }
        // setNewData replaces the whole list, so a reload does not add duplicate voices.
        mSecondListAdapter.setNewData(submitDetailBean.getVoices());

        // The edit link keys off the submission's own isRevise, and it is shown only when that
        // value is 2.
        tvSubmitEdit.setVisibility(submitDetailBean.getIsRevise() == 2 ? View.VISIBLE : View.GONE);
        // Both tvSubmitEdit and tvStatus open the edit screen with the same two beans. Each call
        // to showSubmitData replaces both listeners, so they always pass the latest detail.
        tvSubmitEdit.setOnClickListener((v) -> EditWorkSubmitActivity.startAty(mWorkData, submitDetailBean));
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditWorkSubmitActivity.startAty(mWorkData, submitDetailBean);
            }
        });
    }



    /**
     * Runs on the main thread because initWorkData and the later showSubmitData update views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditSubmitEvent(EditSubmitEvent event){
        // Setting 2 means the isRevise == 1 check in initWorkData now hides tvStatus. The
        // submission detail is then reloaded from the presenter.
        mWorkData.setIsRevise(2);
        initWorkData(mWorkData);
        mPresenter.submitDetail(mWorkData);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }
}
