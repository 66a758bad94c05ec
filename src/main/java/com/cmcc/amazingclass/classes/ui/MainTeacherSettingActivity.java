/*
 * Lets a head teacher change one class's settings: its icon, its grade and class number, and its
 * name, and also dismiss the class or hand it over to another teacher. startAty puts a
 * JoinClassBean into the extras, initViews reads it back into mClasseBean, and the presenter reads
 * it through getClassBean, so every edit works on that one bean. Click handlers ask the presenter
 * for data, which comes back through showPeriodList or getSystemICon, and the item the user picks
 * there is sent back to the presenter. Icon images are cropped by UCrop, and onActivityResult
 * sends album picks and crop results on to the upload.
 */
package com.cmcc.amazingclass.classes.ui;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.classes.bean.ClassSystemHeadBean;
import com.cmcc.amazingclass.classes.bean.JoinClassBean;
import com.cmcc.amazingclass.classes.presenter.MainTeacherSettingPresenter;
import com.cmcc.amazingclass.classes.presenter.view.IMainTeacherSetting;
import com.cmcc.amazingclass.common.bean.PeriodBean;
import com.cmcc.amazingclass.common.ui.EditNameActivity;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.common.ui.dialog.BottomPhotoDialog;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoSystemListener;
import com.cmcc.amazingclass.common.ui.dialog.photo.PhotoUserSystemDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageFactory;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.velradex.core.ui.activity.BaseMvpActivity;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainTeacherSettingActivity extends BaseMvpActivity<MainTeacherSettingPresenter> implements IMainTeacherSetting, BottomPhotoDialog.OnSelectPhotoResult {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.img_class_icon)
    CircleImageView imgClassIcon;
    @BindView(R.id.btn_class_icon)
    RelativeLayout btnClassIcon;
    @BindView(R.id.tv_grade_name)
    TextView tvGradeName;
    @BindView(R.id.btn_grade_name)
    LinearLayout btnGradeName;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.btn_class_name)
    LinearLayout btnClassName;
    @BindView(R.id.btn_exit_class)
    TextView btnExitClass;
    @BindView(R.id.btn_dis_class)
    TextView btnDisClass;
    /**
     * Class being edited, set once in initViews and handed to the presenter through getClassBean;
     * it must be set before any click handler or presenter call runs.
     */
    private JoinClassBean mClasseBean;

    @Override
    public MainTeacherSettingPresenter getPresenter() {
        return new MainTeacherSettingPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_class_data;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> finish());
        Bundle bundle = getIntent().getExtras();
        // Needs the extras that startAty writes under "key_class_bean"; without them bundle is
        // null and this line throws.
        mClasseBean = (JoinClassBean) bundle.getSerializable("key_class_bean");

        tvGradeName.setText(mClasseBean.getGradeName());
        tvClassName.setText(mClasseBean.getClassName());
        Glide.with(this).load(mClasseBean.getIcon()).into(imgClassIcon);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        btnClassIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setClassIcon();
            }
        });
        // The grade text and its row both start the same period request, so a tap anywhere on the
        // row opens the picker.
        tvGradeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.getPeriodList();
            }
        });
        btnGradeName.setOnClickListener(view -> mPresenter.getPeriodList());
        btnClassName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditNameActivity.startAty(MainTeacherSettingActivity.this, getString(R.string.title_edit_class_name), mClasseBean.getClassName());
            }
        });
        btnDisClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisClassDialog();
            }
        });
        btnExitClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TransferMainTeacherActivity.startAty(mClasseBean);
            }
        });
    }

    /**
     * 设置班级图标
     */
    private void setClassIcon() {
        // The dialog reports back through this activity's onSelectPhotoResult for a local photo
        // and onSelectSystemIcon for the system badge list.
        final BottomPhotoDialog photoDialog = BottomPhotoDialog.newInstance(R.id.btn_teacher_head, "修改头像", "从系统班徽章选择");
        photoDialog.show(getSupportFragmentManager(), BottomPhotoDialog.class.getName());
        photoDialog.setOnSelectPhotoResult(this);
    }

    private static final int RC_ALBUM_SELECTOR = 11;

    private static final int RC_ALBUM_PERMISSION = 109;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Album branch: only the first selected Uri is used, and it goes to UCrop instead of being
        // uploaded, so it comes back through the REQUEST_CROP branch below.
        if (requestCode == RC_ALBUM_SELECTOR && resultCode == RESULT_OK && data != null) {
            // 获取图片
            List<Uri> uris = Matisse.obtainResult(data);
            // 判断图片是否为null
            if (Helper.isNotEmpty(uris)) {
                Uri uri = uris.get(0);


                // A file name stamped with the current milliseconds keeps each crop output apart
                // from earlier ones in the cache dir.
                String croppedFileName = System.currentTimeMillis() + ".png";
                File croppedFile = new File(this.getCacheDir(), croppedFileName);
                if (croppedFile.exists()) {
                    FileUtils.deleteFile(croppedFile);
                }
                UCrop.of(uri, Uri.fromFile(croppedFile))
                        .withAspectRatio(9, 9)//设置裁剪比例
                        .withMaxResultSize(200, 200)//设置裁剪大小
                        .start(this);
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // 图片裁剪成功
            final Uri resultUri = UCrop.getOutput(data);
            // Both crop paths, the album one above and onSelectPhotoResult, end here, and the
            // cropped file is uploaded from its real path.
            if (Helper.isNotEmpty(resultUri)) {
                // 上传班级图标
                String filePath = ImageFactory.getRealFilePath(this, resultUri);
                // 获取图片后缀
                String imgSuffix = filePath.substring(filePath.lastIndexOf("."));
                // 定义图片的上传路径
                String imgPath = "icon/class/album/" + this.mClasseBean.getId() + "/" + System.currentTimeMillis() + imgSuffix;

                mPresenter.upClassIcon(imgPath, filePath);
            }
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            // The new name is shown at once, before the presenter saves it, so the label does not
            // wait for the server reply.
            String name = data.getExtras().getString("key_edit_name_name");
            tvClassName.setText(name);
            mPresenter.editClassName(name);
        }
    }

    /**
     * 获取 所属接班
     */
    @Override
    public JoinClassBean getClassBean() {
        return mClasseBean;
    }

    /**
     * 显示学段列表
     *
     * @param preodList
     */
    @Override
    public void showPeriodList(List<PeriodBean> preodList, List<List<PeriodBean>> periodChildList) {

        // options1 indexes preodList and options2 indexes the matching child list given to
        // setPicker, so the two lists must line up by position.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                PeriodBean periodBean = preodList.get(options1);
                // A period with no children is saved as the grade straight away. Otherwise its
                // name is joined to the child's name and the class picker opens, and nothing is
                // saved until a class is picked there.
                if (Helper.isEmpty(periodBean.getChild())) {
                    final String gradeName = periodBean.getName();
                    final int gradeCode = periodBean.getCode();
                    tvGradeName.setText(gradeName);
                    mPresenter.editClassGrade(gradeCode, gradeName);
                } else {
                    // For example, period "小学" with child "一年级" gives "小学一年级", and the child's
                    // code becomes the grade code.
                    final String gradeName = periodBean.getName() + periodBean.getChild().get(options2).getName();
                    showClissSelectDiaolg(periodBean.getChild().get(options2).getCode(), gradeName);
                }

            }
        })
                .setTitleText("学段选择")
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_color_theme))
                .setDividerColor(getResources().getColor(R.color.line_color_1))
                .setTextColorCenter(getResources().getColor(R.color.text_color_1))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(preodList, periodChildList);
        pvOptions.show();
    }

    /**
     * 展示班级选择对话框
     *
     * @param gradeName
     */
    private void showClissSelectDiaolg(final int gradeCode, final String gradeName) {

        // Fixed choices "1班" to "30班"; index 0 maps to "1班", so options1 is the class number minus
        // one.
        final List<String> classNameList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            classNameList.add((i + 1) + "班");
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvGradeName.setText(gradeName);
                // The grade label and the grade/class save happen together, only after the second
                // picker is confirmed.
                mPresenter.editClassNid(gradeCode, gradeName, classNameList.get(options1));
            }
        })
                .setTitleText("班级选择")
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.text_color_theme))
                .setDividerColor(getResources().getColor(R.color.line_color_1))
                .setTextColorCenter(getResources().getColor(R.color.text_color_1))
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(classNameList);
        pvOptions.show();
    }

    /**
     * 展示解散班级对话框
     */
    public void showDisClassDialog() {
        // The presenter's dismissClass runs only when the user confirms; on success it calls back
        // dismissClassSuccess.
        new AgilityDialog.Buidler()
                .setTitle(getString(R.string.dialog_title_dismiss_class))
                .setContent(getString(R.string.dialog_content_dismiss_class))
                .setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.dismissClass();
                    }
                }).build().show(getSupportFragmentManager(), AgilityDialog.class.getName());
    }

    @Override
    public void dismissClassSuccess() {
        // Opens the class list because the dismissed class no longer exists; this activity is not
        // finished here.
        ActivityUtils.startActivity(ClassListActivity.class);
    }

    @Override
    public void getSystemICon(final List<ClassSystemHeadBean> icons) {
        // listUrl is built in the same order as icons, so the position the dialog reports also
        // indexes icons to find the matching suffix.
        List<String> listUrl = new ArrayList<>();
        for (ClassSystemHeadBean headBean : icons) {
            listUrl.add(headBean.iconUrl);
        }
        PhotoUserSystemDialog photoUserSystemDialog = PhotoUserSystemDialog.newInstance(listUrl);
        photoUserSystemDialog.setPhotoSystemListener(new PhotoSystemListener() {
            @Override
            public void onSelectPhotoUrl(int position, String url) {
                // The chosen URL is shown right away, while only the icon's suffix is sent to the
                // presenter for saving.
                Glide.with(MainTeacherSettingActivity.this).load(url).into(imgClassIcon);
                mPresenter.upClassIcon(icons.get(position).suffix);
            }
        });
        photoUserSystemDialog.show(getSupportFragmentManager(), PhotoUserSystemDialog.class.getName());
    }

    /**
     * 更新头像成功
     *
     * @param icon
     */
    @Override
    public void updateHeadSuccess(String icon) {
        // Called after an upload or system-icon save, with the icon address the presenter passes
        // back.
        Glide.with(this).load(icon).into(imgClassIcon);

    }

    /**
     * 选择头像路径
     *
     * @param path
     */
    @Override
    public void onSelectPhotoResult(String path, int removeFlag) {
        // Photo picked from the bottom dialog; removeFlag is not used here.
        Uri photoUrl = Uri.fromFile(new File(path));

        // 裁剪头像
        String croppedFileName = "user_head.png";
        // A fixed cache name is reused, so the old file is deleted first and UCrop writes a new
        // one; the result comes back through the REQUEST_CROP branch of onActivityResult.
        File croppedFile = new File(this.getCacheDir(), croppedFileName);
        if (croppedFile.exists()) {
            FileUtils.deleteFile(croppedFile);
        }
        UCrop.of(photoUrl, Uri.fromFile(croppedFile))
                .withAspectRatio(9, 9)//设置裁剪比例
                .withMaxResultSize(200, 200)//设置裁剪大小
                .start(this);
    }

    @Override
    public void onSelectSystemIcon(int position) {
        // Only loads the system icons; the list shows up in getSystemICon, and position is
        // ignored.
        mPresenter.getSystemIcon();
    }

    public static void startAty(JoinClassBean classBean) {
        Bundle params = new Bundle();
        // The key must match the one initViews reads, or the screen gets no class to edit.
        params.putSerializable("key_class_bean", classBean);
        ActivityUtils.startActivity(params, MainTeacherSettingActivity.class);
    }

}
