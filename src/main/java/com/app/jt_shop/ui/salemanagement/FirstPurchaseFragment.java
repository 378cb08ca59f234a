/*
 * Shows the products available for a first purchase, lets the user select one, and moves on to
 * order confirmation with it. onCreateView binds views, sets up the toolbar and fetches the
 * product list. A successful result marks the first product selected, sets every count to 1, and
 * shows that product's za0103 value as both total and settlement amount. Rows report back through
 * 'firstPurchase_isSelect' events: flag 1 moves the selection and flag 2 opens the package detail
 * for a row. Settlement caches the selected product as a one-element JSON array with a purchase
 * flag, then starts SaleOrderConfirmFragment.
 */
package com.app.jt_shop.ui.salemanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.SalePurchaseBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class FirstPurchaseFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sale_firstPurchase_lv)
    ListView saleFirstPurchaseLv;
    @BindView(R.id.sale_firstPurchase_totalAmount)
    TextView saleFirstPurchaseTotalAmount;
    @BindView(R.id.sale_firstPurchase_settlement)
    LinearLayout saleFirstPurchaseSettlement;
    Unbinder unbinder;
    @BindView(R.id.sale_firstPurchase_settlementAmount)
    TextView saleFirstPurchaseSettlementAmount;

    ACache aCache;
    SalePurchaseBean salePurchaseBean;
    SaleFirstPurchaseAdapter saleFirstPurchaseAdapter;
    /**
     * Index of the selected product in salePurchaseBean's result list. Settlement and the amount
     * labels read it, so it must stay inside that list.
     */
    int position=0;
    

    public static FirstPurchaseFragment newInstance() {
        return new FirstPurchaseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_purchase, container, false);
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        aCache=ACache.get(_mActivity);

        toolbar.setTitle("产品订购");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation button finishes the host activity, not just this fragment.
        toolbar.setNavigationOnClickListener(v ->_mActivity.finish());

        // Fetched in onCreateView, so the list reloads whenever the view is recreated.
        getPurchaseInfo();

        return view;
    }

    public void getPurchaseInfo(){
        UserBean userBean=JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);
        Map<String,String> map= Maps.newHashMap();
        map.put("appKey","00001");
        map.put("v","1.0");
        map.put("format","json");
        map.put("method","rop.user.stockProduct");
        // The customer ID comes from the first cached user data entry; accessLogo is added before
        // sign so the signature covers it.
        map.put("customerID",userBean.getResult().getData().get(0).getCustomerID());
        map.put("accessLogo","1");
        map.put("sign", RopUtils.signString(map,"SIGN_SECRET_PLACEHOLDER"));

        subscription= RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe((String result)->{
                    salePurchaseBean =JSON.parseObject(result,SalePurchaseBean.class);
                    // Both a non-200 code and a result list whose toString is "[]" take the else
                    // branch.
                    if (salePurchaseBean.getResultCode()==200&&!salePurchaseBean.getResult().toString().equals("[]")){
                        // Settlement is enabled only when products arrived; after an empty or
                        // failed response it stays disabled, so onViewClicked never reads from a
                        // missing list.
                        saleFirstPurchaseSettlement.setEnabled(true);
                        // The first item starts out marked as selected, and the labels and
                        // settlement follow it.
                        position = 0;
                        salePurchaseBean.getResult().get(0).setFlag(1);
                        for (int i = 0; i < salePurchaseBean.getResult().size(); i++) {
                            salePurchaseBean.getResult().get(i).setCount(1);
                        }
                        saleFirstPurchaseAdapter=new SaleFirstPurchaseAdapter(_mActivity, salePurchaseBean);
                        saleFirstPurchaseLv.setAdapter(saleFirstPurchaseAdapter);
                        // Example: if the first product's za0103 is 99, the total reads ￥99 and
                        // the settlement label (￥99).
                        saleFirstPurchaseTotalAmount.setText("￥"+salePurchaseBean.getResult().get(position).getZa0103());
                        saleFirstPurchaseSettlementAmount.setText("(￥"+salePurchaseBean.getResult().get(position).getZa0103()+")");


                    }else {
                        saleFirstPurchaseSettlement.setEnabled(false);
                        // The empty or non-200 case disables settlement and shows an error toast
                        // instead of rows.
                        Toasty.error(_mActivity, "暂无数据", Toast.LENGTH_SHORT).show();
                    }

                },throwable -> {
                    showError(throwable);
                    // A failed request disables settlement just as an empty result does.
                    saleFirstPurchaseSettlement.setEnabled(false);
                });
    }

    @OnClick(R.id.sale_firstPurchase_settlement)
    public void onViewClicked() {
        // The choice is handed over through the cache: PURCHASE_FLAG is set to "1", and
        // PURCHASE_DATA holds the selected product wrapped in brackets as a one-element JSON
        // array.
        aCache.put(Constant.PURCHASE_FLAG,"1");
        aCache.put(Constant.PURCHASE_DATA,"["+JSON.toJSONString(salePurchaseBean.getResult().get(position))+"]");
        start(SaleOrderConfirmFragment.newInstance(0));
    }

    @Subscriber(mode = ThreadMode.POST,tag = "firstPurchase_isSelect")
    public void firstPurchaseOperation(EventCenter eventCenter){
        // Flag 1 clears every flag and then sets the chosen one, so exactly one row is selected.
        // For example, a tap on row 2 gives position 2, flags 0,0,1,… and labels showing row 2's
        // za0103.
        if (eventCenter.getFlag()==1){
            position = eventCenter.getPosition();
            for (int i = 0; i < salePurchaseBean.getResult().size(); i++) {
                salePurchaseBean.getResult().get(i).setFlag(0);
            }
            salePurchaseBean.getResult().get(position).setFlag(1);
            // Redraws the rows so they reflect the changed flags.
            saleFirstPurchaseAdapter.notifyDataSetChanged();
            saleFirstPurchaseTotalAmount.setText("￥"+salePurchaseBean.getResult().get(position).getZa0103());
            saleFirstPurchaseSettlementAmount.setText("(￥"+salePurchaseBean.getResult().get(position).getZa0103()+")");

        }else if (eventCenter.getFlag()==2){
            // Flag 2 shows the package of the tapped row; the selection stays as it is.
            start(ProductPackageDetailFragment.newInstance(
                    salePurchaseBean.getResult().get(eventCenter.getPosition()).getZa0113(),
                    salePurchaseBean.getResult().get(eventCenter.getPosition()).getZa0103(),
                    salePurchaseBean.getResult().get(eventCenter.getPosition()).getZa0100()));
        }
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns false so this fragment does not consume the back press and default handling
        // runs.
        return false;
    }
}
