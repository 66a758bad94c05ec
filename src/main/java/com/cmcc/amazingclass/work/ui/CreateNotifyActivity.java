/*
 * Adds template picking to the AddWorkActivity screen for creating a notice. initData asks the
 * presenter for the templates, and showNotifyModels stores them. Tapping chooseNotifyLn opens a
 * dialog over that list. Picking a template replaces the text in etContentText, after a
 * confirmation if text is already there.
 */
package com.cmcc.amazingclass.work.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.AgilityDialog;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.work.bean.ChooseNotifyModelBean;
import com.cmcc.amazingclass.work.presenter.CreateNotifyPresenter;
import com.cmcc.amazingclass.work.presenter.view.ICreateNotify;
import com.cmcc.amazingclass.work.ui.dialog.ChooseNotifyModelDialog;

import java.util.List;

public class CreateNotifyActivity extends AddWorkActivity<CreateNotifyPresenter> implements ICreateNotify {

    @BindView(R.id.choose_notify_ln)
    LinearLayout chooseNotifyLn;

    /**
     * Stays null until showNotifyModels runs, so a dialog opened before then receives null.
     */
    private List<ChooseNotifyModelBean> notifyModelBeans;

    @Override
    public CreateNotifyPresenter getPresenter() {
        return new CreateNotifyPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getNotifyModels();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        chooseNotifyLn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseNotifyModelDialog modelDialog = ChooseNotifyModelDialog.newInstance(notifyModelBeans);
                modelDialog.show(getSupportFragmentManager(), ChooseNotifyModelDialog.class.getName());
                modelDialog.setOnClickIndexListener(new OnClickIndexListener<ChooseNotifyModelBean>() {
                    @Override
                    public void onIndex(int index, ChooseNotifyModelBean bean) {
                        // If the content box already has text, the user confirms overwriting it
                        // first. If the box is empty, the template is applied at once.
                        if (!TextUtils.isEmpty(etContentText.getText().toString())) {
                            new AgilityDialog.Buidler()
                                    .setTitle("提示")
                                    .setContent("是否更新模板，更新模板后，此前输入的内容将会被清空")
                                    .setConfirmListener(view1 -> toSet(bean))
                                    .build().show(getSupportFragmentManager(), AgilityDialog.class.getName());

                        } else {
                            toSet(bean);
                        }
                    }
                });
            }
        });
    }

    private void toSet(ChooseNotifyModelBean bean) {
        // Replaces the whole content with the template's text.
        etContentText.setText(bean.content);
    }

    @Override
    public int getWorkParentVisible() {
        return -1;
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_create_notify;
    }

    @Override
    public void showNotifyModels(List<ChooseNotifyModelBean> data) {
        // Keeps the list for the next time the dialog opens.
        this.notifyModelBeans = data;
    }

    public static void startAty() {
        ActivityUtils.startActivity(CreateNotifyActivity.class);
    }
}
