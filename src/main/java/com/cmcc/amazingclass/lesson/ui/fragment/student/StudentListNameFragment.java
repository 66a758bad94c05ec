/*
 * Name-ordered list with a letter index bar beside it. After each load it groups the students into
 * sections by the pinyin first letter of their names, draws floating section bars through an item
 * decoration, and feeds the same letters to the index bar. Touching a letter scrolls to its
 * section and shows the letter in a centred popup until the touch ends.
 */
package com.cmcc.amazingclass.lesson.ui.fragment.student;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.IndexBar;
import com.cmcc.amazingclass.lesson.presenter.view.IStudentList;
import com.cmcc.amazingclass.lesson.utlis.ContactsUtils;
import com.cmcc.amazingclass.lesson.utlis.FloatingBarItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class StudentListNameFragment extends BaseStudentListFragment implements IStudentList {

    /**
     * Made visible on each load and given that load's section letters.
     */
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar mIndexBar;

    /**
     * Created on first show and reused; mLetterHintView holds its content.
     */
    private PopupWindow mOperationInfoDialog;
    private View mLetterHintView;

    public static StudentListNameFragment newInstance(SidebarClassBean lessonScheduleBean) {
        Bundle args = new Bundle();
        args.putSerializable("key_lesson_bean", lessonScheduleBean);
        StudentListNameFragment fragment = new StudentListNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getOrderType() {
        // Fixed to "1"; newInstance stores no sort type, unlike the other two screens.
        return String.valueOf(1);
    }

    @Override
    public void showStudentList(List<StudentBean> studentBeanList) {
        // The base fills the adapter and header first; the sections below are then laid over it.
        super.showStudentList(studentBeanList);

        mIndexBar.setVisibility(View.VISIBLE);

        LinkedHashMap<Integer, String> headerList = preOperation(studentBeanList);
        // Drops the decoration from an earlier load before adding one for the new sections.
        int itemDecorationCount = rvStudentList.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            rvStudentList.removeItemDecorationAt(i);
        }
        rvStudentList.addItemDecoration(new FloatingBarItemDecoration(getContext(), headerList));
    }


    /**
     * Maps adapter positions to section letters, using positions one past the list index because
     * of the header. Example: letters A, A, B, C, C give {1: A, 3: B, 4: C}. An empty list gives
     * an empty map and no letters.
     */
    private LinkedHashMap<Integer, String> preOperation(List<StudentBean> studentBeanList) {
        LinkedHashMap<Integer, String> headerList = new LinkedHashMap<>();
        if (Helper.isNotEmpty(studentBeanList)) {
            // Adapter positions are shifted by one because of the header view
            String firstLetter = ContactsUtils.getPinyinFirstLetter(studentBeanList.get(0).getStuName());
            headerList.put(1, firstLetter);
            for (int i = 1; i < studentBeanList.size(); i++) {
                String previousLetter = ContactsUtils.getPinyinFirstLetter(studentBeanList.get(i - 1).getStuName());
                String currentLetter = ContactsUtils.getPinyinFirstLetter(studentBeanList.get(i).getStuName());
                // Only a change of letter opens a new section, so a letter that reappears later in
                // the list opens a second section.
                if (previousLetter.equals(currentLetter)) {
                    continue;
                } else {
                    headerList.put(i + 1, currentLetter);
                }
            }
        }
        // The index bar shows the letters in map order, e.g. [A, B, C].
        mIndexBar.setNavigators(new ArrayList<>(headerList.values()));
        // Replaced on every load, so it always searches the newest map.
        mIndexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // Scans the sections in order and jumps to the first one with the touched letter,
                // placing it at the top with offset 0.
                Iterator<Integer> iterator = headerList.keySet().iterator();
                while (iterator.hasNext()) {
                    int position = iterator.next();
                    if (headerList.get(position).equals(s)) {
                        layoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }

            @Override
            public void onTouchingStart(String s) {
                showLetterHintDialog(s);
            }

            @Override
            public void onTouchingEnd(String s) {
                hideLetterHintDialog();
            }
        });
        return headerList;
    }

    private void showLetterHintDialog(String hint) {
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.dialog_letter_hint, null);
            // Sized to its content and created without focus.
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView hintTextView = (TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview);
        hintTextView.setText(hint);
        // Centred over the activity's content view; the text is refreshed on every call.
        mOperationInfoDialog.showAtLocation(getActivity().getWindow().getDecorView().<View>findViewById(android.R.id.content),
                Gravity.CENTER, 0, 0);
    }

    private void hideLetterHintDialog() {
        // Does nothing if no hint was ever shown.
        if (mOperationInfoDialog != null) {
            mOperationInfoDialog.dismiss();
        }
    }

}
