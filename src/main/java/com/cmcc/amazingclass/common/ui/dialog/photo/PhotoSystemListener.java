/*
 * Callback carrying a picked photo's list position and its path or URL.
 */
package com.cmcc.amazingclass.common.ui.dialog.photo;

public interface PhotoSystemListener {
    void onSelectPhotoUrl(int position, String photoUrl);
}
