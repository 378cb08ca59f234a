/*
 * Shows each entry of a SalePurchaseBean's result list as one row built from
 * item_sale_secondpurchase, and reuses recycled rows through a ViewHolder stored as the view's
 * tag. getView paints the row from the entry's flag, name, price, stock, image and count. It then
 * sets the four tap listeners again with the current position, so a recycled row never posts its
 * old index. The adapter reads the bean's list on every call and keeps no copy of it, so changes
 * that the event's receiver makes to the list appear the next time rows are drawn.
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

/**
 * Product rows of the repeat purchase and the points exchange: select, price, stock and count.
 * Taps post to "secondPurchase_isSelect" with the row: flag 1 select, 2 plus, 3 minus, 5 type a
 * count.
 */
public class SaleSecondPurchaseAdapter extends BaseAdapter {

    private Context context;
    private SalePurchaseBean salePurchaseBean;

    public SaleSecondPurchaseAdapter(Context context, SalePurchaseBean salePurchaseBean) {
        this.context = context;
        this.salePurchaseBean = salePurchaseBean;
    }

    @Override
    public int getCount() {
        // The count follows the bean's list as it is now, not a size fixed when the adapter was
        // built.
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

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available. The new holder sets itself as the view's
        // tag, and the else branch reads it back from there.
        if (view == null) {
            view = View.inflate(context, R.layout.item_sale_secondpurchase, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        SalePurchaseBean.ResultBean row = salePurchaseBean.getResult().get(i);
        // Flag 0 shows the unselected image; any other value, not only 1, shows the selected one.
        if (row.getFlag() == 0)
            viewHolder.secondSelect.setImageResource(R.drawable.purchase_unselected);
        else
            viewHolder.secondSelect.setImageResource(R.drawable.purchase_selected);
        viewHolder.secondProductName.setText(row.getZa0113());
        viewHolder.secondProductAmount.setText("￥ " + row.getZa0103());
        viewHolder.secondProductInventory.setText("库存：" + row.getInventory());
        // The image address is BASE_URL, then the upload folder, then the entry's file name. The
        // placeholder shows until the image loads, and loading into the holder's view replaces any
        // load still pending from the row's earlier position.
        Glide.with(context).load(RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/" + row.getZa0108())
                .placeholder(R.drawable.product_palaceholder)
                .centerCrop()
                .into(viewHolder.secondProductImage);
        // Appending an empty string turns the count into text; passing the int directly would make
        // setText treat it as a string resource id.
        viewHolder.secondPurchaseNum.setText(row.getCount() + "");

        // Each listener captures i, the position for this call. On a reused row the setter
        // replaces the listener left from the earlier position.
        viewHolder.secondSelectLl.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(1, i), "secondPurchase_isSelect"));
        viewHolder.secondAdd.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(2, i), "secondPurchase_isSelect"));
        viewHolder.secondMinus.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(3, i), "secondPurchase_isSelect"));
        viewHolder.secondPurchaseNum.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(5, i), "secondPurchase_isSelect"));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.second_select)
        ImageView secondSelect;
        @BindView(R.id.second_select_ll)
        LinearLayout secondSelectLl;
        @BindView(R.id.second_product_image)
        ImageView secondProductImage;
        @BindView(R.id.second_product_name)
        TextView secondProductName;
        @BindView(R.id.second_product_amount)
        TextView secondProductAmount;
        @BindView(R.id.second_product_inventory)
        TextView secondProductInventory;
        @BindView(R.id.second_minus)
        TextView secondMinus;
        @BindView(R.id.second_purchase_num)
        TextView secondPurchaseNum;
        @BindView(R.id.second_add)
        TextView secondAdd;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The tag is what lets getView skip these lookups when the row comes back recycled.
            view.setTag(this);
        }
    }
}
