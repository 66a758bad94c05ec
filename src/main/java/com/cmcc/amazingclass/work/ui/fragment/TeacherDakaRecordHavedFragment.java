/*
 * Lists the completed check-in records of one punch task for a given time and lets the teacher
 * like, comment on, shield or unshield each record. The presenter loads the list and reports back
 * through haveList, like, comment and shield, which update the adapter rows. Row callbacks store
 * the touched position and record in fields that the later presenter results and onSendComment
 * read, so each action's result must arrive before another row is touched. A layout listener keeps
 * the screen and keyboard heights current so toPosition can scroll a commented row above the input
 * bar. A scroll listener and the lifecycle methods stop or release shared audio playback.
 */
package com.cmcc.amazingclass.work.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.album.weiget.input.AlbumInputBar;
import com.cmcc.amazingclass.album.weiget.input.OnSendCommendLitener;
import com.cmcc.amazingclass.common.bean.CommentsBean;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.lesson.listener.OnClickIndexListener;
import com.cmcc.amazingclass.lesson.listener.OnResultListener;
import com.cmcc.amazingclass.parent.listener.OnLikeAndCommentListener;
import com.cmcc.amazingclass.work.bean.ConfirmBean;
import com.cmcc.amazingclass.work.bean.DakaRecordItemBean;
import com.cmcc.amazingclass.work.event.TeacherDakaShieldRecordEvent;
import com.cmcc.amazingclass.work.presenter.TeacherDakaRecordHavedPresenter;
import com.cmcc.amazingclass.work.presenter.view.ITeacherDakaRecordHaved;
import com.cmcc.amazingclass.work.ui.TeacherDakaRecordActivity;
import com.cmcc.amazingclass.work.ui.TeacherShieldDakaActivity;
import com.cmcc.amazingclass.work.ui.adapter.TeacherDakaRecordHavedAdapter;
import com.cmcc.amazingclass.work.ui.dialog.BottomTitleShareDialog;
import com.cmcc.amazingclass.work.ui.dialog.ConfirmDialog;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :已完成
 */
