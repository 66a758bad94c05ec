/*
 * Shows a two-level province and city picker filled from a bundled JSON asset, and reports the
 * chosen pair to a listener. showDialog parses the asset on a background task and builds two
 * lists, where the city-name list at index i belongs to the province at index i. It then builds
 * and shows the picker on the main thread. The selection callback reads both lists by the picker's
 * indices, so the lists must stay aligned with what was given to the picker.
 */
package com.cmcc.amazingclass.common.ui.dialog.city;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cmcc.amazingclass.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;

public class CityDialog {

    private static final int MSG_LOAD_DATA = 1;
    private static final int MSG_LOAD_SUCCESS = 2;
    private static final int MSG_LOAD_FAILED = 3;

    private Thread thread;
    private boolean isLoaded = false;

    /**
     * Provinces in asset order. options2Items uses the same indexing and holds one list of city
     * names per province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    private Context context;

    private OnSelectCityListener onSelectCityListener;

    public void setOnSelectCityListener(OnSelectCityListener onSelectCityListener) {
        this.onSelectCityListener = onSelectCityListener;
    }

    public CityDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call starts a new background load and then opens a new picker. Nothing is shown until
     * parsing finishes.
     */
    @SuppressLint("StaticFieldLeak")
    public void showDialog() {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                initJsonData();
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // onPostExecute runs on the main thread, so the picker view is built here rather
                // than in doInBackground.
                showPickerView();
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * Runs off the main thread. It keeps the parsed provinces as the first level and collects each
     * province's city names in order. For example, a province with cities A and B yields [A, B] at
     * that province's index.
     */
    private void initJsonData() {

        String jsonData = new GetJsonDataUtil().getJson(context, "province.json");
        ArrayList<JsonBean> jsonBean = parseData(jsonData);

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityList = new ArrayList<>();

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);
            }
            options2Items.add(cityList);
        }
    }

    /**
     * Gson maps each object of the JSON array to a JsonBean. Any exception stops the loop and
     * returns the entries parsed so far, so bad input gives a short or empty list instead of an
     * error.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器
        Resources resources = context.getResources();
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 picks the province and option2 the city within it. The third index is
                // unused because only two levels are set.
                if (onSelectCityListener != null)
                    onSelectCityListener.onSelectCity(options1Items.get(options1).getPickerViewText(), options2Items.get(options1).get(option2));
            }
        })
                .setTitleText("城市选择")
                .setTitleColor(Color.WHITE)
                .setSubmitColor(Color.WHITE)
                .setCancelColor(Color.WHITE)
                .setTitleBgColor(resources.getColor(R.color.text_color_theme))
                .setDividerColor(resources.getColor(R.color.line_color_1))
                .setTextColorCenter(resources.getColor(R.color.text_color_1))
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }
}
