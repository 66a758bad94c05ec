/*
 * The list-item form of an album entry, binding one AlbumBean into a compact card. The card shows
 * date and time, a photo grid, text collapsed to three lines with a full-text button, location and
 * uploader. It also shows a comment preview with a link once there are more than five comments, a
 * summary of who liked it, a like toggle and class names. Taps go to an OnClassAlbumViewListener
 * that is checked for null at tap time. The photo grid's callback and the open-detail area both
 * lead to onClickAlbumDetailed. The comment and class-name lists get their adapters on the first
 * bind and reuse them on later binds, so rebinding only swaps data and handlers.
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

import com.blankj.utilcode.util.TimeUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.weiget.albumview.comment.ClassAlbumCommentAdapter;
import com.cmcc.amazingclass.album.weiget.albumview.comment.CommentHelp;
import com.cmcc.amazingclass.common.bean.AlbumBean;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.bean.UpVoteBean;
import com.cmcc.amazingclass.common.utils.DateUtils;
import com.cmcc.amazingclass.common.widget.nine.NineAdapter;
import com.cmcc.amazingclass.login.utils.UserCacheUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.lzy.ninegrid.NineGridView;

import java.util.List;

public class ClassAlbumItemView extends LinearLayout {

    private Context mContext;

    private TextView tvCreateDate,
            tvCreateTime,//上传时间
            tvContent,
            tvCommentNum,//查看更多评论
            tvLocation,//地址
            tvUpName,//上传人
            tvGiveNames;//点赞人
    /**
     * Shown only when the content needs three or more lines; see the posted check in upAlbumData.
     */
    private TextView btnAllContent;
    private NineGridView nineGridView;//图
    private RecyclerView rvClassNames;
    /**
     * btnOpenDetailed opens the detail view, layoutGiveNames wraps the liker summary, and
     * layoutComment wraps the comment list and its count link.
     */
    private LinearLayout btnOpenDetailed, layoutGiveNames, layoutComment;
    private ImageView btnComment, btnUpGive, btnShare;
    private RecyclerView rvCommentList;
    private OnClassAlbumViewListener onClassAlbumListener;

    public ClassAlbumItemView(Context context) {
        super(context);
        initView(context);
    }

    public ClassAlbumItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassAlbumItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Same pattern as the detail view: children are attached to this view, and every field must be
     * set before upAlbumData runs.
     */
    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_class_album, this);
        tvCreateDate = findViewById(R.id.tv_create_date);
        tvCreateTime = findViewById(R.id.tv_create_time);
        btnOpenDetailed = findViewById(R.id.btn_open_detailed);
        tvContent = findViewById(R.id.tv_content);
        btnAllContent = findViewById(R.id.btn_all_content);
        nineGridView = findViewById(R.id.nine_grid_view);
        tvLocation = findViewById(R.id.tv_location);
        tvUpName = findViewById(R.id.tv_up_name);
        layoutGiveNames = findViewById(R.id.layout_give_names);
        btnComment = findViewById(R.id.btn_comment);
        btnUpGive = findViewById(R.id.btn_up_give);
        btnShare = findViewById(R.id.btn_share);
        tvGiveNames = findViewById(R.id.tv_give_names);
        layoutComment = findViewById(R.id.layout_comment);
        rvCommentList = findViewById(R.id.rv_comment_list);
        tvCommentNum = findViewById(R.id.tv_comment_num);
        rvClassNames = findViewById(R.id.rv_class_names);
    }

    public void upAlbumData(AlbumBean album) {
        long createTime = album.getCreateTime();
        tvCreateDate.setText(TimeUtils.millis2String(createTime, DateUtils.getSimpleDateFormat("MM月dd日")));
        tvCreateTime.setText(TimeUtils.millis2String(createTime, DateUtils.getSimpleDateFormat("HH:mm")));
        // Passes 9 here where the detail view passes 99 for the same photo list.
        NineAdapter nineAdapter = new NineAdapter(mContext, album.getPhotos(), 9);
        nineGridView.setAdapter(nineAdapter);
        // Routes the grid's own callback to the same listener method as btnOpenDetailed, so both
        // lead to the detail view.
        nineAdapter.setStartDetailed(() -> {
            if (onClassAlbumListener != null) {
                onClassAlbumListener.onClickAlbumDetailed();
            }
        });
        String content = album.getContent();
        tvContent.setText(content);
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        //设置全文按钮
        tvContent.post(() -> {
            // A text of three or more lines is clamped to three and shows the button; five lines,
            // for example, shows three plus the button. Shorter text gets a four-line limit with
            // the button hidden. Setting maxLines in both branches clears a clamp left by an
            // earlier bind.
            if (tvContent.getLineCount() >= 3) {
                tvContent.setMaxLines(3);
                btnAllContent.setVisibility(View.VISIBLE);
            } else {
                tvContent.setMaxLines(4);
                btnAllContent.setVisibility(View.GONE);
            }
        });
        String address = album.getAddress();
        if (!TextUtils.isEmpty(address)) {
            tvLocation.setText(address);
            tvLocation.setVisibility(VISIBLE);
        } else {
            tvLocation.setVisibility(GONE);
        }
        String userName = album.getUserName();
        tvUpName.setText(userName == null ? "" : userName + "上传");
        setCommentView(album);
        setUpGiveView(album);
        btnShare.setOnClickListener(view -> {
            if (onClassAlbumListener != null) {
                onClassAlbumListener.onClickAlbumShare();
            }
        });
        btnOpenDetailed.setOnClickListener(v -> {
            if (onClassAlbumListener != null) {
                onClassAlbumListener.onClickAlbumDetailed();
            }
        });

        setClassNames(album);
    }

    private void setCommentView(AlbumBean album) {
        List<CommentsBean> commentList = album.getComments();
        // The whole comment area is hidden when the album has no comments, including the count
        // link inside it.
        layoutComment.setVisibility(commentList.size() > 0 ? VISIBLE : GONE);
        // The comment adapter and its vertical layout manager are created only once; later binds
        // reuse them and replace the data.
        RecyclerView.Adapter adapter = rvCommentList.getAdapter();
        if (adapter == null) {
            adapter = new ClassAlbumCommentAdapter();
            rvCommentList.setLayoutManager(new LinearLayoutManager(mContext));
            rvCommentList.setAdapter(adapter);
        }
        ClassAlbumCommentAdapter commentAdapter = (ClassAlbumCommentAdapter) adapter;
        commentAdapter.setNewData(commentList);
        // Tapping a comment checks its author against the cached current user id. Someone else's
        // comment starts a reply tied to this album's dynamic id; the user's own comment asks the
        // listener to delete it.
        commentAdapter.setOnClassAlbumReplyComment(bean -> {
            String userId = String.valueOf(bean.getCommentUserId());
            if (!userId.equals(UserCacheUtils.getUserId())) {
                if (onClassAlbumListener != null) {
                    onClassAlbumListener.onClickAlbumReplyComment(CommentHelp.createReComment(String.valueOf(album.getDynamicId()), bean));
                }
            } else if (onClassAlbumListener != null) {
                onClassAlbumListener.onClickAlbumDeleteComment(bean);
            }
        });
        // The link appears only above five comments: six comments show "查看全部6条评论", while exactly
        // five hide it.
        if (commentList.size() > 5) {
            tvCommentNum.setText("查看全部" + commentList.size() + "条评论");
            tvCommentNum.setVisibility(VISIBLE);
        } else {
            tvCommentNum.setVisibility(GONE);
        }
        tvCommentNum.setOnClickListener(v -> {
            if (onClassAlbumListener != null) {
                onClassAlbumListener.onClickAlbumCommentNumber();
            }
        });
        btnComment.setOnClickListener(v -> {
            if (onClassAlbumListener != null) {
                onClassAlbumListener.onClickAlbumNewComment(CommentHelp.createNewComment(String.valueOf(album.getDynamicId())));
            }
        });
    }

    /**
     * Builds the liker summary first, then the like button. The button follows the same
     * reset-then-match steps as the detail view: unliked icon and add handler by default, then
     * liked icon and delete handler for the first up-vote by the current user.
     */
    private void setUpGiveView(AlbumBean album) {
        List<UpVoteBean> UpVoteList = album.getUpVote();
        StringBuffer names = new StringBuffer();
        // Indices 0 to 2 append non-empty names separated by "、". Index 3 appends "等N人觉得很赞", where
        // N is the full list size, and later indices are skipped. Likers A, B, C, D, E give
        // "A、B、C等5人觉得很赞"; exactly three give "A、B、C" with no suffix. Empty names are left out of
        // the text but still counted in N.
        for (int i = 0; i < UpVoteList.size(); i++) {
            if (i > 3) {
                continue;
            }
            UpVoteBean upVoteBean = UpVoteList.get(i);
            if (i < 3) {
                String name = upVoteBean.getUpVoteUserName();
                if (!TextUtils.isEmpty(name)) {
                    if (names.length() > 0) {
                        names.append("、");
                    }
                    names.append(name);

                }
            } else {
                names.append("等" + UpVoteList.size() + "人觉得很赞");
            }
        }

        tvGiveNames.setText(names);
        // Hidden when nobody has liked the album, so an empty summary is never shown.
        layoutGiveNames.setVisibility(UpVoteList.size() <= 0 ? GONE : View.VISIBLE);
        btnUpGive.setOnClickListener(v -> {
            if (onClassAlbumListener != null) {
                if (onClassAlbumListener != null) {
                    onClassAlbumListener.onClickAlbumAddUpGive();
                }
            }
        });
        // Reset before the scan so a reused view does not keep the liked icon from a previously
        // bound album.
        btnUpGive.setImageResource(R.mipmap.ic_album_up_give_n);

        // Only the first up-vote matching the cached user id is used; the break stops at it, and
        // its bean is what the delete handler passes on.
        for (UpVoteBean upVoteBean : UpVoteList) {
            String userId = String.valueOf(upVoteBean.getUpVoteUserId());
            if (userId.equals(UserCacheUtils.getUserId())) {
                btnUpGive.setImageResource(R.mipmap.ic_album_up_give_s);
                btnUpGive.setOnClickListener(v -> {
                    if (onClassAlbumListener != null) {
                        onClassAlbumListener.onClickAlbumDeleteUpGive(upVoteBean);
                    }
                });
                break;
            }
        }

    }

    /**
     * Creates the adapter and the wrapping, left-aligned flexbox manager only on the first call.
     * Later calls just replace the class-name data on the reused adapter.
     */
    private void setClassNames(AlbumBean album) {
        RecyclerView.Adapter adapter = rvClassNames.getAdapter();
        if (adapter == null) {
            adapter = new ClassNameListAdapter();
            rvClassNames.setAdapter(adapter);
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            //方向 主轴为水平方向，起点在左端。
            flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
            //按正常方向换行
            flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
            //交叉轴方向拉伸
            flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
            //主轴的起点对齐（左对齐）
            flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
            rvClassNames.setLayoutManager(flexboxLayoutManager);
        }
        ClassNameListAdapter classNameListAdapter = (ClassNameListAdapter) adapter;
        classNameListAdapter.setNewData(album.getClassNameList());
    }

    public void setOnClassAlbumListener(OnClassAlbumViewListener onClassAlbumListener) {
        this.onClassAlbumListener = onClassAlbumListener;
    }
}
