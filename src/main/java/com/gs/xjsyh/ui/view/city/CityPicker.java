/*
 * Three ScrollerNumberPicker wheels form a cascading province, city and district chooser. The area
 * JSON is loaded once in the constructor, and each wheel's endSelect refills the wheels below it,
 * updates the cached text and then informs the listener. Refills go through setData, which puts
 * the wheel back on its first row. Choosing a province therefore shows its first city and that
 * city's districts. The shared state is the parsed provinces array plus the selected index of each
 * wheel, which fillCities and fillCounties read to find the child lists.
 */
package com.gs.xjsyh.ui.view.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 省市区选择器: three wheels side by side. Choosing a province refills the cities with its
 * cities, choosing a city refills the districts. The data is the asset file city_area.json:
 * [{"name": 省, "city": [{"name": 市, "area": [区, ...]}, ...]}, ...].
 */
public class CityPicker extends LinearLayout {

    private static final String AREA_FILE = "city_area.json";

    private ScrollerNumberPicker provincePicker;
    private ScrollerNumberPicker cityPicker;
    private ScrollerNumberPicker countyPicker;
    private JSONArray provinces = new JSONArray();
    private OnSelectingListener onSelectingListener;
    /**
     * The three selected texts joined by single spaces; an empty wheel gives an empty part, so
     * with no data the text is two spaces.
     */
    private String city_string;

    public CityPicker(Context context) {
        this(context, null);
    }

    /**
     * Order matters: the wheels must exist before the data is read into them, and fillCities reads
     * the province wheel's selection, which setData has just set to 0.
     */
    public CityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provincePicker = addPicker(context);
        cityPicker = addPicker(context);
        countyPicker = addPicker(context);
        provinces = readAreas(context);
        provincePicker.setData(names(provinces));
        fillCities();
        initListener();
    }

    private ScrollerNumberPicker addPicker(Context context) {
        ScrollerNumberPicker picker = new ScrollerNumberPicker(context);
        // Width 0 with weight 1 gives the three wheels equal shares of the row.
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void initListener() {
        provincePicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Refilling resets the city and district wheels to their first rows before the
                // listener hears of the change.
                fillCities();
                notifySelected();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        cityPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                fillCounties();
                notifySelected();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
        countyPicker.setOnSelectListener(new ScrollerNumberPicker.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // Only a district change needs no refill, but notifySelected still updates
                // city_string for it.
                notifySelected();
            }

            @Override
            public void selecting(int id, String text) {
            }
        });
    }

    /**
     * 城市跟随省份
     */
    private void fillCities() {
        // An index with no matching province yields an empty city wheel, because children returns
        // an empty array.
        cityPicker.setData(names(children(provinces, provincePicker.getSelected(), "city")));
        fillCounties();
    }

    /**
     * 区县跟随城市
     */
    private void fillCounties() {
        // The cities are looked up again from the province selection instead of being kept from
        // fillCities.
        JSONArray cities = children(provinces, provincePicker.getSelected(), "city");
        ArrayList<String> counties = new ArrayList<>();
        // Districts are plain strings in the "area" array, not objects with a name, so they are
        // read with optString.
        JSONArray areas = children(cities, cityPicker.getSelected(), "area");
        for (int i = 0; i < areas.length(); i++) {
            counties.add(areas.optString(i));
        }
        countyPicker.setData(counties);
        updateCityString();
    }

    private void notifySelected() {
        updateCityString();
        if (onSelectingListener != null) {
            // The listener is always called with true.
            onSelectingListener.selected(true);
        }
    }

    private void updateCityString() {
        city_string = provincePicker.getSelectedText() + " " + cityPicker.getSelectedText() + " " + countyPicker.getSelectedText();
    }

    /**
     * 选中的省市区, e.g. "广东省 深圳市 南山区"
     */
    public String getCity_string() {
        return city_string;
    }

    public void setOnSelectingListener(OnSelectingListener onSelectingListener) {
        this.onSelectingListener = onSelectingListener;
    }

    /**
     * Entries that are not JSON objects are skipped; an object without "name" adds "".
     */
    private static ArrayList<String> names(JSONArray array) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(item.optString("name"));
            }
        }
        return list;
    }

    /**
     * Never returns null. An index past the end, a non-object entry, or a missing or non-array key
     * all give an empty array; index 3 on a two-province array, for example, gives [].
     */
    private static JSONArray children(JSONArray array, int index, String key) {
        JSONObject item = array.optJSONObject(index);
        JSONArray list = item == null ? null : item.optJSONArray(key);
        return list == null ? new JSONArray() : list;
    }

    /**
     * Reads the area file from the assets. A missing or broken file leaves the wheels empty.
     */
    private static JSONArray readAreas(Context context) {
        // The whole file is collected as bytes before being decoded as UTF-8, so a multi-byte
        // character split across two 4096-byte reads still decodes correctly.
        try {
            InputStream in = context.getAssets().open(AREA_FILE);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            // The top level must be a JSON array; anything else throws and falls to the empty
            // result.
            return new JSONArray(out.toString("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
            return new JSONArray();
        }
    }

    public interface OnSelectingListener {
        void selected(boolean selected);
    }
}
