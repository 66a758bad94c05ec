/*
 * Shows one homework item to a parent who has not yet submitted it: the teacher's avatar, name and
 * class, the subject tag, optional text, voice clip and photo grid, a relative date and a count of
 * parents. The item arrives as a Serializable ParentDataBean in the arguments. initViews reads it
 * once into mWorkData, and initWorkInfo fills every view from it. The status button opens
 * SubmitWorkActivity and the toLook link opens WorkFeedbackListActivity, both carrying that bean.
 * A PlanListEvent delivered on the main thread changes the bean's counters and calls initWorkInfo
 * again, so the views must already be bound when it arrives.
 */
package com.cmcc.amazingclass.parent.ui.fragment.work;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.event.PlanListEvent;
import com.cmcc.amazingclass.parent.ui.SubmitWorkActivity;
import com.cmcc.amazingclass.parent.ui.WorkFeedbackListActivity;
import com.velradex.core.ui.fragment.BaseFragment;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkNotSubmittedFragment extends BaseFragment {
    /**
     * Bundle key for the bean; the same literal is reused as the Intent extra key when opening the
     * feedback list.
     */
    private static final String KEY_PLAN = "key_parent_data";
    @BindView(R.id.img_teacher_head)
    CircleImageView imgTeacherHead;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.audio_view)
    AudioView audioView;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_status)
    Button tvStatus;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_parent_verify_num)
    TextView tvParentVerifyNum;
    @BindView(R.id.tv_verify_hint)
    TextView tvVerifyHint;
    @BindView(R.id.layout_verify_num)
    LinearLayout layoutVerifyNum;
    @BindView(R.id.to_look)
    TextView toLook;
    /**
     * Read from the arguments in initViews. onPlanListEvent changes it in place, and both click
     * handlers pass on its current state.
     */
    private ParentDataBean mWorkData;

    /**
     * Stores the bean as a fragment argument, so it is restored with the fragment instead of
     * living only in a field.
     */
    public static WorkNotSubmittedFragment newInstance(ParentDataBean workData) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PLAN, workData);
        WorkNotSubmittedFragment fragment = new WorkNotSubmittedFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_work_not_submitted, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Needs the arguments set by newInstance; a fragment built with the bare constructor has
        // none to read.
        mWorkData = (ParentDataBean) getArguments().getSerializable(KEY_PLAN);
        initWorkInfo(mWorkData);
    }

    /**
     * Can be called more than once, because each optional part sets its visibility on both
     * branches. A repaint after onPlanListEvent therefore never leaves an earlier view showing.
     */
    private void initWorkInfo(ParentDataBean workData) {
        Glide.with(this).load(workData.getIconUrl()).into(imgTeacherHead);
        tvTeacherName.setText(workData.getUserName());
        tvClassName.setText(workData.getClassName());
        tvSubject.setText("#" + workData.getSubjectName());
        final String content = workData.getContent();
        if (Helper.isEmpty(content)) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        audioView.hideCloseBtn();
        String voice = workData.getVoice();
        if (Helper.isEmpty(voice)) {
            audioView.setVisibility(View.GONE);
        } else {
            audioView.setVisibility(View.VISIBLE);
            audioView.setSoundResource(voice, workData.getVoiceSecond(), 0);
        }
        final List photos = workData.getPhotos();
        if (Helper.isEmpty(photos)) {
            nineGridView.setVisibility(View.GONE);
        } else {
            nineGridView.setAdapter(new NineAdapter<>(getContext(), photos, 99));
            nineGridView.setVisibility(View.VISIBLE);
        }
        // new Date reads createTime as epoch milliseconds, and DateUtils turns that into relative
        // text.
        tvDate.setText(DateUtils.timeDiffText2(new Date(workData.getCreateTime())));
        // The lambda reads mWorkData when clicked, so it sends the bean as later events have
        // changed it.
        tvStatus.setOnClickListener(v -> SubmitWorkActivity.startAty(mWorkData));

        // Any nonzero feedBack shows feedBackNumber with the "parents have submitted" hint; zero
        // shows checkNumber with the "parents have viewed" hint. For example, feedBack 1 with
        // feedBackNumber 3 shows "3位".
        if (workData.getFeedBack() != 0) {
            tvParentVerifyNum.setText(workData.getFeedBackNumber() + "位");
            tvVerifyHint.setText("家长已提交");
        } else {
            tvParentVerifyNum.setText(workData.getCheckNumber() + "位");
            tvVerifyHint.setText("家长已查看");
        }
        // The feedback-list link appears only when visibleType is exactly 1.
        toLook.setVisibility(workData.getVisibleType() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        toLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WorkFeedbackListActivity.class);
                // This extra key matches the literal in KEY_PLAN.
                intent.putExtra("key_parent_data", mWorkData);
                startActivity(intent);
            }
        });
    }

    @Override
    protected boolean isRegisterEvent() {
        // Tells BaseFragment that this fragment takes events, which onPlanListEvent depends on.
        return true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlanListEvent(PlanListEvent planListEvent) {
        // Every event, whatever it carries, sets verify to 2 and adds one to feedBackNumber before
        // the repaint. For example, 3 becomes 4, and "4位" is shown only if feedBack is nonzero.
        mWorkData.setVerify(2);
        mWorkData.setFeedBackNumber(mWorkData.getFeedBackNumber()+1);
        initWorkInfo(mWorkData);
    }

}
