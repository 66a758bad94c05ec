/*
 * Lists the students of one class with floating letter headers and a letter index bar, and lets
 * the user phone a student's parent. The class bean arrives through the arguments, and the
 * presenter loads students for the id returned by getClassId. showStudentList fills the adapter,
 * reports the count to ClassDetailActivity and rebuilds the letter headers. Tapping a student
 * stores it in classStudentBean and asks the presenter for that student's parents; showStuParent
 * then offers a pick list, and the chosen parent opens ClassTeacherRingDialog. A StudentListEvent
 * reloads the list.
 */
package com.cmcc.amazingclass.classes.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassStudentBean;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.bean.StudentParentBean;
import com.cmcc.amazingclass.classes.presenter.ClassStudentPresenter;
import com.cmcc.amazingclass.classes.presenter.view.IClassStudent;
import com.cmcc.amazingclass.classes.ui.ClassDetailActivity;
import com.cmcc.amazingclass.classes.ui.adapter.ClassStudentAdapter;
import com.cmcc.amazingclass.classes.ui.dialog.ClassTeacherRingDialog;
import com.cmcc.amazingclass.classes.utils.TeacherIdentityUtils;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.IndexBar;
import com.cmcc.amazingclass.lesson.event.StudentListEvent;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.lesson.ui.CreateStudentActivity;
import com.cmcc.amazingclass.lesson.utlis.ContactsUtils;
import com.cmcc.amazingclass.lesson.utlis.FloatingBarItemDecoration;
import com.velradex.core.ui.fragment.BaseMvpFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassStudentFragment extends BaseMvpFragment<ClassStudentPresenter> implements IClassStudent {
    @BindView(R.id.rv_student_list)
    RecyclerView rvStudentList;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar shareAddContactSidebar;

    private JoinClassBean mClasseBean;
    private ClassStudentAdapter mStudentGridAdapter;
    private LinearLayoutManager layoutManager;
    private View mLetterHintView;
    //学生通讯录字母提示框
    private PopupWindow mOperationInfoDialog;
    /**
     * Holds the student tapped last. It is set before getStuParent is requested, so showStuParent
     * can put the student's name in the pick dialog title.
     */
    private ClassStudentBean classStudentBean;

    /**
     * The class bean is stored under key_class_bean, which initViews reads back.
     */
    public static ClassStudentFragment newInstance(JoinClassBean classeBean) {
        Bundle args = new Bundle();

        args.putSerializable("key_class_bean", classeBean);
        ClassStudentFragment fragment = new ClassStudentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    public ClassStudentPresenter getPresenter() {
        return new ClassStudentPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_class_student, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mClasseBean = (JoinClassBean) getArguments().getSerializable("key_class_bean");
        mStudentGridAdapter = new ClassStudentAdapter(new OnResultListener<ClassStudentBean>() {
            @Override
            public void onResult(int code, String message, ClassStudentBean data) {
                //点击事件
                classStudentBean = data;
                mPresenter.getStuParent(classStudentBean.stuId);
            }
        });
        rvStudentList.setAdapter(mStudentGridAdapter);
        layoutManager = new LinearLayoutManager(getContext());
        rvStudentList.setLayoutManager(layoutManager);

        //只有班级教师主可操作
        if (TeacherIdentityUtils.isMainTeacher(mClasseBean) && mClasseBean.getClassType() != 2) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.head_class_datail_teacher_list, null);
            mStudentGridAdapter.setHeaderView(view);
            view.setOnClickListener(view1 -> {
                //添加学生
                CreateStudentActivity.startAty(String.valueOf(mClasseBean.getId()));
            });
        }

    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getClassStudentList();
    }

    @Override
    public String getClassId() {
        // The bean's numeric id is returned as a string, because the IClassStudent interface
        // expects a String.
        return String.valueOf(mClasseBean.getId());
    }

    @Override
    public void showStudentList(List<ClassStudentBean> data) {
        mStudentGridAdapter.setNewData(data);
        // The count is read from the adapter after setNewData. It is reported only when the host
        // activity is a ClassDetailActivity.
        if (getActivity() instanceof ClassDetailActivity) {
            ((ClassDetailActivity) getActivity()).setStudentNumber(mStudentGridAdapter.getData().size());
        }
        final LinkedHashMap<Integer, String> headerList = preOperation(data);

        //替换字母悬浮标题
        int itemDecorationCount = rvStudentList.getItemDecorationCount();
        for (int i = 0; i < itemDecorationCount; i++) {
            rvStudentList.removeItemDecorationAt(i);
        }
        rvStudentList.addItemDecoration(new FloatingBarItemDecoration(getContext(), headerList));

    }

    //列表相关操作，字母sideBar显示等张罗
    private LinkedHashMap<Integer, String> preOperation(List<ClassStudentBean> data) {
        // Maps each adapter position where a letter group starts to that group's pinyin first
        // letter, in list order. Positions are offset by the header count. For example, with one
        // header and names starting A, A, B, the map becomes {1=A, 3=B}. A list that fails
        // Helper.isNotEmpty leaves the map empty, so the sidebar gets no letters.
        final LinkedHashMap<Integer, String> headerList = new LinkedHashMap<>();
        if (Helper.isNotEmpty(data)) {
            int lastHeaderPosition = mStudentGridAdapter.getHeaderLayoutCount();
            headerList.put(lastHeaderPosition, ContactsUtils.getPinyinFirstLetter(data.get(0).stuName));
            for (int i = 1; i < data.size(); i++) {
                String last = ContactsUtils.getPinyinFirstLetter(data.get(i - 1).stuName);
                String current = ContactsUtils.getPinyinFirstLetter(data.get(i).stuName);
                // A group starts only where a student's letter differs from the letter of the
                // student just before.
                if (!last.equals(current)) {
                    headerList.put(i + lastHeaderPosition, current);
                }
            }
        }
        //标题列表
        shareAddContactSidebar.setNavigators(new ArrayList<String>(headerList.values()));
        //添加监听事件
        shareAddContactSidebar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String str) {
                // The touched letter is shown in the hint popup. The map is then scanned in
                // insertion order, and the list scrolls to the first group whose letter matches.
                showLetterHintDialog(str);
                //当前此字母浮动框
                //遍历找到子position
                Iterator<Integer> it = headerList.keySet().iterator();
                while (it.hasNext()) {
                    Integer key = it.next();
                    String value = headerList.get(key);
                    if (value.equals(str)) {
                        // Offset 0 puts the group's first row at the top of the list. A letter
                        // with no entry in the map leaves the scroll position unchanged.
                        layoutManager.scrollToPositionWithOffset(key, 0);
                        break;
                    }
                }

            }

            @Override
            public void onTouchingStart(String str) {
                showLetterHintDialog(str);

            }

            @Override
            public void onTouchingEnd(String str) {
                hideLetterHintDialog();
            }
        });
        return headerList;
    }

    //显示点中的字母
    private void showLetterHintDialog(String text) {
        // The popup and its view are inflated on the first call only and then reused. Later calls
        // only change the text and show the popup centred over the activity's content view.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);

            //点击事件需要设置，否则点击不能消失
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView hintTextView = mLetterHintView.findViewById(R.id.dialog_letter_hint_textview);
        hintTextView.setText(text);
        mOperationInfoDialog.showAtLocation(getActivity().getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
    }

    private void hideLetterHintDialog() {
        // Does nothing if no letter hint has been shown yet, because the popup is created lazily.
        if (mOperationInfoDialog != null) {
            mOperationInfoDialog.dismiss();
        }
    }

    @Override
    public void showStuParent(List<StudentParentBean> stuParents) {
        // Relies on classStudentBean, which is set by the list click that triggered getStuParent.
        // The picked position indexes stuParents to get the phone number handed to
        // ClassTeacherRingDialog.
        BasePickDialog pickType = new BasePickDialog.Builder(getContext())
                .setDataList(stuParents)
                .setTitleName("选择" + classStudentBean.stuName + "家长")
                .setOnPickSelectLitener(pos->{
                    ClassTeacherRingDialog.newInstance(stuParents.get(pos).phone)
                            .show(getFragmentManager(), ClassTeacherRingDialog.class.getName());
                })
                .build();

        pickType.show(getFragmentManager(), BasePickDialog.class.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudentListEvent(StudentListEvent event) {
        // Each StudentListEvent reloads the whole student list on the main thread.
        mPresenter.getClassStudentList();
    }
}
