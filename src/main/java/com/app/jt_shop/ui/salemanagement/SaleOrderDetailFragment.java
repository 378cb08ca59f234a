/*
 * Shows the details of one order: the receiver, delivery, address, phone, product list and price
 * breakdown. newInstance puts the order id into the arguments. onCreateView binds the views, sets
 * up the toolbar and starts the request. The request sends parameters signed by RopUtils, parses
 * the reply with fastjson, and fills the views from the first address entry. A product adapter is
 * attached when the reply has a product list. Any result code other than 200 shows an error toast,
 * and a request error goes to showError.
 */
package com.app.jt_shop.ui.salemanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.SaleOrderDetailBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

public class SaleOrderDetailFragment extends BaseFragment {
    /**
     * Kept from the bind call so that onDestroyView can release the views.
     */
    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detail_orderName)
    TextView detailOrderName;
    @BindView(R.id.detail_orderReceiver)
    TextView detailOrderReceiver;
    @BindView(R.id.detail_logisticNo)
    TextView detailLogisticNo;
    @BindView(R.id.detail_logisticName)
    TextView detailLogisticName;
    @BindView(R.id.detail_orderAddress)
    TextView detailOrderAddress;
    @BindView(R.id.detail_orderMobile)
    TextView detailOrderMobile;
    @BindView(R.id.detail_orderlv)
    ListView detailOrderlv;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    /**
     * The order id travels in the fragment's arguments, so each instance loads its own order, also
     * when it is restored.
     */
    public static SaleOrderDetailFragment newInstance(String orderId) {
        SaleOrderDetailFragment saleOrderDetailFragment = new SaleOrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("orderID", orderId);
        saleOrderDetailFragment.setArguments(args);
        return saleOrderDetailFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sale_order_detail, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        toolbar.setTitle("订单详情");
        // The toolbar becomes the activity's action bar, and then the up arrow is turned on.
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(
                view -> {
                    // Tapping the navigation icon pops this fragment off the back stack.
                    pop();
                }
        );
        // The request is sent every time the view is created, so returning to this fragment
        // reloads the order.
        getOrderDetailInfo();
        return rootView;
    }

    /**
     * Sends the order-detail request and fills the screen from the reply. Only the first address
     * entry is read, so the reply needs at least one.
     */
    public void getOrderDetailInfo() {
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "APP_KEY_PLACEHOLDER");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.user.orderDetails");
        params.put("orderID", getArguments().getString("orderID"));
        // The signature is computed over all the parameters put in so far, so it must be added
        // last. Any parameter added after it would not be covered.
        params.put("sign", RopUtils.signString(params, "SIGN_SECRET_PLACEHOLDER"));//sign算法
        // The subscription is stored in the field inherited from BaseFragment.
        subscription = RetrofitFactory.getInstance().serviceProvider(params)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(s -> {
                    SaleOrderDetailBean saleOrderDetailBean = JSON.parseObject(s, SaleOrderDetailBean.class);
                    if(saleOrderDetailBean.getResultCode()==200) {
                        // The Za0120 value must contain "--". Its second piece, split[1], is what
                        // is shown as the receiver.
                        String[] split = saleOrderDetailBean.getResult().getAddress().get(0).getZa0120().split("--");
                        detailOrderName.setText(saleOrderDetailBean.getResult().getAddress().get(0).getZa0101());
                        detailOrderReceiver.setText(split[1]);
                        // A null Za0118 is shown as the placeholder text instead of being passed
                        // to setText.
                        detailLogisticNo.setText(saleOrderDetailBean.getResult().getAddress().get(0).getZa0118()==null?"暂无数据":saleOrderDetailBean.getResult().getAddress().get(0).getZa0118());
                        detailLogisticName.setText(saleOrderDetailBean.getResult().getAddress().get(0).getName());
                        // When the value contains "-", it must also contain "-收货人". The address is
                        // the text before that marker, and an end index of -1 would make substring
                        // throw.
                        if(saleOrderDetailBean.getResult().getAddress().get(0).getZa0120().contains("-")){
                            detailOrderAddress.setText(saleOrderDetailBean.getResult().getAddress().get(0).getZa0120().substring(0,saleOrderDetailBean.getResult().getAddress().get(0).getZa0120().indexOf("-收货人")));
                        }else {
                            detailOrderAddress.setText(saleOrderDetailBean.getResult().getAddress().get(0).getZa0120());
                        }
                        // Takes everything after the five characters of "--电话:" as the phone
                        // number; without that marker indexOf is -1 and the start falls at index
                        // 4.
                        detailOrderMobile.setText(saleOrderDetailBean.getResult().getAddress().get(0).getZa0120().substring(saleOrderDetailBean.getResult().getAddress().get(0).getZa0120().indexOf("--电话")+5,saleOrderDetailBean.getResult().getAddress().get(0).getZa0120().length()));
                        // When the product list is null, no adapter is set and the list view stays
                        // empty.
                        if(saleOrderDetailBean.getResult().getProductList()!=null){
                            detailOrderlv.setAdapter(new SaleOrderDetailAdapter(_mActivity,saleOrderDetailBean));
                        }
                        // The total adds the values of Za0115, Za0132 and Za0133, each parsed as a
                        // double. For example, "10", "100" and "5.5" give 115.5. A value that is
                        // not a number throws NumberFormatException.
                        detailPrice.setText("正规产品："+saleOrderDetailBean.getResult().getAddress().get(0).getZa0132()+"元  辅销品："+saleOrderDetailBean.getResult().getAddress().get(0).getZa0133()+"元  运费："+saleOrderDetailBean.getResult().getAddress().get(0).getZa0115()+"元\n总计："+(Double.parseDouble(saleOrderDetailBean.getResult().getAddress().get(0).getZa0115())+Double.parseDouble(saleOrderDetailBean.getResult().getAddress().get(0).getZa0132())+Double.parseDouble(saleOrderDetailBean.getResult().getAddress().get(0).getZa0133()))+"元");
                    }else {
                        // Any result code other than 200 shows only the error toast, and the views
                        // keep what they showed before.
                        Toasty.error(_mActivity,"服务不可用",Toast.LENGTH_SHORT).show();
                    }
                }, e -> showError(e));

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView, which sets the view fields back to
        // null.
        unbinder.unbind();
    }
}
