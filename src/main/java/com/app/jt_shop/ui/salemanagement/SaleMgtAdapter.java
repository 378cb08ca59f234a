/*
 * Feeds the sales list of a SaleManageBean to a ListView, one order per row. getView inflates each
 * row once, caches a ButterKnife-bound ViewHolder in the row's tag, and then fills every field
 * again on each call, because rows are recycled. The order's status code picks the status label
 * and decides whether the pay and cancel bar shows. A spacer appears under the row at
 * lastPosition. Taps on pay, cancel or the row itself are posted to the default simple-eventbus
 * under the tag "orderOperation", each carrying an action code and the row position.
 */
package com.app.jt_shop.ui.salemanagement;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.jt_shop.R;
import com.app.jt_shop.bean.SaleManageBean;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;

public class SaleMgtAdapter extends BaseAdapter {
    private Context context;
    private SaleManageBean saleManageBean;
    /**
     * Index of the row that gets the blank spacer, used only when above 1: with 5, only row 5
     * shows it, while 0 or 1 shows it on no row.
     */
    private int lastPosition;

    public SaleMgtAdapter(Context context, SaleManageBean saleManageBean, int lastPosition) {
        this.context = context;
        this.saleManageBean = saleManageBean;
        this.lastPosition = lastPosition;
        // Each adapter registers itself with the default bus when it is constructed.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getCount() {
        // Expects getResult() and getSaleslist() to be non-null; an empty list yields zero rows.
        return saleManageBean.getResult().getSaleslist().size();
    }

    @Override
    public Object getItem(int position) {
        return saleManageBean.getResult().getSaleslist().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable if the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled convertView already has its holder in its tag, set by the ViewHolder
        // constructor, so only new rows are inflated and bound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_salemgt_order_info, null);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.saleOrderNo.setText(saleManageBean.getResult().getSaleslist().get(position).getOrderNo());
        holder.saleOrderType.setText(saleManageBean.getResult().getSaleslist().get(position).getOrderType());
        holder.saleOrderStoreNo.setText(saleManageBean.getResult().getSaleslist().get(position).getUserLogin());
        holder.saleOrderRecevier.setText(saleManageBean.getResult().getSaleslist().get(position).getReceiver());
        holder.saleOrderPurchaseTime.setText(saleManageBean.getResult().getSaleslist().get(position).getZa0108());
        holder.saleOrderPayTime.setText(saleManageBean.getResult().getSaleslist().get(position).getZa0109());
        holder.saleOrderMoneySum.setText(saleManageBean.getResult().getSaleslist().get(position).getZa0106());
        //状态 0:未付款 1:已付款 2:取消
        if (saleManageBean.getResult().getSaleslist().get(position).getZa0110().equals("0")) {
            holder.saleOrderPayStatus.setText("未付款");
            holder.saleOrderOperation.setVisibility(View.VISIBLE);
        } else if (saleManageBean.getResult().getSaleslist().get(position).getZa0110().equals("1")) {
            holder.saleOrderPayStatus.setText("已付款");
            holder.saleOrderOperation.setVisibility(View.GONE);
            // The shipping code only refines the paid case: "2" or "4" replaces the "已付款" label,
            // while null or any other code keeps it.
            if (saleManageBean.getResult().getSaleslist().get(position).getZa0113() != null) {
                //发货状态 2:未发货 4:已发货
                if (saleManageBean.getResult().getSaleslist().get(position).getZa0113().equals("2")) {
                    holder.saleOrderPayStatus.setText("未发货");
                    holder.saleOrderOperation.setVisibility(View.GONE);
                } else if (saleManageBean.getResult().getSaleslist().get(position).getZa0113().equals("4")) {
                    holder.saleOrderPayStatus.setText("已发货");
                    holder.saleOrderOperation.setVisibility(View.GONE);
                }
            }
        } else if (saleManageBean.getResult().getSaleslist().get(position).getZa0110().equals("2")) {
            // A cancelled order can be neither paid nor deleted, whatever the recycled row showed.
            holder.saleOrderPayStatus.setText("取消订单");
            holder.saleOrderOperation.setVisibility(View.GONE);
        } else {
            // For an unknown status code only the bar is hidden.
            holder.saleOrderOperation.setVisibility(View.GONE);
        }
        holder.saleOrderWeybillNum.setText(saleManageBean.getResult().getSaleslist().get(position).getZa0118());
        holder.saleOrderPostage.setText(saleManageBean.getResult().getSaleslist().get(position).getZa0115());

        // Both branches set the spacer's visibility explicitly, because a reused row may still
        // show it from its earlier position.
        if (lastPosition > 1) {
            if (position == lastPosition) {
                holder.saleMgtBlank.setVisibility(View.VISIBLE);
            } else {
                holder.saleMgtBlank.setVisibility(View.GONE);
            }
        } else {
            holder.saleMgtBlank.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so a recycled row posts its current position and not
        // the old one. Pay posts action 1, cancel posts 2 and a tap on the whole row posts 3, all
        // under the same tag.
        holder.saleOrderGoPay.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventCenter(1, position), "orderOperation");
        });

        holder.saleOrderCancel.setOnClickListener(v -> {
            EventBus.getDefault().post(new EventCenter(2, position), "orderOperation");
        });

        holder.orderRoot.setOnClickListener(v -> EventBus.getDefault().post(new EventCenter(3, position), "orderOperation"));
        return convertView;
    }

    /**
     * Its fields are filled in by ButterKnife.bind and cleared by the matching binding's unbind.
     */
    static
    class ViewHolder {
        @BindView(R.id.sale_order_No)
        TextView saleOrderNo;
        @BindView(R.id.sale_order_type)
        TextView saleOrderType;
        @BindView(R.id.sale_order_storeNo)
        TextView saleOrderStoreNo;
        @BindView(R.id.sale_order_recevier)
        TextView saleOrderRecevier;
        @BindView(R.id.sale_order_purchase_time)
        TextView saleOrderPurchaseTime;
        @BindView(R.id.sale_order_pay_time)
        TextView saleOrderPayTime;
        @BindView(R.id.sale_order_moneySum)
        TextView saleOrderMoneySum;
        @BindView(R.id.sale_order_payStatus)
        TextView saleOrderPayStatus;
        @BindView(R.id.sale_order_weybillNum)
        TextView saleOrderWeybillNum;
        @BindView(R.id.sale_order_postage)
        TextView saleOrderPostage;
        @BindView(R.id.sale_order_goPay)
        TextView saleOrderGoPay;
        @BindView(R.id.sale_order_cancel)
        TextView saleOrderCancel;
        @BindView(R.id.sale_order_operation)
        LinearLayout saleOrderOperation;
        @BindView(R.id.salemgt_blank)
        LinearLayout saleMgtBlank;
        @BindView(R.id.order_root)
        LinearLayout orderRoot;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder as the tag is what lets getView fetch it back for recycled rows.
            view.setTag(this);
        }
    }
}
