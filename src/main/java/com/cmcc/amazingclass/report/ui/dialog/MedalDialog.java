/*
 * Shows a dialog, 90% of the screen wide, that lists medals from the presenter with one selected
 * at a time and awards the selected medal. Each factory stores its ids in the arguments together
 * with a type code: newInstance takes the type from the caller, newFamilyShowInstance fixes 3, and
 * newHonourInstance fixes 4. initViews reads back only the ids that match the type, the confirm
 * button calls the presenter's award method for that type, and the awardMedal callback closes the
 * dialog and posts EventBus events chosen by the dialog's tag or type.
 */
package com.cmcc.amazingclass.report.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.EventBusTool;
import com.cmcc.amazingclass.honour.event.SendHonourMedalEvent;
import com.cmcc.amazingclass.report.bean.MedalDialogItemBean;
import com.cmcc.amazingclass.report.event.ClassQualityAppraiseEvent;
import com.cmcc.amazingclass.report.event.RefreshClassReportMedalDataEvent;
import com.cmcc.amazingclass.report.event.ReportClassSendMedalEvent;
import com.cmcc.amazingclass.report.presenter.MedalDialogPresenter;
import com.cmcc.amazingclass.report.presenter.view.IMedalDialog;
import com.cmcc.amazingclass.report.ui.adapter.MedalDialogAdapter;
import com.cmcc.amazingclass.work.event.FamilyShowSendMedalEvent;
import com.velradex.core.ui.dialog.BaseMvpDialog;

import java.util.List;

/**
 * desc
 * 颁发勋章弹框
 */

