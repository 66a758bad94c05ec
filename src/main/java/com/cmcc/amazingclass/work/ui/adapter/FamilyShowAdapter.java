/*
 * Binds each family-show post to a list row showing the class avatar, class name, text, uploader
 * note, an optional photo grid and two action buttons whose state comes from the post's flags.
 * Tapping the row or the photo grid opens FamilyShowDetailActivity and passes the whole post as
 * the "bean" extra. The share and medal buttons open dialogs on the host activity's fragment
 * manager. The adapter's context must therefore be a FamilyShowActivity, or the cast throws
 * ClassCastException on click.
 */
package com.cmcc.amazingclass.work.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.PhotoBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.utils.ImageManager;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.report.ui.dialog.MedalDialog;
import com.cmcc.amazingclass.work.bean.FamilyShowItemBean;
import com.cmcc.amazingclass.work.ui.FamilyShowActivity;
import com.cmcc.amazingclass.work.ui.FamilyShowDetailActivity;
import com.cmcc.amazingclass.work.ui.dialog.ShareToClassDyDialog;
import com.lzy.ninegrid.NineGridView;

import java.util.LinkedList;
import java.util.List;

public class FamilyShowAdapter extends BaseQuickAdapter<FamilyShowItemBean, BaseViewHolder> {
    public FamilyShowAdapter() {
        super(R.layout.layout_family_show_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FamilyShowItemBean item) {
        ImageManager.getInstance().loadImage(mContext, (ImageView) helper.getView(R.id.head),
                item.classIcon, ImageManager.ImageType.CIRCLE);
        helper.setText(R.id.name, item.classAndGradeName);
        helper.setText(R.id.content, item.content);
        helper.setText(R.id.uploader, item.uploadExplain);

        // Rows are recycled, so every bind shows or hides the grid, not only binds that have
        // photos.
        NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
        if (Helper.isNotEmpty(item.photosUrl)) {
            nineGridView.setVisibility(View.VISIBLE);
            // photosUrl is a comma-separated list: "a.jpg,b.jpg" gives two PhotoBean entries.
            // Java's split drops trailing empty pieces, so "a.jpg," gives one.
            String[] imgs = item.photosUrl.split(",");
            List<PhotoBean> photos = new LinkedList<>();
            for (String img: imgs) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPhotoUrl(img);
                photos.add(photoBean);
            }
            // Each bind builds a new NineAdapter, so the grid shows this post's photos and never
            // those of a recycled row.
            NineAdapter nineAdapter = new NineAdapter<PhotoBean>(mContext, photos);
            nineGridView.setAdapter(nineAdapter);
            // Tapping the photo grid goes to the same detail screen as tapping the row.
            nineAdapter.setStartDetailed(
                    () -> {
                        Intent intent = new Intent(mContext, FamilyShowDetailActivity.class);
                        intent.putExtra("bean", item);
                        mContext.startActivity(intent);
                    }
            );
        } else {
            nineGridView.setVisibility(View.GONE);
        }
        
        // An isRecommend of 0 means the post is not yet shared: the button is enabled and opens
        // the share dialog with the post's text and id. Any other value shows a disabled "已分享"
        // button, and a disabled view delivers no clicks, so a listener left over from a recycled
        // row does not fire.
        if (item.isRecommend == 0) {
            helper.setText(R.id.share_to_class, "分享至班级圈");
            helper.getView(R.id.share_to_class).setEnabled(true);
            helper.setBackgroundRes(R.id.share_to_class, R.drawable.shape_share_to_class_dy);
            helper.getView(R.id.share_to_class).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareToClassDyDialog.newInstance(item.content, item.id)
                            .show(((FamilyShowActivity) mContext).getSupportFragmentManager(),
                                    FamilyShowActivity.class.getName());
                }
            });
        } else {
            helper.setText(R.id.share_to_class, "已分享");
            helper.getView(R.id.share_to_class).setEnabled(false);
            helper.setBackgroundRes(R.id.share_to_class, R.drawable.shape_share_to_class_dy_no);
        }
        if (item.isAwardFamilyMedal == 0) {
            // While no medal is awarded, the bottom bar shows only when isMedal is nonzero;
            // setGone with true makes the view visible.
            helper.setGone(R.id.bottom_ln, item.isMedal != 0);
            helper.setText(R.id.award_family_medal, "颁发家庭奖章");
            helper.getView(R.id.award_family_medal).setEnabled(true);
            helper.setBackgroundRes(R.id.award_family_medal, R.drawable.shape_bg_01);
            helper.getView(R.id.award_family_medal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is keyed by the post id, so the medal goes to this post.
                    MedalDialog.newFamilyShowInstance(item.id)
                            .show(((FamilyShowActivity) mContext).getSupportFragmentManager(),
                                    FamilyShowActivity.class.getName());
                }
            });
        } else {
            // 已经颁发家庭奖章
                helper.setGone(R.id.bottom_ln, true);
            helper.setText(R.id.award_family_medal, "已颁发家庭奖章");
            helper.getView(R.id.award_family_medal).setEnabled(false);
            helper.setBackgroundRes(R.id.award_family_medal, R.drawable.shape_solid_d_radius_22);
        }
        // The row click is set on every bind so a recycled row opens the post it now shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FamilyShowDetailActivity.class);
                intent.putExtra("bean", item);
                mContext.startActivity(intent);
            }
        });
    }
}
