/*
 * Shows a list of gift items in a ListView, one row per entry of the list it is given. Row views
 * are recycled through a ViewHolder that is stored as the view's tag. Each row shows the name from
 * getBGZA0113, an image that Glide loads from the backend upload folder plus getZA0104, a blank
 * amount and a "赠 N 件" count from getZA0103. The adapter keeps the caller's list itself, so edits
 * to that list appear after notifyDataSetChanged.
 */
package com.app.jt_shop.ui.salemanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.GiftBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.bumptech.glide.Glide;

import java.util.List;

public class GiftAdapter extends BaseAdapter {
    private Context context;
    private List<GiftBean.ResultBean.ListZengpingfhBean> resultBeanList;

    public GiftAdapter(Context context, List<GiftBean.ResultBean.ListZengpingfhBean> resultBeanList) {
        this.context = context;
        this.resultBeanList = resultBeanList;
    }


    @Override
    public int getCount() {
        // The row count is read from the list on every call, so it tracks the current list size.
        return resultBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return resultBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and bound once; a recycled row reuses the holder that the
        // ViewHolder constructor put into its tag.
        if (convertView == null) {
            //实例化view
            convertView = View.inflate(context, R.layout.item_sale_order_confirm_footer, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.saleOrderConfirmProductName.setText(resultBeanList.get(position).getBGZA0113());
        // The amount is blanked on every bind so that a recycled row never keeps text from an
        // earlier item.
        holder.saleOrderConfirmProductAmount.setText("");
        // The image URL is the backend's upload folder plus getZA0104(); the placeholder shows while
        // loading and also when the load fails.
        Glide.with(context)
                .load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + resultBeanList.get(position).getZA0104())
                .placeholder(R.drawable.product_palaceholder)
                .centerCrop()
                .into(holder.saleOrderConfirmProductImage);
        // For example, getZA0103 returning 2 gives "赠 2 件".
        holder.saleOrderConfirmBuyNum.setText("赠 " +resultBeanList.get(position).getZA0103()+ " 件");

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
         * setTag must follow binding, because getView's recycling branch reads the holder back
         * from the tag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
