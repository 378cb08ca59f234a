/*
 * Shows a paid order's id and amount, both read from the arguments that newInstance stores.
 * However the page is left (toolbar arrow, done button or back key), it goes through leave(),
 * which posts "orderPaySuccess" and then pops the page. SaleActivity subscribes to that tag and
 * finishes, so leaving this page ends the whole selection flow.
 */
package com.app.jt_shop.ui.jtpreference;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;

/**
 * 支付成功：显示订单号和支付金额，离开时通知订单列表刷新（"orderPaySuccess"）
 */
public class PreferenceSaleSuccessFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and onCreateView. If only one side is renamed, the lookups
     * find nothing: getString gives null and getDouble gives 0.0, which shows as "￥ 0.00".
     */
    private static final String ORDER_ID = "orderId";
    private static final String AMOUNT = "amount";

    public static PreferenceSaleSuccessFragment newInstance(String orderId, double amount) {
        PreferenceSaleSuccessFragment fragment = new PreferenceSaleSuccessFragment();
        Bundle args = new Bundle();
        args.putString(ORDER_ID, orderId);
        args.putDouble(AMOUNT, amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up below, because each result is used at once
        // without a null check.
        View view = inflater.inflate(R.layout.fragment_preference_sale_success, container, false);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("支付成功");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> leave());
        ((TextView) view.findViewById(R.id.preference_success_orderId)).setText(getArguments().getString(ORDER_ID));
        ((TextView) view.findViewById(R.id.preference_success_amount)).setText("￥ " + String.format("%.2f", getArguments().getDouble(AMOUNT)));
        view.findViewById(R.id.preference_success_done).setOnClickListener(v -> leave());
        return view;
    }

    @Override
    public boolean onBackPressedSupport() {
        leave();
        // Returning true consumes the back press, so the default pop does not also run; leave()
        // does the single pop itself, after the event.
        return true;
    }

    private void leave() {
        // The event is posted before pop(). With the subscriber in POST mode,
        // SaleActivity.finish() is called inline, before the fragment is removed.
        EventBus.getDefault().post(new EventCenter(1), "orderPaySuccess");
        pop();
    }
}
