/*
 * Renders one class-album post as a reusable row. initView inflates the layout and caches the
 * child views once, then upAlbumData fills them from an AlbumBean each time the row is bound,
 * handing the comment and like sections to setCommentView and setUpGiveView. Every click goes to
 * the single OnClassAlbumViewListener in onClassAlbumListener, so clicks do nothing until
 * setOnClassAlbumListener is called. A view can be rebound with another bean, so each bind sets
 * all click listeners and visibilities again, and nothing from the previous post is left behind.
 */
package com.cmcc.amazingclass.album.weiget.albumview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.weiget.albumview.comment.ClassAlbumCommentAdapter;
import com.cmcc.amazingclass.album.weiget.albumview.comment.CommentHelp;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.lzy.ninegrid.NineGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

/**
 * <p>
 * 用于展示一条班级相册信息
 * </p>
 */
public class ClassAlbumMsgView extends LinearLayout {

    private ImageView btnGive;
    private ImageView btnComment;
    private ImageView btnShare;
    private TextView tvGiveNames;
    private RecyclerView rvCommentList;
    private TextView tvCommentNum;
    private LinearLayout btnOpenDetailed;
    private TextView tvContent;
    private LinearLayout layoutGiveNames;
    private LinearLayout layoutComment;
    private Context mContext;
    private CircleImageView imgUserHead;
    private TextView tvUserName;
    private TextView tvDate;
    private TextView btnAllContent;
    private NineGridView nineGridView;
    private TextView tvLocation;

    /**
     * Receives every user action from this view. It stays null until setOnClassAlbumListener is
     * called, so each callback site checks it first.
     */
    private OnClassAlbumViewListener onClassAlbumListener;

    public ClassAlbumMsgView(Context context) {
        super(context);
        initView(context);
    }

