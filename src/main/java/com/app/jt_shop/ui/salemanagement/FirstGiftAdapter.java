/*
 * Lists gift entries from a list passed in at construction, reusing the order-confirm footer row
 * layout. Rows are recycled through a ViewHolder that ButterKnife binds and that is stored in the
 * row's tag. The price field of that layout is blanked, so each row shows only the gift's name,
 * its image and how many are given.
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
import com.app.jt_shop.bean.FirstGiftBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Gift rows of a first purchase or an upgrade, in the confirm-footer row layout: name, image and
 * "赠 N 件".
 */
public class FirstGiftAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference; getCount and getView read its current contents on every call.
     */
    private List<FirstGiftBean.ResultBean.DataBean> dataList;

    public FirstGiftAdapter(Context context, List<FirstGiftBean.ResultBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and binds a holder; a recycled row reads its holder
        // back from the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sale_order_confirm_footer, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        FirstGiftBean.ResultBean.DataBean gift = dataList.get(position);
        holder.saleOrderConfirmProductName.setText(gift.getZa0113());
        // The reused layout has a price field. It is cleared on every bind so a recycled row never
        // keeps text from another layout use.
        holder.saleOrderConfirmProductAmount.setText("");
        Glide.with(context)
                .load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + gift.getZa0114())
                .placeholder(R.drawable.product_palaceholder)
                .centerCrop()
                .into(holder.saleOrderConfirmProductImage);
        // For example, a za0103 value of 2 shows "赠 2 件".
        holder.saleOrderConfirmBuyNum.setText("赠 " + gift.getZa0103() + " 件");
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The tag lets getView find this holder again when the row is recycled, so the views
            // are bound only once.
            view.setTag(this);
        }
    }
}