public class MedalDialog extends BaseMvpDialog<MedalDialogPresenter> implements IMedalDialog {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.medal_rv)
    RecyclerView medalRv;
    @BindView(R.id.medal_sure)
    TextView medalSure;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.current_num)
    TextView currentNum;

    /**
     * Filled from the arguments in initViews according to type; fields that do not apply to the
     * current type keep their defaults (0 or null) and are still passed to the presenter.
     */
    private int classId;
    private long familyPerformanceId;
    private int stuHonorId;
    /**
     * 1 or 2 uses the class id and student id string, 3 the family performance id, 4 the honour
     * fields; a missing argument gives 0, which matches no branch, so confirm then does nothing.
     */
    private int type;
    private MedalDialogAdapter adapter;
    private String stuIdList, honorLevelName;

    public static MedalDialog newInstance(int classId, int type, String stuIdList) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_lesson_id", classId);
        bundle.putInt("key_skill_type", type);
        bundle.putString("key_student_id", stuIdList);
        MedalDialog medalDialog = new MedalDialog();
        medalDialog.setArguments(bundle);
        return medalDialog;
    }

    public static MedalDialog newHonourInstance(String honorLevelName, int stuHonorId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_honor_level_name", honorLevelName);
        bundle.putInt("key_stu_honor_id", stuHonorId);
        // Type 4 makes the close button post SendHonourMedalEvent with 0, while a successful award
        // posts it with stuHonorId.
        bundle.putInt("key_skill_type", 4);
        MedalDialog medalDialog = new MedalDialog();
        medalDialog.setArguments(bundle);
        return medalDialog;
    }

    public static MedalDialog newFamilyShowInstance(long familyPerformanceId) {
        Bundle bundle = new Bundle();
        bundle.putLong("key_family_performance_id", familyPerformanceId);
        bundle.putInt("key_skill_type", 3);
        MedalDialog medalDialog = new MedalDialog();
        medalDialog.setArguments(bundle);
        return medalDialog;
    }

    @Override
    protected void setupDialog(Dialog dialog) {
        int width = ScreenUtils.getScreenWidth();
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // For a 1080-pixel-wide screen this gives 972 pixels; the cast drops any fraction.
        layoutParams.width = (int) (width * 0.9f);
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        type = getArguments().getInt("key_skill_type", 0);
        if (type == 1 || type == 2) {
            classId = getArguments().getInt("key_lesson_id", 0);
            stuIdList = getArguments().getString("key_student_id");
        } else if (type == 3) {
            familyPerformanceId = getArguments().getLong("key_family_performance_id");
        } else if (type == 4) {
            honorLevelName = getArguments().getString("key_honor_level_name");
            stuHonorId = getArguments().getInt("key_stu_honor_id");
        }

        adapter = new MedalDialogAdapter();
        medalRv.setLayoutManager(new LinearLayoutManager(getContext()));
        medalRv.setAdapter(adapter);
        // Keeps a single selection: every item is cleared, the tapped one is set, and the whole
        // list is redrawn so the old mark disappears.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<MedalDialogItemBean> list = adapter.getData();
                // isLimited 0 shows the unlimited text, any other value shows medalTotal, e.g.
                // isLimited 1 with medalTotal 5 shows 5.
                MedalDialogItemBean itemBean = (MedalDialogItemBean) list.get(position);
                //设置当前奖章数量
                currentNum.setText("当前剩余奖章数量：" + (itemBean.isLimited == 0 ? "无限制" : itemBean.medalTotal));

                for (MedalDialogItemBean dialogItemBean : list) {
                    dialogItemBean.checkd = false;
                }
                list.get(position).checkd = true;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initEvents(View rootView) {
        super.initEvents(rootView);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Only the honour flow is told about a cancel, and it gets 0 instead of the
                // student honour id posted after a real award.
                if (type == 4) {
                    EventBusTool.postEvent(new SendHonourMedalEvent(0L));
                }
            }
        });

        medalSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedalDialogItemBean itemBean = null;
                for (MedalDialogItemBean dialogItemBean : adapter.getData()) {
                    if (dialogItemBean.checkd) {
                        itemBean = dialogItemBean;
                        break;
                    }
                }

                if (itemBean == null) {
                    ToastUtils.showShort("请选择");
                    return;
                }
                // Types 1 and 2 award to the student id string; types 3 and 4 share one call that
                // gets the type plus both ids, one of which is still its default.
                if (type == 1 || type == 2) {
                    //颁发奖章
                    mPresenter.awardMedal(itemBean.id, stuIdList);
                } else if (type == 3 || type == 4) {
                    mPresenter.awardHonorAndFamilyMedal(type, familyPerformanceId, stuHonorId, itemBean.id);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // For type 3 classId is 0 and honorLevelName null, and for types 1 and 2 honorLevelName is
        // null, so these defaults are what the presenter receives.
        mPresenter.getDialogMedalList(classId, honorLevelName, type);
    }

    @Override
    protected int obtainCreateViewID() {
        return R.layout.layout_medal_dialog;
    }

    @Override
    public MedalDialogPresenter getPresenter() {
        return new MedalDialogPresenter();
    }

    @Override
    public void showDialogMedalList(List<MedalDialogItemBean> list) {
        // Preselects the first medal and shows its count before handing the list over, so confirm
        // works without a tap; the list must hold at least one item because index 0 is read
        // directly.
        list.get(0).checkd = true;
        currentNum.setText("当前剩余奖章数量：" + (list.get(0).isLimited == 0 ? "无限制" : list.get(0).medalTotal));
        adapter.setNewData(list);
    }

    @Override
    public void awardMedal() {
        // The tag given to show() is checked first: either fragment class name posts its own event
        // plus RefreshClassReportMedalDataEvent, which ClassMedalFragmnet and
        // ClassQualityAppraiseFragment both handle by reloading. Only when no tag matches does
        // type 3 or 4 post an event carrying its id.
        dismiss();
        if (getTag().equals("com.cmcc.amazingclass.report.ui.fragment.ReportClassMainFragment")) {
            EventBusTool.postEvent(new ReportClassSendMedalEvent());
            EventBusTool.postEvent(new RefreshClassReportMedalDataEvent());
        } else if (getTag().equals("com.cmcc.amazingclass.report.ui.fragment.ClassQualityAppraiseFragment")) {
            EventBusTool.postEvent(new ClassQualityAppraiseEvent());
            EventBusTool.postEvent(new RefreshClassReportMedalDataEvent());
        } else if (type == 3) {
            EventBusTool.postEvent(new FamilyShowSendMedalEvent(familyPerformanceId));
        } else if (type == 4) {
            EventBusTool.postEvent(new SendHonourMedalEvent(stuHonorId));
        }
    }

}
