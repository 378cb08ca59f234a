/*
 * Reads the paid amount from its arguments, shows it to two decimals, and posts "isLogin" every
 * time the view is created. Each way out (the done button bound through ButterKnife, the toolbar
 * arrow, the back key) goes through close(), which posts before popping. The bindings made in
 * onCreateView are released in onDestroyView.
 */
package com.app.jt_shop.ui.salemanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;

/**
 * 支付成功页面: shows the amount paid. The home screen reloads when it shows; leaving it (完成, the
 * arrow or back) posts "orderPaySuccess", which closes the purchase pages and reloads the order
 * list.
 */
public class SaleOrderPurchaseSuccessFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.purchase_success_amount)
    TextView purchaseSuccessAmount;
    Unbinder unbinder;

    /** The callers name the paid order too; the page shows the amount only. */
    public static SaleOrderPurchaseSuccessFragment newInstance(String orderId, double amount) {
        SaleOrderPurchaseSuccessFragment fragment = new SaleOrderPurchaseSuccessFragment();
        Bundle args = new Bundle();
        // The key "amount" must match the read in onCreateView. If it is absent, getDouble gives
        // 0.0, which shows as "0.00".
        args.putDouble("amount", amount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sale_order_purchase_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolbar.setTitle("支付成功");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> close());
        // For example, an amount of 12.5 is shown as "支付金额：￥12.50".
        purchaseSuccessAmount.setText("支付金额：￥" + String.format("%.2f", getArguments().getDouble("amount")));
        //首页重新加载账户余额和最新订单
        EventBus.getDefault().post(new EventCenter(1), "isLogin");
        return view;
    }

    @OnClick(R.id.purchase_success_done)
    public void onViewClicked() {
        close();
    }

    @Override
    public boolean onBackPressedSupport() {
        close();
        // Returning true consumes the back press, so the default pop does not also run; close()
        // does the one pop.
        return true;
    }

    private void close() {
        // Posted before pop(), so its subscribers run while this page is still on the stack.
        EventBus.getDefault().post(new EventCenter(1), "orderPaySuccess");
        pop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound views are released each time the view is
        // destroyed.
        unbinder.unbind();
    }
}
