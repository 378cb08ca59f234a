/*
 * Shows one ListView row per purchase item from a list passed in by the caller, with the product's
 * name, price, image and bought quantity. getView inflates a row only when the ListView offers no
 * recycled view. Otherwise it takes the holder that the ViewHolder constructor stored in the
 * view's tag, so each row's views are looked up once. The adapter keeps the caller's list itself,
 * not a copy.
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
import com.app.jt_shop.bean.SalePurchaseBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.bumptech.glide.Glide;

import java.util.List;

public class SaleOrderConfirmAdapter extends BaseAdapter {
    private Context context;
    private List<SalePurchaseBean.ResultBean> resultBeanList;

    public SaleOrderConfirmAdapter(Context context, List<SalePurchaseBean.ResultBean> resultBeanList) {
        this.context = context;
        this.resultBeanList = resultBeanList;
    }

    @Override
    public int getCount() {
        // The list must not be null, because the row count comes straight from it.
        return resultBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return resultBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Rows have no ids of their own, so the position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled view already carries its holder in its tag, so only new rows are inflated and
        // bound.
        if (view == null) {
            view = View.inflate(context, R.layout.item_sale_order_confirm, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.saleOrderConfirmProductName.setText(resultBeanList.get(i).getZa0113());
        // The price is shown after a currency sign and a space, for example "￥ 12.5" when
        // getZa0103 returns 12.5.
        viewHolder.saleOrderConfirmProductAmount.setText("￥ " + resultBeanList.get(i).getZa0103());
        // The image URL is the backend's upload folder plus the item's getZa0108 value; the
        // placeholder shows while loading or on failure.
        Glide.with(context).load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + resultBeanList.get(i).getZa0108())
                .placeholder(R.drawable.product_palaceholder)
                .centerCrop()
                .into(viewHolder.saleOrderConfirmProductImage);
        // The quantity is shown as "X " plus getCount, so a count of 3 reads "X 3".
        viewHolder.saleOrderConfirmBuyNum.setText("X " + resultBeanList.get(i).getCount());
        return view;
    }

    /**
     * Holds a row's four views so that getView only needs to set values on them.
     */
    static
    class ViewHolder {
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
            // Storing the holder in the tag is what lets the else branch of getView find it on a
            // recycled view.
            view.setTag(this);
        }
    }
}
