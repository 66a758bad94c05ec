/*
 * Drives an expandable class picker. Each group row is a class with a tick box and a count of
 * ticked students, and each class has one child row holding a RecyclerView that lists all its
 * students through ChooseClassStuAdapter. Tick state lives on the shared UserClassBean and
 * ChooseClassStuBean objects. Group and child views stay in step by writing those flags and
 * calling notifyDataSetChanged, which rebinds every group and recounts its ticked students.
 * Ticking a class ticks all its students, and ticking students marks the class as ticked only when
 * every one of them is ticked.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.bean.ChooseClassStuBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseClassAdapter extends BaseExpandableListAdapter {

    private Context          context;
    private List<UserClassBean>   data = new ArrayList<>();
    /**
     * When false, the punch-task count is never shown on group rows, whatever punchTaskNum holds.
     */
    private boolean isShow;
    public ChooseClassAdapter(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
    }

    /**
     * Keeps the caller's list itself, so tick flags changed here are seen by any other holder of
     * the same list.
     */
    public void setData(List<UserClassBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    public List<UserClassBean> getData(){
        return data;
    }

    @Override
    public int getGroupCount() {
        return data.size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return data.get(groupPosition).studentList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupVH vh = null;
        // Inflates the views and caches them in a GroupVH tag on first use; a recycled row reuses
        // the tag instead of looking the views up again.
        if (convertView == null) {
            vh = new GroupVH();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_choose_class_group, null);
            vh.image_check = (CheckBox) convertView.findViewById(R.id.image_check);
            vh.class_name = (TextView) convertView.findViewById(R.id.class_name);
            vh.class_number = (TextView) convertView.findViewById(R.id.class_number);
            vh.class_daka_num = (TextView) convertView.findViewById(R.id.class_daka_num);
            vh.rightTo = (ImageView) convertView.findViewById(R.id.right_to);
            convertView.setTag(vh);
        } else {
            vh = (GroupVH) convertView.getTag();
        }
        final UserClassBean bean = data.get(groupPosition);
        vh.class_name.setText(bean.getClassName());
        vh.image_check.setChecked(bean.isCheck);

        // Recounts ticked students on every bind and stores the result in checkStuNumber,
        // overwriting any count ChooseClassStuAdapter kept; a class with no students gives 0.
        int checkNum = 0;
        if (Helper.isNotEmpty(bean.studentList)) {
            for (ChooseClassStuBean stu : bean.studentList) {
                if (stu.isCheck) {
                    checkNum++;
                }
            }
        }
        bean.checkStuNumber = checkNum;

        // With 3 of 6 students ticked this shows (3/6).
        vh.class_number.setText(getTextSpan(checkNum+"", bean.totalStuNumber+""));
        if (bean.punchTaskNum > 0 && isShow){
            vh.class_daka_num.setVisibility(View.VISIBLE);
            vh.class_daka_num.setText(bean.punchTaskNum+"项打卡任务进行中");
        }else{
            vh.class_daka_num.setVisibility(View.GONE);
        }
        vh.rightTo.setImageResource(isExpanded ? R.mipmap.icon_to_up : R.mipmap.icon_to_down);
        // The listener is set again on each bind, so it always captures this row's current bean
        // rather than one left from a recycled row.
        vh.image_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ChooseClassStuBean> stus = bean.studentList;
                // Flips the class and copies its new state onto every student; when studentList is
                // null, only the class flag flips and no redraw is requested.
                bean.isCheck = !bean.isCheck;
                if (stus != null) {
                    for (ChooseClassStuBean s : stus) {
                        s.isCheck = bean.isCheck;
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }


    /**
     * 字体处理: (0/6)
     */
    private SpannableString getTextSpan(String a,String b){
        // Colours the opening bracket with text_color_1, the digits of a with the theme colour,
        // and everything from just after the slash to the end with text_color_1. For a = "3" and b
        // = "6", the text (3/6) gets spans 0–1, 1–2 and 3–5, so the slash at index a.length()+1
        // has no span and keeps the view's own colour.
        String target = "(" + a + "/" + b + ")";
        SpannableString spannableString = new SpannableString(target);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_color_1)),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.app_theme_color)),1,a.length() + 1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.text_color_1)),a.length() + 2,spannableString.length() ,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final UserClassBean bean = data.get(groupPosition);

        ChildVH vh;
        if (convertView == null) {
            vh = new ChildVH();
            // The student adapter and its listener are built once per child view and reused;
            // setData swaps in the current class on each bind.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_choose_class_item, null);
            vh.recyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView);

            vh.adapter = new ChooseClassStuAdapter(new OnClickIndexListener<UserClassBean>() {
                @Override
                public void onIndex(int index, UserClassBean bean) {
                    List<ChooseClassStuBean> stus = bean.studentList;
                    // The class counts as ticked only if every student is ticked, and an empty
                    // list leaves it ticked.
                    bean.isCheck = true;
                    for (ChooseClassStuBean s : stus) {
                        if (!s.isCheck) {
                            bean.isCheck = false;
                            break;
                        }
                    }
                    // Redraws the group rows so that their counts and tick boxes pick up the
                    // change.
                    notifyDataSetChanged();
                }
            });
            vh.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            vh.recyclerView.setAdapter(vh.adapter);
            convertView.setTag(vh);
        } else {
            vh = (ChildVH) convertView.getTag();
        }
        vh.adapter.setData(bean);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each class has a single child row, and that row's RecyclerView lists all its students.
        return 1;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private class GroupVH {
        private CheckBox image_check;
        private TextView class_name;
        private TextView class_number;
        private TextView class_daka_num;
        private ImageView rightTo;
    }

    private class ChildVH {
        private RecyclerView        recyclerView;
        private ChooseClassStuAdapter adapter;
    }
}
