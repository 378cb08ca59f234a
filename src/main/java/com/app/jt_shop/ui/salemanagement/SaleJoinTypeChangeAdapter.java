/*
 * Supplies the rows of a join-type-change product list from a shared result bean, each row showing
 * a selection icon, name, price and image but no quantity. getView reuses recycled rows through
 * the holder kept in the view's tag and redraws all fields from the item at that position. Taps on
 * a row's select area or package area are posted on the default EventBus with the tag
 * "joinTypeChange_isSelect", carrying an action code and the row position for a subscriber to
 * handle.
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

public class SaleJoinTypeChangeAdapter extends BaseAdapter {

    private Context context;
    private SalePurchaseBean salePurchaseBean;

    public SaleJoinTypeChangeAdapter(Context context, SalePurchaseBean salePurchaseBean) {
        this.context = context;
        this.salePurchaseBean = salePurchaseBean;
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        // Each call reads the bean's result list directly, so the bean and its list must not be
        // null.
        return salePurchaseBean.getResult().size();
    }

    @Override
    public Object getItem(int i) {
        return salePurchaseBean.getResult().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolder {
        @BindView(R.id.join_type_change_select)
        ImageView joinTypeChangeSelect;
        @BindView(R.id.join_type_change_select_ll)
        LinearLayout joinTypeChangeSelectLl;
        @BindView(R.id.join_type_product_package)
        LinearLayout joinTypeChangeProductPackage;
        @BindView(R.id.join_type_change_product_image)
        ImageView joinTypeChangeProductImage;
        @BindView(R.id.join_type_change_product_name)
        TextView joinTypeChangeProductName;
        @BindView(R.id.join_type_change_product_amount)
        TextView joinTypeChangeProductAmount;

        /**
         * The holder puts itself into the row's tag; that tag is how a recycled row gets its
         * holder back in getView.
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
            view = View.inflate(context, R.layout.item_sale_jointypechange, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Flag 0 shows the unselected icon; any other flag value shows the selected icon.
        if (salePurchaseBean.getResult().get(i).getFlag() == 0)
            viewHolder.joinTypeChangeSelect.setImageResource(R.drawable.purchase_unselected);
        else
            viewHolder.joinTypeChangeSelect.setImageResource(R.drawable.purchase_selected);
        viewHolder.joinTypeChangeProductName.setText(salePurchaseBean.getResult().get(i).getZa0113());
        viewHolder.joinTypeChangeProductAmount.setText("￥ " + salePurchaseBean.getResult().get(i).getZa0103());
        // The image URL is the backend's upload folder joined with the item's file name.
        Glide.with(context).load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + salePurchaseBean.getResult().get(i).getZa0108())
                .placeholder(R.drawable.product_palaceholder)
                .centerCrop()
                .into(viewHolder.joinTypeChangeProductImage);
        // Both listeners are replaced on every bind, so they capture the current position: on row
        // 0, the select area posts code 1 with 0 and the package area posts code 2 with 0.
        viewHolder.joinTypeChangeSelectLl.setOnClickListener(view1 -> EventBus.getDefault().post(new EventCenter(1, i), "joinTypeChange_isSelect"));
        viewHolder.joinTypeChangeProductPackage.setOnClickListener(view1 -> EventBus.getDefault().post(new EventCenter(2, i), "joinTypeChange_isSelect"));
        return view;
    }

}
