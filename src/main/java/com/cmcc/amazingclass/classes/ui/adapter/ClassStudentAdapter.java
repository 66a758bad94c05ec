/*
 * Lists a class's students with avatar and name, shows either a status marker or a call button
 * depending on the bind flag, and passes a call-button tap to the listener supplied at
 * construction.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassStudentBean;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;

/**
 * 班级学生列表
 */
public class ClassStudentAdapter extends BaseQuickAdapter<ClassStudentBean, BaseViewHolder> {

    private OnResultListener<ClassStudentBean> listener;

    public ClassStudentAdapter(OnResultListener<ClassStudentBean> listener) {
        super(R.layout.item_class_student);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassStudentBean item) {
        Glide.with(mContext).load(item.iconUrl).into((ImageView) holder.getView(R.id.image_head));
        holder.setText(R.id.name, item.stuName);
        // Exactly one of the two views is visible: state when isBind is 0, call_phone for any
        // other value.
        holder.setGone(R.id.state, item.isBind == 0);
        holder.setGone(R.id.call_phone, item.isBind != 0);

        // A new listener is attached on each bind, so the callback always carries the bean this
        // row currently shows; the other two arguments are constants.
        holder.getView(R.id.call_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResult(0, "", item);
                }
            }
        });

    }
}
