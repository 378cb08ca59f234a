/*
 * Lists the entries of a SpecialServiceSummaryBean result, one row each. getView reuses recycled
 * rows through a ViewHolder stored as the view's tag and fills in shop number, a joined address,
 * and registration and effect dates. It blanks grade and memo and, when the purchase area is
 * tapped, posts an EventCenter tagged "showFunInfo". The constructor registers the adapter with
 * EventBus, so each new adapter becomes a subscriber.
 */
package com.app.jt_shop.ui.specialservice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.SpecialServiceSummaryBean;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;

public class SpecialServiceSummaryAdapter extends BaseAdapter {
    private Context context;
    private SpecialServiceSummaryBean summaryBean;

    public SpecialServiceSummaryAdapter(Context context, SpecialServiceSummaryBean summaryBean) {
        this.context = context;
        this.summaryBean = summaryBean;
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        // Count comes straight from the result list, so the bean and its result must not be null.
        return summaryBean.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return summaryBean.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when there is no recycled view; the ViewHolder constructor stores itself
        // as the tag that the else branch reads back.
        if (view == null) {
            view = View.inflate(context, R.layout.item_special_service_summary_info, null);
            viewHolder = new ViewHolder(view);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Grade and memo are blanked on every bind, so a recycled row never shows a previous row's
        // text.
        viewHolder.summaryGrade.setText("");
        viewHolder.summaryShopNO.setText(summaryBean.getResult().get(position).getZA0102());
        // Null parts become empty but both separating spaces stay; for example "A", null and "C"
        // give "A  C".
        viewHolder.summaryAddress.setText((summaryBean.getResult().get(position).getZA0103() == null ? "" : summaryBean.getResult().get(position).getZA0103()) + " " + (summaryBean.getResult().get(position).getZA0104() == null ? "" : summaryBean.getResult().get(position).getZA0104()) + " " + (summaryBean.getResult().get(position).getZA0105() == null ? "" : summaryBean.getResult().get(position).getZA0105()));
        viewHolder.summaryRegdate.setText(summaryBean.getResult().get(position).getZA0108() == null ? "" : summaryBean.getResult().get(position).getZA0108());
        viewHolder.summaryEffectdate.setText(summaryBean.getResult().get(position).getZA0109() == null ? "" : summaryBean.getResult().get(position).getZA0109());
        viewHolder.summaryMemo.setText("");
        // The listener is replaced on each bind and captures this position, so a recycled row
        // reports its current entry. The event carries code 1, ZA0100 and AC0103 and goes to
        // subscribers of the "showFunInfo" tag.
        viewHolder.summaryPurchase.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventCenter(1, summaryBean.getResult().get(position).getZA0100(), summaryBean.getResult().get(position).getAC0103()), "showFunInfo");
        });
        return view;
    }


    /**
     * Holds one row's seven views, bound once when the row is inflated and stored on the view as
     * its tag so recycled rows skip the lookups.
     */
    static class ViewHolder {
        @BindView(R.id.summary_shopNO)
        TextView summaryShopNO;
        @BindView(R.id.summary_grade)
        TextView summaryGrade;
        @BindView(R.id.summary_address)
        TextView summaryAddress;
        @BindView(R.id.summary_regdate)
        TextView summaryRegdate;
        @BindView(R.id.summary_effectdate)
        TextView summaryEffectdate;
        @BindView(R.id.summary_memo)
        TextView summaryMemo;
        @BindView(R.id.summary_purchase)
        LinearLayout summaryPurchase;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // The tag has to be set here because getView casts view.getTag() back to ViewHolder
            // for every recycled row.
            view.setTag(this);
        }
    }
}
