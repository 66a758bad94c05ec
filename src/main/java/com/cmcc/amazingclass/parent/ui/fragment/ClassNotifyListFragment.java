/*
 * Shows a parent's class notifications in a pull-to-refresh list driven by
 * ClassNotifyListPresenter. initData shows a loading state and requests the first page.
 * Pull-to-refresh reloads that page and load-more asks for the next one; the presenter hands rows
 * back through showNotifyDataBean or addNotifyDataBean and ends the spinners through stopLoading.
 * Tapping a row opens its detail screen, the verify action goes back to the presenter, and a
 * ClassNotifyListEvent on the event bus also triggers a reload. Voice playback through the shared
 * SoundPlayManager stops when the playing row leaves the screen and pauses when the fragment
 * pauses.
 */
package com.cmcc.amazingclass.parent.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.widget.audio.SoundPlayManager;
import com.cmcc.amazingclass.parent.bean.ParentDataBean;
import com.cmcc.amazingclass.parent.event.ClassNotifyListEvent;
import com.cmcc.amazingclass.parent.presenter.ClassNotifyListPresenter;
import com.cmcc.amazingclass.parent.presenter.view.IClassNotifyList;
import com.cmcc.amazingclass.parent.ui.ClassClassNotifyDetailActivity;
import com.cmcc.amazingclass.parent.ui.adapter.ClassNotifyListAdapter;
import com.velradex.core.ui.fragment.BaseMvpFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassNotifyListFragment extends BaseMvpFragment<ClassNotifyListPresenter> implements IClassNotifyList {

    @BindView(R.id.rv_notify_list)
    RecyclerView rvNotifyList;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in initViews, so initEvent and the presenter callbacks that use it must run after
     * the views are set up.
     */
    private ClassNotifyListAdapter mClassNotifyListAdapter;
    /**
     * Kept as a field so the scroll listener can read the visible range from the same manager the
     * list uses.
     */
    private LinearLayoutManager linearLayoutManager;

    /**
     * The id is stored as an int under "key_class_student_id", the key getStudentId reads back, so
     * the two must stay in step.
     */
    public static ClassNotifyListFragment newInstance(int class_student_id) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_class_student_id", class_student_id);
        ClassNotifyListFragment classHomeworkListFragment = new ClassNotifyListFragment();
        classHomeworkListFragment.setArguments(bundle);
        return classHomeworkListFragment;
    }

    @Override
    public ClassNotifyListPresenter getPresenter() {
        return new ClassNotifyListPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_class_notify_list, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        rvNotifyList.setItemViewCacheSize(-1);
        mClassNotifyListAdapter = new ClassNotifyListAdapter();
        rvNotifyList.setAdapter(mClassNotifyListAdapter);
        linearLayoutManager = new LinearLayoutManager(getContext());
        rvNotifyList.setLayoutManager(linearLayoutManager);
        // The adapter shows this layout whenever it holds no rows, for example after setNewData
        // receives an empty list.
        mClassNotifyListAdapter.setEmptyView(R.layout.empty_list_10, rvNotifyList);
    }

    @Override
    protected void initData() {
        super.initData();
        showLoading();
        // This is the same call that refresh and the event handler make, so any reload replaces
        // the rows rather than appending to them.
        mPresenter.getNotifyList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Load-more appends the next page through addNotifyDataBean, while refresh starts again
        // from the first page; both paths end in stopLoading.
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mPresenter.addNotifyList());
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getNotifyList());
        mClassNotifyListAdapter.setOnNotifyListener(new ClassNotifyListAdapter.OnNotifyListener() {
            @Override
            public void onStartNotify(ParentDataBean bean, int position) {
                ClassClassNotifyDetailActivity.startAty(bean);
            }

            @Override
            public void onVerifyNotify(ParentDataBean data, int position) {
                // The position is not passed on; the presenter gets only the bean.
                mPresenter.verifyNotice( data);
            }
        });

        // Stop audio playback once the playing item scrolls out of view
        rvNotifyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with rows 3 to 7 visible, a playing position of 9 stops playback,
                // while a position of 5 lets it continue.
                int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                int lastPos = linearLayoutManager.findLastVisibleItemPosition();
                int curadicoPos = SoundPlayManager.getInstance().getCurrentPosition();
                if (curadicoPos < firstPos || curadicoPos > lastPos) {
                    SoundPlayManager.getInstance().stop();
                }
            }
        });
    }

    @Override
    public String getStudentId() {
        // Turns the int into a String by concatenation, so 42 becomes "42"; Bundle.getInt gives 0
        // when the key is absent.
        return "" + getArguments().getInt("key_class_student_id");
    }

    @Override
    public void showNotifyDataBean(List<ParentDataBean> second_beans) {
        // setNewData replaces the whole list, which is used for the first page and for every
        // reload.
        mClassNotifyListAdapter.setNewData(second_beans);
    }

    @Override
    public void addNotifyDataBean(List<ParentDataBean> homes) {
        // addData appends to the end, so paged results keep their server order after the rows
        // already shown.
        mClassNotifyListAdapter.addData(homes);
    }


    @Override
    public void stopLoading() {
        super.stopLoading();
        // Both finishers are called because either refresh or load-more may have started the
        // request; each spinner ends after a 500 ms delay.
        smartRefreshLayout.finishLoadMore(500);
        smartRefreshLayout.finishRefresh(500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player so audio does not keep playing once the fragment leaves the
        // foreground.
        SoundPlayManager.getInstance().pause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTranscriptListEvent(ClassNotifyListEvent event){
        // Any ClassNotifyListEvent, whatever it carries, reloads the list from the first page on
        // the main thread.
        mPresenter.getNotifyList();
    }

    @Override
    protected boolean isRegisterEvent() {
        // Returning true asks the base fragment to register this instance for events, which the
        // @Subscribe handler above depends on.
        return true;
    }

}
