/*
 * Renders one row per order in the SaleManageBean sales list, reusing row views through a
 * ViewHolder kept in the view's tag. Each row turns the status codes into a label and shows the
 * pay and delete buttons only for unpaid orders. A spacer appears only on the row at lastPosition.
 * Taps post an EventCenter with tag "orderOperation" carrying the row position, so the receiver
 * must look the order up in the same list.
 */
package com.app.jt_shop.ui.jtpreference;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.SaleManageBean;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;

/**
 * 订单列表：未付款的订单可付款、删除；点击订单看详情。操作以 "orderOperation" 发出：1 付款，2 删除，3 详情
 */
public class JTPreferenceAdapter extends BaseAdapter {
    private Context context;
    private SaleManageBean saleManageBean;
    /**
     * Only the row whose position equals this value shows the spacer; a value outside 0 to count−1
     * shows it on no row.
     */
    private int lastPosition;

    public JTPreferenceAdapter(Context context, SaleManageBean saleManageBean, int lastPosition) {
        this.context = context;
        this.saleManageBean = saleManageBean;
        this.lastPosition = lastPosition;
    }

    @Override
    public int getCount() {
        // The row count is the size of the sales list, so an empty list shows no rows.
        return saleManageBean.getResult().getSaleslist().size();
    }

    @Override
    public Object getItem(int position) {
        return saleManageBean.getResult().getSaleslist().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_jtpreference_order, null);
            holder = new ViewHolder(convertView);
        } else {
            // A reused row already carries its holder, set in the ViewHolder constructor.
            holder = (ViewHolder) convertView.getTag();
        }
        SaleManageBean.ResultBean.SaleslistBean order = saleManageBean.getResult().getSaleslist().get(position);
        holder.orderNo.setText(order.getOrderNo());
        holder.orderType.setText(order.getOrderType());
        holder.receiver.setText(order.getReceiver());
        holder.purchaseTime.setText(order.getZa0108());
        holder.payTime.setText(order.getZa0109());
        holder.moneySum.setText(order.getZa0106());
        holder.waybillNum.setText(order.getZa0118());
        holder.postage.setText(order.getZa0115());
        //状态 0:未付款 1:已付款（发货状态 2:未发货 4:已发货） 2:取消
        holder.operation.setVisibility(View.GONE);
        if ("0".equals(order.getZa0110())) {
            holder.payStatus.setText("未付款");
            holder.operation.setVisibility(View.VISIBLE);
        } else if ("1".equals(order.getZa0110())) {
            // For a paid order the shipping code picks the label: za0113 "2" gives 未发货, "4" gives
            // 已发货, and any other value, such as "3", gives 已付款.
            if ("2".equals(order.getZa0113())) {
                holder.payStatus.setText("未发货");
            } else if ("4".equals(order.getZa0113())) {
                holder.payStatus.setText("已发货");
            } else {
                holder.payStatus.setText("已付款");
            }
        } else if ("2".equals(order.getZa0110())) {
            holder.payStatus.setText("取消订单");
        } else {
            // An unknown status clears the label so a recycled row does not keep the previous
            // order's text.
            holder.payStatus.setText("");
        }
        // Set on every bind, because a recycled row may come from the spacer position.
        holder.blank.setVisibility(position == lastPosition ? View.VISIBLE : View.GONE);

        // Listeners are replaced on every bind so the posted position matches the order now shown.
        // Flag 1 is pay, 2 is delete and 3 is detail.
        holder.goPay.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(1, position), "orderOperation"));
        holder.cancel.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(2, position), "orderOperation"));
        holder.root.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(3, position), "orderOperation"));
        return convertView;
    }

    static class ViewHolder {
        View root;
        TextView orderNo;
        TextView orderType;
        TextView receiver;
        TextView purchaseTime;
        TextView payTime;
        TextView moneySum;
        TextView payStatus;
        TextView waybillNum;
        TextView postage;
        View operation;
        TextView goPay;
        TextView cancel;
        View blank;

        ViewHolder(View view) {
            root = view.findViewById(R.id.preference_order_root);
            orderNo = view.findViewById(R.id.preference_order_No);
            orderType = view.findViewById(R.id.preference_order_type);
            receiver = view.findViewById(R.id.preference_order_receiver);
            purchaseTime = view.findViewById(R.id.preference_order_purchase_time);
            payTime = view.findViewById(R.id.preference_order_pay_time);
            moneySum = view.findViewById(R.id.preference_order_moneySum);
            payStatus = view.findViewById(R.id.preference_order_payStatus);
            waybillNum = view.findViewById(R.id.preference_order_weybillNum);
            postage = view.findViewById(R.id.preference_order_postage);
            operation = view.findViewById(R.id.preference_order_operation);
            goPay = view.findViewById(R.id.preference_order_goPay);
            cancel = view.findViewById(R.id.preference_order_cancel);
            blank = view.findViewById(R.id.preference_order_blank);
            // getView reads this tag back when the row is reused.
            view.setTag(this);
        }
    }
}
