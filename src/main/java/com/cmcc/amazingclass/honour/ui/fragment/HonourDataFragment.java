/*
 * Shows one honour record read from the fragment arguments and, in edit mode, lets the user change
 * it while reporting whether the form is complete. initViews fills the views from the bean, then
 * picks read-only or edit mode. Edit mode wires level and type pickers fed by the presenter, a
 * date picker and an add-photo footer. Class, student and album picks return through
 * onActivityResult, which writes class and student ids into the bean. Each change runs
 * checkDataStatus and passes the result to a host activity implementing IHonourDataChangeListener;
 * getNewHonourDate and getPhotoList hand back the edited data.
 */
package com.cmcc.amazingclass.honour.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.UserClassBean;
import com.cmcc.amazingclass.classes.ui.SelectUserClassListActivity;
import com.cmcc.amazingclass.common.CommonConstant;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.bean.StudentBean;
import com.cmcc.amazingclass.common.ui.dialog.BasePickDialog;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.MatisseUtils;
import com.cmcc.amazingclass.common.utils.StringUtils;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.decoration.GridItemDecoration;
import com.cmcc.amazingclass.honour.bean.HonourBean;
import com.cmcc.amazingclass.honour.bean.HonourLevelBean;
import com.cmcc.amazingclass.honour.bean.HonourTypeBean;
import com.cmcc.amazingclass.honour.listener.IHonourDataChangeListener;
import com.cmcc.amazingclass.honour.presenter.HonourDataPresenter;
import com.cmcc.amazingclass.honour.presenter.view.IHonourData;
import com.cmcc.amazingclass.honour.ui.SelectStudentActivity;
import com.cmcc.amazingclass.honour.ui.adapter.HonourPhotoAdapter;
import com.cmcc.amazingclass.honour.utils.HonourInputFilter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.zhihu.matisse.Matisse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class HonourDataFragment extends BaseMvpFragment<HonourDataPresenter> implements IHonourData {

    /**
     * Argument keys that initViews reads back; the record itself is stored under KEY_HONOUR_DATE.
     */
    private static final String KEY_HONOUR_DATE = "key_honour_date";
    public static final String KEY_HOLDER_EDIT = "key_holder_edit";
    public static final String KEY_HOLDER_SELECT_STUDENT = "key_holder_select_student";
    public static final String KEY_HOLDER_IS_MUST_PHOTO = "key_holder_is_must_photo";

    private HonourPhotoAdapter mPhotoAdapter;
    private boolean isHolderSelectStudent;
    private boolean isMustPhoto;
    /**
     * The bean taken from the arguments. onActivityResult and getNewHonourDate write the chosen
     * ids and form values into this same object.
     */
    private HonourBean honourBean;

    @BindView(R.id.tv_student_name)
    TextView tvStudentName;

    @BindView(R.id.tv_class_name)
    TextView tvClassName;

    @BindView(R.id.tv_honour_name)
    EditText tvHonourName;

    @BindView(R.id.tv_honour_level)
    TextView tvHonourLevel;

    @BindView(R.id.tv_honour_type)
    TextView tvHonourType;

    @BindView(R.id.tv_honour_awarding_unit)
    EditText tvHonourAwardingUnit;

    @BindView(R.id.tv_honour_date)
    TextView tvHonourDate;

    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;

    public static HonourDataFragment newInstance(HonourBean honourBean, boolean isHolderEdit, boolean isHolderSelectStudent, boolean isMustPhoto) {
        Bundle bundle = new Bundle();
        // putSerializable requires HonourBean to be Serializable. The three flags choose edit
        // mode, whether class and student can be re-picked, and whether at least one photo is
        // needed.
        bundle.putSerializable(KEY_HONOUR_DATE, honourBean);
        bundle.putBoolean(KEY_HOLDER_EDIT, isHolderEdit);
        bundle.putBoolean(KEY_HOLDER_SELECT_STUDENT, isHolderSelectStudent);
        bundle.putBoolean(KEY_HOLDER_IS_MUST_PHOTO, isMustPhoto);
        HonourDataFragment honourDataFragment = new HonourDataFragment();
        honourDataFragment.setArguments(bundle);
        return honourDataFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_honour_data, null);
    }

    @Override
    public HonourDataPresenter getPresenter() {
        return new HonourDataPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        honourBean = (HonourBean) getArguments().getSerializable(KEY_HONOUR_DATE);
        // The adapter is created before setHonourData, which adds the existing photo URLs to it.
        mPhotoAdapter = new HonourPhotoAdapter();
        rvPhotos.setAdapter(mPhotoAdapter);
        // Three photo columns, separated by a white decoration of size 15.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        rvPhotos.setLayoutManager(gridLayoutManager);
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(getActivity());
        builder.color(R.color.white).size(15);
        rvPhotos.addItemDecoration(builder.build());
        // The views are filled before setHolderEditModel attaches the text watchers, so the
        // initial values trigger no change report.
        setHonourData();
        boolean isHolderEdit = getArguments().getBoolean(KEY_HOLDER_EDIT);
        if (isHolderEdit) setHolderEditModel();
        else setNotEditModel();
        isHolderSelectStudent = getArguments().getBoolean(KEY_HOLDER_SELECT_STUDENT);
        isMustPhoto = getArguments().getBoolean(KEY_HOLDER_IS_MUST_PHOTO);
        // Only in select-student mode do the class and student rows get an arrow and click
        // handlers; the same drawable is shared by both rows.
        if (isHolderSelectStudent) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_right_arrw_1);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvClassName.setCompoundDrawables(null, null, drawable, null);
            tvClassName.setOnClickListener((v) -> {
                SelectUserClassListActivity.startAty(getActivity(), 1);
            });
            tvStudentName.setCompoundDrawables(null, null, drawable, null);
            tvStudentName.setOnClickListener((v) -> {
                // A student can be picked only once a class name is shown, and the bean's class id
                // is passed to SelectStudentActivity.
                if (Helper.isNotEmpty(tvClassName.getText().toString()))
                    SelectStudentActivity.startAty(getActivity(), RC_SELECT_STUDENT, honourBean.getClassId());
            });
        }

        // Outside select-student mode both rows are disabled, so they ignore clicks.
        tvClassName.setEnabled(isHolderSelectStudent);
        tvStudentName.setEnabled(isHolderSelectStudent);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Consume the Enter key so the fields stay single-line
        tvHonourName.setFilters(new InputFilter[]{new HonourInputFilter(20)});
        // 66 is KeyEvent.KEYCODE_ENTER, and returning true marks the key as handled. An editor
        // action that comes with no key event returns false.
        tvHonourName.setOnEditorActionListener((v, actionId, event) -> {
            return event != null && event.getKeyCode() == 66;
        });
        // Like the name field, this field gets a single HonourInputFilter built with 20, which
        // replaces any filters set in the layout.
        tvHonourAwardingUnit.setFilters(new InputFilter[]{new HonourInputFilter(20)});
        tvHonourAwardingUnit.setOnEditorActionListener((v, actionId, event) -> {
            return event != null && event.getKeyCode() == 66;
        });
    }

    public void setHonourData() {
        // Null values become empty strings, so checkDataStatus counts them as unfilled.
        tvStudentName.setText(honourBean.getStuName() == null ? "" : honourBean.getStuName());
        tvClassName.setText(honourBean.getClassName() == null ? "" : honourBean.getClassName());
        tvHonourName.setText(honourBean.getHonorName() == null ? "" : honourBean.getHonorName());
        tvHonourLevel.setText(honourBean.getHonorLevelName() == null ? "" : honourBean.getHonorLevelName());
        tvHonourType.setText(honourBean.getHonorTypeName() == null ? "" : honourBean.getHonorTypeName());
        tvHonourAwardingUnit.setText(honourBean.getHonorCompany() == null ? "" : honourBean.getHonorCompany());
        // A time of 0 or less leaves the date blank, which also counts as unfilled.
        if (honourBean.getHonorTime() > 0) {
            tvHonourDate.setText(DateUtils.getDateText(new Date(honourBean.getHonorTime()), "yyyy-MM-dd"));
        }
        // Existing photos enter the adapter as URL strings; album picks are later added to the
        // same list as local paths.
        if (Helper.isNotEmpty(honourBean.getPhotos())) {
            for (PhotoBean photoBean : honourBean.getPhotos()) {
                mPhotoAdapter.addData(photoBean.getPhotoUrl());
            }
        }
    }

    /**
     * Read-only mode registers no click handlers or text watchers and turns off photo deletion in
     * the adapter.
     */
    public void setNotEditModel() {
        tvHonourName.setEnabled(false);
        tvHonourLevel.setEnabled(false);
        tvHonourType.setEnabled(false);
        tvHonourAwardingUnit.setEnabled(false);
        tvHonourDate.setEnabled(false);
        mPhotoAdapter.setHolderDelete(false);
    }

    public void setHolderEditModel() {
        // Level and type taps ask the presenter for their lists; the picker opens later in
        // showHonourLevelList or showHonourTypeList.
        tvHonourLevel.setOnClickListener((v) -> mPresenter.getHonourLevelList());
        tvHonourType.setOnClickListener((v) -> mPresenter.getHonourTypeList());
        tvHonourDate.setOnClickListener((v) -> showHonourDate());
        // One shared watcher on all seven fields re-checks completeness after any text change,
        // including text set by pickers and by onActivityResult.
        tvStudentName.addTextChangedListener(onTextChangedListener);
        tvClassName.addTextChangedListener(onTextChangedListener);
        tvHonourName.addTextChangedListener(onTextChangedListener);
        tvHonourLevel.addTextChangedListener(onTextChangedListener);
        tvHonourType.addTextChangedListener(onTextChangedListener);
        tvHonourAwardingUnit.addTextChangedListener(onTextChangedListener);
        tvHonourDate.addTextChangedListener(onTextChangedListener);
        initPhotoListView();
    }

    private void initPhotoListView() {
        // After a delete, the footer is restored, since it may have been removed when the adapter
        // reached 9 photos, and completeness is re-checked.
        mPhotoAdapter.setOnDeleteHonourPhotoListnenr(() -> {
            adddPhotoHeadView();
            norifyDataChange();
        });
        adddPhotoHeadView();
    }

    private void adddPhotoHeadView() {
        // The add-photo view is attached as the adapter's footer, and only when none exists, so
        // repeated calls add at most one.
        if (mPhotoAdapter.getFooterLayoutCount() <= 0) {
            View headPhotoView = LayoutInflater.from(getContext()).inflate(R.layout.head_honour_photo, rvPhotos, false);
            mPhotoAdapter.setFooterView(headPhotoView);
            headPhotoView.setOnClickListener((v) -> startAddPhoto());
        }
    }

    /**
     * Request codes for the album picker, student selection and the album permission prompt.
     */
    private static final int RC_ALBUM_SELECTOR = 13;
    private static final int RC_SELECT_STUDENT = 14;
    private static final int RC_ALBUM_PERMISSION = 109;

    /**
     * EasyPermissions calls this method again once RC_ALBUM_PERMISSION is granted, so the photo
     * count is recomputed then.
     */
    @AfterPermissionGranted(RC_ALBUM_PERMISSION)
    private void startAddPhoto() {
        // Remaining slots out of 9, e.g. 4 photos leave 5 selectable; at 9 a toast is shown and no
        // picker opens.
        int maxSelectPicNum = 9 - mPhotoAdapter.getData().size();
        if (maxSelectPicNum == 0) {
            ToastUtils.showShort("最多选择9张图片");
            return;
        }

        if (!EasyPermissions.hasPermissions(getContext(), CommonConstant.permission.ALBUM_PERMS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.hint_permission_album),
                    RC_ALBUM_PERMISSION, CommonConstant.permission.ALBUM_PERMS);
        } else {
            MatisseUtils.from(this).maxSelectable(maxSelectPicNum).forResult(RC_ALBUM_SELECTOR);
        }
    }

    private void showHonourDate() {
        KeyboardUtils.hideSoftInput(getActivity());
        Calendar startData = Calendar.getInstance();
        // The range runs from epoch time 0 to now, and the picker starts at now, so future dates
        // cannot be chosen.
        startData.setTimeInMillis(0);
        Calendar endData = Calendar.getInstance();
        TimePickerBuilder builder = new TimePickerBuilder(getContext(), (date, v) -> {
            // The chosen date is written as yyyy-MM-dd, the same pattern getNewHonourDate parses
            // back into millis; the text change also fires the watcher.
            tvHonourDate.setText(DateUtils.getDateText(date, "yyyy-MM-dd"));
        });
        // The cancel text is drawn in the transparent colour.
        builder.setTitleBgColor(Color.WHITE)
                .setCancelColor(getResources().getColor(R.color.transparent))
                .setContentTextSize(20).setLineSpacingMultiplier(2f)
                .setSubmitColor(getResources().getColor(R.color.text_color_theme))
                .setRangDate(startData, endData)
                .setDate(endData);
        builder.build().show();
    }

    @Override
    public void showHonourLevelList(List<HonourLevelBean> honourLevelBeans) {
        // The current level text is passed to setCurrentIndex. A pick stores only the level name
        // in the view, and getNewHonourDate later copies it into the bean.
        new BasePickDialog.Builder(getContext())
                .setDataList(honourLevelBeans)
                .setCurrentIndex(tvHonourLevel.getText().toString())
                .setOnPickSelectLitener((position) -> {
                    tvHonourLevel.setText(honourLevelBeans.get(position).getHonorLevelName());
                }).build().show(getFragmentManager(), BasePickDialog.class.getName());
    }

    @Override
    public void showHonourTypeList(List<HonourTypeBean> honourTypeBeans) {
        // Same flow as the level picker, for the honour type name.
        new BasePickDialog.Builder(getContext())
                .setDataList(honourTypeBeans)
                .setCurrentIndex(tvHonourType.getText().toString())
                .setOnPickSelectLitener((position) -> {
                    tvHonourType.setText(honourTypeBeans.get(position).getHonorTypeName());
                }).build().show(getFragmentManager(), BasePickDialog.class.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album paths pass through getListRemoveNull before being added. Once the list holds 9 or
        // more, the footer is removed, e.g. 6 existing plus 3 picked gives 9 and hides the add
        // button.
        if (requestCode == RC_ALBUM_SELECTOR && resultCode == Activity.RESULT_OK && data != null) {
            List<String> mPathList = StringUtils.getListRemoveNull(Matisse.obtainPathResult(data));
            mPhotoAdapter.addData(mPathList);
            if (mPhotoAdapter.getData().size() >= 9)
                mPhotoAdapter.removeAllFooterView();
            norifyDataChange();
        } else if (requestCode == RC_SELECT_STUDENT && resultCode == Activity.RESULT_OK && data != null) {
            // The student id goes into the bean directly, while the name only reaches the view.
            StudentBean studentBean = (StudentBean) data.getExtras().getSerializable("key_student_bean");
            honourBean.setStuId(studentBean.getId());
            tvStudentName.setText(studentBean.getStuName());
        } else if (requestCode == 1089 && data != null) {
            List<UserClassBean> userClassBeans = (List<UserClassBean>) data.getExtras().getSerializable("key_result_class_list");
            if (Helper.isNotEmpty(userClassBeans)) {
                UserClassBean userClassBean = userClassBeans.get(0);
                // Switching to a different class, e.g. from id 5 to id 7, clears the student name
                // and sets stuId to 0, so a student must be picked again; reselecting the same
                // class keeps them.
                if (userClassBean.getId() != honourBean.getClassId()) {
                    tvStudentName.setText("");
                    honourBean.setStuId(0);
                }
                honourBean.setClassId(userClassBean.getId());
                honourBean.setClassName(userClassBean.getClassName());
                tvClassName.setText(honourBean.getClassName() == null ? "" : honourBean.getClassName());
            }
        }
    }

    private boolean checkDataStatus() {
        // All seven text views must be non-empty. Photos matter only when isMustPhoto is set, so
        // zero photos still passes when it is false.
        if (tvClassName.getText().length() <= 0) return false;
        if (tvStudentName.getText().length() <= 0) return false;
        if (tvHonourName.getText().length() <= 0) return false;
        if (tvHonourLevel.getText().length() <= 0) return false;
        if (tvHonourType.getText().length() <= 0) return false;
        if (tvHonourAwardingUnit.getText().length() <= 0) return false;
        if (tvHonourDate.getText().length() <= 0) return false;
        return mPhotoAdapter.getData().size() > 0 || !isMustPhoto;
    }

    /**
     * One watcher instance shared by every field in edit mode.
     */
    private OnTextChangedListener onTextChangedListener = new OnTextChangedListener() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            norifyDataChange();
        }
    };

    private void norifyDataChange() {
        // Reports only when the host activity implements IHonourDataChangeListener; otherwise the
        // result is dropped.
        if (getActivity() instanceof IHonourDataChangeListener) {
            ((IHonourDataChangeListener) getActivity()).onHonourDataChange(checkDataStatus());
        }
    }

    public List<String> getPhotoList() {
        // Returns the adapter's data, which mixes existing photo URLs with album paths.
        return mPhotoAdapter.getData();
    }

    public HonourBean getNewHonourDate() {
        // Copies the edited text back into the bean from the arguments and returns it. Class and
        // student ids were already written by onActivityResult, and the student name is not
        // copied.
        honourBean.setHonorName(tvHonourName.getText().toString());
        honourBean.setHonorLevelName(tvHonourLevel.getText().toString());
        honourBean.setHonorTypeName(tvHonourType.getText().toString());
        honourBean.setHonorCompany(tvHonourAwardingUnit.getText().toString());
        // The date text is parsed with the same yyyy-MM-dd pattern used to display it, in the
        // default locale.
        honourBean.setHonorTime(TimeUtils.string2Millis(tvHonourDate.getText().toString(), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())));
        return honourBean;
    }
}