public class TeacherDakaRecordHavedFragment extends BaseMvpFragment<TeacherDakaRecordHavedPresenter>
        implements ITeacherDakaRecordHaved, OnSendCommendLitener {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.base_rl)
    LinearLayout baseRl;
    /**
     * Created in initViews, with this fragment as its send listener; onSendComment receives the
     * typed comment.
     */
    private AlbumInputBar albumInputBar;
    /**
     * The record whose comment button was pressed last; onSendComment posts against it, so
     * comment() must have set it first.
     */
    private DakaRecordItemBean dakaRecordItemBean;
    private TeacherDakaRecordHavedAdapter havedAdapter;
    /**
     * Adapter position of the last liked, commented or shielded row; the like and comment results
     * redraw only this row.
     */
    private int positionData;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Both fields start at 0 and are rewritten on every global layout by checkKeyboardHeight;
     * toPosition reads them.
     */
    private int screenHeight;
    private int keyboardHeight;

    /**
     * These argument keys are read back by getDate and getPunchTaskId.
     */
    public static TeacherDakaRecordHavedFragment newInstance(long time, int punchTaskId) {
        TeacherDakaRecordHavedFragment fragment = new TeacherDakaRecordHavedFragment();
        Bundle args = new Bundle();
        args.putLong("time", time);
        args.putInt("punch_Task_Id", punchTaskId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public TeacherDakaRecordHavedPresenter getPresenter() {
        return new TeacherDakaRecordHavedPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_refresh_rv, null);
    }

    @Override
    protected boolean isRegisterEvent() {
        return true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        rv.setItemViewCacheSize(-1);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rv.setLayoutManager(linearLayoutManager);
        havedAdapter = new TeacherDakaRecordHavedAdapter();
        rv.setAdapter(havedAdapter);
        // The adapter shows this view whenever the list it holds is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_work_check, null);
        TextView tvHint = emptyView.findViewById(R.id.tv_hint);
        tvHint.setText("班里还没有人参与打卡");
        havedAdapter.setEmptyView(emptyView);
        albumInputBar = new AlbumInputBar(getContext());
        albumInputBar.setOnSendCommendLitener(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Only pull-to-refresh is offered, and it reloads the whole list through getDakaHaved.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getDakaHaved();
            }
        });
        havedAdapter.setOnLikeAndCommentListener(new OnLikeAndCommentListener<DakaRecordItemBean>() {
            @Override
            public void like(int position, DakaRecordItemBean dakaRecordItemBean) {
                // The position is saved before the request, so the later like() result knows which
                // row to redraw.
                positionData = position;
                mPresenter.like(dakaRecordItemBean);
            }

            @Override
            public void comment(int position, DakaRecordItemBean dakaRecordItemBean, View view) {
                positionData = position;
                TeacherDakaRecordHavedFragment.this.dakaRecordItemBean = dakaRecordItemBean;
                // A fresh CommentsBean carries only the record id as its dynamic id; the input bar
                // opens with it and toPosition scrolls the row into view.
                CommentsBean commensBean = new CommentsBean();
                commensBean.setDynamicId(dakaRecordItemBean.id + "");
                albumInputBar.inputNewConmmet(commensBean);
                toPosition(view);
            }

            @Override
            public void deletecomment(DakaRecordItemBean dakaRecordItemBean, int position) {
                // Delete passes its own position to the presenter instead of using positionData.
                mPresenter.deteleComment(position, dakaRecordItemBean);
            }

            @Override
            public void shield(int position, DakaRecordItemBean dakaRecordItemBean) {
                positionData = position;
                List<String> list = new ArrayList<>();
                // An isRejection of 1 marks a shielded record: the menu offers one entry to lift
                // the shield; otherwise it offers two shielding entries.
                if (dakaRecordItemBean.isRejection == 1) {
                    list.add("解除");
                } else {
                    list.add("屏蔽此条记录");
                    list.add("屏蔽此条记录并通知该用户");
                }
                BottomTitleShareDialog shareDialog = BottomTitleShareDialog.newInstance(list);
                shareDialog.show(getFragmentManager(), BottomTitleShareDialog.class.getName());
                shareDialog.setOnClickIndexListener(new OnClickIndexListener<String>() {
                    @Override
                    public void onIndex(int position, String title) {
                        // Here position is the menu index, not the row. For a shielded record any
                        // index calls teacherDakaShield; otherwise index 1 opens
                        // TeacherShieldDakaActivity and index 0 asks for confirmation through
                        // shieldWindow.
                        if (dakaRecordItemBean.isRejection == 1) {//解除
                            mPresenter.teacherDakaShield(dakaRecordItemBean.id);
                        } else {
                            switch (position) {
                                case 1:
                                    TeacherShieldDakaActivity.startAty(dakaRecordItemBean.id);
                                    break;
                                case 0:
                                    shieldWindow(dakaRecordItemBean.id);
                                    break;
                            }
                        }
                    }
                });
            }
        });
        checkKeyboardHeight();
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Playback stops when the playing row leaves the visible range, e.g. rows 3 to 7
                // visible while row 9 plays.
                int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                int lastItem = linearLayoutManager.findLastVisibleItemPosition();
                int currentPlayPosition = SoundPlayManager.getInstance().getCurrentPosition();
                if (currentPlayPosition< firstItem || currentPlayPosition>lastItem){
                    SoundPlayManager.getInstance().stop();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mPresenter.getDakaHaved();
    }

    @Override
    public void stopLoading() {
        super.stopLoading();
        // The refresh indicator closes 500 ms after loading ends.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public long getDate() {
        return getArguments().getLong("time");
    }

    @Override
    public int getPunchTaskId() {
        return getArguments().getInt("punch_Task_Id");
    }

    @Override
    public void haveList(List<DakaRecordItemBean> list) {
        // The count also goes to the host activity; hosting this fragment in any other activity
        // type makes this cast throw ClassCastException.
        havedAdapter.setNewData(list);
        ((TeacherDakaRecordActivity) getActivity()).updateNumHaved(list.size());
    }

    @Override
    public void like(DakaRecordItemBean dakaRecordItemBeans) {
        // The passed bean is not used; only the row at positionData is redrawn.
        havedAdapter.notifyItemChanged(positionData);
    }

    @Override
    public void comment(DakaRecordItemBean dakaRecordItemBean) {
        havedAdapter.notifyItemChanged(positionData);
    }

    @Override
    public void shield(int id) {
        // Flips isRejection between 0 and 1 on the first row with a matching id and redraws it; if
        // no row matches, nothing changes. The same presenter call serves both shielding and
        // unshielding, so flipping keeps the row in step.
        List<DakaRecordItemBean> list = havedAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == id) {
                list.get(i).isRejection = list.get(i).isRejection == 1 ? 0 : 1;
                havedAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    private void shieldWindow(int punchStudentRecordId) {
        // The confirm listener calls teacherDakaShield whatever action value it receives.
        ConfirmDialog dialog = ConfirmDialog.newInstance(new ConfirmBean("提示", "确认屏蔽此条打卡记录吗？屏蔽后，此成果对班级内其他成员显示已屏蔽，但对打卡人的完成状态不受屏蔽操作影响。", "取消", "确定"));
        dialog.show(getFragmentManager(), ConfirmDialog.class.getName());
        dialog.setListener(new OnResultListener() {
            @Override
            public void onResult(int action, String msg, Object any) {
                mPresenter.teacherDakaShield(punchStudentRecordId);
            }
        });
    }

    /**
     * Returns the top edge of the view in absolute screen coordinates.
     */
    private int getCoordinateY(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    private void toPosition(View view) {
        // dy is the row's bottom edge on screen, taken at click time.
        int dy = getCoordinateY(view) + view.getHeight();
        view.postDelayed(() -> {
            // The heights are read when the delayed task runs, so values updated by the layout
            // listener in the meantime are used.
            if (screenHeight >= 0 && keyboardHeight >= 0) {
                int inputHeight = albumInputBar.getView().getHeight();
                // Scrolls the row bottom to the top of the input bar. Example: bottom 1500, screen
                // 1920, bar 120, keyboard 720 gives a limit of 1080 and a scroll of 420 pixels.
                rv.smoothScrollBy(0, dy - (screenHeight - inputHeight - keyboardHeight));
            }
        }, 500);
    }

    /**
     * 动态监测键盘高度
     */
    private void checkKeyboardHeight() {
        // Example: a root height of 1920 and a visible frame bottom of 1200 give a keyboard height
        // of 720; with no keyboard the result is about 0.
        baseRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                baseRl.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                screenHeight = baseRl.getRootView().getHeight();
                //计算键盘高度
                keyboardHeight = screenHeight - r.bottom;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShieldRecord(TeacherDakaShieldRecordEvent teacherDakaShieldBean) {
        // An empty event is ignored. Unlike shield(id), this always sets isRejection to 1 on the
        // matching row and does not toggle it.
        if (Helper.isEmpty(teacherDakaShieldBean)) return;
        List<DakaRecordItemBean> list = havedAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == teacherDakaShieldBean.punchStudentRecordId) {
                list.get(i).isRejection = 1;
                havedAdapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback stops whenever the fragment leaves view; the player itself is released only in
        // onDestroyView.
        SoundPlayManager.getInstance().stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (albumInputBar != null) {
            albumInputBar.dismiss();
        }
        SoundPlayManager.getInstance().release();
    }

    @Override
    public void onSendComment(CommentsBean commentsBean) {
        // The comment is attached to the record saved by the last comment() callback.
        mPresenter.addComment(commentsBean.getCommentContent(), dakaRecordItemBean);
    }
}