    public ClassAlbumMsgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassAlbumMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Shared by all three constructors. It inflates view_class_album_msg with this view as the
     * parent and caches the children, so it must run before upAlbumData uses any of these fields.
     */
    private void initView(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_class_album_msg, this);
        imgUserHead = (CircleImageView)findViewById(R.id.img_user_head);
        tvUserName = (TextView)findViewById(R.id.tv_user_name);
        tvDate = (TextView)findViewById(R.id.tv_date);
        tvContent = (TextView)findViewById(R.id.tv_content);
        btnAllContent = (TextView)findViewById(R.id.btn_all_content);
        nineGridView = (NineGridView)findViewById(R.id.nine_grid_view);
        tvLocation = (TextView)findViewById(R.id.tv_location);
        btnGive = (ImageView)findViewById(R.id.btn_give);
        btnComment = (ImageView)findViewById(R.id.btn_comment);
        btnShare = (ImageView)findViewById(R.id.btn_share);
        tvGiveNames = (TextView)findViewById(R.id.tv_give_names);
        layoutGiveNames = (LinearLayout)findViewById(R.id.layout_give_names);
        layoutComment = (LinearLayout)findViewById(R.id.layout_comment);
        rvCommentList = (RecyclerView)findViewById(R.id.rv_comment_list);
        tvCommentNum = (TextView)findViewById(R.id.tv_comment_num);
        btnOpenDetailed = (LinearLayout)findViewById(R.id.btn_open_detailed);
    }

    /**
     * Binds one post. It can be called again on the same view with another bean, because every
     * text, visibility and listener it touches is overwritten rather than added to.
     */
    public void upAlbumData(AlbumBean bean) {
        //头像
        Glide.with(getContext()).load(bean.getIconUrl()).into(imgUserHead);

        tvUserName.setText(bean.getUserName());
        long time = bean.getCreateTime();
        // createTime is taken as epoch milliseconds by wrapping it in a Date, and DateUtils turns
        // that into a relative-time label.
        tvDate.setText(DateUtils.timeDiffText2(new Date(time)));
        //多张图片显示
        NineAdapter nineAdapter = new NineAdapter<>(mContext, bean.getPhotos(), 9);
        nineGridView.setAdapter(nineAdapter);
        nineAdapter.setStartDetailed(() -> {
            if (onClassAlbumListener != null) onClassAlbumListener.onClickAlbumDetailed();
        });
        //文字内容
        String content = bean.getContent();
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        //设置伸缩显示的初始状态
        tvContent.post(() -> {
            if (tvContent.getLineCount() >= 3) {
                tvContent.setMaxLines(3);
                btnAllContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setMaxLines(4);
                btnAllContent.setVisibility(View.GONE);
            }
        });
        //点击文字，显示详细界面
        tvContent.setOnClickListener(view -> {
            if (onClassAlbumListener != null) onClassAlbumListener.onClickAlbumDetailed();
        });
        //本次场景
        String location = bean.getAddress();
        if (!TextUtils.isEmpty(location)) {
            tvLocation.setText(location);
            tvLocation.setVisibility(VISIBLE);
        } else {
            tvLocation.setVisibility(GONE);
        }
        //上传者
        String userName = bean.getUserName();
        tvGiveNames.setText(userName == null ? "" : userName + "上传");

        //设置评论的listView
        setCommentView(bean);

        //设置点赞的view
        setUpGiveView(bean);

        //分享按钮
        btnShare.setOnClickListener(view -> {
            if (onClassAlbumListener != null) onClassAlbumListener.onClickAlbumShare();
        });

        //打开相册详细信息界面
        btnOpenDetailed.setOnClickListener(view -> {
            if (onClassAlbumListener != null) onClassAlbumListener.onClickAlbumDetailed();
        });
    }

    /**
     * Fills the comment section. getComments must return a non-null list, since its size decides
     * whether the section shows at all. The adapter and layout manager are created on the first
     * bind only; later binds reuse them and setNewData swaps in the current list.
     */
    private void setCommentView(AlbumBean bean) {
        List<CommentsBean> commentsBeans = bean.getComments();
        layoutComment.setVisibility(commentsBeans.size()>0?VISIBLE:GONE);
        if (rvCommentList.getAdapter() == null) {
            //设置recyclerView
            ClassAlbumCommentAdapter adapter = new ClassAlbumCommentAdapter();
            rvCommentList.setLayoutManager(new LinearLayoutManager(mContext));
            rvCommentList.setAdapter(adapter);
        }
        ClassAlbumCommentAdapter commentAdapter = (ClassAlbumCommentAdapter) rvCommentList.getAdapter();
        commentAdapter.setNewData(commentsBeans);
        //设置评论的回调
        commentAdapter.setOnClassAlbumReplyComment(commentsBean -> {
            //用户是自己的评论不能回复
            if (String.valueOf(commentsBean.getCommentUserId()).equals(UserCacheUtils.getUserId())) {
                return;
            }
            // The reply draft is built by CommentHelp from the post's dynamicId, as a string, and
            // the comment being answered.
            if (onClassAlbumListener != null)
                onClassAlbumListener.onClickAlbumReplyComment(CommentHelp.createReComment(String.valueOf(bean.getDynamicId()),commentsBean));
        });

        // More than 5 comments shows a link with the total, so 7 comments gives 查看全部7条评论. With 5
        // or fewer, the link is hidden.
        if (commentsBeans.size() > 5) {
            tvCommentNum.setText("查看全部" + commentsBeans.size() + "条评论");
            tvCommentNum.setVisibility(VISIBLE);
        } else {
            tvCommentNum.setVisibility(GONE);
        }

        //查看全部评论
        tvCommentNum.setOnClickListener(view -> {
            if (onClassAlbumListener != null) onClassAlbumListener.onClickAlbumCommentNumber();
        });

        //发布评论回调
        btnComment.setOnClickListener(view -> {
            if (onClassAlbumListener != null) onClassAlbumListener.onClickAlbumNewComment(CommentHelp.createNewComment(String.valueOf(bean.getDynamicId())));
        });

    }

    /**
     * Builds the like summary from at most the first three non-empty names, joined by 、. When a
     * fourth like exists, a suffix with the total count is added. For example, likes A,B,C,D,E
     * give A、B、C等5人觉得很赞, and exactly three likes give A、B、C with no suffix. A like with an empty
     * name still uses up one of the first three slots.
     */
    private void setUpGiveView(AlbumBean bean) {
        List<UpVoteBean> upVoteBeans = bean.getUpVote();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < upVoteBeans.size(); i++) {
            // Index 3 is the last one visited. It only adds the count suffix, and the loop stops
            // before any later entry.
            if (i > 3) {
                break;
            }
            UpVoteBean upVoteBean = upVoteBeans.get(i);
            if (i < 3) {
                String userName = upVoteBean.getUpVoteUserName();
                if (!TextUtils.isEmpty(userName)) {
                    if (sb.length() > 0) sb.append("、");
                    sb.append(userName);
                }
            } else {
                sb.append("等" + upVoteBeans.size() + "人觉得很赞");
            }
        }
        tvGiveNames.setText(sb);
        layoutGiveNames.setVisibility(upVoteBeans.size() <= 0 ? GONE : VISIBLE);
        //点赞回调
        btnGive.setOnClickListener(view -> {
            if (onClassAlbumListener != null) onClassAlbumListener.onClickAlbumAddUpGive();
        });

        // The unliked icon and the add-like click are set first, because a rebound view may still
        // show the previous post's liked state.
        btnGive.setImageResource(R.mipmap.ic_album_up_give_n);
        //判断是否有自己。
        for (UpVoteBean upVoteBean : upVoteBeans) {
            // When the current user's id matches a like, the icon switches to liked and the click
            // becomes a delete callback carrying that user's UpVoteBean. The break keeps the first
            // match.
            if (String.valueOf(upVoteBean.getUpVoteUserId()).equals(UserCacheUtils.getUserId())) {
                btnGive.setImageResource(R.mipmap.ic_album_up_give_s);
                //取消赞回调
                btnGive.setOnClickListener(view -> {
                    if (onClassAlbumListener != null) onClassAlbumListener.onClickAlbumDeleteUpGive(upVoteBean);
                });
                break;
            }
        }
    }

    /**
     * Replaces any earlier listener. Lambdas already attached read the field at click time, so
     * they use the new listener too.
     */
    public void setOnClassAlbumListener(OnClassAlbumViewListener onClassAlbumListener) {
        this.onClassAlbumListener = onClassAlbumListener;
    }
}
