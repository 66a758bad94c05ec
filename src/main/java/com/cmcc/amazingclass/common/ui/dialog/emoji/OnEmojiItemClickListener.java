/*
 * Callback receiving the emoji string a user tapped.
 */
package com.cmcc.amazingclass.common.ui.dialog.emoji;

public interface OnEmojiItemClickListener {
    void onEmojiItemClick(String emoji);
}
