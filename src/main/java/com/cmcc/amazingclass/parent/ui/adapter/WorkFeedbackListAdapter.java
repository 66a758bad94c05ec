/*
 * Binds each SubmitDetailBean into one feedback row: the student's name, optional text, an
 * optional photo grid, a relative creation time and an optional nested list of voice clips. The
 * ParentDataBean given to the constructor is shared by every row. When a row's edit link is
 * tapped, that bean and the row's own item are passed to EditWorkSubmitActivity.startAty.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.bean.SubmitDetailBean;
import com.cmcc.amazingclass.parent.ui.EditWorkSubmitActivity;
import com.lzy.ninegrid.NineGridView;

public class WorkFeedbackListAdapter extends BaseQuickAdapter<SubmitDetailBean,BaseViewHolder> {



    private ParentDataBean parentDataBean;
    public WorkFeedbackListAdapter(ParentDataBean parentDataBean) {
        super(R.layout.layout_work_feedback_list);
        this.parentDataBean=parentDataBean;


    }

    @Override
    protected void convert(BaseViewHolder helper, SubmitDetailBean item) {

        helper.setText(R.id.tv_submit_name,item.getStuName()+"的学习反馈");
        String content=item.getContent();
        int status=item.getStatus();
        int teacherMark=item.getTeacherMark();
        // The edit link is shown only when status is 1 and teacherMark is 0. BaseQuickAdapter's
        // setVisible hides the view with INVISIBLE, so the link keeps its space in the layout.
        helper.setVisible(R.id.tv_submit_edit, status==1&&teacherMark==0);
        // setGone(id, true) shows the view and setGone(id, false) removes it from the layout. The
        // text is set only when there is content, so an empty row just collapses.
        helper.setGone(R.id.tv_submit_content, Helper.isNotEmpty(content));
        if (Helper.isNotEmpty(content)){
            helper.setText(R.id.tv_submit_content,content);
        }
        helper.setGone(R.id.nine_grid_submit, Helper.isNotEmpty(item.getPhotos()));
        if (Helper.isNotEmpty(item.getPhotos())){

            NineGridView nineGridView=helper.getView(R.id.nine_grid_submit);
            // A new NineAdapter is attached on every bind so that a recycled row shows this item's
            // photos and not those of the item it showed before.
            nineGridView.setAdapter(new NineAdapter(this.mContext,item.getPhotos(), 99));
        }
        helper.setText(R.id.tv_submit_date, DateUtils.timeDiffTextWX(item.getCreateTime()));

        // Each bind builds a fresh SecondListAdapter and layout manager for the voices. The else
        // branch hides the list again, so a recycled row never shows another item's clips.
        if (Helper.isNotEmpty(item.getVoices())){
            SecondListAdapter secondListAdapter=new SecondListAdapter(true);
            secondListAdapter.setNewData(item.getVoices());
            RecyclerView recyclerView=helper.getView(R.id.rv_voices);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
            recyclerView.setAdapter(secondListAdapter);
        }else {

            helper.setGone(R.id.rv_voices,false);
        }


        // The listener is set again on every bind so the lambda captures the item now bound to
        // this row.
        helper.getView(R.id.tv_submit_edit).setOnClickListener(v->{

            EditWorkSubmitActivity.startAty(parentDataBean,item);

        });





    }
}
