/*
 * Runs the first step of creating a school, where the user picks the school from a place search
 * scoped to a city. Typing in etAddress starts a search through mPoiSearch, and the listener set
 * on mPoiSearch replaces the contents of addressAdapter with the hits. Tapping a hit copies its
 * name and address into the two editable fields, keeps the PoiInfo in mPoiInfo and shows the info
 * card. checkInfo enables the next button only while both fields hold text. The next button passes
 * both texts and mPoiInfo on to CreateSchoolSubjectActivity, and the area label opens a city
 * picker that changes the search city.
 */
package com.cmcc.amazingclass.school.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.blankj.utilcode.util.ActivityUtils;
import com.cmcc.amazingclass.R;
import com.cmcc.amazingclass.common.ui.dialog.city.CityDialog;
import com.cmcc.amazingclass.common.utils.Helper;
import com.cmcc.amazingclass.common.widget.ClearableEditText;
import com.cmcc.amazingclass.common.widget.OnTextChangedListener;
import com.cmcc.amazingclass.common.widget.staatus_bar.MainStatusBar;
import com.cmcc.amazingclass.school.ui.adapter.MapAddressAdapter;
import com.velradex.core.ui.activity.BaseActivity;

import java.util.List;

public class CreateSchoolInfoActivity extends BaseActivity {

