/*
 * Shows a three-step region picker at the bottom of the screen. The region tree is parsed once in
 * the constructor, and one ListView and one name list are reused for every step. Province and city
 * record progress, so a tap in pick() fills whichever step is still empty. show() swaps in the
 * next options and header. The county tap passes all three picks to the listener, if one is set.
 */
package com.app.jt_shop.widget.address;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.app.jt_shop.widget.address.model.City;
import com.app.jt_shop.widget.address.model.County;
import com.app.jt_shop.widget.address.model.Province;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The region picker at the bottom of the screen: it lists the provinces, then the cities of the
 * picked province, then their counties, and hands the three picks to its listener. The names come
 * from assets/pca.json (province → city → counties).
 */
public class BottomDialog extends Dialog {

    /**
     * This is a map from province to a map from city to an array of county names.
     */
    private final JSONObject regions;
    private final TextView title;
    private final ListView list;
    /**
     * This is the adapter's backing list, so it is changed in place and never replaced.
     */
    private final List<String> names = new ArrayList<>();
    private final ArrayAdapter<String> adapter;
    private OnAddressSelectedListener listener;
    /**
     * These stay null until picked. The shown code never resets them, so after a county pick each
     * further tap reports another county under the same province and city.
     */
    private Province province;
    private City city;

    public BottomDialog(Context context) {
        super(context);
        // OrderedField keeps the file's key order, so provinces and cities are listed as they
        // appear in pca.json.
        regions = JSON.parseObject(readAsset(context, "pca.json"), Feature.OrderedField);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        title = new TextView(context);
        title.setPadding(32, 24, 32, 24);
        title.setTextColor(0xFF333333);
        list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(names.get(position)));
        content.addView(title);
        // The list is fixed at 900 pixels high and scrolls inside that height.
        content.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 900));
        setContentView(content);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The province list is shown as soon as the dialog is built, before show() is called on
        // the dialog.
        show(regions.keySet(), "请选择省份");
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private void pick(String name) {
        if (province == null) {
            province = new Province();
            province.name = name;
            // The city names are the keys of the picked province's object.
            show(regions.getJSONObject(name).keySet(), province.name + " 请选择城市");
        } else if (city == null) {
            city = new City();
            city.name = name;
            // The picked city's value is a JSON array of county names, turned into a list of
            // strings.
            show(regions.getJSONObject(province.name).getJSONArray(name).toJavaList(String.class),
                    province.name + city.name + " 请选择区县");
        } else {
            County county = new County();
            county.name = name;
            if (listener != null) {
                listener.onAddressSelected(province, city, county);
            }
        }
    }

    private void show(Iterable<String> options, String hint) {
        names.clear();
        for (String option : options) {
            names.add(option);
        }
        adapter.notifyDataSetChanged();
        // This scrolls back to the top, because the new options reuse the same list view.
        list.setSelection(0);
        title.setText(hint);
    }

    private static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // The loop reads in 8 KB chunks until read returns -1.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // A missing or unreadable asset makes the constructor throw.
            throw new IllegalStateException(e);
        }
    }
}
