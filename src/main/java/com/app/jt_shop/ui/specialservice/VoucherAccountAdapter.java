/*
 * Lists the entries of the account list inside a VoucherAccountBean, one row per entry, showing
 * its type, balance, date and memo text. Rows are recycled: a new row is inflated only when no
 * view is passed in, and the ViewHolder stored in the row's tag is reused otherwise.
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
import com.app.jt_shop.bean.VoucherAccountBean;

public class VoucherAccountAdapter extends BaseAdapter {

    /**
     * The whole reply is kept; each call goes through getResult().getAccountList() again, so
     * result and list must not be null.
     */
    private VoucherAccountBean voucherAccountBean;
    private Context context;

    public VoucherAccountAdapter(Context context, VoucherAccountBean voucherAccountBean) {
        this.context = context;
        this.voucherAccountBean = voucherAccountBean;
    }

    @Override
    public int getCount() {
        // The row count follows the list size; an empty list gives zero rows.
        return voucherAccountBean.getResult().getAccountList().size();
    }

    @Override
    public Object getItem(int position) {
        return voucherAccountBean.getResult().getAccountList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated without a parent, so the layout params of the row's root come from the
            // ListView rather than from the XML.
            convertView = View.inflate(context, R.layout.item_voucher_account, null);
            holder = new ViewHolder(convertView);
        }else {
            // Works because every row inflated above had its holder stored as the tag by the
            // ViewHolder constructor.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.voucherAccountType.setText(voucherAccountBean.getResult().getAccountList().get(position).getZA0102());
        // Appending "" turns ZA0104 into a String whatever its type, so the CharSequence form of
        // setText is used.
        holder.voucherAccountBalance.setText(voucherAccountBean.getResult().getAccountList().get(position).getZA0104()+"");
        holder.voucherAccountDate.setText(voucherAccountBean.getResult().getAccountList().get(position).getZA0108());
        holder.voucherAccountMemo.setText(voucherAccountBean.getResult().getAccountList().get(position).getZA0112());

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.voucher_account_type)
        TextView voucherAccountType;
        @BindView(R.id.voucher_account_balance)
        TextView voucherAccountBalance;
        @BindView(R.id.voucher_account_date)
        TextView voucherAccountDate;
        @BindView(R.id.voucher_account_memo)
        TextView voucherAccountMemo;

        ViewHolder (View view) {
            ButterKnife.bind(this, view);
            // Storing the holder as the tag is what lets getView skip the view lookups for
            // recycled rows.
            view.setTag(this);
        }
    }
}
