/*
 * Draws each product held in a PreferenceBean: count, getItem and getView all read the same result
 * data list. The adapter never changes that data. Each row tap becomes an EventBus post tagged
 * "preference_isSelect" carrying an action code and the row position, and the subscriber of that
 * tag is left to edit the bean and redraw the list.
 */
package com.app.jt_shop.ui.jtpreference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.PreferenceBean;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.bumptech.glide.Glide;

import org.simple.eventbus.EventBus;

/**
 * 商品列表：操作以 "preference_isSelect" 发出：1 选中/取消，2 加，3 减，5 输入数量
 */
public class SaleAdapter extends BaseAdapter {
    private Context context;
    /**
     * Kept by reference, so every call reads the list's current size and entries, and edits made
     * by the event subscriber appear the next time the list is redrawn.
     */
    private PreferenceBean preferenceBean;

    public SaleAdapter(Context context, PreferenceBean preferenceBean) {
        this.context = context;
        this.preferenceBean = preferenceBean;
    }

    @Override
    public int getCount() {
        return preferenceBean.getResult().getData().size();
    }

    @Override
    public Object getItem(int position) {
        return preferenceBean.getResult().getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row inflates the layout once, and the ViewHolder constructor stores itself in the
        // row's tag. A recycled row takes its holder back from that tag instead of searching for
        // the views again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_preference_sale, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PreferenceBean.ResultBean.DataBean product = preferenceBean.getResult().getData().get(position);
        // A flag of 1 draws the selected icon; any other value draws the unselected one.
        holder.select.setImageResource(product.getFlag() == 1 ? R.drawable.preference_item_selected : R.drawable.preference_item_unselected);
        holder.name.setText(product.getZa0113());
        holder.amount.setText("￥ " + product.getZa0122());
        // Joining with "" makes the argument a String, so the CharSequence form of setText is used
        // and not the overload that takes a resource id.
        holder.num.setText("" + product.getCount());
        // The image address is the service base URL, then the upload folder, then the file name
        // held in za0108. The placeholder is shown while the image loads.
        Glide.with(context).load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + product.getZa0108())
                .placeholder(R.drawable.product_palaceholder)
                .centerCrop()
                .into(holder.image);

        // Listeners are set again on every bind, so a recycled row reports the position it now
        // shows and not the one it was created for. For example, tapping the count of row 3 posts
        // EventCenter(5, 3).
        holder.selectArea.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(1, position), "preference_isSelect"));
        holder.add.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(2, position), "preference_isSelect"));
        holder.minus.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(3, position), "preference_isSelect"));
        holder.num.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(5, position), "preference_isSelect"));
        return convertView;
    }

    /**
     * Holds the eight row views, found once for each inflated row.
     */
    static class ViewHolder {
        View selectArea;
        ImageView select;
        ImageView image;
        TextView name;
        TextView amount;
        TextView minus;
        TextView num;
        TextView add;

        ViewHolder(View view) {
            selectArea = view.findViewById(R.id.preference_sale_select_ll);
            select = view.findViewById(R.id.preference_sale_select);
            image = view.findViewById(R.id.preference_sale_image);
            name = view.findViewById(R.id.preference_sale_name);
            amount = view.findViewById(R.id.preference_sale_amount);
            minus = view.findViewById(R.id.preference_sale_minus);
            num = view.findViewById(R.id.preference_sale_num);
            add = view.findViewById(R.id.preference_sale_add);
            view.setTag(this);
        }
    }
}
