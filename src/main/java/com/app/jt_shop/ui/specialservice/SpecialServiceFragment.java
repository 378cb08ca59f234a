/*
 * Builds the special-service screen: a tab strip over a swipeable pager, plus a text view that
 * opens the password editor. onCreateView inflates and binds the views, registers with EventBus,
 * and sets up the toolbar. It also reads the cached isVoucher value to choose seven or eight tab
 * titles in mTab. onLazyInitView then feeds that same array to the page adapter and to the
 * MagicIndicator navigator and links the two, so onCreateView must have filled mTab first. Tapping
 * the password text posts a StartBrotherEvent that carries a new EditPasswordFragment.
 */
package com.app.jt_shop.ui.specialservice;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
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
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.eventbus.StartBrotherEvent;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.simple.eventbus.EventBus;

public class SpecialServiceFragment extends BaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tab)
    MagicIndicator tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.edit_ss_password)
    TextView editSsPassword;

    /**
     * The page adapter and the navigator both read this one array, which keeps the page count and
     * the title count equal.
     */
    private String[] mTab;
    ACache aCache;

    public static SpecialServiceFragment newInstance() {
        return new SpecialServiceFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_special_service, container, false);
        // Binding must come before any use of tab, viewpager or editSsPassword.
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        aCache = ACache.get(_mActivity);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("特聘服务");
        // The fragment installs its own toolbar as the host activity's action bar, so the back
        // arrow closes the whole activity, not just this fragment.
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> _mActivity.finish());
        // The branch below always replaces this list: a cached value below 3 keeps these seven
        // titles, and 3 or more adds an eighth, for example "2" gives 7 tabs and "3" gives 8.
        mTab = new String[]{"特聘服务", "店铺注册", "费用管理", "进货账户", "费用账户", "专项进货", "积分账户"};
        //判断是否有 票据的权限
        if (Integer.parseInt(aCache.getAsString(Constant.isVoucher)) < 3) {
            mTab = new String[]{"特聘服务", "店铺注册", "费用管理", "进货账户", "费用账户", "专项进货", "积分账户"};
        } else {
            // Eighth title, shown only when the cached value is at least 3.
            mTab = new String[]{"特聘服务", "店铺注册", "费用管理", "进货账户", "费用账户", "专项进货", "积分账户", "票据"};

        }
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The child fragment manager keeps the pages nested under this fragment's lifecycle.
        viewpager.setAdapter(new SpecialServiceAdapter(getChildFragmentManager(), mTab));
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null array yields zero titles instead of throwing.
                return mTab == null ? 0 : mTab.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.GRAY);
                titleView.setSelectedColor(Color.parseColor("#33ccff"));
                titleView.setText(mTab[index]);
                // Each title captures its own index, so a tap moves the pager to the matching
                // page.
                titleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the underline as wide as the whole title cell.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                linePagerIndicator.setColors(Color.parseColor("#33ccff"));
                return linePagerIndicator;
            }
        });
        tab.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection changes to the indicator, so title colours and
        // the underline follow swipes as well as taps.
        ViewPagerHelper.bind(tab, viewpager);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the password text's click listener. Calling it a second time
        // throws IllegalStateException.
        unbinder.unbind();
    }


    @OnClick(R.id.edit_ss_password)
    public void onViewClicked() {
        // Whichever EventBus subscriber handles StartBrotherEvent decides how the new fragment is
        // shown.
        EventBus.getDefault().post(new StartBrotherEvent(EditPasswordFragment.newInstance()));
    }

}
