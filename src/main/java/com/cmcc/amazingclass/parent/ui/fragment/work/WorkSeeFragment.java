/*
 * Shows a homework item read-only: the teacher's avatar, name and class, the subject tag, optional
 * text, voice clip and photo grid, a relative creation date and a parent count. The bean comes in
 * through the arguments set by newInstance. initViews reads it once into mWorkData, and
 * initWorkInfo fills every view from it. Unlike WorkNotSubmittedFragment, it has no click handlers
 * and no event subscriber, so the counts stay as they were when the fragment was built.
 */
package com.cmcc.amazingclass.parent.ui.fragment.work;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.velradex.core.ui.fragment.BaseFragment;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

public class WorkSeeFragment extends BaseFragment
{
    /**
     * The key under which newInstance stores the bean and initViews reads it back.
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
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.tv_parent_verify_num)
    TextView tvParentVerifyNum;
    @BindView(R.id.tv_verify_hint)
    TextView tvVerifyHint;
    @BindView(R.id.layout_verify_num)
    LinearLayout layoutVerifyNum;
    private ParentDataBean mWorkData;

    /**
     * Use this instead of the constructor, because initViews depends on the argument it sets.
     */
    public static WorkSeeFragment newInstance(ParentDataBean workData)
    {
        Bundle args = new Bundle();
        args.putSerializable(KEY_PLAN, workData);
        WorkSeeFragment fragment = new WorkSeeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflates with no parent; the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_parent_work_see, null);
    }

    @Override
    protected void initViews()
    {
        super.initViews();
        // The cast matches the Serializable stored by newInstance, and the same arguments come
        // back when the fragment is recreated.
        mWorkData = (ParentDataBean) getArguments().getSerializable(KEY_PLAN);
        initWorkInfo(mWorkData);
    }

    /**
     * Each optional part is hidden when Helper.isEmpty says its value is empty. GONE also removes
     * the part's layout space, so no blank gap is left.
     */
    private void initWorkInfo(ParentDataBean workData)
    {
        Glide.with(this).load(workData.getIconUrl()).into(imgTeacherHead);
        tvTeacherName.setText(workData.getUserName());
        tvClassName.setText(workData.getClassName());
        tvSubject.setText("#" + workData.getSubjectName());
        final String content = workData.getContent();
        if (Helper.isEmpty(content))
        {
            tvContent.setVisibility(View.GONE);
        }
        else
        {
            tvContent.setText(content);
            tvContent.setVisibility(View.VISIBLE);
        }
        audioView.hideCloseBtn();
        String voice = workData.getVoice();
        if (Helper.isEmpty(voice))
        {
            audioView.setVisibility(View.GONE);
        }
        else
        {
            audioView.setVisibility(View.VISIBLE);
            audioView.setSoundResource(voice, workData.getVoiceSecond(), 0);
        }
        // A raw List is handed straight to NineAdapter; its element type is not checked here.
        final List photos = workData.getPhotos();
        if (Helper.isEmpty(photos))
        {
            nineGridView.setVisibility(View.GONE);
        }
        else
        {
            nineGridView.setAdapter(new NineAdapter<>(getContext(), photos, 99));
            nineGridView.setVisibility(View.VISIBLE);
        }
        // java.util.Date reads createTime as epoch milliseconds before DateUtils formats it.
        tvDate.setText(DateUtils.timeDiffText2(new Date(workData.getCreateTime())));

        // Nonzero feedBack shows feedBackNumber with the submitted hint, and zero shows
        // checkNumber with the viewed hint. For example, feedBack 0 with checkNumber 5 shows "5位".
        if (workData.getFeedBack() != 0)
        {
            tvParentVerifyNum.setText(workData.getFeedBackNumber() + "位");
            tvVerifyHint.setText("家长已提交");
        }
        else
        {
            tvParentVerifyNum.setText(workData.getCheckNumber() + "位");
            tvVerifyHint.setText("家长已查看");
        }
    }
}
