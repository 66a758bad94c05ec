/*
 * Shows parents' submissions for one piece of work, split into an uncommented list and a commented
 * list. The teacher can pick which list to view, open a submission's comment screen, or
 * batch-review the uncommented ones. setNewData sorts incoming rows into the two lists and selects
 * a mode. switchUnComment and switchComment put one list into the shared adapter, update the
 * header count and empty hint, and record the mode in listMolde. The item click handler and the
 * dropdown popup both read listMolde, so it must match whichever list the adapter holds.
 */
package com.cmcc.amazingclass.work.ui.fragment.submit;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.WorkBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.work.bean.SubmitBean;
import com.cmcc.amazingclass.work.ui.BatchCommentWorkActivity;
import com.cmcc.amazingclass.work.ui.CommentWorkDetailActivity;
import com.cmcc.amazingclass.work.ui.adapter.SubmitAdapter;
import com.velradex.core.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 提交作业
 */

public class SubmitWorkFragment extends BaseFragment {
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.btn_batch_review)
    TextView btnBatchReview;
    @BindView(R.id.rv_parents)
    RecyclerView rvParents;
    @BindView(R.id.rl_model)
    RelativeLayout rlModel;
    @BindView(R.id.rl_content)
    FrameLayout rlContent;

    private SubmitAdapter mSubmitAdapter = new SubmitAdapter();

    /**
     * Both lists are cleared and rebuilt on every setNewData; combined for the detail screen, the
     * uncommented rows come first.
     */
    private List<SubmitBean> unCommentList = new ArrayList<>();
    private List<SubmitBean> commentList = new ArrayList<>();

    public static final int LIST_MODEL_UNCOMMENT = 0;
    public static final int LIST_MODEL_COMMENT = 1;

    // 列表模式(未点评／已点评)
    private int listMolde;

    /**
     * Built on the first showPopSpinner call and reused afterwards; popView is its content, whose
     * click listeners are reset on each open.
     */
    private PopupWindow mPopSpinner;
    private View popView;

    public static SubmitWorkFragment newInstance(WorkBean workBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_work_bean", workBean);
        SubmitWorkFragment fragment = new SubmitWorkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_work_submit, null);
    }

    private WorkBean mWorkBean;

    @Override
    protected void initViews() {
        super.initViews();
        mWorkBean = (WorkBean) getArguments().getSerializable("key_work_bean");
        rvParents.setAdapter(mSubmitAdapter);
        rvParents.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter's position is within the visible list, so it is mapped to an index in
        // totalList, which holds the uncommented rows followed by the commented rows. With 3
        // uncommented and 2 commented rows, tapping row 1 in commented mode opens index 1 + 3 = 4,
        // the second commented row.
        mSubmitAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<SubmitBean> totalList = new ArrayList<>();
            totalList.addAll(unCommentList);
            totalList.addAll(commentList);
            switch (listMolde) {
                case LIST_MODEL_UNCOMMENT:
                    break;
                case LIST_MODEL_COMMENT:
                    position += unCommentList.size();
                    break;
                // Any other mode opens the first row.
                default:
                    position = 0;
                    break;
            }
            CommentWorkDetailActivity.startAty(mWorkBean, totalList, position);
        });
        // The mode selector stays hidden until setNewData receives a non-empty list.
        rlModel.setVisibility(View.GONE);

        setErptyView("还没有家长提交反馈", R.layout.empty_work_check);
    }


    public void setNewData(List<SubmitBean> submitBeanList) {
        unCommentList.clear();
        commentList.clear();
        // 接口返回的总集合为空，则设置总集合为空即可
        if (Helper.isEmpty(submitBeanList)) {
            // The given list goes straight to the adapter and the method returns early, leaving
            // both lists empty and rlModel's visibility unchanged.
            mSubmitAdapter.setNewData(submitBeanList);
            return;
        }
        // 总集合不为空时，展示状态选择弹窗
        rlModel.setVisibility(View.VISIBLE);
        // 接口返回的数据集合，通过捞出已点评的数据集合，剩下的则为未点评的数据集合。两个集合的所有项，组成最初的总集合
        for (SubmitBean submitBean : submitBeanList) {
            // 已点评数大于0且重做状态不为2的，即已点评
            if (submitBean.getIsComment() > 0 && submitBean.getIsRevise() != 2) {
                commentList.add(submitBean);
            } else {
                // For example, isComment 1 with isRevise 2 lands here, as does any isComment of 0
                // or less.
                unCommentList.add(submitBean);
            }
        }
        // 列表模版默认展示未点评
        if (unCommentList.size() > 0) {
            switchUnComment();
        } else {
            // Falls back to the commented list only when every row counted as commented.
            switchComment();
        }
        // Both listeners are set again on each non-empty delivery, replacing the earlier ones; the
        // batch screen receives the unCommentList field.
        rlModel.setOnClickListener(v -> showPopSpinner());
        btnBatchReview.setOnClickListener(v -> BatchCommentWorkActivity.startAty(unCommentList));
    }

    /**
     * Every layout passed here must contain a tv_hint TextView; the inflated view becomes the
     * adapter's empty view, so each mode gets its own message.
     */
    private void setErptyView(String text, int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, rvParents, false);
        TextView tvHint = (TextView) view.findViewById(R.id.tv_hint);
        tvHint.setText(text);
        mSubmitAdapter.setEmptyView(view);
    }

    /**
     * Shows the commented list and hides the batch-review button, which only ever opens the
     * uncommented list.
     */
    private void switchComment() {
        tvTypeName.setText("已点评(" + commentList.size() + ")");
        btnBatchReview.setVisibility(View.GONE);
        mSubmitAdapter.setNewData(commentList);
        listMolde = LIST_MODEL_COMMENT;
        setErptyView("你还没有点评过哦", R.layout.empty_work_check2);
    }

    private void switchUnComment() {
        tvTypeName.setText("未点评(" + unCommentList.size() + ")");
        Log.e("unCommentList", "unCommentList-----------" + Helper.isEmpty(unCommentList));
        // Batch review is offered only when there is at least one uncommented row.
        if (Helper.isEmpty(unCommentList)) {
            btnBatchReview.setVisibility(View.GONE);
        } else {
            btnBatchReview.setVisibility(View.VISIBLE);
        }
        mSubmitAdapter.setNewData(unCommentList);
        listMolde = LIST_MODEL_UNCOMMENT;
        setErptyView("你已经全部点评~", R.layout.empty_work_check3);
    }

    private void showPopSpinner() {
        if (mPopSpinner == null) {
            popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_work_submit_comment_spinner, null);
            // The popup height is rlContent's height at the first open; later opens reuse the same
            // window, so a changed layout height is not picked up.
            int popHeight = rlContent.getHeight();
            mPopSpinner = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, popHeight, false);
            mPopSpinner.setTouchable(true);
            // Focusable and outside-touchable with a background set, so a touch outside the popup
            // dismisses it.
            mPopSpinner.setFocusable(true);
            mPopSpinner.setOutsideTouchable(true);
            mPopSpinner.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // 透明背景
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mPopSpinner.setBackgroundDrawable(dw);
        }

        TextView tvUncomment = (TextView) popView.findViewById(R.id.tv_uncomment);
        ImageView imgUncommentHook = (ImageView) popView.findViewById(R.id.img_uncomment_hook);
        TextView tvComment = (TextView) popView.findViewById(R.id.tv_comment);
        ImageView imgCommentHook = (ImageView) popView.findViewById(R.id.img_comment_hook);
        // Tapping ll_pop closes the popup without changing mode.
        popView.findViewById(R.id.ll_pop).setOnClickListener(v -> mPopSpinner.dismiss());
        // The listeners are rebound on every open from the current mode. The current option only
        // dismisses, while the other one dismisses and switches lists. The theme colour and check
        // mark follow the current mode.
        switch (listMolde) {
            case LIST_MODEL_UNCOMMENT:
                tvUncomment.setTextColor(getResources().getColor(R.color.text_color_theme));
                imgUncommentHook.setVisibility(View.VISIBLE);
                tvUncomment.setOnClickListener(v -> mPopSpinner.dismiss());

                tvComment.setTextColor(getResources().getColor(R.color.text_color_1));
                imgCommentHook.setVisibility(View.GONE);
                tvComment.setOnClickListener(v -> {
                    mPopSpinner.dismiss();
                    switchComment();
                });
                break;
            case LIST_MODEL_COMMENT:
                tvComment.setTextColor(getResources().getColor(R.color.text_color_theme));
                imgCommentHook.setVisibility(View.VISIBLE);
                tvComment.setOnClickListener(v -> mPopSpinner.dismiss());

                tvUncomment.setTextColor(getResources().getColor(R.color.text_color_1));
                imgUncommentHook.setVisibility(View.GONE);
                tvUncomment.setOnClickListener(v -> {
                    mPopSpinner.dismiss();
                    switchUnComment();
                });
                break;
        }
        mPopSpinner.showAsDropDown(rlModel);
    }
}
