/*
 * Shows one online-consultation message with its reply and lets the user rate that reply. The
 * message entry and the user info are read as JSON from ACache under Constant keys, so the opening
 * screen must cache the chosen item under Constant.CONSULT_ITEM first. The three rating rows stay
 * enabled only when a reply exists and the stored level is not 1, 2 or 3. Tapping a row highlights
 * its icon and posts the level to the service; on success the rows are locked and an
 * EventCenter(1) is posted on the EventBus under the "consultOperation" tag.
 */
package com.app.jt_shop.ui.onlineconsulting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.OnlineConsultingBean;
import com.app.jt_shop.bean.StatusBean;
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

public class ConsultDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detail_commenter)
    TextView detailCommenter;
    @BindView(R.id.detail_leaveMsg)
    TextView detailLeaveMsg;
    @BindView(R.id.detail_staff)
    TextView detailStaff;
    @BindView(R.id.detail_returnMsg)
    TextView detailReturnMsg;
    @BindView(R.id.verygood_iv)
    ImageView verygoodIv;
    @BindView(R.id.detail_veryGood)
    LinearLayout detailVeryGood;
    @BindView(R.id.good_iv)
    ImageView goodIv;
    @BindView(R.id.detail_good)
    LinearLayout detailGood;
    @BindView(R.id.bad_iv)
    ImageView badIv;
    @BindView(R.id.detail_bad)
    LinearLayout detailBad;

    UserBean userBean;
    ACache aCache;
    /**
     * The consultation entry shown here; getA is sent as the message id when rating, and getH
     * holds the saved level.
     */
    OnlineConsultingBean.ResultBean.ListDetailBean listDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        toolbar.setTitle("查看留言");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());

        aCache = ACache.get(this);
        userBean = JSON.parseObject(aCache.getAsString(Constant.USERINFO), UserBean.class);
        listDetailBean = JSON.parseObject(aCache.getAsString(Constant.CONSULT_ITEM), OnlineConsultingBean.ResultBean.ListDetailBean.class);

        detailCommenter.setText(listDetailBean.getKHXM());
        detailLeaveMsg.setText(listDetailBean.getD());
        detailStaff.setText("客服");
        // An empty or null reply shows a placeholder text instead.
        detailReturnMsg.setText(TextUtils.isEmpty(listDetailBean.getI()) ? "暂无回复..." : listDetailBean.getI());

        // Without a reply there is nothing to rate, so all three rows are disabled and keep the
        // icons from the layout.
        if (TextUtils.isEmpty(listDetailBean.getI())) {
            detailVeryGood.setEnabled(false);
            detailGood.setEnabled(false);
            detailBad.setEnabled(false);
        } else {
            // Inside this branch the reply is non-empty, so the second test is always false and
            // the switch runs only when a level is stored; the null check matters because
            // switching on a null String throws.
            if (listDetailBean.getH() != null || TextUtils.isEmpty(listDetailBean.getI())) {
                // Levels 1, 2 and 3 each lock the rows and highlight the matching icon; any other
                // value matches no case and leaves the rows enabled for a new rating.
                switch (listDetailBean.getH()) {
                    case "1":
                        detailVeryGood.setEnabled(false);
                        detailGood.setEnabled(false);
                        detailBad.setEnabled(false);
                        verygoodIv.setImageResource(R.drawable.editpage_selected_btn);
                        goodIv.setImageResource(R.drawable.editpage_unselected_btn);
                        badIv.setImageResource(R.drawable.editpage_unselected_btn);
                        break;
                    case "2":
                        detailVeryGood.setEnabled(false);
                        detailGood.setEnabled(false);
                        detailBad.setEnabled(false);
                        verygoodIv.setImageResource(R.drawable.editpage_unselected_btn);
                        goodIv.setImageResource(R.drawable.editpage_selected_btn);
                        badIv.setImageResource(R.drawable.editpage_unselected_btn);
                        break;
                    case "3":
                        detailVeryGood.setEnabled(false);
                        detailGood.setEnabled(false);
                        detailBad.setEnabled(false);
                        verygoodIv.setImageResource(R.drawable.editpage_unselected_btn);
                        goodIv.setImageResource(R.drawable.editpage_unselected_btn);
                        badIv.setImageResource(R.drawable.editpage_selected_btn);
                        break;
                }
            }
        }

    }

    /**
     * Each tap resets all icons first so only the chosen one is highlighted, then submits; the
     * rows stay enabled until the server confirms, so after a failed request any choice can be
     * sent again.
     */
    @OnClick({R.id.detail_veryGood, R.id.detail_good, R.id.detail_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_veryGood:
                unSelected();
                verygoodIv.setImageResource(R.drawable.editpage_selected_btn);
                submitComments("1");
                break;
            case R.id.detail_good:
                unSelected();
                goodIv.setImageResource(R.drawable.editpage_selected_btn);
                submitComments("2");
                break;
            case R.id.detail_bad:
                unSelected();
                badIv.setImageResource(R.drawable.editpage_selected_btn);
                submitComments("3");
                break;
        }
    }

    /**
     * 提交评价
     *
     * @param level 满意度（1 很满意，2 满意，3 不满意）
     */
    public void submitComments(String level) {
        Map<String, String> params = Maps.newHashMap();
        params.put("appKey", "YOUR_APP_KEY");
        params.put("v", "1.0");
        params.put("format", "json");
        params.put("method", "rop.consulting.Commentss");
        // The sign covers messageid and satisfied too, so both are put before it.
        params.put("messageid", listDetailBean.getA());
        params.put("satisfied", level);
        params.put("sign", RopUtils.signString(params, "YOUR_APP_SECRET"));

        subscription = RetrofitFactory.getInstance()
                .serviceProvider(params)
                .compose(RxSchedulers.<String>applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(s -> {
                    dismissProgress();
                    StatusBean statusBean = JSON.parseObject(s, StatusBean.class);
                    // Success needs both resultCode 200 and a result code of "1"; otherwise the
                    // server's message is shown as an error and the rows stay enabled, while the
                    // tapped icon stays highlighted.
                    if (statusBean.getResultCode() == 200 && statusBean.getResult().getCode().equals("1")) {
                        Toasty.success(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new EventCenter(1), "consultOperation");
                        detailVeryGood.setEnabled(false);
                        detailGood.setEnabled(false);
                        detailBad.setEnabled(false);
                    } else {
                        Toasty.error(this, statusBean.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }, throwable -> {
                    // The progress dialog is dismissed on both paths because doOnSubscribe showed
                    // it before the request.
                    dismissProgress();
                    showError(throwable);
                });
    }

    /**
     * Resets every rating icon to unselected; it is called before a new choice is highlighted.
     */
    public void unSelected() {
        verygoodIv.setImageResource(R.drawable.editpage_unselected_btn);
        goodIv.setImageResource(R.drawable.editpage_unselected_btn);
        badIv.setImageResource(R.drawable.editpage_unselected_btn);
    }

}
