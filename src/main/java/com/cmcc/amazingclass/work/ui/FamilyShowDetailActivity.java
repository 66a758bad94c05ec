/*
 * Shows one family performance entry handed over as the serializable extra "bean": class icon and
 * name, content, uploader note, photo grid and two action buttons. The entry's isRecommend and
 * isAwardFamilyMedal flags decide whether each button is active or already in its done state. The
 * buttons open ShareToClassDyDialog or MedalDialog with the entry id. FamilyShowSendMedalEvent and
 * FamilyShowShareClassDyEvent then switch the buttons to done here, and the list screen listens to
 * the same events to update its copy of the entry.
 */
package com.cmcc.amazingclass.work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.cmcc.amazingclass.work.bean.FamilyShowItemBean;
import com.cmcc.amazingclass.work.event.FamilyShowSendMedalEvent;
import com.cmcc.amazingclass.work.event.FamilyShowShareClassDyEvent;
import com.cmcc.amazingclass.work.ui.dialog.ShareToClassDyDialog;
import com.velradex.core.ui.activity.BaseActivity;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyShowDetailActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.nine_grid_view)
    NineGridView nineGridView;
    @BindView(R.id.uploader)
    TextView uploader;
    @BindView(R.id.share_to_class)
    TextView shareToClass;
    @BindView(R.id.award_family_medal)
    Button awardFamilyMedal;
    @BindView(R.id.bottom_ln)
    LinearLayout bottomLn;

    /**
     * Null when the extra is missing; in that case only the back button is wired.
     */
    private FamilyShowItemBean itemBean;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_family_show_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        itemBean = (FamilyShowItemBean) getIntent().getSerializableExtra("bean");
        statusBarShadow.titleToolBar.setNavigationOnClickListener(view -> onBackPressed());

        // Without a bean, every view keeps its layout defaults.
        if (itemBean == null) {
            return;
        }

        ImageManager.getInstance()
                .loadImage(this, head, itemBean.classIcon, ImageManager.ImageType.CIRCLE);
        name.setText(itemBean.classAndGradeName);
        content.setText(itemBean.content);
        uploader.setText(itemBean.uploadExplain);

        // 0 means the entry is not yet shared and makes the button active. Any other value shows
        // it as shared and disabled.
        if (itemBean.isRecommend == 0) {
            shareToClass.setText("分享至班级圈");
            shareToClass.setEnabled(true);
            shareToClass.setBackgroundResource(R.drawable.shape_share_to_class_dy);
            shareToClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShareToClassDyDialog.newInstance(itemBean.content,
                            itemBean.id)
                            .show(getSupportFragmentManager(),
                                    FamilyShowDetailActivity.class.getName());
                }
            });
        } else {
            shareToClass.setText("已分享");
            shareToClass.setEnabled(false);
            shareToClass.setBackgroundResource(R.drawable.shape_share_to_class_dy_no);
        }

        // The bottom bar is shown only when no medal was awarded yet and isMedal is non-zero. Once
        // a medal is awarded, its visibility is left as the layout defines it.
        if (itemBean.isAwardFamilyMedal == 0) {
            if (itemBean.isMedal != 0) {
                bottomLn.setVisibility(View.VISIBLE);
            } else {
                bottomLn.setVisibility(View.GONE);
            }
            awardFamilyMedal.setText("颁发家庭奖章");
            awardFamilyMedal.setEnabled(true);
            awardFamilyMedal.setBackgroundResource(R.drawable.shape_bg_01);
            awardFamilyMedal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MedalDialog.newFamilyShowInstance(itemBean.id)
                            .show(getSupportFragmentManager(),
                                    FamilyShowDetailActivity.class.getName());
                }
            });
        } else {
            awardFamilyMedal.setText("已颁发家庭奖章");
            awardFamilyMedal.setEnabled(false);
            awardFamilyMedal.setBackgroundResource(R.drawable.shape_solid_d_radius_22);
        }

        if (Helper.isNotEmpty(itemBean.photosUrl)) {
            nineGridView.setVisibility(View.VISIBLE);
            // photosUrl is a comma-separated list. For example, "a.jpg,b.jpg" yields two
            // PhotoBeans in that order for the grid.
            String[] photos = itemBean.photosUrl.split(",");
            List<PhotoBean> photoBeans = new LinkedList<>();
            for (String url : photos) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoUrl(url);
                photoBeans.add(photoBean);
            }
            NineAdapter<PhotoBean> nineAdapter =
                    new NineAdapter<>(this, photoBeans, 99);
            nineGridView.setAdapter(nineAdapter);
        } else {
            nineGridView.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeacherCommentWorkEvent(FamilyShowSendMedalEvent event) {
        awardFamilyMedal.setEnabled(false);
        awardFamilyMedal.setBackgroundResource(R.drawable.shape_solid_d_radius_22);
        awardFamilyMedal.setText("已颁发家庭奖章");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareToClassDy(FamilyShowShareClassDyEvent event) {
        shareToClass.setEnabled(false);
        shareToClass.setBackgroundResource(R.drawable.shape_share_to_class_dy_no);
        shareToClass.setText("已分享");
    }
}
