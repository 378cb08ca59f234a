/*
 * Feeds the wallet detail list of one ElectronicBean to a ListView, one row per entry. Count, item
 * and row contents all read getResult().getWillertDetailed() each time, so the bean must keep that
 * list non-null while attached. getView inflates item_elec_commission only when there is no
 * recycled row and stores a new ViewHolder in that row's tag. Otherwise it reuses the tagged
 * holder, then writes every field.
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

public class ProfitAccountAdapter extends BaseAdapter{
    private Context context;
    /**
     * The single source of rows; the adapter keeps no list of its own.
     */
    private ElectronicBean electronicBean;
    public ProfitAccountAdapter(Context context, ElectronicBean electronicBean) {
        super();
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
        // The position doubles as the id, so ids follow list order rather than identifying an
        // entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows get a holder that tags itself on the view; recycled rows read that tag back, so
        // only rows made here can be passed back in.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_elec_commission, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Null values are written as "" so a recycled row never keeps the previous entry's text.
        holder.commissionFinishtime.setText(electronicBean.getResult().getWillertDetailed().get(position).getMFD() == null? "":electronicBean.getResult().getWillertDetailed().get(position).getMFD());
        // The payment info comes from the ZA0101 field of the entry's Dic object, and stays blank
        // when Dic is null.
        holder.commissionPaymentinfo.setText(electronicBean.getResult().getWillertDetailed().get(position).getDic() == null ? "":electronicBean.getResult().getWillertDetailed().get(position).getDic().getZA0101());
        holder.commissionPaymentmoney.setText(electronicBean.getResult().getWillertDetailed().get(position).getIOM() == null? "":electronicBean.getResult().getWillertDetailed().get(position).getIOM());
        // The "￥ " prefix is added only when BLAF is present, so "20.00" shows as "￥ 20.00" and
        // null shows nothing.
        holder.commissionBalance.setText(electronicBean.getResult().getWillertDetailed().get(position).getBLAF() == null? "":"￥ " + electronicBean.getResult().getWillertDetailed().get(position).getBLAF());
        // Status 1, 2 and 3 set a label; any other value clears the text a reused row had.
        switch (electronicBean.getResult().getWillertDetailed().get(position).getSTA()){
            case 1:
                holder.commissionAuditstatus.setText("已通过");
                break;
            case 2:
                holder.commissionAuditstatus.setText("未通过");
                break;
            case 3:
                holder.commissionAuditstatus.setText("未审核");
                break;
            default:
                holder.commissionAuditstatus.setText("");
                break;
        }
        // These two are set without a null check; TextView shows a null text as empty.
        holder.commissionAudittime.setText(electronicBean.getResult().getWillertDetailed().get(position).getOPTM());
        holder.commissionRemark.setText(electronicBean.getResult().getWillertDetailed().get(position).getMEMO());
        return convertView;
    }

    /**
     * Binds its fields in the constructor and tags itself on the row view, which is how getView
     * finds it again on reuse.
     */
    static class ViewHolder {
        @BindView(R.id.commission_finishtime)
        TextView commissionFinishtime;
        @BindView(R.id.commission_paymentinfo)
        TextView commissionPaymentinfo;
        @BindView(R.id.commission_paymentmoney)
        TextView commissionPaymentmoney;
        @BindView(R.id.commission_balance)
        TextView commissionBalance;
        @BindView(R.id.commission_auditstatus)
        TextView commissionAuditstatus;
        @BindView(R.id.commission_audittime)
        TextView commissionAudittime;
        @BindView(R.id.commission_remark)
        TextView commissionRemark;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
