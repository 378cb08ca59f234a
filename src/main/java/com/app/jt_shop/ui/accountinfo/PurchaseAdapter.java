/*
 * Feeds a list view with the entries of one wallet statement bean. The row count and the items are
 * the entries of its detailed list, and each row shows five fields of one entry. Rows are
 * recycled: a new row is inflated and its holder is stored in the row's tag. A reused row hands
 * that holder back from the tag, so setting the text never needs another view lookup.
 */
package com.app.jt_shop.ui.accountinfo;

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
    private ElectronicBean electronicBean;

    public PurchaseAdapter(Context context, ElectronicBean electronicBean) {
        this.context = context;
        this.electronicBean = electronicBean;
    }

    @Override
    public int getCount() {
        // getCount, getItem and getView all read the same list each time they run, so row i always
        // shows entry i of the list currently held by the bean.
        return electronicBean.getResult().getWillertDetailed().size();
    }

    @Override
    public Object getItem(int position) {
        return electronicBean.getResult().getWillertDetailed().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_elec_purchase, null);
            viewHolder = new ViewHolder(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each field shows as empty text when it is null. Otherwise the balance gets a yuan sign
        // in front (a BLAF of 12.5 shows as "￥ 12.5"). The payment type comes from the dictionary
        // entry's ZA0101 value, and the remark has its outer whitespace trimmed.
        viewHolder.purchaseFinishtime.setText(electronicBean.getResult().getWillertDetailed().get(position).getMFD() == null ? "" : electronicBean.getResult().getWillertDetailed().get(position).getMFD() + "");
        viewHolder.purchasePaymentType.setText(electronicBean.getResult().getWillertDetailed().get(position).getDic() == null ? "" : electronicBean.getResult().getWillertDetailed().get(position).getDic().getZA0101() + "");
        viewHolder.purchasePaymentmoney.setText(electronicBean.getResult().getWillertDetailed().get(position).getIOM() == null ? "" : electronicBean.getResult().getWillertDetailed().get(position).getIOM() + "");
        viewHolder.purchaseBalance.setText(electronicBean.getResult().getWillertDetailed().get(position).getBLAF() == null ? "" : "￥ " + electronicBean.getResult().getWillertDetailed().get(position).getBLAF());
        viewHolder.purchaseRemark.setText(electronicBean.getResult().getWillertDetailed().get(position).getMEMO() == null ? "" : electronicBean.getResult().getWillertDetailed().get(position).getMEMO().trim() + "");
        return convertView;
    }

    static
    class ViewHolder {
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
            // Storing the holder in the tag is what lets the reuse branch in getView cast the tag
            // back. A row inflated any other way would give a null holder there.
            view.setTag(this);
        }
    }
}
