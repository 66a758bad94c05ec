/*
 * Shows a list of plain strings, one item_album_class_names row each, writing each string into
 * tv_class_name.
 */
package com.cmcc.amazingclass.album.weiget.albumview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;

public class ClassNameListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ClassNameListAdapter() {
        super(R.layout.item_album_class_names);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_class_name, item);
    }
}
