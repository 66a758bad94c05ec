/*
 * Lists SubjectSkillModleBean entries as class rows: each row shows the class name and, when a
 * subject name exists, that name's first character next to a default subject icon.
 */
package com.cmcc.amazingclass.skill.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.skill.bean.SubjectSkillModleBean;

public class SkillModleLessonAdapter extends BaseQuickAdapter<SubjectSkillModleBean, BaseViewHolder> {

    public SkillModleLessonAdapter() {
        super(R.layout.item_templet_class);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectSkillModleBean item) {
        if (Helper.isNotEmpty(item.getSubjectName())) {
            // substring(0, 1) takes the first UTF-16 char, so a one-character name is shown in
            // full.
            helper.setText(R.id.tv_subject_name, item.getSubjectName().substring(0, 1));
            Glide.with(mContext).load(R.mipmap.ic_def_subject).into((ImageView) helper.getView(R.id.img_class_flag));
        }
        // The class name is set whether or not a subject name is present.
        helper.setText(R.id.tv_class_name,item.getClassName());
    }

}
