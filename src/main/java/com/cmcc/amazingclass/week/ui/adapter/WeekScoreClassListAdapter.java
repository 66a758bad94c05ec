/*
 * Shows classes with their level badge, icon, name and total score, and plays a one-second
 * floating score animation on the rows of classes that were just scored. The caller first passes
 * the scored class ids, the per-time score and the repetition count to setStuIds, then rebinds the
 * rows. convert starts openAnimation for each row whose id is still pending. When the animation
 * ends it hides the overlay and removes the id, so a later rebind shows the row without the
 * effect. Ids are compared as strings built from the bean's int id.
 */
package com.cmcc.amazingclass.week.ui.adapter;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.LessonConstant;
import com.cmcc.amazingclass.week.bean.WeekClassBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeekScoreClassListAdapter extends BaseQuickAdapter<WeekClassBean,BaseViewHolder> {

    /**
     * Pending class ids; a private copy, so removing finished ids leaves the caller's list
     * untouched.
     */
    private List<String> classIds; // 班级Id

    private int addScore;
    /**
     * Number of times the score was applied; the shown amount is addScore multiplied by this.
     */
    private int frequency = 1;

    public WeekScoreClassListAdapter() {
        super(R.layout.item_week_score_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekClassBean item) {
        int level = item.getLevel();
        //加载等级Icon
        Glide.with(mContext).load(LessonConstant.LEVEL_RES_IDS[level]).into((ImageView)helper.getView(R.id.img_level));
        //加载班级Icon
        Glide.with(mContext).load(item.getIcon()).into((ImageView)helper.getView(R.id.img_class_icon));
        helper.setText(R.id.tv_student_score,item.getScore() + "");
        helper.setText(R.id.tv_class_name,item.getClassName());

        // A class with int id 12 matches the pending entry "12".
        if (Helper.isNotEmpty(classIds) && isHasId(String.valueOf(item.getId())) ) {
            openAnimation(helper,item.getId());
        }

    }


    // 设置班级Id集合
    public void setStuIds(List<String> classIds, int addScore,int frequency){
        // The copy requires classIds to be non-null; it is this copy that deleteId later shrinks.
        this.classIds = new ArrayList<>(classIds);
        this.addScore = addScore;
        this.frequency = frequency;
    }


    //Id存在
    private boolean isHasId(String classId){

        for(String s:classIds){
            if(s.equals(classId) ){
                return true;
            }
        }


        return false;


    }


    //删除Id
    private void deleteId(String classId){
        if(Helper.isEmpty(classIds)){
            return;
        }

        String id = "";
        // Looks for the first entry equal to classId, so at most one entry is removed per call.
        for(String s : classIds){
            if(s.equals(classId)){
                id = s;
                break;
            }

        }

        this.classIds.remove(id);

    }



    private void openAnimation(BaseViewHolder helper,int id){
        // Shows the overlay container that holds the floating score label.
        helper.setGone(R.id.bg_rl,true);

        int start = 40;
        int end = -40;
        // Gains float upward from 40 to -40 pixels of translation with a plus sign, e.g. addScore
        // 2 with frequency 3 shows "+6". Any other value, including zero, floats downward from -40
        // to 40 with its own sign, e.g. -1 times 2 shows "-2".
        if(addScore > 0){
            helper.setBackgroundRes(R.id.add_score_bg,R.drawable.shape_add_stu_score);
            helper.setTextColor(R.id.add_score,mContext.getResources().getColor(R.color.app_theme_color));
            helper.setText(R.id.add_score,"+" + (addScore * frequency) );
        }else{
            helper.setBackgroundRes(R.id.add_score_bg,R.drawable.shape_delete_stu_score);
            helper.setTextColor(R.id.add_score,mContext.getResources().getColor(R.color.color_delete_score));
            helper.setText(R.id.add_score,"" + (addScore * frequency) );
            start = -40;
            end = 40;
        }


        ObjectAnimator animator = ObjectAnimator.ofFloat(helper.getView(R.id.add_score), "translationY",start,end);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float current = (float) animator.getAnimatedValue();
                if(addScore > 0){
                    //加分
                    if(current <= -40){

                        helper.setGone(R.id.bg_rl,false);
                        deleteId(String.valueOf(id));
                    }
                }else{

                    if(current >= 40){
                        helper.setGone(R.id.bg_rl,false);
                        deleteId(String.valueOf(id));

                    }
                }



            }
        });
        animator.setDuration(1000);
        animator.start();





    }





}
