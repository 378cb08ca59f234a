/*
 * Lists income records for a ListView, with one row for each element of the bean's result list.
 * getView inflates item_commission_mgt only when no recycled row is passed in and stores a
 * ViewHolder in the row's tag. On every call it writes all ten text views from the record at that
 * position, so no text carries over from an earlier position. The finish time has its spaces
 * turned into line breaks, and the other nine ZA values are shown unchanged.
 */
package com.app.jt_shop.ui.profitinfomanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.ProfitInfoMgtBean;

public class ProfitInfoAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list itself stays in this bean, and every adapter method reads from it directly.
     */
    private ProfitInfoMgtBean profitInfoMgtBean;

    public ProfitInfoAdapter(Context context, ProfitInfoMgtBean profitInfoMgtBean) {
        this.context = context;
        this.profitInfoMgtBean = profitInfoMgtBean;
    }

    @Override
    public int getCount() {
        // The size of the result list is the row count. getItem and getView index the same list,
        // so positions match.
        return profitInfoMgtBean.getResult().size();
    }

    @Override
    public Object getItem(int i) {
        return profitInfoMgtBean.getResult().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it is not stable if the result list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if(view == null) {
            view = View.inflate(context, R.layout.item_commission_mgt, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // A missing finish time shows as empty text. Otherwise every space becomes a newline, so a
        // value of "A B C" is shown on three lines.
        if (profitInfoMgtBean.getResult().get(i).getZA0102() != null) {
            viewHolder.itemFinishTime.setText(profitInfoMgtBean.getResult().get(i).getZA0102()
                    .substring(0, profitInfoMgtBean.getResult().get(i).getZA0102().length()).replace(" ", "\n"));
        } else {
            viewHolder.itemFinishTime.setText("");
        }
        // Each of these values goes to setText unchanged, and a null value is passed straight
        // through.
        viewHolder.itemShopGrade.setText(profitInfoMgtBean.getResult().get(i).getZA0107());
        viewHolder.itemSpecial.setText(profitInfoMgtBean.getResult().get(i).getZA0153());
        viewHolder.itemStartIncome.setText(profitInfoMgtBean.getResult().get(i).getZA0132());
        viewHolder.itemRealIncome.setText(profitInfoMgtBean.getResult().get(i).getZA0117());
        viewHolder.itemSupportIncome.setText(profitInfoMgtBean.getResult().get(i).getZA0109());
        viewHolder.itemServiceIncome.setText(profitInfoMgtBean.getResult().get(i).getZA0112());
        viewHolder.itemOutstandIncome.setText(profitInfoMgtBean.getResult().get(i).getZA0111());
        viewHolder.itemTotalIncome.setText(profitInfoMgtBean.getResult().get(i).getZA0114());
        viewHolder.itemTotalIntegral.setText(profitInfoMgtBean.getResult().get(i).getZA0149());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.item_finishTime)
        TextView itemFinishTime;
        @BindView(R.id.item_shopGrade)
        TextView itemShopGrade;
        @BindView(R.id.item_serviceIncome)
        TextView itemServiceIncome;
        @BindView(R.id.item_supportIncome)
        TextView itemSupportIncome;
        @BindView(R.id.item_startIncome)
        TextView itemStartIncome;
        @BindView(R.id.item_special)
        TextView itemSpecial;
        @BindView(R.id.item_realIncome)
        TextView itemRealIncome;
        @BindView(R.id.item_outstandIncome)
        TextView itemOutstandIncome;
        @BindView(R.id.item_totalIncome)
        TextView itemTotalIncome;
        @BindView(R.id.item_totalIntegral)
        TextView itemTotalIntegral;

        /**
         * The holder is bound and stored in the row's tag in one step, which is what the cast in
         * getView relies on.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
