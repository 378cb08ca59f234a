/*
 * Shows a list of account entries taken directly from a caller-supplied list, one row per entry
 * with type, balance, date and memo text. Rows are inflated only when no recycled view is given;
 * otherwise the ViewHolder kept in the row's tag is reused.
 */
package com.app.jt_shop.ui.specialservice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.VoucherBean;

import java.util.List;

public class VoucherAdapter extends BaseAdapter {

    Context context;
    /**
     * Used as passed in, so later changes to the list only show after the adapter is told the data
     * changed.
     */
    List<VoucherBean.ResultBean.AccountListBean> accountListBeans;

    public VoucherAdapter(Context context, List<VoucherBean.ResultBean.AccountListBean> accountListBeans) {
        this.context = context;
        this.accountListBeans = accountListBeans;
    }

    @Override
    public int getCount() {
        // A null list makes this throw; an empty list gives zero rows.
        return accountListBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return accountListBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent; the ViewHolder constructor binds the views and stores
            // itself in the tag.
            convertView = View.inflate(context, R.layout.item_voucher, null);
            holder = new ViewHolder(convertView);
        }else {
            // Relies on the tag set when this row was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.voucherType.setText(accountListBeans.get(position).getZA0102());
        // Appending "" makes the balance a String, so setText gets text rather than a number.
        holder.voucherBalance.setText(accountListBeans.get(position).getZA0104()+"");
        holder.voucherDate.setText(accountListBeans.get(position).getZA0108());
        holder.voucherMemo.setText(accountListBeans.get(position).getZA0112());

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.voucher_type)
        TextView voucherType;
        @BindView(R.id.voucher_balance)
        TextView voucherBalance;
        @BindView(R.id.voucher_date)
        TextView voucherDate;
        @BindView(R.id.voucher_memo)
        TextView voucherMemo;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
