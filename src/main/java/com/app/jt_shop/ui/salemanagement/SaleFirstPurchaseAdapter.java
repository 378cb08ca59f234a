/*
 * Supplies the rows of a first-purchase product list from one shared result bean, each row showing
 * a selection icon, name, price, image and quantity. getView reuses recycled rows through a holder
 * kept in the view's tag and redraws every field from the item at that position. Row taps are not
 * handled here: they are posted on the default EventBus under the tag "firstPurchase_isSelect" as
 * an event carrying an action code and the row position, for a subscriber to act on.
 */
package com.app.jt_shop.ui.salemanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.SalePurchaseBean;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.bumptech.glide.Glide;

import org.simple.eventbus.EventBus;

public class SaleFirstPurchaseAdapter extends BaseAdapter {

    private Context context;
    private SalePurchaseBean salePurchaseBean;

    public SaleFirstPurchaseAdapter(Context context, SalePurchaseBean salePurchaseBean) {
        this.context = context;
        this.salePurchaseBean = salePurchaseBean;
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        // The bean and its result list must be non-null; the list is read on every call, not
        // copied.
        return salePurchaseBean.getResult().size();
    }

    @Override
    public Object getItem(int i) {
        return salePurchaseBean.getResult().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as its id, so ids are not stable when the list changes.
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.first_select)
        ImageView firstSelect;
        @BindView(R.id.first_select_ll)
        LinearLayout firstSelectLl;
        @BindView(R.id.first_product_package)
        LinearLayout firstProductPackage;
        @BindView(R.id.first_product_image)
        ImageView firstProductImage;
        @BindView(R.id.first_product_name)
        TextView firstProductName;
        @BindView(R.id.first_product_amount)
        TextView firstProductAmount;
        @BindView(R.id.first_purchase_num)
        TextView firstPurchaseNum;

        /**
         * Storing the holder in the row's tag lets getView skip view lookups when a row is
         * recycled.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_sale_firstpurchase, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A flag of 0 shows the unselected icon; any other value, such as 1, shows the selected
        // one.
        if (salePurchaseBean.getResult().get(i).getFlag() == 0)
            viewHolder.firstSelect.setImageResource(R.drawable.purchase_unselected);
        else
            viewHolder.firstSelect.setImageResource(R.drawable.purchase_selected);
        viewHolder.firstProductName.setText(salePurchaseBean.getResult().get(i).getZa0113());
        viewHolder.firstProductAmount.setText("￥ " + salePurchaseBean.getResult().get(i).getZa0103());
        // The image comes from the backend's upload folder (RetrofitFactory.BASE_URL) plus the item's file name, with a placeholder
        // shown until the load finishes.
        Glide.with(context).load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + salePurchaseBean.getResult().get(i).getZa0108())
                .placeholder(R.drawable.product_palaceholder)
                .centerCrop()
                .into(viewHolder.firstProductImage);
        viewHolder.firstPurchaseNum.setText("X " + salePurchaseBean.getResult().get(i).getCount());

        // Listeners are set again on every call, so a recycled row posts its current position:
        // tapping the select area of row 3 posts code 1 with position 3, and the package area
        // posts code 2.
        viewHolder.firstSelectLl.setOnClickListener(view1 -> EventBus.getDefault().post(new EventCenter(1, i), "firstPurchase_isSelect"));
        viewHolder.firstProductPackage.setOnClickListener(view1 -> EventBus.getDefault().post(new EventCenter(2, i), "firstPurchase_isSelect"));
        return view;
    }

}
