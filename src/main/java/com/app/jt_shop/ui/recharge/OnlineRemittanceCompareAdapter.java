/*
 * Lists the records of a CompareBean, one item_remittance_compare row per entry of
 * getResult().getListDetail(). Rows are recycled the same way as in the other remittance adapter:
 * a new row's ViewHolder binds its TextViews and stores itself in the view's tag, and a recycled
 * row gets it back from there. Besides the shared columns it shows the pay type and splits the
 * creation time over lines.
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
import com.app.jt_shop.bean.CompareBean;

public class OnlineRemittanceCompareAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is read from the bean on every call, so a null result or list throws in getCount.
     */
    private CompareBean compareBean;
    public OnlineRemittanceCompareAdapter(Context context, CompareBean compareBean){
        this.context = context;
        this.compareBean = compareBean;
    }
    @Override
    public int getCount() {
        return compareBean.getResult().getListDetail().size();
    }

    @Override
    public Object getItem(int position) {
        return compareBean.getResult().getListDetail().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when records are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row; otherwise the tag set by ViewHolder holds the
        // bound views.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_remittance_compare, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each space becomes a line break plus two spaces: a value "D T" shows D on one line and "
        // T" indented below it. A value with no space is unchanged, and a null date throws.
        holder.itemCreateTime.setText(compareBean.getResult().getListDetail().get(position).getCREATEDATE().replace(" ","\n  "));
        holder.itemShopNo.setText(compareBean.getResult().getListDetail().get(position).getCUSTOMERNO());
        holder.itemOrderNo.setText(compareBean.getResult().getListDetail().get(position).getBILLNO());
        // Concatenating with "" makes a String of the amount, so setText treats it as text.
        holder.itemMoney.setText(compareBean.getResult().getListDetail().get(position).getAMOUNT()+"");
        holder.itemCurrency.setText(compareBean.getResult().getListDetail().get(position).getRMB());
        holder.itemPayStatus.setText(compareBean.getResult().getListDetail().get(position).getSUCC());
        holder.itemPayType.setText(compareBean.getResult().getListDetail().get(position).getPAYTYPE());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.item_createTime)
        TextView itemCreateTime;
        @BindView(R.id.item_shopNo)
        TextView itemShopNo;
        @BindView(R.id.item_orderNo)
        TextView itemOrderNo;
        @BindView(R.id.item_money)
        TextView itemMoney;
        @BindView(R.id.item_currency)
        TextView itemCurrency;
        @BindView(R.id.item_payStatus)
        TextView itemPayStatus;
        @BindView(R.id.item_payType)
        TextView itemPayType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
