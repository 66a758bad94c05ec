/*
 * Shows class notices on the parent home screen. Each row's content is filled by
 * AdapterConvertHelp.convertClassNotify; this adapter then wires three click paths to
 * OnNotifyListener. Image taps in the nine-grid and taps on the whole row both call onStartNotify,
 * while the confirm button calls onVerifyNotify. Each path reads the row's layout position at
 * click time and does nothing while no listener is set.
 */
package com.cmcc.amazingclass.parent.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.utils.AdapterConvertHelp;
import com.lzy.ninegrid.NineGridView;

/**
 * Describe : 家长通知展示列表适配器
 */
public class ClassNotifyListAdapter extends BaseQuickAdapter<ParentDataBean, BaseViewHolder> {

    private OnNotifyListener onNotifyListener;

    public ClassNotifyListAdapter() {
        super(R.layout.item_parent_home_notify);
    }

    public void setOnNotifyListener(OnNotifyListener onNotifyListener) {
        this.onNotifyListener = onNotifyListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, ParentDataBean item) {
        /*班级通知*/
        AdapterConvertHelp.convertClassNotify(mContext, holder, item);

        /*图片点击展示详情*/
        NineGridView nineGridView = holder.getView(R.id.nine_grid_view);
        // The detail hook is attached only when the grid already holds a NineAdapter. With any
        // other grid adapter, image taps are not routed to onStartNotify from here.
        if (nineGridView.getAdapter() != null && nineGridView.getAdapter() instanceof NineAdapter) {
            ((NineAdapter) nineGridView.getAdapter()).setStartDetailed(() -> {
                if (onNotifyListener != null) {
                    onNotifyListener.onStartNotify(item, holder.getLayoutPosition());
                }
            });
        }

        /*去验证*/
        holder.getView(R.id.confirm_button).setOnClickListener(v -> {
            if (onNotifyListener != null) {
                onNotifyListener.onVerifyNotify(item, holder.getLayoutPosition());
            }
        });

        /*整体的点击*/
        holder.itemView.setOnClickListener(v -> {
            if (onNotifyListener != null) {
                onNotifyListener.onStartNotify(item, holder.getLayoutPosition());
            }
        });
    }


    /**
     * Callbacks for notice rows. The item and its current layout position are passed to both of
     * them.
     */
    public interface OnNotifyListener {
        void onStartNotify(ParentDataBean item, int position);//前往班级通知详情

        void onVerifyNotify(ParentDataBean item, int position);//通知验证
    }


}
