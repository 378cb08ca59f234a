/*
 * Stand-in for BottomSheet (de.mrapp.android.bottomsheet), which no registry serves. Written from
 * this app's callers: a dialog at the bottom of the screen with a title and a list of items and
 * dividers; a click on an item reports the item's own id (dividers count in the position only)
 * and closes the sheet.
 */
package de.mrapp.android.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomSheet extends Dialog {

    private final List<Integer> ids;
    private final List<CharSequence> titles;
    private final ListView list;
    private int itemColor = 0xFF333333;
    private int dividerColor = 0xFFCCCCCC;
    private AdapterView.OnItemClickListener listener;

    private BottomSheet(Builder builder) {
        super(builder.context);
        ids = new ArrayList<>(builder.ids);
        titles = new ArrayList<>(builder.titles);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        TextView title = new TextView(builder.context);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);
        title.setPadding(32, 24, 32, 24);
        list = new ListView(builder.context);
        list.setAdapter(new ArrayAdapter<CharSequence>(builder.context, android.R.layout.simple_list_item_1, titles) {
            @Override
            public boolean isEnabled(int position) {
                return ids.get(position) != null;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, null, parent);
                if (ids.get(position) == null) {
                    row.setText("");
                    row.setHeight(2);
                    row.setMinimumHeight(2);
                    row.setMinHeight(2);
                    row.setBackgroundColor(dividerColor);
                } else {
                    row.setTextColor(itemColor);
                }
                return row;
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                listener.onItemClick(parent, view, position, ids.get(position));
            }
            dismiss();
        });
        content.addView(title);
        content.addView(list);
        setContentView(content);
        // This is a plain dialog pinned to the window's bottom. Unlike the library's sheet, it
        // cannot be dragged to expand or dismiss, and it has no grid style.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setItemColor(int color) {
        itemColor = color;
    }

    public void setDividerColor(int color) {
        dividerColor = color;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final Context context;
        private final List<Integer> ids = new ArrayList<>();
        private final List<CharSequence> titles = new ArrayList<>();
        private CharSequence title;
        private int titleColor = 0xFF333333;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder addItem(int id, CharSequence title) {
            ids.add(id);
            titles.add(title);
            return this;
        }

        public Builder addDivider() {
            ids.add(null);
            titles.add("");
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(this);
        }
    }
}
