/*
 * Feeds a ListView with one row per entry in the MarketMgtBean result list. Each row's text comes
 * from the entry's fields, and the row's two action links are shown or hidden from its isactive
 * value. The adapter keeps no copy of the list and reads the bean's live list on every call, so
 * the fragment holding the same bean can remove an entry and call notifyDataSetChanged. The links
 * do no work themselves: they post tagged EventBus events carrying the row position, and
 * MarketMgtFragment's subscribers make the network calls.
 */
package com.app.jt_shop.ui.storemanagement;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.jt_shop.R;
import com.app.jt_shop.bean.MarketMgtBean;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;

public class MarketMgtAdapter extends BaseAdapter {
    private Context context;
    private MarketMgtBean marketMgtBean;

    public MarketMgtAdapter(Context context, MarketMgtBean marketMgtBean) {
        this.context = context;
        this.marketMgtBean = marketMgtBean;
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        // Count and items come straight from the bean's current result list, so that list must be
        // non-null. An empty list gives zero rows.
        return marketMgtBean.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return marketMgtBean.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift after a removal: once the entry at position
        // 2 is removed, the entry that was at 3 reports id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled. A new row gets a fresh holder stored in its tag, and a reused row
        // hands back that holder. Because of this, every text, visibility and listener below must
        // be set on each call, or a reused row keeps the previous row's state.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_market_info, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.marketNo.setText(marketMgtBean.getResult().get(position).getY());
        holder.marketNickname.setText(marketMgtBean.getResult().get(position).getA());
        // The address joins B, C and D with no separator, and a null part becomes an empty string.
        // For example, B "X", C null and D "Y" give "XY".
        holder.marketAddress.setText((marketMgtBean.getResult().get(position).getB() == null ? "" : marketMgtBean.getResult().get(position).getB()) + (marketMgtBean.getResult().get(position).getC() == null ? "" : marketMgtBean.getResult().get(position).getC()) + (marketMgtBean.getResult().get(position).getD() == null ? "" : marketMgtBean.getResult().get(position).getD()));
        holder.marketRegdate.setText(marketMgtBean.getResult().get(position).getE());
        holder.marketEffectdate.setText(marketMgtBean.getResult().get(position).getF());
        holder.marketTgGrade.setText(marketMgtBean.getResult().get(position).getN());
        holder.marketStoreType.setText(marketMgtBean.getResult().get(position).getW());
        //isActive 是否注册0未注册1已注册
        if (marketMgtBean.getResult().get(position).getIsactive() != null) {
            if (!marketMgtBean.getResult().get(position).getIsactive().equals("1")) {
                holder.marketPurchaseSearch.setVisibility(View.VISIBLE);
                holder.marketUnReg.setVisibility(View.GONE);
                holder.operationLine.setVisibility(View.GONE);
            } else {
                holder.marketPurchaseSearch.setVisibility(View.VISIBLE);
                holder.marketUnReg.setVisibility(View.VISIBLE);
                holder.operationLine.setVisibility(View.VISIBLE);
            }
        } else {
            holder.marketPurchaseSearch.setVisibility(View.GONE);
            holder.marketUnReg.setVisibility(View.GONE);
            holder.operationLine.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind and captures this call's position, so a recycled
        // row posts its current position. The fragment's marketOperation handler reads only that
        // position, not the flag 1.
        holder.marketPurchaseSearch.setOnClickListener(view -> {
            EventBus.getDefault().post(new EventCenter(1, position), "marketOperation");
        });
        holder.marketUnReg.setOnClickListener(view -> {
            new MaterialDialog.Builder(context)
                    .title("取消注册")
                    .titleColor(Color.parseColor("#999999"))
                    .content("是否取消注册当前店铺？")
                    .contentColor(Color.parseColor("#000000"))
                    .positiveColor(Color.parseColor("#0099ff"))
                    .negativeColor(Color.parseColor("#0099ff"))
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive((dialog, which) -> {
                        // This posts only when the user confirms. The flag is the entry's H field
                        // parsed as a decimal int, which the fragment sends as customerID. H must
                        // therefore hold digits, or parseInt throws when the user confirms.
                        EventBus.getDefault().post(new EventCenter(Integer.parseInt(marketMgtBean.getResult().get(position).getH()), position), "storeUnReg");
                    }).show();
        });
        return convertView;
    }

    /**
     * Holds one row's views. Its constructor binds them through ButterKnife and stores the holder
     * in the row's tag, which getView reads back when a row is reused.
     */
    static class ViewHolder {
        @BindView(R.id.market_No)
        TextView marketNo;
        @BindView(R.id.market_nickname)
        TextView marketNickname;
        @BindView(R.id.market_address)
        TextView marketAddress;
        @BindView(R.id.market_regdate)
        TextView marketRegdate;
        @BindView(R.id.market_effectdate)
        TextView marketEffectdate;
        @BindView(R.id.market_tgGrade)
        TextView marketTgGrade;
        @BindView(R.id.market_store_type)
        TextView marketStoreType;
        @BindView(R.id.market_purchaseSearch)
        TextView marketPurchaseSearch;
        @BindView(R.id.operation_line)
        TextView operationLine;
        @BindView(R.id.market_unReg)
        TextView marketUnReg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
