/*
 * Feeds the wallet's transaction entries to a ListView, one row per entry in the detail list of
 * the parsed wallet reply. Rows are recycled: a new row is inflated only when the list hands none
 * back, and the holder bound to it is kept in the view tag and reused on later calls. Each row
 * shows the finish time, payment type, amount, balance and remark of its entry.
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
import com.app.jt_shop.bean.ElectronicBean;

public class PurchaseAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held as given; the count and every row read its detail list on each call, so that list must
     * not be null.
     */
    private ElectronicBean electronicBean;

    public PurchaseAdapter(Context context, ElectronicBean electronicBean) {
        this.context = context;
        this.electronicBean = electronicBean;
    }

    @Override
    public int getCount() {
        return electronicBean.getResult().getWillertDetailed().size();
    }

    @Override
    public Object getItem(int position) {
        return electronicBean.getResult().getWillertDetailed().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the position rather than the entry.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // With no recycled row, a new one is inflated and given a new holder; a recycled row
        // already carries its holder as its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_elec_purchase, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null time, payment type or amount shows as empty text; the payment type text comes
        // from the entry's nested dictionary object.
        viewHolder.purchaseFinishtime.setText( electronicBean.getResult().getWillertDetailed().get(position).getMFD() == null ? "" : electronicBean.getResult().getWillertDetailed().get(position).getMFD());
        viewHolder.purchasePaymentType.setText(electronicBean.getResult().getWillertDetailed().get(position).getDic() == null ? "" : electronicBean.getResult().getWillertDetailed().get(position).getDic().getZA0101());
        viewHolder.purchasePaymentmoney.setText( electronicBean.getResult().getWillertDetailed().get(position).getIOM() == null ? "" : electronicBean.getResult().getWillertDetailed().get(position).getIOM());
        // The balance always gets the currency sign and a space in front, so a value of 12.50
        // shows as ￥ 12.50.
        viewHolder.purchaseBalance.setText("￥ " + electronicBean.getResult().getWillertDetailed().get(position).getBLAF());
        viewHolder.purchaseRemark.setText( electronicBean.getResult().getWillertDetailed().get(position).getMEMO());
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.purchase_finishtime)
        TextView purchaseFinishtime;
        @BindView(R.id.purchase_paymentType)
        TextView purchasePaymentType;
        @BindView(R.id.purchase_paymentmoney)
        TextView purchasePaymentmoney;
        @BindView(R.id.purchase_balance)
        TextView purchaseBalance;
        @BindView(R.id.purchase_remark)
        TextView purchaseRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder in the tag is what lets getView recover it when this row is
            // recycled.
            view.setTag(this);
        }
    }
}
