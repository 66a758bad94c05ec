/*
 * Binds each teacher of a class into a row with avatar, name and subject text. For each row it
 * decides which of the delete and edit-subject buttons appear, based on the class type, whether
 * the viewer is the main teacher, and whether the row is the viewer's own. Taps on those buttons
 * and on the ring icon go to the listener with that row's bean; with no listener set, taps do
 * nothing.
 */
package com.cmcc.amazingclass.classes.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassDetailTeacherBean;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;

public class ClassDetailTeacherListAdapter extends BaseQuickAdapter<ClassDetailTeacherBean, BaseViewHolder> {

    /**
     * Whether the viewing user is the class's main teacher; fixed at construction and read on
     * every bind.
     */
    private boolean isMainTeacher;

    /**
     * Class type code; the value 2 hides both action buttons and the subject text whatever the
     * viewer's role.
     */
    private int classType;

    private OnClassDetailTeacherListener onClassDetailTeacherListener;

    public void setOnClassDetailTeacherListener(OnClassDetailTeacherListener onClassDetailTeacherListener) {
        this.onClassDetailTeacherListener = onClassDetailTeacherListener;
    }

    public ClassDetailTeacherListAdapter(boolean isMainTeacher, int classType) {
        super(R.layout.item_class_teacher_list);
        this.isMainTeacher = isMainTeacher;
        this.classType = classType;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ClassDetailTeacherBean item) {
        Glide.with(mContext).load(item.getIconUrl()).into((ImageView) holder.getView(R.id.img_teacher_head));
        holder.setText(R.id.tv_teacher_name, item.getUserName());
        holder.setText(R.id.tv_subjects, item.getSubjectNames());
        if (classType == 2) {
            holder.setVisible(R.id.btn_delete_teacher, false);
            holder.setVisible(R.id.btn_edit_subject, false);
            //兴趣班不显示科目
            holder.setGone(R.id.tv_subjects, false);
        } else {
            // A main teacher may remove anyone but themselves; any other teacher may only remove,
            // or re-edit subjects on, their own row.
            if (isMainTeacher) {
                holder.setVisible(R.id.btn_delete_teacher, !isOurself(item));
            } else {
                holder.setVisible(R.id.btn_delete_teacher, isOurself(item));
                holder.setVisible(R.id.btn_edit_subject, isOurself(item));
            }
        }


        // Click listeners are set again on every bind so a recycled view acts on the item it now
        // shows, not on the one it held before.
        holder.getView(R.id.btn_edit_subject).setOnClickListener(view -> {
            if (onClassDetailTeacherListener != null) {
                onClassDetailTeacherListener.onEditTeacherSubjects(item);
            }
        });

        holder.getView(R.id.btn_delete_teacher).setOnClickListener(view -> {
            if (onClassDetailTeacherListener != null) {
                onClassDetailTeacherListener.onDeleteClassTeacher(item);
            }
        });

        holder.getView(R.id.image_ring).setOnClickListener(view -> {
            if(onClassDetailTeacherListener != null) {
                onClassDetailTeacherListener.callPhone(item);
            }
        });
    }

    /**
     * Compares the cached user id string with the bean id turned into text, e.g. id 42 becomes
     * "42", so both sides must use the same decimal form to match.
     */
    private boolean isOurself(ClassDetailTeacherBean item) {
        String userId = UserCacheUtils.getUserId();
        if (userId.equals(String.valueOf(item.getId()))) {
            return true;
        }
        return false;
    }

    public interface OnClassDetailTeacherListener {
        void onEditTeacherSubjects(ClassDetailTeacherBean item);

        void onDeleteClassTeacher(ClassDetailTeacherBean item);

        void callPhone(ClassDetailTeacherBean item);
    }
}
