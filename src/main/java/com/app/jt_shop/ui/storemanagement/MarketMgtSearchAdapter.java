/*
 * Lists stores with one animated line each, reading from a MarketMgtBean result list that it keeps
 * by reference and never changes. Each row shows the entry's Y followed by its A in parentheses.
 * Rows are recycled through a holder kept in the view's tag, as in MarketMgtAdapter.
 */
package com.app.jt_shop.ui.storemanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.MarketMgtBean;

public class MarketMgtSearchAdapter extends BaseAdapter {
    private Context context;
    private MarketMgtBean marketMgtBean;

    public MarketMgtSearchAdapter(Context context, MarketMgtBean marketMgtBean) {
        this.context = context;
        this.marketMgtBean = marketMgtBean;
    }

    @Override
    public int getCount() {
        return marketMgtBean.getResult().size();
    }

    @Override
    public Object getItem(int position) {
        return marketMgtBean.getResult().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_market_search, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The animation is loaded and started on every getView call, so a row animates each time
        // it is bound, including when it is reused or scrolled back into view.
        Animation animation = AnimationUtils.loadAnimation(context,R.anim.anim_recycler_item_show);
        holder.marketSearchLl.startAnimation(animation);
        // This is plain concatenation: Y "S01" and A "Shop" give "S01(Shop)", and a null part
        // prints as "null".
        holder.marketSearchUserName.setText(marketMgtBean.getResult().get(position).getY() + "(" + marketMgtBean.getResult().get(position).getA() + ")");
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.market_search_userName)
        TextView marketSearchUserName;
        @BindView(R.id.market_search_ll)
        LinearLayout marketSearchLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
