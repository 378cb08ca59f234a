/*
 * Lists the products of one order in a ListView, reading them from the product list inside a
 * single detail bean. For each row it shows the name, unit price and quantity, plus the price and
 * points worked out from string fields. getView reuses recycled rows through the holder kept in
 * the view's tag. Every row method reads getResult().getProductList() again, so the bean's result
 * and its product list must not be null while the adapter is in use.
 */
package com.app.jt_shop.ui.salemanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.SaleOrderDetailBean;

public class SaleOrderDetailAdapter extends BaseAdapter {
    private Context context;
    private SaleOrderDetailBean saleOrderDetailBean;
    private int lastPosition=0;
    public SaleOrderDetailAdapter(Context context, SaleOrderDetailBean saleOrderDetailBean) {
        this.context = context;
        this.saleOrderDetailBean = saleOrderDetailBean;
    }

    @Override
    public int getCount() {
        // The caller in SaleOrderDetailFragment sets this adapter only after it has checked that
        // the product list is not null.
        return saleOrderDetailBean.getResult().getProductList().size();
    }

    @Override
    public Object getItem(int position) {
        return saleOrderDetailBean.getResult().getProductList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and bound only when no recycled view is offered. Otherwise the
        // holder comes from the tag.
        if(convertView==null){
            convertView=View.inflate(context, R.layout.item_sale_order_detail,null);
            viewHolder=new ViewHolder(convertView);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
       viewHolder.detailProductName.setText("产品名称："+saleOrderDetailBean.getResult().getProductList().get(position).getProductName());
       viewHolder.detailProductMoney.setText(saleOrderDetailBean.getResult().getProductList().get(position).getUnitPrice());
        viewHolder.detailProductCount.setText("x "+saleOrderDetailBean.getResult().getProductList().get(position).getProductCount());
        // A null integral counts as 0. Otherwise it is parsed as an int, and text that is not a
        // number throws NumberFormatException.
        int integral=saleOrderDetailBean.getResult().getProductList().get(position).getIntegral()==null?0:Integer.valueOf(saleOrderDetailBean.getResult().getProductList().get(position).getIntegral());
        // The points shown are the per-item integral times the quantity. For example, an integral
        // of "5" with a product count of "3" shows 15. The count must also parse as an int.
        viewHolder.detailProductIntegral.setText("价格："+saleOrderDetailBean.getResult().getProductList().get(position).getTotal()+
        "\n积分："+(integral*Integer.valueOf(saleOrderDetailBean.getResult().getProductList().get(position).getProductCount())));
        // A null total shows just "0". Otherwise the total is parsed as a float, so "12" shows as
        // "总计 12.0".
        viewHolder.detailProductTotal.setText(saleOrderDetailBean.getResult().getProductList().get(position).getTotal()==null?"0":
                "总计 "+Float.parseFloat(saleOrderDetailBean.getResult().getProductList().get(position).getTotal()));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.detail_productName)
        TextView detailProductName;
        @BindView(R.id.detail_productMoney)
        TextView detailProductMoney;
        @BindView(R.id.detail_productCount)
        TextView detailProductCount;
        @BindView(R.id.detail_productIntegral)
        TextView detailProductIntegral;
        @BindView(R.id.detail_productTotal)
        TextView detailProductTotal;

        /**
         * Binding and tagging happen together, so every inflated row can later be reused through
         * getTag.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
