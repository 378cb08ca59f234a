/*
 * Supplies a list widget with one row per product in the given list, showing the name, a price, an
 * image and the quantity. getView inflates the row layout only when no recycled view is passed in.
 * The ViewHolder binds the row's views and stores itself as the view's tag, and recycled rows read
 * it back. Which price field is shown depends on a flag read from the ACache opened in the
 * constructor, and it is checked again on every row draw. The list is held by reference, not
 * copied.
 */
package com.app.jt_shop.ui.jtpreference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.PreferenceBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.bumptech.glide.Glide;

import java.util.List;

public class PreferenceConfirmAdapter extends BaseAdapter {
    private Context context;
    private List<PreferenceBean.ResultBean.DataBean> resultBeanList;
    ACache aCache;

    public PreferenceConfirmAdapter(Context context, List<PreferenceBean.ResultBean.DataBean> resultBeanList) {
        this.context = context;
        this.resultBeanList = resultBeanList;
        aCache = ACache.get(context);
    }

    @Override
    public int getCount() {
        return resultBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sale_order_confirm, null);
            holder = new ViewHolder(convertView);
        } else {
            // The cast depends on the ViewHolder constructor having tagged this view when it was
            // first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.saleOrderConfirmProductName.setText(resultBeanList.get(position).getZa0113());
        // OTHER_SALE "1" shows the za0103 price, otherwise za0122
        if (aCache.getAsString(Constant.OTHER_SALE).equals("1")) {
            holder.saleOrderConfirmProductAmount.setText("￥ " + resultBeanList.get(position).getZa0103());
        } else {
            holder.saleOrderConfirmProductAmount.setText("￥ " + resultBeanList.get(position).getZa0122());
        }

        // The URL is the service base URL, then the upload folder, then the item's za0108 value.
        // The placeholder shows while the image loads, and loading into a recycled ImageView
        // replaces that view's earlier request.
        Glide.with(context).load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + resultBeanList.get(position).getZa0108()).placeholder(R.drawable.product_palaceholder).centerCrop().into(holder.saleOrderConfirmProductImage);
        // For example, a count of 3 shows as "X 3".
        holder.saleOrderConfirmBuyNum.setText("X " + resultBeanList.get(position).getCount());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.sale_order_confirm_product_image)
        ImageView saleOrderConfirmProductImage;
        @BindView(R.id.sale_order_confirm_product_name)
        TextView saleOrderConfirmProductName;
        @BindView(R.id.sale_order_confirm_product_amount)
        TextView saleOrderConfirmProductAmount;
        @BindView(R.id.sale_order_confirm_buy_num)
        TextView saleOrderConfirmBuyNum;

        /**
         * Binding and tagging happen together, so every inflated row carries its holder for later
         * reuse.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
