/*
 * Shows the entries of a StoreServiceBean in a ListView, one row per element of the bean's result
 * list. getView reuses a row view when the list passes one in, and gets its ViewHolder back from
 * the view's tag. Otherwise it inflates a new row, and that row's holder binds the text views and
 * stores itself as the tag. What each row shows depends on the entry's region string.
 */
package com.app.jt_shop.ui.storemanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.StoreServiceBean;

public class StoreServiceAdapter extends BaseAdapter {
    private Context context;
    private StoreServiceBean storeServiceBean;

    public StoreServiceAdapter(Context context, StoreServiceBean storeServiceBean) {
        this.context = context;
        // The bean is held by reference, so getCount and getView always read the result list as it
        // currently is.
        this.storeServiceBean = storeServiceBean;
    }

    @Override
    public int getCount() {
        return storeServiceBean.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return storeServiceBean.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an ID follows the row's place in the list, not the
        // entry itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view already carries its holder in its tag, set by the ViewHolder
        // constructor, so only new rows are inflated and bound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_store_service, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Region "1" adds one heart after the customer GUID and region "2" adds two. Apart from
        // that, both branches set the same text: an empty effective date and the same fixed status
        // label. Only these two region values set any text.
        if (storeServiceBean.getResult().get(position).getRegion().equals("1")) {
            viewHolder.serviceNo.setText(storeServiceBean.getResult().get(position).getCustomerGuid() + "❤");
            // A null province shows an empty address, in both regions.
            if(storeServiceBean.getResult().get(position).getProvince()==null){
                viewHolder.serviceAddress.setText("");
            }else{
                // Province, city and area are joined with no separator; for example "A", "B" and
                // "C" show as "ABC".
                viewHolder.serviceAddress.setText(storeServiceBean.getResult().get(position).getProvince() + storeServiceBean.getResult().get(position).getCity() + storeServiceBean.getResult().get(position).getArea());
            }
            viewHolder.serviceRegdate.setText(storeServiceBean.getResult().get(position).getRegDate());
            viewHolder.serviceEffectdate.setText("");
            viewHolder.serviceShopstatus.setText("试销店铺");
            viewHolder.serviceTgGrade.setText(storeServiceBean.getResult().get(position).getTgGrade());
        } else if (storeServiceBean.getResult().get(position).getRegion().equals("2")) {
            viewHolder.serviceNo.setText(storeServiceBean.getResult().get(position).getCustomerGuid() + "❤❤");
            if(storeServiceBean.getResult().get(position).getProvince()==null){
                viewHolder.serviceAddress.setText("");
            }else{
                viewHolder.serviceAddress.setText(storeServiceBean.getResult().get(position).getProvince() + storeServiceBean.getResult().get(position).getCity() + storeServiceBean.getResult().get(position).getArea());
            }
            viewHolder.serviceRegdate.setText(storeServiceBean.getResult().get(position).getRegDate());
            viewHolder.serviceEffectdate.setText("");
            viewHolder.serviceShopstatus.setText("试销店铺");
            viewHolder.serviceTgGrade.setText(storeServiceBean.getResult().get(position).getTgGrade());
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.service_No)
        TextView serviceNo;
        @BindView(R.id.service_address)
        TextView serviceAddress;
        @BindView(R.id.service_regdate)
        TextView serviceRegdate;
        @BindView(R.id.service_effectdate)
        TextView serviceEffectdate;
        @BindView(R.id.service_shopstatus)
        TextView serviceShopstatus;
        @BindView(R.id.service_tgGrade)
        TextView serviceTgGrade;
        /**
         * Binding first and then tagging lets getView get this holder back from a reused row.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
