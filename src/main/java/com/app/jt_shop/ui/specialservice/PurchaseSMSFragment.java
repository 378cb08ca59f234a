/*
 * Shows an SMS screen with four choice rows and a confirm image. onCreateView binds the views and
 * sets up the toolbar with a back arrow that pops the fragment. Clicking a row calls selectOne,
 * which redraws the four indicator images so that only the tapped row looks selected. The choice
 * lives only in those images; no field records it. Confirm reaches two click methods, and neither
 * of them acts on it.
 */
package com.app.jt_shop.ui.specialservice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;

/**
 * 特聘——短信
 */
public class PurchaseSMSFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sms_selectOne)
    LinearLayout smsSelectOne;
    @BindView(R.id.sms_selectTwo)
    LinearLayout smsSelectTwo;
    @BindView(R.id.sms_selectThree)
    LinearLayout smsSelectThree;
    @BindView(R.id.sms_selectFour)
    LinearLayout smsSelectFour;
    @BindView(R.id.sms_selectOne_iv)
    ImageView smsSelectOneIv;
    @BindView(R.id.sms_selectTwo_iv)
    ImageView smsSelectTwoIv;
    @BindView(R.id.sms_selectThree_iv)
    ImageView smsSelectThreeIv;
    @BindView(R.id.sms_selectFour_iv)
    ImageView smsSelectFourIv;
    @BindView(R.id.sms_confirm)
    ImageView smsConfirm;
    ACache aCache;
    UserBean userBean;

    public static PurchaseSMSFragment newInstance() {
        return new PurchaseSMSFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_sms, container, false);
        // Binding must happen before the toolbar is used, since toolbar is one of the bound
        // fields.
        unbinder = ButterKnife.bind(this, view);

        toolbar.setTitle("短信");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view1 -> {
            pop();
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null until the next onCreateView binds them again.
        unbinder.unbind();
    }

    /**
     * Handles the four rows and confirm. The binding class calls this with the clicked view, and
     * for confirm it runs after the no-argument onViewClicked.
     */
    @OnClick({R.id.sms_selectOne, R.id.sms_selectTwo, R.id.sms_selectThree, R.id.sms_selectFour, R.id.sms_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sms_selectOne:
                selectOne(1);
                break;
            case R.id.sms_selectTwo:
                selectOne(2);
                break;
            case R.id.sms_selectThree:
                selectOne(3);
                break;
            case R.id.sms_selectFour:
                selectOne(4);
                break;
            case R.id.sms_confirm:
                break;
        }
    }

    /**
     * Resets all four indicators before marking one, so exactly one shows selected for num 1 to 4,
     * and any other num leaves all four unselected. For example, selectOne(3) after selectOne(1)
     * leaves only the third selected.
     */
    public void selectOne(int num){
        smsSelectOneIv.setImageResource(R.drawable.editpage_unselected_btn);
        smsSelectTwoIv.setImageResource(R.drawable.editpage_unselected_btn);
        smsSelectThreeIv.setImageResource(R.drawable.editpage_unselected_btn);
        smsSelectFourIv.setImageResource(R.drawable.editpage_unselected_btn);
        switch (num){
            case 1:
                smsSelectOneIv.setImageResource(R.drawable.editpage_selected_btn);
                break;
            case 2:
                smsSelectTwoIv.setImageResource(R.drawable.editpage_selected_btn);
                break;
            case 3:
                smsSelectThreeIv.setImageResource(R.drawable.editpage_selected_btn);
                break;
            case 4:
                smsSelectFourIv.setImageResource(R.drawable.editpage_selected_btn);
                break;
        }
    }


    /**
     * Called by the binding class on a confirm click, just before onViewClicked(View).
     */
    @OnClick(R.id.sms_confirm)
    public void onViewClicked() {
    }

}
