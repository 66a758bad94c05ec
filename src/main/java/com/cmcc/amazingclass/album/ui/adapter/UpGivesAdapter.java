/*
 * Lists the likes on a post, and each row shows only the name of the user who gave the like.
 */
package com.cmcc.amazingclass.album.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.UpVoteBean;

public class UpGivesAdapter extends BaseQuickAdapter<UpVoteBean, BaseViewHolder> {

    public UpGivesAdapter() {
        super(R.layout.item_album_upgive);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpVoteBean item) {
        helper.setText(R.id.tv_user_name, item.getUpVoteUserName());
    }
}
