/*
 * Applies incoming comment and like events to album entries held in list adapters. The adapters
 * hold either plain AlbumBean rows or message rows that wrap a parent AlbumBean. Each
 * adapter-level method first checks the event, its payload and the adapter list. It then finds the
 * row by dynamic id with a linear scan, changes that album's comment or up-vote list in place, and
 * redraws only that row. An empty event, payload or list, or an id with no matching row, returns
 * with nothing changed.
 */
package com.cmcc.amazingclass.album.utlis;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.mqtt.bean.AlbumUpGiveBean;
import com.cmcc.amazingclass.common.mqtt.bean.RefreshAlbumBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.parent.bean.AlbumMessageDto;

import java.util.Iterator;
import java.util.List;

public class RefreshAlbumUtils {

    /**
     * Returns the first position whose dynamic id matches, or -1 when none does, which includes an
     * empty list. For example, ids [7, 12, 12] searched for 12 give 1. Callers treat a negative
     * result as a row that is not shown and stop.
     */
    public static int findAlbumIndexById(List<AlbumBean> mList, int dynamicId) {
        for (int i = 0, size = mList.size(); i < size; i++) {
            if (mList.get(i).getDynamicId() == dynamicId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Only comment types 1 and 3 add the carried comment; any other type leaves the album
     * untouched. The contains check uses CommentsBean equality, so a replayed event with an equal
     * comment is not added twice.
     */
    public static void refreshAlbumComment(AlbumBean album, RefreshAlbumBean data) {
        int type = data.getData().getCommentType();
        CommentsBean bean = null;
        switch (type) {
            case 1:
            case 3:
                bean = data.getComment();
                if (Helper.isNotEmpty(bean)) {
                    if (!album.getComments().contains(bean)) {
                        album.getComments().add(bean);
                    }
                }
                break;
        }
    }

    /**
     * The guards come before the payload's dynamic id is read and before the scan. The album
     * changed is the object inside the adapter's own list, so notifying that one index is enough
     * to show the new comment.
     */
    public static void refreshAlbumComment(BaseQuickAdapter<AlbumBean, BaseViewHolder> mAdapter, RefreshAlbumBean data) {
        if (Helper.isEmpty(data)) return;
        if (Helper.isEmpty(data.getData())) return;
        if (Helper.isEmpty(mAdapter.getData())) return;
        int index = findAlbumIndexById(mAdapter.getData(), data.getData().getDynamicId());
        if (index < 0) return;
        AlbumBean album = mAdapter.getData().get(index);
        refreshAlbumComment(album, data);
        mAdapter.refreshNotifyItemChanged(index);
    }

    /**
     * Same flow as the AlbumBean variant, but rows are matched through each message's parent
     * album. The message row at that index is the one redrawn.
     */
    public static void refreshAlbumMessage(BaseQuickAdapter<AlbumMessageDto.ListBean,BaseViewHolder> mAdapter, RefreshAlbumBean data) {
        if (Helper.isEmpty(data)) return;
        if (Helper.isEmpty(data.getData())) return;
        if (Helper.isEmpty(mAdapter.getData())) return;

        List<AlbumMessageDto.ListBean> mList=mAdapter.getData();
        int index = findAlbumMessageIndexById(mList, data.getData().getDynamicId());
        if (index < 0) return;


        AlbumMessageDto.ListBean message = mList.get(index);
        // The matched row is a message, but the comment is applied to its parent album, which is
        // what the row displays.
        AlbumBean album=message.getParentDynamicPojo();

        refreshAlbumComment(album, data);
        mAdapter.refreshNotifyItemChanged(index);
    }

    /**
     * Messages with no parent album are skipped, so they can never match. Otherwise this works
     * like findAlbumIndexById: first match wins, and -1 means not found.
     */
    public static int findAlbumMessageIndexById(List<AlbumMessageDto.ListBean> mList, int dynamicId) {
        for (int i = 0, size = mList.size(); i < size; i++) {
            AlbumBean messageBean =mList.get(i).getParentDynamicPojo();
            if (messageBean == null) continue;
            if (messageBean.getDynamicId() == dynamicId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The event key picks the action. "dynamicPraiseAdd" appends the bean unless an equal one is
     * already in the list. "dynamicPraiseDelete" removes every entry with the same up-vote id, not
     * just the first. Any other key changes nothing.
     */
    public static void refreshAlbumUpGive(AlbumBean album, AlbumUpGiveBean data) {
        UpVoteBean bean=data.getData();
        if (Helper.isNotEmpty(bean)) {
            String key = data.getKey();
            if (key.equals("dynamicPraiseAdd")) {//添加
                if (!album.getUpVote().contains(bean)) {
                    album.getUpVote().add(bean);
                }
            } else if (key.equals("dynamicPraiseDelete")) {//删除
                //用迭代器删除，避免 java.util.ConcurrentModificationException
                Iterator<UpVoteBean> iterator = album.getUpVote().iterator();
                while (iterator.hasNext()) {
                    UpVoteBean object = iterator.next();
                    if (object.getUpVoteId()==bean.getUpVoteId()) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * Same guard-find-mutate-notify sequence as refreshAlbumComment, using the like payload's
     * dynamic id to locate the row.
     */
    public static void refreshAlbumUpGive(BaseQuickAdapter<AlbumBean, BaseViewHolder> mAdapter, AlbumUpGiveBean data) {
        if (Helper.isEmpty(data)) return;
        if (Helper.isEmpty(data.getData())) return;
        if (Helper.isEmpty(mAdapter.getData())) return;
        int index = findAlbumIndexById(mAdapter.getData(), data.getData().getDynamicId());
        if (index < 0) return;
        AlbumBean album = mAdapter.getData().get(index);
        refreshAlbumUpGive(album, data);
        mAdapter.refreshNotifyItemChanged(index);
    }

    /**
     * Message-list counterpart: locates the row through its parent album and applies the like
     * change to that parent before redrawing the row.
     */
    public static void refreshAlbumMessageUpGive(BaseQuickAdapter<AlbumMessageDto.ListBean,BaseViewHolder> mAdapter, AlbumUpGiveBean data) {
        if (Helper.isEmpty(data)) return;
        if (Helper.isEmpty(data.getData())) return;
        if (Helper.isEmpty(mAdapter.getData())) return;

        List<AlbumMessageDto.ListBean> mList=mAdapter.getData();
        int index = findAlbumMessageIndexById(mList, data.getData().getDynamicId());
        if (index < 0) return;


        AlbumMessageDto.ListBean message = mList.get(index);
        AlbumBean album=message.getParentDynamicPojo();

        refreshAlbumUpGive(album, data);
        mAdapter.refreshNotifyItemChanged(index);
    }
}
