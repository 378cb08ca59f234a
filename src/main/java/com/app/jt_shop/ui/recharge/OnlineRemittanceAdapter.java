/*
 * Feeds a list view with the remittance records of an OnlineRemittanceBean, one item_online row
 * per entry of getResult().getListDetail(). getView reuses a recycled row when it is given one,
 * taking the ViewHolder from the view's tag. Otherwise it inflates a new row, and the ViewHolder
 * for that row binds the TextViews and stores itself in the tag.
 */
package com.app.jt_shop.ui.recharge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.OnlineRemittanceBean;

public class OnlineRemittanceAdapter extends BaseAdapter {
    private Context context;
    /**
     * Only the reference is kept; getCount, getItem and getView all read
     * getResult().getListDetail() on each call, so a null result or list throws.
     */
    private OnlineRemittanceBean onlineRemittanceBean;
    public OnlineRemittanceAdapter(Context context, OnlineRemittanceBean onlineRemittanceBean){
        this.context = context;
        this.onlineRemittanceBean = onlineRemittanceBean;
    }
    @Override
    public int getCount() {
        return onlineRemittanceBean.getResult().getListDetail().size();
    }

    @Override
    public Object getItem(int position) {
        return onlineRemittanceBean.getResult().getListDetail().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. A non-null one came from this
        // adapter, so its tag holds a ViewHolder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_online, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Shop number, then the name in brackets: CUSTOMERNO 1001 and NAMESS "Shop A" give
        // "1001(Shop A)".
        holder.onlineShopNo.setText(onlineRemittanceBean.getResult().getListDetail().get(position).getCUSTOMERNO()+"("+onlineRemittanceBean.getResult().getListDetail().get(position).getNAMESS()+")");
        holder.onlineOrderNo.setText(onlineRemittanceBean.getResult().getListDetail().get(position).getBILLNO());
        // Concatenating with "" turns the amount into a String whatever its type, so the text
        // overload of setText is used.
        holder.onlineRemittanceMoney.setText(onlineRemittanceBean.getResult().getListDetail().get(position).getAMOUNT()+"");
        holder.onlineCurrency.setText(onlineRemittanceBean.getResult().getListDetail().get(position).getRMB());
        holder.onlinePayStatus.setText(onlineRemittanceBean.getResult().getListDetail().get(position).getSUCC());
        holder.onlineCreateTime.setText(onlineRemittanceBean.getResult().getListDetail().get(position).getCREATEDATE());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.online_shopNo)
        TextView onlineShopNo;
        @BindView(R.id.online_orderNo)
        TextView onlineOrderNo;
        @BindView(R.id.online_remittance_money)
        TextView onlineRemittanceMoney;
        @BindView(R.id.online_currency)
        TextView onlineCurrency;
        @BindView(R.id.online_payStatus)
        TextView onlinePayStatus;
        @BindView(R.id.online_createTime)
        TextView onlineCreateTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The tag is how getView gets this holder back when the row is recycled.
            view.setTag(this);
        }
    }
}
