// Stand-in for the citypickerview library (liji.library.dev:citypickerview, not served by the
// package registries): the JD-style picker, a panel at the bottom of the activity listing the
// provinces, then the chosen province's cities, then the city's districts; the last choice is
// reported to the listener and closes it, a tap outside the panel or on "取消" cancels. The regions
// come from the asset china_city_data.json (src/main/assets; the library ships its data the same
// way): [{id, name, cityList: [{id, name, cityList: [{id, name}]}]}].
package com.lljjcoder.style.cityjd;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JDCityPicker {
    private static final String DATA = "china_city_data.json";

    private Activity activity;
    private OnCityItemClickListener listener;
    private FrameLayout overlay;
    private LinearLayout items;
    private TextView path;
    private JSONObject province;
    private JSONObject city;

    public void init(Context context) {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        activity = (Activity) c;
    }

    /** The app asks for province, city and district, the one depth this picker goes to. */
    public void setConfig(JDCityConfig config) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The library's JDCityPicker shows its panel in a PopupWindow. This stub instead adds a plain
     * overlay view to the activity's content view, and a second call adds a second overlay.
     */
    public void showCityPicker() {
        JSONArray provinces = load();
        float dp = activity.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(0x7F000000);
        overlay.setOnClickListener(v -> cancel());

        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        int pad = Math.round(16 * dp);
        panel.setPadding(pad, pad, pad, pad);

        LinearLayout header = new LinearLayout(activity);
        TextView title = text("所在地区", 17);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = text("取消", 15);
        close.setOnClickListener(v -> cancel());
        header.addView(close);
        panel.addView(header);

        path = text("", 15);
        path.setTextColor(Color.parseColor("#E53935"));
        path.setPadding(0, pad / 2, 0, pad / 2);
        panel.addView(path);

        ScrollView scroll = new ScrollView(activity);
        items = new LinearLayout(activity);
        items.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(items);
        panel.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(300 * dp)));

        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottom.gravity = Gravity.BOTTOM;
        overlay.addView(panel, bottom);
        ViewGroup host = activity.findViewById(android.R.id.content);
        host.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list(provinces);
    }

    /** Lists one level; a tap goes one level down, or reports the choice at the last level. */
    private void list(JSONArray level) {
        path.setText((province == null ? "请选择" : province.optString("name") + (city == null ? "" : " " + city.optString("name"))));
        items.removeAllViews();
        float dp = activity.getResources().getDisplayMetrics().density;
        for (int i = 0; i < level.length(); i++) {
            JSONObject region = level.optJSONObject(i);
            TextView item = text(region.optString("name"), 15);
            item.setPadding(0, Math.round(10 * dp), 0, Math.round(10 * dp));
            item.setOnClickListener(v -> choose(region));
            items.addView(item);
        }
    }

    private void choose(JSONObject region) {
        if (province == null) {
            province = region;
            list(region.optJSONArray("cityList"));
        } else if (city == null) {
            city = region;
            list(region.optJSONArray("cityList"));
        } else {
            ProvinceBean p = new ProvinceBean();
            p.setId(province.optString("id"));
            p.setName(province.optString("name"));
            CityBean c = new CityBean();
            c.setId(city.optString("id"));
            c.setName(city.optString("name"));
            DistrictBean d = new DistrictBean();
            d.setId(region.optString("id"));
            d.setName(region.optString("name"));
            close();
            if (listener != null) listener.onSelected(p, c, d);
        }
    }

    private void cancel() {
        close();
        if (listener != null) listener.onCancel();
    }

    private void close() {
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        province = null;
        city = null;
    }

    private TextView text(String value, int sp) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    private JSONArray load() {
        try (InputStream in = activity.getAssets().open(DATA)) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("region data " + DATA, e);
        }
    }
}
