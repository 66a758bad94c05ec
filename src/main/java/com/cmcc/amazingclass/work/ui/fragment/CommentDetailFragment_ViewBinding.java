/*
 * Connects CommentDetailFragment's view fields to the views of an inflated layout. The constructor
 * looks up each of the twelve ids under the given source view and assigns the result to the
 * matching target field. findRequiredViewAsType fails at once if an id is missing or has the wrong
 * type, and the description string names the field in that error. unbind reverses every assignment
 * and drops the target.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.AudioView;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.ninegrid.NineGridView;

public class CommentDetailFragment_ViewBinding<T extends CommentDetailFragment> implements Unbinder {
    /**
     * Non-null between construction and unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;

    @UiThread
    public CommentDetailFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.tvSubmitName = Utils.findRequiredViewAsType(source, R.id.tv_submit_name, "field 'tvSubmitName'", TextView.class);
        target.tvSubmitComtent = Utils.findRequiredViewAsType(source, R.id.tv_submit_comtent, "field 'tvSubmitComtent'", TextView.class);
        target.nineGridView = Utils.findRequiredViewAsType(source, R.id.nine_grid_view, "field 'nineGridView'", NineGridView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.ratingbar = Utils.findRequiredViewAsType(source, R.id.ratingbar, "field 'ratingbar'", RatingBar.class);
        target.tvCommentHint = Utils.findRequiredViewAsType(source, R.id.tv_comment_hint, "field 'tvCommentHint'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.layoutShade = Utils.findRequiredViewAsType(source, R.id.layout_shade, "field 'layoutShade'", RelativeLayout.class);
        target.btnSendComment = Utils.findRequiredViewAsType(source, R.id.btn_send_comment, "field 'btnSendComment'", Button.class);
        target.rvVoices = Utils.findRequiredViewAsType(source, R.id.rv_voices, "field 'rvVoices'", RecyclerView.class);
        target.audioView = Utils.findRequiredViewAsType(source, R.id.audio_view, "field 'audioView'", AudioView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the views held by the fragment; any later use of them throws
        // NullPointerException.
        target.tvSubmitName = null;
        target.tvSubmitComtent = null;
        target.nineGridView = null;
        target.tvDate = null;
        target.ratingbar = null;
        target.tvCommentHint = null;
        target.tvCommentContent = null;
        target.llComment = null;
        target.layoutShade = null;
        target.btnSendComment = null;
        target.rvVoices = null;
        target.audioView = null;

        // Clearing target makes later unbind calls hit the check above.
        this.target = null;
    }
}
