/*
 * Drives the home screen: a drawer with account and settings entries, a four-column tile grid, a
 * notice list and a toolbar that fades in as the page scrolls. On start and on pull-to-refresh it
 * checks the cached login flag. Logged out, it opens the login screen and clears the cache; logged
 * in, it runs initData, which sends five signed requests through the presenter and rebuilds the
 * tile list. The presenter answers through the show* callbacks, which fill the notice list, the
 * drawer header, the special-service entries and up to two extra tiles. Login and logout arrive as
 * events tagged isLogin, and each navigation entry repeats the login check before opening its
 * screen.
 */
package com.app.jt_shop.ui.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.ActiveBean;
import com.app.jt_shop.bean.IsMoShangBean;
import com.app.jt_shop.bean.IsSpecialServiceBean;
import com.app.jt_shop.bean.ShopInfoBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.bean.UserBoardBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.common.DefaultRationale;
import com.app.jt_shop.common.GlideCircleTransform;
import com.app.jt_shop.common.PermissionSetting;
import com.app.jt_shop.eventbus.EventCenter;
import com.app.jt_shop.ui.accountinfo.AccountInfoActivity;
import com.app.jt_shop.ui.conference.ConferenceActivity;
import com.app.jt_shop.ui.jtpreference.JTPreferenceActivity;
import com.app.jt_shop.ui.login.LoginActivity;
import com.app.jt_shop.ui.notice.NoticeActivity;
import com.app.jt_shop.ui.notice.NoticeDetailActivity;
import com.app.jt_shop.ui.onlineconsulting.OnlineConsultingActivity;
import com.app.jt_shop.ui.profitinfomanagement.ProfitInfoMgtActivity;
import com.app.jt_shop.ui.recharge.RechargeActivity;
import com.app.jt_shop.ui.salemanagement.SaleMgtActivity;
import com.app.jt_shop.ui.setting.about.AboutActivity;
import com.app.jt_shop.ui.setting.address.AddressActivity;
import com.app.jt_shop.ui.setting.bankcard.BankCardActivity;
import com.app.jt_shop.ui.setting.password.PasswordActivity;
import com.app.jt_shop.ui.specialservice.ApplySpecialServiceActivity;
import com.app.jt_shop.ui.specialservice.SpecialServiceLoginActivity;
import com.app.jt_shop.ui.storemanagement.StoreMgtActivity;
import com.app.jt_shop.utils.ActivityController;
import com.app.jt_shop.utils.MD5;
import com.app.jt_shop.utils.RopUtils;
import com.app.jt_shop.widget.guidepage.GuidePage;
import com.app.jt_shop.widget.guidepage.GuidePageManager;
import com.bumptech.glide.Glide;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.github.ksoichiro.android.observablescrollview.ScrollUtils;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.nineoldandroids.view.ViewHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 主页面ACTIVITY
 * 数据处理层 - M
 * 数据绑定层 - V
 * 策略控制层 - P
 */

public class MainActivity extends BaseActivity implements MainContract.View, ObservableScrollViewCallbacks, MainTopInfoAdapter.OnItemClickListener, MainBoardInfoAdapter.OnItemClickListener {

    /**
     * Four-column tile grid, filled from list in initData.
     */
    @BindView(R.id.main_gv)
    RecyclerView mainGv;
    /**
     * Notice list; showMainBoard sets a new adapter on it for each reply.
     */
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Entry to the special-service screen; showSpecialService decides whether it is visible.
     */
    @BindView(R.id.specialservice)
    LinearLayout specialService;
    @BindView(R.id.editpassword)
    LinearLayout editpassword;
    @BindView(R.id.bankcard)
    LinearLayout bankcard;
    @BindView(R.id.editlocation)
    LinearLayout editlocation;
    /**
     * Entry to apply for special service; visible only when the jurisdiction reply says an
     * application is needed.
     */
    @BindView(R.id.applyspecialservice)
    LinearLayout applySpecialService;
    @BindView(R.id.app_exit)
    LinearLayout appExit;
    @BindView(R.id.about)
    LinearLayout about;
    /**
     * Spinner driven by showProgress and dissProgress; its pull gesture re-runs the login check
     * and initData.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set only through setPresenter, which rejects null; every request in initData and
     * getSpecialService goes through it.
     */
    private MainContract.Presenter mPresenter;
    private LinearLayout userToLogin;//未登陆状态
    private LinearLayout userBeLogin;//已登陆状态
    private Button toLoginBtn;//去登录按钮
    private ImageView userAvatar;//用户头像
    private TextView userName;//用户名
    private TextView userStoreType;//用户等级
    private ObservableScrollView mScrollView;//视差滚动的SCROLLVIEW
    private View mImageView;
    private View mToolbarView;
    /**
     * Scroll distance in pixels over which the toolbar goes from transparent to opaque; set to 480
     * in onCreate.
     */
    private int mParallaxImageHeight;//设置其高度用作标记视差滚动效果
    DrawerLayout drawer;//DrawLayout

