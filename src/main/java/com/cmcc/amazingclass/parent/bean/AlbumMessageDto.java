package com.cmcc.amazingclass.parent.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of class album messages for a parent.
 */
public class AlbumMessageDto implements Serializable {

    private int pageNumber;
    private List<ListBean> list;

    public int getPageNumber() {
        return pageNumber;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One message: type 4 is a reply to the user's comment (commentPojo), type 5 an album post
     * (parentDynamicPojo). The row layout follows type.
     */
    public static class ListBean implements Serializable, MultiItemEntity {

        private int type;
        private CommentsBean commentPojo;
        private AlbumBean parentDynamicPojo;

        public CommentsBean getCommentPojo() {
            return commentPojo;
        }

        public AlbumBean getParentDynamicPojo() {
            return parentDynamicPojo;
        }

        @Override
        public int getItemType() {
            return type;
        }
    }
}
