/*
 * Builds the root 店铺管理 page: it fills the store number, name and region from the cached login, and
 * each entry button pushes its page onto the host activity's fragment stack with start(), except
 * 营业执照, which opens its own activity. The market list is added once as a child fragment when the
 * page is first initialised. The page registers on EventBus when its view is built and unregisters
 * when the view is destroyed. While registered, a "storeOperation" event makes it re-read the
 * cache, so edits saved elsewhere show up here.
 */
package com.app.jt_shop.ui.storemanagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Root page of 店铺管理: the own store (number, name, region), an entry for each store page (店铺注册,
 * 查看详情, 编辑, 服务市场, 营业执照) and the market list (市场管理) below them.
 */
public class StoreMgtFragment extends BaseFragment {

    Toolbar toolbar;
    TextView storeHomeNo;
    TextView storeHomeNickname;
    TextView storeHomeAddress;

    public static StoreMgtFragment newInstance() {
        return new StoreMgtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_mgt, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        storeHomeNo = view.findViewById(R.id.store_home_no);
        storeHomeNickname = view.findViewById(R.id.store_home_nickname);
        storeHomeAddress = view.findViewById(R.id.store_home_address);
        toolbar.setTitle("店铺管理");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This is the root of the host's stack, so going back closes the whole activity rather
        // than popping a fragment.
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());

        view.findViewById(R.id.store_home_register).setOnClickListener(v -> start(MarketRegisterFragment.newInstance()));
        view.findViewById(R.id.store_home_detail).setOnClickListener(v -> start(StoreMgtDetailFragment.newInstance()));
        view.findViewById(R.id.store_home_edit).setOnClickListener(v -> start(StoreMgtEditFragment.newInstance()));
        view.findViewById(R.id.store_home_service).setOnClickListener(v -> start(StoreServiceFragment.newInstance()));
        view.findViewById(R.id.store_home_warrant).setOnClickListener(v ->
                startActivity(new Intent(_mActivity, StoreMgtWarrantActivity.class)));

        // This is paired with the unregister in onDestroyView, so each new view registers once and
        // the old view is dropped before the next one registers.
        EventBus.getDefault().register(this);
        // This fills the header straight away from the cache, before any event arrives.
        showStore();
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The check skips the add when the child manager already holds a fragment in that
        // container, for example one restored after recreation, so two market lists are never
        // stacked.
        if (getChildFragmentManager().findFragmentById(R.id.store_home_market) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.store_home_market, MarketMgtFragment.newInstance())
                    .commit();
        }
    }

    /**
     * Shows the own store from the cached login (StoreMgtEditFragment patches it after a save).
     */
    private void showStore() {
        // This needs a cached login under Constant.USERINFO. Both the data list and the
        // personalInformation list must hold at least one entry, because get(0) throws on an empty
        // list.
        UserBean userBean = JSON.parseObject(ACache.get(_mActivity).getAsString(Constant.USERINFO), UserBean.class);
        UserBean.ResultBean.DataBean data = userBean.getResult().getData().get(0);
        UserBean.ResultBean.PersonalInformationBean person = userBean.getResult().getPersonalInformation().get(0);
        storeHomeNo.setText(data.getLoginName());
        storeHomeNickname.setText(data.getNickName());
        // A missing part becomes "" instead of the text "null". For example, province 广东省, city
        // null and area 天河区 give 广东省天河区.
        storeHomeAddress.setText((person.getProvince() == null ? "" : person.getProvince())
                + (person.getCity() == null ? "" : person.getCity())
                + (person.getArea() == null ? "" : person.getArea()));
    }

    /**
     * The tag must match the one the poster uses. ThreadMode.POST runs the handler on the posting
     * thread.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "storeOperation")
    public void storeOperation(EventCenter eventCenter) {
        showStore();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
