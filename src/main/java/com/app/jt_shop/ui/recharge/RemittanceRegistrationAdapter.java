/*
 * Shows remittance registration records in a list. Each row takes one entry of the bean's register
 * list and fills an item_registration layout with its shop number, user, status, phone, amounts,
 * fund type, currency, operator and two times. The adapter reads the list through the bean on
 * every call and keeps no copy, so the count and the rows follow whatever the bean's list holds
 * when the list view asks. Row views are reused through a ViewHolder stored in each view's tag.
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
import com.app.jt_shop.bean.RemittanceRegistrationBean;

/**
 * description: 汇款信息Adapter
 */
public class RemittanceRegistrationAdapter extends BaseAdapter {

    private Context context;

    /**
     * This is the source of every row. It and its result must be non-null, since each adapter
     * method dereferences them without checks.
     */
    private RemittanceRegistrationBean remittanceRegistrationBean;

    public RemittanceRegistrationAdapter(Context context, RemittanceRegistrationBean remittanceRegistrationBean) {
        this.context = context;
        this.remittanceRegistrationBean = remittanceRegistrationBean;
    }


    @Override
    public int getCount() {
        return remittanceRegistrationBean.getResult().getRegisterlist().size();
    }


    @Override
    public Object getItem(int i) {
        return remittanceRegistrationBean.getResult().getRegisterlist().get(i);
    }


    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an entry that moves in the list gets a different id.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;

        // A new row is inflated only when no recycled view is supplied. The holder's constructor
        // stores itself in the view's tag, and the getTag cast on recycled rows relies on that.
        if (view == null) {
            view = View.inflate(context, R.layout.item_registration, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Shows the customer number with the user name in parentheses, for example NO and NAME
        // give "NO(NAME)".
        viewHolder.regShopNo.setText(remittanceRegistrationBean.getResult().getRegisterlist().get(i).getCUSTOMERNO() + "(" + remittanceRegistrationBean.getResult().getRegisterlist().get(i).getUSERNAME() + ")");
        // RSTATE 1 shows 确定, 2 shows 未确定 and any other value no status.
        if (remittanceRegistrationBean.getResult().getRegisterlist().get(i).getRSTATE() == 1) {
            viewHolder.regStatus.setText("确定");
        } else if (remittanceRegistrationBean.getResult().getRegisterlist().get(i).getRSTATE() == 2) {
            viewHolder.regStatus.setText("未确定");
        } else {
            viewHolder.regStatus.setText("");
        }
        viewHolder.regMobile.setText(remittanceRegistrationBean.getResult().getRegisterlist().get(i).getTELEPHONE());
        // The null check keeps the cell from reading "￥ null". A null amount shows only the
        // currency sign and the space.
        viewHolder.regMoneyNum.setText("￥ " + (remittanceRegistrationBean.getResult().getRegisterlist().get(i).getREMITTANCEMONEY()  == null ? "" : remittanceRegistrationBean.getResult().getRegisterlist().get(i).getREMITTANCEMONEY()));
        viewHolder.regConfirmMoneyNum.setText("￥ " + (remittanceRegistrationBean.getResult().getRegisterlist().get(i).getRMBMONEY() == null?"": remittanceRegistrationBean.getResult().getRegisterlist().get(i).getRMBMONEY()));
        viewHolder.regCapitalType.setText(remittanceRegistrationBean.getResult().getRegisterlist().get(i).getFUNDCATEGORY());
        viewHolder.regCurrency.setText(remittanceRegistrationBean.getResult().getRegisterlist().get(i).getCURRENCY());
        viewHolder.regConfirmer.setText(remittanceRegistrationBean.getResult().getRegisterlist().get(i).getOPERATOR());
        viewHolder.regRegistrationTime.setText(remittanceRegistrationBean.getResult().getRegisterlist().get(i).getREMITTANCEDATE());
        viewHolder.regConfirmTime.setText(remittanceRegistrationBean.getResult().getRegisterlist().get(i).getCONFIRMDATE());

        return view;
    }


    /**
     * Caches one row's text views so getView does not look them up again for recycled rows.
     */
    static class ViewHolder {

        @BindView(R.id.reg_shopNo)
        TextView regShopNo;
        @BindView(R.id.reg_status)
        TextView regStatus;
        @BindView(R.id.reg_mobile)
        TextView regMobile;
        @BindView(R.id.reg_moneyNum)
        TextView regMoneyNum;
        @BindView(R.id.reg_confirmMoneyNum)
        TextView regConfirmMoneyNum;
        @BindView(R.id.reg_capitalType)
        TextView regCapitalType;
        @BindView(R.id.reg_currency)
        TextView regCurrency;
        @BindView(R.id.reg_confirmer)
        TextView regConfirmer;
        @BindView(R.id.reg_registrationTime)
        TextView regRegistrationTime;
        @BindView(R.id.reg_confirmTime)
        TextView regConfirmTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
