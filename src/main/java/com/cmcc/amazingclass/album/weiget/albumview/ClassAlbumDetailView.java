/*
 * A LinearLayout that inflates the album detail layout once and then binds one AlbumBean on each
 * upAlbumData call. It fills in the date and time, photo grid, text, optional location and
 * uploader name. It also sets the like button state and a wrapping list of class names. Taps on
 * the comment, like and share buttons go to the OnClassAlbumDetailViewListener set by the host.
 * That field is read at tap time, so the listener may be set before or after binding. Each bind
 * reassigns click handlers, the like icon and the class-name data, so calling it again with
 * another album replaces the earlier state.
 */
package com.cmcc.amazingclass.album.weiget.albumview;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.cmcc.amazingclass.album.weiget.albumview.comment.CommentHelp;
import com.cmcc.amazingclass.common.bean.AlbumBean;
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

public class ClassAlbumDetailView extends LinearLayout {

    /**
     * Kept from construction for building the photo grid adapter and the flexbox layout manager
     * during binding.
     */
    private Context mContext;

    private TextView tvCreateDate,
            tvCreateTime,//上传时间
            tvContent,
            tvLocation,//地址
            tvUpName;//上传人
    private NineGridView nineGridView;//图
    private ImageView btnComment, btnUpGive, btnShare;
    /**
     * May be null; every click handler checks it before calling, so taps before a listener is set
     * do nothing.
     */
    private OnClassAlbumDetailViewListener onClassAlbumListener;
    private RecyclerView rvClassNames;

    public ClassAlbumDetailView(Context context) {
        super(context);
        initView(context);
    }

    public ClassAlbumDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClassAlbumDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflating with this view as root attaches the layout's children to it, which is why
     * findViewById on this view finds them. Every field must be set here, because upAlbumData uses
     * them without null checks.
     */
    private void initView(Context context) {
        this.mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_class_album_detail, this);
        tvCreateDate = findViewById(R.id.tv_create_date);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvContent = findViewById(R.id.tv_content);
        nineGridView = findViewById(R.id.nine_grid_view);
        tvLocation = findViewById(R.id.tv_location);
        tvUpName = findViewById(R.id.tv_up_name);
        btnComment = findViewById(R.id.btn_comment);
        btnUpGive = findViewById(R.id.btn_up_give);
        btnShare = findViewById(R.id.btn_share);
        rvClassNames = findViewById(R.id.rv_class_names);
    }

    /**
     * The creation time in milliseconds is formatted twice, as month-day and as hour:minute. Empty
     * text hides the content view, and an empty address hides the location.
     */
    public void upAlbumData(AlbumBean album) {
        long createTime = album.getCreateTime();
        tvCreateDate.setText(TimeUtils.millis2String(createTime, DateUtils.getSimpleDateFormat("MM月dd日")));
        tvCreateTime.setText(TimeUtils.millis2String(createTime, DateUtils.getSimpleDateFormat("HH:mm")));
        NineAdapter nineAdapter = new NineAdapter(mContext, album.getPhotos(), 99);
        nineGridView.setAdapter(nineAdapter);
        String content = album.getContent();
        tvContent.setText(content);
        // TextUtils.isEmpty is true for both null and "", so either hides the text view.
        tvContent.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        String address = album.getAddress();
        if (!TextUtils.isEmpty(address)) {
            tvLocation.setText(address);
            tvLocation.setVisibility(VISIBLE);
        } else {
            tvLocation.setVisibility(GONE);
        }
        String userName = album.getUserName();
        // Only null is treated as missing: a name "abc" shows "abc上传", while an empty name shows
        // just "上传".
        tvUpName.setText(userName == null ? "" : userName + "上传");
        btnComment.setOnClickListener(view -> {
            if (onClassAlbumListener != null) {
                // The dynamic id is read from the album captured at bind time, so after rebinding,
                // a tap uses the newly bound album.
                onClassAlbumListener.onClickAlbumNewComment(CommentHelp.createNewComment(String.valueOf(album.getDynamicId())));
            }
        });

        setUpGiveView(album);

        btnShare.setOnClickListener(view -> {
            if (onClassAlbumListener != null) {
                onClassAlbumListener.onClickAlbumShare();
            }
        });

        setClassNames(album);

    }

    /**
     * First resets to the unliked icon and an add-like handler, so state from an earlier bind does
     * not carry over. It then looks for an up-vote by the cached current user. The first match
     * switches to the liked icon and a handler that deletes that user's up-vote, and the loop
     * stops there.
     */
    private void setUpGiveView(AlbumBean album) {
        List<UpVoteBean> UpVoteList = album.getUpVote();
        btnUpGive.setOnClickListener(v -> {
            if (onClassAlbumListener != null) {
                if (onClassAlbumListener != null) {
                    onClassAlbumListener.onClickAlbumAddUpGive();
                }
            }
        });
        btnUpGive.setImageResource(R.mipmap.ic_album_up_give_n);

        for (UpVoteBean upVoteBean : UpVoteList) {
            // The user id is turned into a string because the cached id it is compared with is a
            // string; an id of 42 compares as "42".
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
     * The adapter and layout manager are created only on the first call, when rvClassNames has no
     * adapter. Later calls reuse them and only replace the data. The flexbox settings lay names
     * out in a row from the left, wrapping onto new lines as needed.
     */
    private void setClassNames(AlbumBean album){
        RecyclerView.Adapter adapter = rvClassNames.getAdapter();
        if (adapter == null ) {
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
        // The only adapter ever set on this private RecyclerView is the one created above, so the
        // cast matches it.
        ClassNameListAdapter classNameListAdapter = (ClassNameListAdapter) adapter;
        classNameListAdapter.setNewData(album.getClassNameList());
    }

    public void setOnClassAlbumListener(OnClassAlbumDetailViewListener onClassAlbumListener) {
        this.onClassAlbumListener = onClassAlbumListener;
    }
}
