/*
 * Lets the user search for schools by typed text near a location passed in at launch, and shows
 * the results in a vertical list. startAty packs a city and coordinates into the launch Bundle,
 * initViews reads the coordinates back and wires up the adapter, its empty view and item clicks,
 * and initEvent sends each non-empty text change to the presenter, which answers through
 * showSchoolList. Clearing the text clears the list locally without a request. Tapping a result
 * opens the join screen for that school, and the empty view's button opens school creation for the
 * passed city.
 */
package com.cmcc.amazingclass.school.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.bean.SchoolDataBean;
import com.cmcc.amazingclass.common.widget.ClearableEditText;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.LoginStatusBar;
import com.cmcc.amazingclass.school.presenter.SearchSchoolPresenter;
import com.cmcc.amazingclass.school.presenter.view.ISearchSchool;
import com.cmcc.amazingclass.school.ui.adapter.NearbySchoolAdapter;
import com.velradex.core.ui.activity.BaseMvpActivity;

import java.util.List;

public class SearchSchoolActivity extends BaseMvpActivity<SearchSchoolPresenter> implements ISearchSchool {

    @BindView(R.id.status_bar)
    LoginStatusBar statusBar;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.et_search)
    ClearableEditText etSearch;
    @BindView(R.id.rv_schools)
    RecyclerView rvSchools;
    NearbySchoolAdapter schoolAdapter;
    /**
     * Read once in initViews and sent with every search; a missing extra leaves 0.0, since that is
     * Bundle.getDouble's default.
     */
    private double longitude;
    private double latitude;

    @Override
    public SearchSchoolPresenter getPresenter() {
        return new SearchSchoolPresenter();
    }

    @Override
    public int setResLayoutId() {
        return R.layout.activity_search_school;
    }

    @Override
    protected void initViews() {
        super.initViews();
        btnBack.setOnClickListener(view -> {
            finish();
        });

        Intent intent = getIntent();
        // These keys must match the ones written in startAty; getExtras() is dereferenced
        // directly, so the activity expects to be launched with a Bundle.
        longitude = intent.getExtras().getDouble("key_longitude");
        latitude = intent.getExtras().getDouble("key_latitude");

        schoolAdapter = new NearbySchoolAdapter();
        rvSchools.setAdapter(schoolAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSchools.setLayoutManager(layoutManager);
        // Must run before the getEmptyView() lookup below, otherwise there is no empty view in
        // which to find the create button.
        schoolAdapter.setEmptyView(R.layout.empty_search_school, rvSchools);

        // The city is read from the launch extras at click time; if the key is absent, the fixed
        // default string passed to getString is used instead.
        schoolAdapter.getEmptyView().findViewById(R.id.btn_create_shcool).setOnClickListener(view ->
                CreateSchoolInfoActivity.startAty(getIntent().getExtras().getString("key_city", "全国")));

        // The adapter's rows are the SchoolDataBean list given to showSchoolList, so the cast
        // matches what was stored.
        schoolAdapter.setOnItemClickListener((adapter, view, position) -> JoinSchoolActivity.startAty(((SchoolDataBean)adapter.getItem(position))));
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        etSearch.addTextChangedListener(new OnTextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke with text triggers a new search, so typing "ab" sends two
                // requests: first with "a", then with "ab".
                if (s.length() > 0) {
                    mPresenter.searchSchool(s.toString(), longitude, latitude);
                } else {
                    // Empty input passes null to clear the rows, which leaves the empty view
                    // showing.
                    schoolAdapter.setNewData(null);
                }
            }
        });
    }

    @Override
    public void showSchoolList(List<SchoolDataBean> datas) {
        // Replaces the whole list with the presenter's latest result rather than appending to it.
        schoolAdapter.setNewData(datas);
    }

    /**
     * Launch helper; the three keys written here are the ones read back in initViews and in the
     * create-school click handler.
     */
    public static void startAty(String city, double longitude, double latitude) {
        Bundle bundle = new Bundle();
        bundle.putString("key_city", city);
        bundle.putDouble("key_longitude", longitude);
        bundle.putDouble("key_latitude", latitude);
        ActivityUtils.startActivity(bundle, SearchSchoolActivity.class);
    }

}
