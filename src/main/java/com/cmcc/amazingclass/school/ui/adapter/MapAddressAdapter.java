/*
 * Lists Baidu map POI results, showing the name and address of each point and empty text when
 * either field is null.
 */
package com.cmcc.amazingclass.school.ui.adapter;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;

public class MapAddressAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public MapAddressAdapter() {
        super(R.layout.item_map_address);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_name, item.name == null ? "" : item.name);
        helper.setText(R.id.tv_address, item.address == null ? "" : item.address);
    }
}
