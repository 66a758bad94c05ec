/*
 * Supplies a fixed list of emoji strings to a grid, one text cell per item.
 */
package com.cmcc.amazingclass.common.ui.dialog.emoji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Builds 28 strings from the consecutive code points 0x1F602 through 0x1F61D. Each lies above
     * 0xFFFF, so Character.toChars returns a surrogate pair and every string is two chars long.
     */
    public EmojiAdapter() {
        super(R.layout.item_emoji);
        int index = 0;

        List<String> emojis = new ArrayList<>();

        while (index < 28) {
            int unicode = 0x1F602 + index;
            String emoji = new String(Character.toChars(unicode));
            emojis.add(emoji);
            index++;
        }

        setNewData(emojis);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_emoji, item);
    }
}
