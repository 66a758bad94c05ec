/*
 * Draws students as list rows with a level badge, avatar, name, an optional student number and a
 * score coloured by its sign. It also plays a floating score animation on rows whose student ids
 * were passed to setStuIds. That call stores the ids and the score change, and the next bind of a
 * matching row starts openAnimation. The animation's listener hides the overlay and removes the id
 * at the end, so the row animates only once.
 */
package com.cmcc.amazingclass.lesson.ui.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.LessonConstant;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StudentListAdapter extends BaseQuickAdapter<StudentBean, BaseViewHolder> {

    /**
     * Compared as a string; "5" fills the separate number view.
     */
    protected String orderType = "";
    private List<String> stuIds;
    /**
     * Score change shown by the animation. Values above zero float upward with "+"; zero and
     * negative values float downward.
     */
    private int addScore;

    public StudentListAdapter() {
        super(R.layout.item_student_list);
    }

    public StudentListAdapter(String orderType) {
        super(R.layout.item_student_list);
        this.orderType = orderType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentBean item) {
        int level = item.getLevel();
        // The level indexes LEVEL_RES_IDS directly, so it must lie within that array's bounds.
        Glide.with(mContext).load(LessonConstant.LEVEL_RES_IDS[level]).into((ImageView) helper.getView(R.id.img_level));

        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) helper.getView(R.id.img_student_head));
        helper.setText(R.id.tv_student_name, item.getStuName());
        // order type 5: show the student number
        helper.setText(R.id.tv_student_number, TextUtils.equals(orderType, String.valueOf(5)) ? item.getStuNumber() : "");
        // -3 shows as "-3" in text_color_9, 0 as "0" in text_color_2, and 5 as "+5" in the theme
        // colour.
        int score = item.getScore();
        if (score < 0) {
            helper.setText(R.id.tv_student_score, score + "");
            helper.setTextColor(R.id.tv_student_score, mContext.getResources().getColor(R.color.text_color_9));
        } else if (score == 0) {
            helper.setText(R.id.tv_student_score, String.valueOf(score));
            helper.setTextColor(R.id.tv_student_score, mContext.getResources().getColor(R.color.text_color_2));
        } else {
            helper.setText(R.id.tv_student_score, "+" + score);
            helper.setTextColor(R.id.tv_student_score, mContext.getResources().getColor(R.color.text_color_theme));
        }

        if (Helper.isNotEmpty(stuIds)) {
            if (isHasId(String.valueOf(item.getId()))) {
                openAnimation(helper, item.getId());
            }
        }
    }

    public void setStuIds(List<String> stuIds, int addScore) {
        // Copies the list so that deleteId can remove entries without touching the caller's list.
        this.stuIds = new ArrayList<>(stuIds);
        this.addScore = addScore;
    }

    private boolean isHasId(String id) {
        for (String stuId : stuIds) {
            if (stuId.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first entry equal to id, so other pending rows still animate.
     */
    private void deleteId(String id) {
        if (Helper.isEmpty(stuIds)) {
            return;
        }
        String stuId = "";
        Iterator<String> it = stuIds.iterator();
        while (it.hasNext()) {
            String next = it.next();
            if (next.equals(id)) {
                stuId = next;
                break;
            }
        }
        stuIds.remove(stuId);
    }

    private void openAnimation(final BaseViewHolder helper, final int id) {
        // setGone(…, true) makes the overlay visible for the animation.
        helper.setGone(R.id.bg_rl, true);

        int start;
        int end;
        // For addScore 3 the row shows "+3" and the text moves from translationY 40 to -40, which
        // is upward. For -2 it shows "-2" and moves from -40 to 40. Zero takes this second branch
        // and shows "0".
        if (addScore > 0) {
            helper.setBackgroundRes(R.id.add_score_bg, R.drawable.shape_add_stu_score);
            helper.setTextColor(R.id.add_score, mContext.getResources().getColor(R.color.app_theme_color));
            helper.setText(R.id.add_score, "+" + addScore + "");
            start = 40;
            end = -40;
        } else {
            helper.setBackgroundRes(R.id.add_score_bg, R.drawable.shape_delete_stu_score);
            helper.setTextColor(R.id.add_score, mContext.getResources().getColor(R.color.color_delete_score));
            helper.setText(R.id.add_score, addScore + "");
            start = -40;
            end = 40;
        }

        final ObjectAnimator animator = ObjectAnimator.ofFloat(helper.getView(R.id.add_score), "translationY", start, end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // The value reaches the end point only on the final frame, so the overlay is
                // hidden and the id removed when the 1000 ms travel finishes.
                float curV = (Float) animator.getAnimatedValue();
                if (addScore > 0) {
                    if (curV <= -40) {
                        helper.setGone(R.id.bg_rl, false);
                        deleteId(String.valueOf(id));
                    }
                } else {
                    if (curV >= 40) {
                        helper.setGone(R.id.bg_rl, false);
                        deleteId(String.valueOf(id));
                    }
                }
            }
        });

        animator.setDuration(1000);
        animator.start();
    }
}
