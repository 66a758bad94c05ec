/*
 * Shows a searchable drop-down list of teachers under an anchor view and hands the tapped teacher
 * to a listener. Each showSharePop call builds a new PopupWindow, stores it in the popupWindow
 * field that dismiss reads, and wires a search box, a list and two close controls. Typing runs
 * search over the list passed in and swaps the result into the adapter. Picking an item calls the
 * listener and then dismiss, which closes the window and clears the field.
 */
package com.cmcc.amazingclass.school.ui.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.TeacherBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.school.listener.OnSelectTeacherListener;
import com.cmcc.amazingclass.school.ui.adapter.TeacherListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShareTeacherPop {

    private Context context;
    private PopupWindow popupWindow;
    private OnSelectTeacherListener onSelectTeacherListener;

    public ShareTeacherPop(Context context) {
        this.context = context;
    }


    public void setOnSelectTeacherListener(OnSelectTeacherListener onSelectTeacherListener) {
        this.onSelectTeacherListener = onSelectTeacherListener;
    }

    public void showSharePop(View anchorView, List<TeacherBean> list) {
        // When Helper.isEmpty reports the list empty, no window is built and popupWindow keeps
        // whatever it held before.
        if (Helper.isEmpty(list)) {
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_school_share_teacher, null);
        // The window is created non-focusable and then made focusable so the search EditText can
        // take the keyboard. Outside touches close it, and ADJUST_RESIZE lets it resize when the
        // keyboard opens.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                false);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAsDropDown(anchorView);

        EditText nameEdit = contentView.findViewById(R.id.et_share_teacher_name);
        TextView cleanButton = contentView.findViewById(R.id.btn_clean);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_teacher_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets no data here, so the list stays empty until the first text change fills
        // it from search.
        TeacherListAdapter teacherAdapter = new TeacherListAdapter();
        recyclerView.setAdapter(teacherAdapter);
        teacherAdapter.setOnItemClickListener((adapter, view, position) -> {
            // With no listener set, a tap does nothing and the window stays open.
            if (null != onSelectTeacherListener) {
                TeacherBean teacherBean = (TeacherBean) adapter.getItem(position);
                onSelectTeacherListener.onSelectTeacher(teacherBean);
                dismiss();
            }
        });

        cleanButton.setOnClickListener(v -> dismiss());

        nameEdit.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //开始进行搜索
                List<TeacherBean> teacherBeans = search(s.toString(), list);
                teacherAdapter.setNewData(teacherBeans);
            }
        });

        contentView.findViewById(R.id.view_clean).setOnClickListener(v -> dismiss());
    }

    /**
     * Returns a new list of non-header teachers whose user name contains key, using case-sensitive
     * String.contains. Teachers with an empty name never match. For key "Li" and names "Li Ming",
     * "li" and a header row, only "Li Ming" is returned. An empty key matches every non-header
     * teacher that has a name. The input list is not changed.
     */
    public List<TeacherBean> search(String key, List<TeacherBean> list) {
        List<TeacherBean> teamList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TeacherBean teacher = list.get(i);
            if (teacher.isHeader) {
                continue;
            }
            if (Helper.isNotEmpty(teacher.getUserName()) && teacher.getUserName().contains(key)) {
                teamList.add(list.get(i));
            }
        }
        return teamList;
    }

    public void dismiss(){
        // The field is nulled after closing, so a second call does nothing.
        if (null != popupWindow){
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
