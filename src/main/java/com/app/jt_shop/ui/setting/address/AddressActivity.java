/*
 * Lists the user's delivery addresses and lets them delete one, make one the default, edit or add
 * an address, and, in pick mode, choose one to hand back to the caller. Every server call goes
 * through mPresenter with a parameter map signed by RopUtils.signString. Replies return through
 * the show* callbacks, which change mAddressBean in place and refresh the adapter. Row actions
 * arrive as EventBus events tagged "addressOperation", and itemPosition carries the chosen row
 * from the event to the callback that answers it. Back and the toolbar arrow both post a
 * "noChoiceAddress" event before leaving.
 */
package com.app.jt_shop.ui.setting.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.AddressBean;
import com.app.jt_shop.bean.StatusBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.AddressEventBus;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * Function:管理收货地址页
 */

public class AddressActivity extends BaseActivity implements AddressContract.View, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.address_listview)
    ListView addressListView;
    @BindView(R.id.address_refreshLayout)
    SwipeRefreshLayout addressRefreshLayout;
    @BindView(R.id.address_add)
    TextView addressAdd;
    /**
     * Assigned only through setPresenter. initData uses it at the end of onCreate, so it has to be
     * set by then.
     */
    AddressContract.Presenter mPresenter;
    /**
     * Null until the first load answers; onItemClick checks for this before reading rows.
     */
    AddressBean mAddressBean;
    ACache aCache;
    AddressAdapter addressAdapter;
    /**
     * Row index saved by a delete or set-default event and read later by the matching reply
     * callback. A second action started before the first reply arrives overwrites it.
     */
    int itemPosition;

    //初始值为“0”。“1”：点击地址时将所选地址作为结果返回
    String resultFlag = "0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        aCache = ACache.get(this);
        // Registering is what lets addressOperation receive the row events posted under its tag.
        EventBus.getDefault().register(this);
        new AddressPresenter(this);
        toolbar.setTitle("管理收货地址");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            //没有选择过地址
            EventBus.getDefault().post(new EventCenter(1), "noChoiceAddress");
            finish();
        });

        // The caller's extra replaces the "0" default, and "1" switches row taps into returning
        // the tapped address.
        resultFlag = getIntent().getStringExtra("resultFlag");
        addressRefreshLayout.setOnRefreshListener(this);
        addressListView.setOnItemClickListener(this);
        initData();
    }

    /**
     * Builds and sends the "rop.user.getAddress" request. The customer ID comes from the user JSON
     * cached under Constant.USERINFO, taking the first entry of its data list. sign is put in
     * last, so signString is given the map with every other parameter already in it.
     */
    private void initData() {
        UserBean user = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        Map<String, Object> mapAddress = Maps.newHashMap();
        mapAddress.put("appKey", "YOUR_APP_KEY");
        mapAddress.put("v", "1.0");
        mapAddress.put("format", "json");
        mapAddress.put("method", "rop.user.getAddress");
        mapAddress.put("customerID", user.getResult().getData().get(0).getCustomerID());
        //生成签名
        mapAddress.put("sign", RopUtils.signString(mapAddress, "YOUR_ROP_SECRET"));
        mPresenter.getAddressInfo(mapAddress);
    }

    /**
     * The whole list and adapter are replaced on each load. The third argument is the index of the
     * last entry, so three addresses pass 2, and an empty list passes -1.
     */
    @Override
    public void showAddressInfo(AddressBean addressBean) {
        this.mAddressBean = addressBean;
        addressAdapter = new AddressAdapter(this, mAddressBean, mAddressBean.getResult().size() - 1);
        addressListView.setAdapter(addressAdapter);
    }

    @Override
    public void showAddressDelete(StatusBean statusBean) {
        // A code of "1" counts as success. The row is then removed locally at itemPosition instead
        // of reloading the list; any other code shows the server's message.
        if (statusBean.getResult().getCode().equals("1")) {
            mAddressBean.getResult().remove(itemPosition);
            addressAdapter.notifyDataSetChanged();
        } else {
            Toasty.error(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showDefaultAddress(StatusBean statusBean) {
        if (statusBean.getResult().getCode().equals("1")) {
            // Every address is first set to "-1", and then only the chosen one gets "1", so
            // exactly one row shows as default. For example, with three rows and itemPosition 1,
            // the flags become -1, 1, -1.
            for (int i = 0; i < mAddressBean.getResult().size(); i++) {
                mAddressBean.getResult().get(i).setActive("-1");
            }
            mAddressBean.getResult().get(itemPosition).setActive("1");
            addressAdapter.notifyDataSetChanged();
        } else {
            Toasty.error(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing until data has loaded, and even then they only act in pick mode ("1").
        // In that mode the tapped address is serialized to JSON and returned as "addressData" with
        // RESULT_OK.
        if (mAddressBean != null) {
            if (resultFlag.equals("1")) {
                String addressData = JSON.toJSONString(mAddressBean.getResult().get(position));
                Intent intent = new Intent();
                intent.putExtra("addressData", addressData);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            Toasty.error(AddressActivity.this, "稍等一下，数据还在加载中", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.address_add)
    public void onViewClicked() {
        // addressFlag "1" with an empty addressItem opens the editor for a new address. Case 2
        // below sends "2" with the address JSON to edit an existing one.
        Intent intent = new Intent(this, AddressOperationActivity.class);
        intent.putExtra("addressFlag", "1");
        intent.putExtra("addressItem", "");
        startActivity(intent);
    }

    /**
     * EventBus
     *
     * @param addressEvent
     */
    @Subscriber(mode = ThreadMode.POST, tag = "addressOperation")
    public void addressOperation(AddressEventBus addressEvent) {
        // The user is parsed once per event, and the delete confirmation lambda captures it for
        // use after the dialog is accepted.
        UserBean user = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);

        // The event flag picks the action: 1 deletes after confirmation, 2 edits, 3 sets the
        // default, and 4 reloads.
        switch (addressEvent.getFlag()) {
            case 1://删除
                // The lambda reads itemPosition when the user confirms, not when the dialog opens,
                // so it sees whatever value the field holds at that moment.
                itemPosition = addressEvent.getPosition();
                new MaterialDialog.Builder(AddressActivity.this)
                        .title("是否确认删除地址？")
                        .content("删除地址后无法恢复")
                        .negativeText("取消")
                        .positiveText("删除")
                        .negativeColor(getResources().getColor(R.color.colorPrimary))
                        .positiveColor(getResources().getColor(R.color.colorPrimary))
                        .onPositive((dialog, which) -> {
                            // The delete request names the address by its addressID from the
                            // current list, then signs the map exactly as initData does.
                            Map<String, Object> mapDelete = Maps.newHashMap();
                            mapDelete.put("appKey", "YOUR_APP_KEY");
                            mapDelete.put("v", "1.0");
                            mapDelete.put("format", "json");
                            mapDelete.put("method", "rop.user.deleteAddress");
                            mapDelete.put("customerID", user.getResult().getData().get(0).getCustomerID());
                            mapDelete.put("addressID", mAddressBean.getResult().get(itemPosition).getAddressID());
                            //生成签名
                            mapDelete.put("sign", RopUtils.signString(mapDelete, "YOUR_ROP_SECRET"));
                            mPresenter.deleteAddress(mapDelete);
                        })
                        .show();
                break;
            case 2://编辑
                // Edit passes the event's own data object, not a row looked up by position.
                Intent intent = new Intent(this, AddressOperationActivity.class);
                intent.putExtra("addressFlag", "2");
                intent.putExtra("addressItem", JSON.toJSONString(addressEvent.getData()));
                startActivity(intent);
                break;
            case 3://设为默认地址
                // The stored receiver, mobile, province, city, area and street of that row are
                // sent back unchanged, together with active "1".
                itemPosition = addressEvent.getPosition();
                Map<String, Object> mapDefaultAddress = Maps.newHashMap();
                mapDefaultAddress.put("appKey", "YOUR_APP_KEY");
                mapDefaultAddress.put("v", "1.0");
                mapDefaultAddress.put("format", "json");
                mapDefaultAddress.put("method", "rop.user.updateAddress");
                mapDefaultAddress.put("customerID", user.getResult().getData().get(0).getCustomerID());
                mapDefaultAddress.put("addressID", mAddressBean.getResult().get(itemPosition).getAddressID());
                mapDefaultAddress.put("receivername", mAddressBean.getResult().get(itemPosition).getReceivername());
                mapDefaultAddress.put("mobile", mAddressBean.getResult().get(itemPosition).getMobile());
                mapDefaultAddress.put("province", mAddressBean.getResult().get(itemPosition).getProvince());
                mapDefaultAddress.put("city", mAddressBean.getResult().get(itemPosition).getCity());
                mapDefaultAddress.put("area", mAddressBean.getResult().get(itemPosition).getArea());
                mapDefaultAddress.put("street", mAddressBean.getResult().get(itemPosition).getStreet());
                mapDefaultAddress.put("active", "1");
                //生成签名
                mapDefaultAddress.put("sign", RopUtils.signString(mapDefaultAddress, "YOUR_ROP_SECRET"));
                mPresenter.setDefaultAddress(mapDefaultAddress);
                break;
            case 4:
                // Flag 4 reloads the whole list from the server.
                initData();
                break;
        }
    }

    @Override
    public void setPresenter(AddressContract.Presenter presenter) {
        // checkNotNull throws a NullPointerException on a null presenter, so mPresenter is never
        // set to null here.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void showLoading() {
        // The pull-to-refresh spinner doubles as the loading indicator for every presenter call.
        addressRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        addressRefreshLayout.setRefreshing(false);
    }


    @Override
    public void onRefresh() {
        // A pull-to-refresh gesture starts the same signed load that onCreate does.
        initData();
    }

    @Override
    public void onBackPressedSupport() {
        // super handles the back press first, then the same event as the toolbar arrow is posted.
        super.onBackPressedSupport();

        //没有选择过地址
        EventBus.getDefault().post(new EventCenter(1), "noChoiceAddress");
    }
}