    /**
     * Holds the login flag, the user info, the special-service data and the flags read by the
     * screens opened from here; the whole cache is cleared on logout.
     */
    ACache aCache;//数据缓存
    /**
     * Parsed from the cached user info in initData; the first entry of its data list supplies the
     * login name and customer ID for all requests.
     */
    UserBean userBean;//用户信息对象
    /**
     * Last jurisdiction reply; null until the first reply arrives, which the apply entry checks
     * before acting.
     */
    IsSpecialServiceBean mIsSpecialServiceBean;//特聘权限对象
    /**
     * Starts empty and is replaced by each notice reply; onItemClick_Board reads clicked positions
     * from it.
     */
    UserBoardBean mUserBoardBean;//用户公告消息对象

    GridLayoutManager gridLayoutManager;//四列表格布局列表
    /**
     * Tile data shared with mainTopInfoAdapter; each map holds an itemImage drawable ID and an
     * itemText label, and the label is what onItemClick_Top switches on.
     */
    List<HashMap<String, Object>> list;
    MainTopInfoAdapter mainTopInfoAdapter;
    LinearLayoutManager linearLayoutManager;//单列列表布局列表

    /**
     * Used by the permission request in initData to open the system settings after a permanent
     * denial.
     */
    private PermissionSetting mSetting;
    private Rationale mRationale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binds the annotated views and click handlers, so the fields above can be used from here
        // on.
        ButterKnife.bind(this);
        // The new presenter is not kept here; mPresenter is filled only through setPresenter.
        new MainPresenter(this);
        // Registers the subscribers getLoginInfo and getSpecialService.
        EventBus.getDefault().register(this);
        aCache = ACache.get(this);
        mUserBoardBean = new UserBoardBean();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("首页");
        setSupportActionBar(toolbar);
        mImageView = findViewById(R.id.image);
        mToolbarView = findViewById(R.id.toolbar);
        // Alpha 0 makes the toolbar start fully transparent; onScrollChanged raises it as the page
        // scrolls.
        mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(0, getResources().getColor(R.color.colorPrimary)));
        mParallaxImageHeight = 480;
        mScrollView = findViewById(R.id.scroll);
        // Scroll callbacks land in onScrollChanged, which drives the toolbar fade and the image
        // shift.
        mScrollView.setScrollViewCallbacks(this);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // The toggle links the drawer to the toolbar's navigation icon; syncState puts the icon
        // into the drawer's current state.
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        //下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Same check as at the end of onCreate: with no ISLOGIN entry the spinner stops, the
            // logged-out header shows, the login screen opens and the whole cache is cleared. The
            // header views it uses are assigned further down in onCreate, before any pull gesture
            // can fire this listener.
            if (aCache.getAsString(Constant.ISLOGIN) == null) {
                swipeRefreshLayout.setRefreshing(false);
                userToLogin.setVisibility(View.VISIBLE);
                userBeLogin.setVisibility(View.GONE);
                startActivity(new Intent(this, LoginActivity.class));
                aCache.clear();
            } else {
                //获取首页信息
                userToLogin.setVisibility(View.GONE);
                userBeLogin.setVisibility(View.VISIBLE);
                initData();
            }
        });
        // The drawer header views come from the navigation view's first header, not from the
        // activity layout, so they are looked up here instead of being bound.
        View headerView = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);
        userToLogin = headerView.findViewById(R.id.user_toLogin);
        userBeLogin = headerView.findViewById(R.id.user_beLogin);
        toLoginBtn = headerView.findViewById(R.id.toLogin_btn);
        userAvatar = headerView.findViewById(R.id.userAvatar);
        userName = headerView.findViewById(R.id.userName);
        userStoreType = headerView.findViewById(R.id.userStoreType);
        /*****************布局声明**************************/
        gridLayoutManager = new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is turned off, so drags on the grid do not scroll the grid
                // itself.
                return false;
            }
        };
        linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // Same for the notice list.
                return false;
            }
        };
        // Initial login check: with no ISLOGIN entry the login screen opens and the cache is
        // cleared; otherwise the header switches to the logged-in panel and initData loads the
        // page.
        if (aCache.getAsString(Constant.ISLOGIN) == null) {
            userToLogin.setVisibility(View.VISIBLE);
            userBeLogin.setVisibility(View.GONE);
            startActivity(new Intent(this, LoginActivity.class));
            aCache.clear();
        } else {
            //获取首页信息
            userToLogin.setVisibility(View.GONE);
            userBeLogin.setVisibility(View.VISIBLE);
            initData();
        }
        // Only reachable from the logged-out header; the logged-in state comes back through
        // getLoginInfo when an isLogin event with flag 1 arrives.
        toLoginBtn.setOnClickListener(view -> {
            //跳转到登录界面
            startActivity(new Intent(this, LoginActivity.class));
        });
    }

    /**
     * 获取首页数据
     */
    public void initData() {
        // Needs the cached USERINFO JSON; each request below takes the login name or customer ID
        // from the first entry of its data list.
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        //获取用户的公告信息
        Map<String, Object> mainBodyParams = Maps.newHashMap();
        mainBodyParams.put("appKey", "YOUR_APP_KEY");
        mainBodyParams.put("v", "1.0");
        mainBodyParams.put("format", "json");
        mainBodyParams.put("method", "rop.user.notice");
        mainBodyParams.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        // sign is put last, so RopUtils.signString reads the map while it holds only the other
        // five entries; any field added after this line would be sent but not covered by the
        // signature.
        mainBodyParams.put("sign", RopUtils.signString(mainBodyParams, "YOUR_APP_SECRET"));
        // The reply comes back in showMainBoard.
        mPresenter.getMainBoardInfo(mainBodyParams);
        //获取特聘权限
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.account.jurisdiction");
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        // The reply comes back in showSpecialService.
        mPresenter.getSpecialService(params);
        //获取用户的店铺信息
        Map<String, Object> userParams = Maps.newHashMap();
        userParams.put("appKey", "YOUR_APP_KEY");
        userParams.put("v", "1.0");
        userParams.put("format", "json");
        userParams.put("method", "rop.user.ShopInfo");
        userParams.put("userLogin", userBean.getResult().getData().get(0).getLoginName());
        userParams.put("sign", RopUtils.signString(userParams, "YOUR_APP_SECRET"));
        // The reply comes back in showUserInfo.
        mPresenter.getUserInfo(userParams);
        Map<String, Object> cherryParams = Maps.newHashMap();
        cherryParams.put("appKey", "YOUR_APP_KEY");
        cherryParams.put("v", "1.0");
        cherryParams.put("format", "json");
        cherryParams.put("method", "rop.account.cherryType");
        cherryParams.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        cherryParams.put("sign", RopUtils.signString(cherryParams, "YOUR_APP_SECRET"));
        // The reply comes back in showCheryInfo, which may add a tile.
        mPresenter.getCheryInfo(cherryParams);
        Map<String, Object> moshangParams = Maps.newHashMap();
        moshangParams.put("appKey", "YOUR_APP_KEY");
        moshangParams.put("v", "1.0");
        moshangParams.put("format", "json");
        moshangParams.put("method", "rop.account.hygieneType");
        moshangParams.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        moshangParams.put("sign", RopUtils.signString(moshangParams, "YOUR_APP_SECRET"));
        // The reply comes back in showMoShangInfo, which may add a tile.
        mPresenter.getMoShangInfo(moshangParams);
        //获取设备的ANDROID_ID
        String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        //设置别名
        setAlias(MD5.md5(userBean.getResult().getData().get(0).getLoginName() + androidID) + "Android");
        // Shows the guide overlay when its conditions hold.
        isFirst();
        mRationale = new DefaultRationale();
        mSetting = new PermissionSetting(this);
        // Asks for storage, contacts, accounts and install permissions on every initData run.
        // Granting needs no action, and a denial opens the settings prompt only when a permission
        // has been permanently denied.
        AndPermission.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_CONTACTS,
                        Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.REQUEST_INSTALL_PACKAGES)
                .rationale(mRationale)
                .onGranted(permissions -> {
                })
                .onDenied(permissions -> {
                    if (AndPermission.hasAlwaysDeniedPermission(this, permissions)) {
                        mSetting.showSetting(permissions);
                    }
                })
                .start();
        // The tile list is rebuilt on every initData call, so the grid always starts from these
        // eight fixed tiles. The cherry and moshang replies can then add up to two more, for ten
        // at most.
        list = Lists.newArrayList();
        // Fixed tiles in display order; each map needs both the itemImage and itemText keys.
        HashMap<String, Object> map1 = Maps.newHashMap();
        map1.put("itemImage", R.drawable.homepage_shop_btn);
        map1.put("itemText", "店铺管理");
        list.add(map1);
        HashMap<String, Object> map5 = Maps.newHashMap();
        map5.put("itemImage", R.drawable.homepage_sales_btn);
        map5.put("itemText", "产品订购");
        list.add(map5);
        HashMap<String, Object> map6 = Maps.newHashMap();
        map6.put("itemImage", R.drawable.homepage_eacounts_btn);
        map6.put("itemText", "账户信息");
        list.add(map6);
        HashMap<String, Object> map7 = Maps.newHashMap();
        map7.put("itemImage", R.drawable.homepage_charge_btn);
        map7.put("itemText", "充值");
        list.add(map7);
        HashMap<String, Object> map2 = Maps.newHashMap();
        map2.put("itemImage", R.drawable.homepage_advice_btn);
        map2.put("itemText", "留言板");
        list.add(map2);
        HashMap<String, Object> map3 = Maps.newHashMap();
        map3.put("itemImage", R.drawable.homepage_notice_btn);
        map3.put("itemText", "通知与公告");
        list.add(map3);
        HashMap<String, Object> map4 = Maps.newHashMap();
        map4.put("itemImage", R.drawable.homepage_conference_btn);
        map4.put("itemText", "会议查看");
        list.add(map4);
        HashMap<String, Object> map8 = Maps.newHashMap();
        map8.put("itemImage", R.drawable.homepage_profit_btn);
        map8.put("itemText", "收益信息");
        list.add(map8);
        // The adapter gets this same list object, so tiles appended later by showCheryInfo and
        // showMoShangInfo appear once notifyDataSetChanged is called.
        mainTopInfoAdapter = new MainTopInfoAdapter(this, list);
        mainGv.setAdapter(mainTopInfoAdapter);
        mainGv.setLayoutManager(gridLayoutManager);
        mainTopInfoAdapter.setOnItemClickListener(this);
    }

    /**
     * 是否多次运行该程序
     */
    private void isFirst() {
        // The overlay shows only if the isfer flag in the is preferences is still true (true when
        // absent) and GuidePageManager has not recorded this page tag as shown.
        SharedPreferences sharedPreferences = getSharedPreferences("is", Context.MODE_PRIVATE);
        boolean ifFirstRun = sharedPreferences.getBoolean("isfer", true);
        if (ifFirstRun && GuidePageManager.hasNotShowed(this, MainActivity.this.getClass().getSimpleName())) {
            //显示遮罩层
            GuidePage guidePage = new GuidePage.Builder(this)//上下文
                    .setLayoutId(R.layout.view_home_guide_page)//引导页布局
                    .setKnowViewId(R.id.btn_home_act_enter_know)//引导页中的GotBtn_id，点击后消失引导页
                    .setPageTag(MainActivity.this.getClass().getSimpleName())
                    .builder();//建造起开始显示
            guidePage.apply();
        }
    }

    @Override
    public void showProgress() {
        // Called by the presenter around requests; the same spinner serves the pull gesture.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dissProgress() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showActiveInfo(ActiveBean bean) {
    }

    @Override
    public void showMainBoard(UserBoardBean bean) {
        // Stops the spinner here as well, even when dissProgress is not called for this request.
        swipeRefreshLayout.setRefreshing(false);
        mUserBoardBean = bean;
        // A new adapter is built for each reply, so the list always shows the latest bean, and the
        // click listener has to be set again on each one.
        MainBoardInfoAdapter mainBoardInfoAdapter = new MainBoardInfoAdapter(this, mUserBoardBean);
        recyclerView.setAdapter(mainBoardInfoAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        mainBoardInfoAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showSpecialService(IsSpecialServiceBean bean) {
        // ZA0112 is cached as a string under isVoucher and the whole reply as JSON under ISSPECIAL
        // before the visibility is decided.
        aCache.put(Constant.isVoucher, bean.getResult().getZA0112() + "");
        aCache.put(Constant.ISSPECIAL, JSON.toJSONString(bean));
        mIsSpecialServiceBean = bean;
        if (mIsSpecialServiceBean != null) {
            //首页权限
            if (bean.getResult().getZA0107() == 5) {//禁用
                specialService.setVisibility(View.GONE);
                applySpecialService.setVisibility(View.GONE);
            } else {
                if (bean.getResult().getZA0110() == -1) {//首页权限不需要申请
                    //根据凭单数显示
                    if (bean.getResult().getZA0112() >= 1) {
                        specialService.setVisibility(View.VISIBLE);
                        applySpecialService.setVisibility(View.GONE);
                    } else {
                        specialService.setVisibility(View.GONE);
                        applySpecialService.setVisibility(View.GONE);
                    }
                } else if (bean.getResult().getZA0110() == 1) {//去申请
                    specialService.setVisibility(View.GONE);
                    applySpecialService.setVisibility(View.VISIBLE);
                } else if (bean.getResult().getZA0110() == 2) {//审批中
                    // A pending approval still shows the special-service entry.
                    specialService.setVisibility(View.VISIBLE);
                    applySpecialService.setVisibility(View.GONE);
                } else if (bean.getResult().getZA0110() == 3) {//已拒绝
                    specialService.setVisibility(View.GONE);
                    applySpecialService.setVisibility(View.GONE);
                } else if (bean.getResult().getZA0110() == 4) {//已锁定
                    specialService.setVisibility(View.GONE);
                    applySpecialService.setVisibility(View.GONE);
                }
            }
        } else {
            Toasty.error(this, "不要着急，数据还没有加载完成，请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showUserInfo(ShopInfoBean bean) {
        // The avatar always loads the bundled drawable, cropped to a circle, not an image from the
        // reply.
        Glide.with(this).load(R.drawable.homepage_mysettings_avatar).transform(new GlideCircleTransform(this)).into(userAvatar);
        // Name and shop type come from the shop-info reply, not from the cached userBean.
        userName.setText(bean.getResult().getData().getLoginName());
        userStoreType.setText(bean.getResult().getData().getShopType());
    }

    @Override
    public void showCheryInfo(IsMoShangBean bean) {
        // A result code of 1 appends one tile to the shared list; any other code leaves the grid
        // as it is. The two extra tiles appear in the order their replies arrive.
        if (bean.getResult().getCode() == 1) {
            HashMap<String, Object> map = Maps.newHashMap();
            map.put("itemImage", R.drawable.jt_preference);
            map.put("itemText", "金天优选");
            list.add(map);
            mainTopInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoShangInfo(IsMoShangBean bean) {
        // Same rule as showCheryInfo, for the other tile; its label must match the case in
        // onItemClick_Top.
        if (bean.getResult().getCode() == 1) {
            HashMap<String, Object> map = Maps.newHashMap();
            map.put("itemImage", R.drawable.home_moshang);
            map.put("itemText", "陌尚卫生巾");
            list.add(map);
            mainTopInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setPresenter(MainContract.Presenter presenter) {
        // Throws NullPointerException on null, so mPresenter is never set to null here.
        this.mPresenter = Preconditions.checkNotNull(presenter);
    }


    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        int baseColor = getResources().getColor(R.color.colorPrimary);
        // Example with the height of 480: scrollY 240 gives alpha 0.5, and scrollY 960 is clamped
        // to 1, fully opaque. The image shift below uses integer division, so scrollY 240 moves it
        // 4 pixels and any scrollY under 50 leaves it in place.
        float alpha = Math.min(1, (float) scrollY / mParallaxImageHeight);
        mToolbarView.setBackgroundColor(ScrollUtils.getColorWithAlpha(alpha, baseColor));
        ViewHelper.setTranslationY(mImageView, scrollY / 50);
    }

    /**
     * Required by ObservableScrollViewCallbacks; the fade needs only onScrollChanged.
     */
    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * Flag 1 switches the header to logged in and reloads the page, flag 2 ends the session, and
     * other flags are ignored.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "isLogin")
    public void getLoginInfo(EventCenter eventCenter) {
        switch (eventCenter.getFlag()) {
            case 1:
                userToLogin.setVisibility(View.GONE);
                userBeLogin.setVisibility(View.VISIBLE);
                initData();
                break;
            case 2:
                //退出之后重新启动
                userToLogin.setVisibility(View.VISIBLE);
                userBeLogin.setVisibility(View.GONE);
                // Relaunches the app from its launcher intent with CLEAR_TOP, then clears the
                // cache, finishes this activity and calls ActivityController's finishActivity.
                Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                aCache.clear();
                finish();
                ActivityController.getInstance().finishActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Re-sends the jurisdiction request when an applySpecialService event arrives, so the entries
     * refresh through showSpecialService; it uses the userBean parsed by the last initData run.
     */
    @Subscriber(tag = "applySpecialService")
    public void getSpecialService(EventCenter eventCenter) {
        //获取特聘权限
        Map<String, Object> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.account.jurisdiction");
        params.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));
        mPresenter.getSpecialService(params);
    }

    @OnClick({R.id.about, R.id.editpassword, R.id.bankcard, R.id.editlocation, R.id.app_exit, R.id.applyspecialservice, R.id.specialservice})
    public void onViewClicked(View view) {
        // The drawer starts closing first, and the chosen action is posted to run 250 ms later.
        drawer.closeDrawer(GravityCompat.START);
        drawer.postDelayed(() -> {
            // Each entry checks ISLOGIN when the delayed action runs, not when the drawer was
            // opened.
            switch (view.getId()) {
                case R.id.specialservice:
                    if (aCache.getAsString(Constant.ISLOGIN) == null) {
                        //跳转到登录界面
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(this, SpecialServiceLoginActivity.class));
                    }
                    break;
                case R.id.applyspecialservice:
                    if (aCache.getAsString(Constant.ISLOGIN) == null) {
                        //跳转到登录界面
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        //只有权限为1且无转单号的时候才应该提示申请特聘
                        if (mIsSpecialServiceBean != null) {
                            // Example: ZA0110 1 with ZA0112 0 shows the apply entry and opens the
                            // apply screen, while ZA0110 1 with ZA0112 2 shows only the error
                            // toast. Any other ZA0110 does nothing.
                            if (mIsSpecialServiceBean.getResult().getZA0110() == 1) {
                                if (mIsSpecialServiceBean.getResult().getZA0112() >= 1) {
                                    Toasty.error(this, "特聘状态异常，请联系客服", Toast.LENGTH_SHORT).show();
                                } else {
                                    specialService.setVisibility(View.GONE);
                                    applySpecialService.setVisibility(View.VISIBLE);
                                    startActivity(new Intent(this, ApplySpecialServiceActivity.class));
                                }
                            }
                        } else {
                            Toasty.error(this, "不要着急，数据还没有加载完成，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.editpassword:
                    if (aCache.getAsString(Constant.ISLOGIN) == null) {
                        //跳转到登录界面
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(this, PasswordActivity.class));
                    }
                    break;
                case R.id.bankcard:
                    if (aCache.getAsString(Constant.ISLOGIN) == null) {
                        //跳转到登录界面
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(this, BankCardActivity.class));
                    }
                    break;
                case R.id.editlocation:
                    if (aCache.getAsString(Constant.ISLOGIN) == null) {
                        //跳转到登录界面
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        Intent intent = new Intent(this, AddressActivity.class);
                        intent.putExtra("resultFlag", "0");
                        startActivity(intent);
                    }
                    break;
                case R.id.about:
                    if (aCache.getAsString(Constant.ISLOGIN) == null) {
                        //跳转到登录界面
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        startActivity(new Intent(this, AboutActivity.class));
                    }
                    break;
                // The exit entry records a log line first and then posts logout event 2, which
                // this activity handles itself in getLoginInfo. Logged out, it opens the login
                // screen like the other entries.
                case R.id.app_exit:
                    if (aCache.getAsString(Constant.ISLOGIN) == null) {
                        //跳转到登录界面
                        startActivity(new Intent(this, LoginActivity.class));
                    } else {
                        //日志登记
                        addLog(userBean.getResult().getData().get(0).getCustomerID(),
                                userBean.getResult().getData().get(0).getLoginName(),
                                "android：" + userBean.getResult().getData().get(0).getLoginName() + "退出登录");
                        logOut();
                    }
                    break;
                default:
                    break;
            }
        }, 250);
    }

    @Override
    public void onItemClick_Top(View view, int position) {
        // Tiles are matched by their itemText label, not by position, so tile order, including the
        // two tiles added by replies, does not matter; a label changed in initData must be changed
        // here too.
        switch (String.valueOf(list.get(position).get("itemText"))) {
            case "店铺管理":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, StoreMgtActivity.class));
                }
                break;
            case "产品订购":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // IS_FROM is 0 when the order screen is opened from this tile and 1 when it is
                    // opened from the notice list.
                    aCache.put(Constant.IS_FROM, "0");
                    startActivity(new Intent(this, SaleMgtActivity.class));
                }
                break;
            case "账户信息":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, AccountInfoActivity.class));
                }
                break;
            case "充值":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, RechargeActivity.class));
                }
                break;
            case "留言板":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, OnlineConsultingActivity.class));
                }
                break;
            case "通知与公告":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, NoticeActivity.class));
                }
                break;
            case "会议查看":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ConferenceActivity.class));
                }
                break;
            case "收益信息":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, ProfitInfoMgtActivity.class));
                }
                break;
            case "金天优选":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Both added tiles open the same screen; OTHER_SALE tells it which tile was
                    // clicked, 1 for the first and 2 for the second.
                    aCache.put(Constant.OTHER_SALE, "1");
                    startActivity(new Intent(this, JTPreferenceActivity.class));
                }
                break;
            case "陌尚卫生巾":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    aCache.put(Constant.OTHER_SALE, "2");
                    startActivity(new Intent(this, JTPreferenceActivity.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick_Board(View view, int position) {
        // Board items are routed by their banner title; unmatched titles do nothing.
        switch (mUserBoardBean.getResult().get(position).getBannerTitle()) {
            case "公告":
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    //跳转公告详情
                    Intent intent = new Intent(this, NoticeDetailActivity.class);
                    // The notice detail gets title and content as extras taken straight from the
                    // clicked item.
                    intent.putExtra("title", mUserBoardBean.getResult().get(position).getTitle());
                    intent.putExtra("content", mUserBoardBean.getResult().get(position).getContent());
                    startActivity(intent);
                }
                break;
            case "账户"://跳转到账户信息
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    startActivity(new Intent(this, AccountInfoActivity.class));
                }
                break;
            case "订单"://跳转到订单信息
                if (aCache.getAsString(Constant.ISLOGIN) == null) {//跳转到登录界面
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    aCache.put(Constant.IS_FROM, "1");
                    startActivity(new Intent(this, SaleMgtActivity.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 点击退出app,重新启动
     */
    public void logOut() {
        // Only posts event 2 under the isLogin tag; all of the teardown happens in getLoginInfo.
        EventBus.getDefault().post(new EventCenter(2), "isLogin");
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes an open drawer first and falls through to the base handling only when the
        // drawer is already closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Message code for alias requests; mHandler only logs any other code.
     */
    private static final int MSG_SET_ALIAS = 1001;
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("TAG", "Set alias in handler.");
                    //调用JPush API设置Alias
                    JPushInterface.setAlias(getApplicationContext(), 1, (String) msg.obj);
                    break;
                default:
                    Log.i("TAG", "Unhandled msg - " + msg.what);
            }
        }
    };

    private void setAlias(String alias) {
        // Alias setting goes through the handler, so the JPush call runs from the handler's
        // message queue rather than inline in initData.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, alias));
    }

    @Override
    protected void onPause() {
        // Only defers to the base class.
        super.onPause();
    }
}
