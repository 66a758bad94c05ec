/*
 * Empty marker contract for album creation; it adds nothing to BaseView.
 */
package com.cmcc.amazingclass.album.presenter.view;

import com.velradex.core.presenter.view.BaseView;

public interface ICreateAlbum extends BaseView{
}
