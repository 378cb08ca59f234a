/*
 * Turns a list of experience gift entries into list rows, each showing the entry's name, an image
 * loaded with Glide and a fixed gift quantity label. getView inflates the row layout only when no
 * recycled view is offered. It keeps a ViewHolder in the row's tag so later calls reuse the views
 * it already looked up.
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
import com.app.jt_shop.bean.ExperienceGiftBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.bumptech.glide.Glide;

import java.util.List;

public class ExperienceAdapter extends BaseAdapter {

    /**
     * Stored as passed in, not copied, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    private List<ExperienceGiftBean.ResultBean.DataBean> resultBeanList;
    private Context context;

    public ExperienceAdapter(Context context,List<ExperienceGiftBean.ResultBean.DataBean> resultBeanList){
        this.context=context;
        this.resultBeanList=resultBeanList;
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
        // Row ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sale_order_confirm_footer, null);
            viewHolder = new ViewHolder(convertView);
        }else {
            // Recycled rows carry the holder that the ViewHolder constructor stored with setTag.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.saleOrderConfirmProductName.setText(resultBeanList.get(position).getZa0113());
        // The amount is cleared on every call, so a recycled row never keeps an earlier value.
        viewHolder.saleOrderConfirmProductAmount.setText("");
        // The image path is the item's file name appended to the backend's upload folder.
        String imageUrl=RetrofitFactory.BASE_URL + "Filereceiver/uploadFiles/"+resultBeanList.get(position).getZa0114();
        // Glide shows the placeholder until the image loads and center-crops the result into the
        // row's image view.
        Glide.with(context).load(imageUrl).placeholder(R.drawable.product_palaceholder).
                centerCrop().into(viewHolder.saleOrderConfirmProductImage);
        // Every row shows the same fixed quantity label, whatever the entry.
        viewHolder.saleOrderConfirmBuyNum.setText("赠 1 件");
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
            // Storing the holder as the view's tag is what lets getView reuse it for convertView.
            view.setTag(this);
        }
    }
}