    @BindView(R.id.status_bar_shadow)
    MainStatusBar statusBarShadow;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_address)
    ClearableEditText etAddress;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.et_school_name)
    EditText etSchoolName;
    @BindView(R.id.btn_school_name)
    ImageView btnSchoolName;
    @BindView(R.id.et_school_address)
    EditText etSchoolAddress;
    @BindView(R.id.btn_school_address)
    ImageView btnSchoolAddress;
    @BindView(R.id.cv_school_info)
    CardView cvSchoolInfo;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Created in initViews and released in onDestroy; the keyword listener and the city dialog
     * both search through it, so all results reach the single listener set in initViews.
     */
    private PoiSearch mPoiSearch;
    private MapAddressAdapter addressAdapter;
    /**
     * Holds the last tapped hit and stays null until a list item is tapped; the next button
     * forwards it as it is, even after the two text fields have been edited by hand.
     */
    private PoiInfo mPoiInfo;

    @Override
    public int setResLayoutId() {
        return R.layout.activity_create_school_info;
    }

    @Override
    protected void initViews() {
        super.initViews();
        statusBarShadow.titleToolBar.setNavigationOnClickListener(v -> finish());

        Intent intent = getIntent();
        if (Helper.isNotEmpty(intent)) {
            // When the starter put no key_city extra, the label shows the default area text
            // instead; the search later reads the label's text as the city name.
            String area = intent.getExtras().getString("key_city", "全国");
            tvArea.setText(area);

            addressAdapter = new MapAddressAdapter();
            rvAddress.setAdapter(addressAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvAddress.setLayoutManager(linearLayoutManager);

            etAddress.addTextChangedListener(new OnTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text changes can still arrive while the activity is closing, and this return
                    // keeps a search from starting then.
                    if (isFinishing()) {
                        return;
                    }
                    //当关键字更改就去请求
                    if (s.length() <= 0) {
                        // An empty keyword clears the list instead of sending a search with no
                        // keyword.
                        addressAdapter.setNewData(null);
                        return;
                    }
                    // The city is read from the area label, so a city picked in the dialog also
                    // applies to later keystrokes; each change asks again for page 0.
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .city(tvArea.getText().toString())
                            .keyword(etAddress.getText().toString())
                            .pageNum(0)
                            .scope(1));//搜索结果详细程度
                }
            });

            mPoiSearch = PoiSearch.newInstance();
            mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
                @Override
                public void onGetPoiResult(PoiResult result) {
                    if (isFinishing()) {
                        return;
                    }
                    //获取POI检索结果
                    if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                        return;
                    }
                    List<PoiInfo> allPoi = result.getAllPoi();

                    if (allPoi == null) {
                        return;
                    }

                    // Replaces the whole list with the hits from page 0; the click handler below
                    // reads items back through adapter.getItem.
                    addressAdapter.setNewData(allPoi);

                }

                @Override
                public void onGetPoiDetailResult(PoiDetailResult result) {
                    //获取POI详情搜索结果，得到searchPoiDetail返回的搜索结果
                }

                @Override
                public void onGetPoiDetailResult(PoiDetailSearchResult result) {

                }

                @Override
                public void onGetPoiIndoorResult(PoiIndoorResult result) {
                    //获取室内图搜索结果
                }
            });

            // Both school fields recheck the next button on every change, which includes the
            // setText calls made by the item click below.
            etSchoolName.addTextChangedListener(new OnTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    checkInfo();
                }
            });

            etSchoolAddress.addTextChangedListener(new OnTextChangedListener() {
                @Override
                public void onTextChanged(CharSequence text, int start, int before, int count) {
                    checkInfo();
                }
            });

            addressAdapter.setOnItemClickListener((adapter, view, position) -> {
                PoiInfo data = (PoiInfo) adapter.getItem(position);
                mPoiInfo = data;
                /*
                 * 学校名称—+PoiInfo name
                 * 学校地址—+PoiInfo address
                 * 省-PoiInfo pprovince
                 * 市—PoiInfo city
                 * 区-PoiInfo area
                 * 纬度PoiInfo location.latitude
                 * 经度PoiInfo location.longitude
                 * */
                etSchoolName.setText(data.name);
                // Moves the cursor to the end of the filled text so that further typing appends to
                // it.
                etSchoolName.setSelection(etSchoolName.length());

                etSchoolAddress.setText(data.address);
                etSchoolAddress.setSelection(etSchoolAddress.length());

                // The card stays hidden until the first hit is tapped, and nothing in this class
                // hides it again.
                if (cvSchoolInfo.getVisibility() != View.VISIBLE) {
                    cvSchoolInfo.setVisibility(View.VISIBLE);
                }
            });

            btnSchoolName.setOnClickListener(v -> {
                foucsEdit(etSchoolName);
            });

            btnSchoolAddress.setOnClickListener(v -> {
                foucsEdit(etSchoolAddress);
            });

            tvArea.setOnClickListener(v -> {
                showCityDialog();
            });

            // Sends whatever the two fields hold at the time of the click, so a name edited by
            // hand goes on together with the PoiInfo that was tapped earlier.
            btnNext.setOnClickListener(v -> {
                CreateSchoolSubjectActivity.startAty(etSchoolName.getText().toString(),
                        etSchoolAddress.getText().toString(), mPoiInfo);
            });

        }

    }

    private void checkInfo() {
        // For example, name "A" with an empty address keeps the button disabled, and typing one
        // address character enables it.
        if (etSchoolName.length() > 0 && etSchoolAddress.length() > 0) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    /*
     * 获得焦点是编辑框
     * */
    public void foucsEdit(EditText editText) {
        //强制打开输入法
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //获取焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // Asks for the keyboard 200 ms after the focus request above; the finishing check skips
        // this if the activity closes during the delay.
        editText.postDelayed(() -> {
            if (!isFinishing()) {
                imm.showSoftInput(editText, 0);
            }
        }, 200);
    }

    private void showCityDialog() {
        CityDialog cityDialog = new CityDialog(this);
        cityDialog.setOnSelectCityListener((province, city) -> {
            tvArea.setText(city);

            // With no keyword, only the label changes, and the next keystroke searches in the new
            // city.
            if (etAddress.getText().toString().length() <= 0) {
                return;
            }

            // Passes the chosen city directly rather than reading the label back.
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(city)
                    .keyword(etAddress.getText().toString())
                    .pageNum(0)
                    .scope(1));//搜索结果详细程度

        });
        cityDialog.showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPoiSearch is only created inside the intent check in initViews, so it can still be null
        // here.
        if (null != mPoiSearch) {
            mPoiSearch.destroy();
        }
    }

    /**
     * Callers pass the city text for the area label; ActivityUtils starts this activity with that
     * city as the key_city extra.
     */
    public static void startAty(String city) {
        Bundle bundle = new Bundle();
        bundle.putString("key_city", city);
        ActivityUtils.startActivity(bundle, CreateSchoolInfoActivity.class);
    }
}
