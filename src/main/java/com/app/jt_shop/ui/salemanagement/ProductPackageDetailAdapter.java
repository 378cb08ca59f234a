/*
 * Feeds the data list inside a PackageDetailBean's result to a ListView, one row per entry. Each
 * row shows the entry's getZA0113(), getZA0103() and getZA0102() values, with a ￥ prefix on the
 * last. Rows are recycled, and each keeps its ViewHolder as the row's tag.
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
import com.app.jt_shop.bean.PackageDetailBean;

public class ProductPackageDetailAdapter extends BaseAdapter {
    Context context;
    PackageDetailBean packageDetailBean;

    public ProductPackageDetailAdapter(Context context, PackageDetailBean packageDetailBean) {
        this.context = context;
        this.packageDetailBean = packageDetailBean;
    }

    @Override
    public int getCount() {
        // The row count follows the size of the data list, which is read from the bean on every
        // call.
        return packageDetailBean.getResult().getData().size();
    }

    @Override
    public Object getItem(int position) {
        return packageDetailBean.getResult().getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they change whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated only when no recycled view is offered; a recycled view already
        // carries its ViewHolder as its tag.
        if (null == convertView){
            convertView = View.inflate(context, R.layout.item_package_detail, null);
            viewHolder = new ViewHolder(convertView);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.productName.setText(packageDetailBean.getResult().getData().get(position).getZA0113());
        // Appending "" turns the value into a String, so setText shows it as text.
        viewHolder.productCount.setText(packageDetailBean.getResult().getData().get(position).getZA0103() + "");
        viewHolder.productPrice.setText("￥" + packageDetailBean.getResult().getData().get(position).getZA0102());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.product_name)
        TextView productName;
        @BindView(R.id.product_count)
        TextView productCount;
        @BindView(R.id.product_price)
        TextView productPrice;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder as the tag is what lets getView reuse it later through getTag().
            view.setTag(this);
        }
    }
}
