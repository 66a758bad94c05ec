/*
 * Shows a class's students as a grid for multiple selection and sends the chosen ones to a grading
 * dialog. startAty passes the lesson, the student list and a sort mode. initViews builds two
 * adapters: the grid, and a strip of selected students. A header row above the grid shows the
 * summed score and acts as a select-all toggle. Listeners keep the grid and the strip in step, and
 * checkStatus updates the grade button and the header icon after each change.
 */
package com.cmcc.amazingclass.lesson.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SidebarClassBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.lesson.listener.OnStudentGridMultipleLisener;
import com.cmcc.amazingclass.lesson.ui.adapter.GradeStudentSelectedAdapter;
import com.cmcc.amazingclass.lesson.ui.adapter.StudentGridMultipleAdapter;
import com.cmcc.amazingclass.skill.ui.dialog.StudentSkillNewDialog;
import com.velradex.core.ui.activity.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 多选学生点评
 */
public class StudentGridMultipleActivity extends
    BaseActivity {

  @BindView(R.id.status_bar_shadow)
  MainStatusBar statusBarShadow;

  @BindView(R.id.rv_student_list)
  RecyclerView rvStudentList;

  @BindView(R.id.rv_select_list)
  RecyclerView rvSelectList;
  @BindView(R.id.btn_grade)
  Button btnGrade;
  private StudentGridMultipleAdapter multipleAdapter;
  private GradeStudentSelectedAdapter selectedAdapter;

  /**
   * The lesson passed to the grading dialog.
   */
  private SidebarClassBean lessonBean;
  private List<StudentBean> studentBeans;
  @Override
  protected void initViews() {
    super.initViews();
    statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());
    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    // Lesson and list come from the keys that startAty writes.
    lessonBean = (SidebarClassBean) bundle.getSerializable(KEY_LESSON_BEAN);
    studentBeans = (List<StudentBean>) bundle.getSerializable(KEY_STUDENT_LIST);
    // The sort mode is handed straight to the grid adapter.
    String sortModel = bundle.getString(KEY_SORT_MODEL);

    // The strip of selected students uses four columns, like the main grid.
    rvSelectList.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
    selectedAdapter = new GradeStudentSelectedAdapter();
    rvSelectList.setAdapter(selectedAdapter);

    multipleAdapter =  new StudentGridMultipleAdapter(sortModel);
    multipleAdapter.setNewData(studentBeans);
    rvStudentList.setAdapter(multipleAdapter);
    GridLayoutManager manager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
    rvStudentList.setLayoutManager(manager);


    // Needs multipleAdapter and studentBeans to be set, and initEvent dereferences headView, so
    // this call must come before those listeners are attached.
    initHeadView();
  }
  private View headView;

  private ImageView imgState;
  private void initHeadView(){
    headView = LayoutInflater.from(this).inflate(R.layout.head_student_grid_multip, null);
    multipleAdapter.addHeaderView(headView);
    TextView tvAll = headView.findViewById(R.id.tv_student_score_all);
    // Total of all scores, for example scores 3, 5 and -1 give 7; a null list would throw here.
    int count = 0;
    for (StudentBean studentBean : studentBeans) {
      count += studentBean.getScore();
    }
    tvAll.setText(String.valueOf(count));

    imgState = headView.findViewById(R.id.img_state);
  }


  @Override
  protected void initEvent() {
    super.initEvent();
    // Tapping a student in the strip deselects that student in the grid as well.
    selectedAdapter.setOnGradeStudentSelectedListener(studentBean -> {
      multipleAdapter.removeStudent(studentBean);
      checkStatus();
    });
    multipleAdapter.setOnStudentGridMultipleLisener(new OnStudentGridMultipleLisener() {
      @Override
      public void onAddStudent(StudentBean studentBean) {
        // checkStatus reads only the grid adapter, so calling it before the strip is updated gives
        // the same result.
        checkStatus();
        selectedAdapter.addStudent(studentBean);
      }

      @Override
      public void onRemoveStudent(StudentBean studentBean) {
        checkStatus();
        selectedAdapter.removeStudent(studentBean);
      }
    });
    headView.setOnClickListener(view -> {
      // Header toggle: when every student is selected it clears both adapters, and otherwise it
      // selects all and loads the whole list into the strip.
      if(multipleAdapter.getSelectMap().size() == multipleAdapter.getData().size()){
        multipleAdapter.clean();
        selectedAdapter.removeAllStudent();
      }else {
        multipleAdapter.setSelectAll();
        selectedAdapter.addAllStudent(multipleAdapter.getData());
      }
      checkStatus();
    });
    btnGrade.setOnClickListener(view -> {
      // Copies the selected students, so the dialog keeps its list even if the selection changes
      // later.
      ArrayList<StudentBean> studentBeanList = new ArrayList<>(multipleAdapter.getSelectMap().values());
      String name = getString(R.string.skill_multiple_sutdent);
      // When the whole class is selected, the dialog is titled "all students" instead of "multiple
      // students".
      boolean isAllStudent = multipleAdapter.getSelectMap().size() == multipleAdapter.getData().size();
      if (isAllStudent) {
        name = getString(R.string.skill_all_sutdent);
      }
      StudentSkillNewDialog dialog = StudentSkillNewDialog.newInstance(lessonBean, studentBeanList, name, false);
      dialog.show(getSupportFragmentManager(),"dialog");
    });

  }
  /**
   * The button is enabled with at least one student selected. The header shows the checked icon
   * when the selected count equals the list size, including for an empty list, where 0 equals 0.
   */
  private void checkStatus(){
    btnGrade.setEnabled(multipleAdapter.getSelectMap().size() > 0);
    if (multipleAdapter.getSelectMap().size() == multipleAdapter.getData().size()) {
      imgState.setImageResource(R.mipmap.ic_select_s);
    } else {
      imgState.setImageResource(R.mipmap.ic_select_n);
    }
  }

  @Override
  public int setResLayoutId() {
    return R.layout.activity_student_grid_multiple;
  }

  @Override
  protected void onPause() {
    // Disables the transition animation when the screen leaves.
    overridePendingTransition(0,0);
    super.onPause();
  }

  private static final String KEY_SORT_MODEL = "key_sort_model";
  private static final String KEY_LESSON_BEAN = "key_lesson_bean";
  private static final String KEY_STUDENT_LIST = "key_student_list";


  /**
   * Starts without waiting for a result, and the list must be a serializable type for the cast.
   */
  public static void startAty(SidebarClassBean lessonBean, List<StudentBean> list,
      String currentModel) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(KEY_LESSON_BEAN, lessonBean);
    bundle.putSerializable(KEY_STUDENT_LIST, (Serializable) list);
    bundle.putString(KEY_SORT_MODEL, currentModel);
    ActivityUtils.startActivity(bundle, StudentGridMultipleActivity.class);
  }
}
