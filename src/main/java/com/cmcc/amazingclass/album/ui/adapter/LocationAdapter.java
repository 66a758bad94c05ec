/*
 * Lists nearby map places as radio buttons, one per PoiInfo, each showing the name and, when
 * present, the address on a second line. The row whose uid equals the place given to the
 * constructor is shown checked. A tap only hands the tapped place to the listener.
 */
package com.cmcc.amazingclass.album.ui.adapter;

import android.widget.RadioButton;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.listener.OnLocationItemListenre;
import com.cmcc.amazingclass.common.utils.Helper;

public class LocationAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public LocationAdapter(PoiInfo mPoiInfo) {
        super(R.layout.item_album_location);
        this.mPoiInfo = mPoiInfo;
    }

    private OnLocationItemListenre onLocationItemListenre;
    private PoiInfo mPoiInfo;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiInfo poiInfo) {
        String name = poiInfo.getName();
        String address = poiInfo.getAddress();
        // Example: a place named "A" with address "B" reads as "A\nB"; with an empty address it
        // reads as just "A".
        StringBuffer sb = new StringBuffer();
        sb.append(name);
        if (Helper.isNotEmpty(address)) {
            sb.append("\n");
            sb.append(address);
        }
        RadioButton view = baseViewHolder.getView(R.id.rb_location);
        view.setText(sb);
        // mPoiInfo is assigned only in the constructor, so the checked row stays tied to that
        // place; tapping another row does not move the check here.
        view.setChecked(mPoiInfo.getUid().equals(poiInfo.getUid()));
        view.setOnClickListener(v -> {
            if (onLocationItemListenre!=null) {
                onLocationItemListenre.onLocationItem(poiInfo);
            }
        });
    }

    public void setOnLocationItemListenre(OnLocationItemListenre mOnLocationItemListenre) {
        this.onLocationItemListenre = mOnLocationItemListenre;
    }
}
