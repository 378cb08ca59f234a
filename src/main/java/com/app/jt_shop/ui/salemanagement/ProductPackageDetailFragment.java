/*
 * Shows the contents of one package. newInstance puts the package's name, price and pid in the
 * arguments, and once the enter animation ends the fragment requests "rop.account.package" for
 * that pid. The response fills a list through ProductPackageDetailAdapter, while the heading shows
 * the name and price from the arguments, not from the response. MultipleStatusView switches
 * between the loading, content, empty and error states around the request.
 */
package com.app.jt_shop.ui.salemanagement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.PackageDetailBean;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.classic.common.MultipleStatusView;
import com.google.common.collect.Maps;

import java.util.Map;

public class ProductPackageDetailFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.package_name)
    TextView packageName;
    @BindView(R.id.package_price)
    TextView packagePrice;
    @BindView(R.id.package_lv)
    ListView packageLv;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    Unbinder unbinder;

    /**
     * The name, price and id travel in the fragment's arguments, so each instance keeps its own and
     * gets them back when it is restored.
     */
    public static ProductPackageDetailFragment newInstance(String productName, String price, String pid) {
        ProductPackageDetailFragment fragment = new ProductPackageDetailFragment();
        Bundle args = new Bundle();
        args.putString("productName", productName);
        args.putString("price", price);
        args.putString("pid", pid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_package_detail, container, false);
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle("套餐详情");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's back arrow pops only this fragment, returning to the previous fragment in
        // the same activity.
        toolbar.setNavigationOnClickListener(v -> pop());

        return view;
    }

    @Override
    protected void onEnterAnimationEnd(Bundle savedInstanceState) {
        super.onEnterAnimationEnd(savedInstanceState);

        // The request is started here rather than in onCreateView, so it begins after the
        // transition has played. The pid is the one newInstance placed in the arguments.
        getPackageDetail(getArguments().getString("pid"));
    }

    /**
     * 套餐详情
     */
    private void getPackageDetail(String pid) {
        Map<String, String> map = Maps.newHashMap();
        map.put("appKey", "YOUR_APP_KEY");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.account.package");
        map.put("pid", pid);

        // The signature is added last, so it covers every entry put before it.
        map.put("sign", RopUtils.signString(map, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> multipleStatusView.showLoading())
                .subscribe(s -> {
                    // Content is shown first, then replaced by the empty state if either check
                    // below fails.
                    multipleStatusView.showContent();
                    PackageDetailBean packageDetailBean = JSON.parseObject(s, PackageDetailBean.class);

                    // Rows appear only when resultCode is 200 and result.isCode() is true. A 200
                    // response with isCode() false still shows the empty state.
                    if (packageDetailBean.getResultCode() == 200) {
                        if (packageDetailBean.getResult().isCode()) {
                            packageName.setText(getArguments().getString("productName"));
                            packagePrice.setText(getArguments().getString("price"));

                            packageLv.setAdapter(new ProductPackageDetailAdapter(_mActivity, packageDetailBean));

                        } else {
                            multipleStatusView.showEmpty();
                        }
                    } else {
                        multipleStatusView.showEmpty();
                    }
                }, e -> multipleStatusView.showError());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is destroyed.
        unbinder.unbind();
    }
}
