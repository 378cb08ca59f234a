/*
 * Collects a four-group meeting rating and submits it to the backend. Each group is a row of
 * tappable layouts, each paired with an image view. onViewClicked swaps those images so only the
 * tapped option in a group shows the selected drawable, and stores that option's score in the
 * group's field. A tap on confirm checks that all four fields are non-zero, in order.
 * evluationSubmit then builds a signed parameter map with the customer ID from the cached user
 * info and the signID from the launching intent, sends it through RetrofitFactory, and closes the
 * screen when the server reports success.
 */
package com.app.jt_shop.ui.conference;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseActivity;
import com.app.jt_shop.bean.ConferenceEvluationBean;
import com.app.jt_shop.bean.UserBean;
import com.app.jt_shop.common.ACache;
import com.app.jt_shop.common.Constant;
import com.app.jt_shop.network.RetrofitFactory;
import com.app.jt_shop.network.RxSchedulers;
import com.app.jt_shop.utils.RopUtils;
import com.google.common.collect.Maps;

import es.dmoral.toasty.Toasty;

import java.util.Map;

/**
 * Holds the rating state between taps. The four score fields are written by the click handler and
 * read by the confirm checks and the submit request.
 */
public class ConferenceEvaluationActivity extends BaseActivity {
    /**
     * ButterKnife.bind in onCreate fills these views, so they are null before it runs. In each
     * name the first digit is the option group and the second is the option's position in that
     * group. Each LinearLayout has a matching ImageView that shows whether it is selected.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.conference_1_1)
    LinearLayout conference11;
    @BindView(R.id.conference_1_2)
    LinearLayout conference12;
    @BindView(R.id.conference_1_3)
    LinearLayout conference13;
    @BindView(R.id.conference_1_4)
    LinearLayout conference14;
    @BindView(R.id.conference_1_1_iv)
    ImageView conference11Iv;
    @BindView(R.id.conference_1_2_iv)
    ImageView conference12Iv;
    @BindView(R.id.conference_1_3_iv)
    ImageView conference13Iv;
    @BindView(R.id.conference_1_4_iv)
    ImageView conference14Iv;
    @BindView(R.id.conference_2_1)
    LinearLayout conference21;
    @BindView(R.id.conference_2_2)
    LinearLayout conference22;
    @BindView(R.id.conference_2_3)
    LinearLayout conference23;
    @BindView(R.id.conference_2_4)
    LinearLayout conference24;
    @BindView(R.id.conference_2_1_iv)
    ImageView conference21Iv;
    @BindView(R.id.conference_2_2_iv)
    ImageView conference22Iv;
    @BindView(R.id.conference_2_3_iv)
    ImageView conference23Iv;
    @BindView(R.id.conference_2_4_iv)
    ImageView conference24Iv;
    @BindView(R.id.conference_3_1)
    LinearLayout conference31;
    @BindView(R.id.conference_3_2)
    LinearLayout conference32;
    @BindView(R.id.conference_3_3)
    LinearLayout conference33;
    @BindView(R.id.conference_3_4)
    LinearLayout conference34;
    @BindView(R.id.conference_3_1_iv)
    ImageView conference31Iv;
    @BindView(R.id.conference_3_2_iv)
    ImageView conference32Iv;
    @BindView(R.id.conference_3_3_iv)
    ImageView conference33Iv;
    @BindView(R.id.conference_3_4_iv)
    ImageView conference34Iv;
    @BindView(R.id.conference_4_1)
    LinearLayout conference41;
    @BindView(R.id.conference_4_2)
    LinearLayout conference42;
    @BindView(R.id.conference_4_3)
    LinearLayout conference43;
    /**
     * The fourth group has only three options, so its image views stop at position three.
     */
    @BindView(R.id.conference_4_1_iv)
    ImageView conference41Iv;
    @BindView(R.id.conference_4_2_iv)
    ImageView conference42Iv;
    @BindView(R.id.conference_4_3_iv)
    ImageView conference43Iv;

    /**
     * A tap here runs the completeness checks and the submission; this view has no selection image
     * of its own.
     */
    @BindView(R.id.conference_confirm)
    ImageView conferenceConfirm;
    // 0 means not yet rated; otherwise the chosen score (5 down to 2)
    int conference_evluation_1=0;
    int conference_evluation_2=0;
    int conference_evluation_3=0;
    int conference_evluation_4=0;
    /**
     * Parsed from the cached user-info JSON in onCreate; evluationSubmit reads the customer ID
     * from the first entry of its result data list.
     */
    UserBean userBean;
    ACache aCache;
    /**
     * The meeting identifier sent as "meettingid". onCreate replaces the empty default with the
     * intent's "signID" extra, which is null if the intent lacks that extra.
     */
    String signID="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conference_evaluation);
        // Binding must come after setContentView, because ButterKnife looks up the annotated IDs
        // in the inflated layout; the toolbar calls below depend on it.
        ButterKnife.bind(this);
        aCache=ACache.get(this);
        // Reads the user info cached under Constant.USERINFO and keeps the parsed bean for the
        // submit request.
        userBean=JSON.parseObject(aCache.getAsString(Constant.USERINFO),UserBean.class);
        signID=getIntent().getStringExtra("signID");
        // The title is set on the toolbar before setSupportActionBar makes it the action bar. The
        // back arrow enabled next is wired to the listener below, which simply finishes this
        // activity.
        toolbar.setTitle("会议评价");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> {
            this.finish();
        });
    }
    /**
     * This ID list must match the switch cases. A listed view without a case falls through and
     * does nothing, and a case whose ID is not listed is never reached.
     */
    @OnClick({R.id.conference_1_1, R.id.conference_1_2, R.id.conference_1_3, R.id.conference_1_4, R.id.conference_2_1, R.id.conference_2_2, R.id.conference_2_3, R.id.conference_2_4, R.id.conference_3_1, R.id.conference_3_2, R.id.conference_3_3, R.id.conference_3_4, R.id.conference_4_1, R.id.conference_4_2, R.id.conference_4_3, R.id.conference_confirm})
    public void onViewClicked(View view) {
        // Each option case repaints every image in its own group, selected on the tapped one and
        // unselected on the rest, and overwrites that group's score. Scores fall with position:
        // first option 5, second 4, third 3, fourth 2. For example, tapping conference_2_3 shows
        // only conference23Iv as selected and stores 3 in conference_evluation_2. Tapping another
        // option in the same group later just replaces both.
        switch (view.getId()) {
            case R.id.conference_1_1:
                conference11Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference12Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference13Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference14Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_1=5;
                break;
            case R.id.conference_1_2:
                conference11Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference12Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference13Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference14Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_1=4;
                break;
            case R.id.conference_1_3:
                conference11Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference12Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference13Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference14Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_1=3;
                break;
            case R.id.conference_1_4:
                conference11Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference12Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference13Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference14Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference_evluation_1=2;
                break;
            case R.id.conference_2_1:
                conference21Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference22Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference23Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference24Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_2=5;
                break;
            case R.id.conference_2_2:
                conference21Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference22Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference23Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference24Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_2=4;
                break;
            case R.id.conference_2_3:
                conference21Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference22Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference23Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference24Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_2=3;
                break;
            case R.id.conference_2_4:
                conference21Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference22Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference23Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference24Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference_evluation_2=2;
                break;
            case R.id.conference_3_1:
                conference31Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference32Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference33Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference34Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_3=5;
                break;
            case R.id.conference_3_2:
                conference31Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference32Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference33Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference34Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_3=4;
                break;
            case R.id.conference_3_3:
                conference31Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference32Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference33Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference34Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_3=3;
                break;
            case R.id.conference_3_4:
                conference31Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference32Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference33Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference34Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference_evluation_3=2;
                break;
            // Group four ends at the third option, so its score ranges from 5 down to 3 and is
            // never 2.
            case R.id.conference_4_1:
                conference41Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference42Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference43Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_4=5;
                break;
            case R.id.conference_4_2:
                conference41Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference42Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference43Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference_evluation_4=4;
                break;
            case R.id.conference_4_3:
                conference41Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference42Iv.setImageResource(R.drawable.editpage_unselected_btn);
                conference43Iv.setImageResource(R.drawable.editpage_selected_btn);
                conference_evluation_4=3;
                break;
            // The checks run in group order and return at the first unrated group, so each tap
            // shows at most one error toast and sends nothing. For example, with groups one and
            // two rated and groups three and four not, only the toast for group three appears.
            case R.id.conference_confirm:
                if (conference_evluation_1==0){
                    Toasty.error(this, "请对会前沟通进行评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (conference_evluation_2==0){
                    Toasty.error(this, "请对会前准备进行评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (conference_evluation_3==0){
                    Toasty.error(this, "请对会议过程进行评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (conference_evluation_4==0){
                    Toasty.error(this, "请对会后跟踪进行评价", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when all four scores are non-zero.
                evluationSubmit();
                break;
        }
    }

    /**
     * Builds the request parameters, signs them, sends them, and handles the reply; it is called
     * only from the confirm case once every group has a score.
     */
    private void evluationSubmit() {
        Map<String, Object> map = Maps.newHashMap();
        map.put("appKey", "00001");
        map.put("v", "1.0");
        map.put("format", "json");
        map.put("method", "rop.user.RegistrationComment");
        // The customer ID comes from the first data entry of the cached user info parsed in
        // onCreate.
        map.put("customerID", userBean.getResult().getData().get(0).getCustomerID());
        map.put("meettingid", signID);
        // The four scores go out as boxed Integers, group one under ZA0105 through group four
        // under ZA0108. After the confirm checks, each of the first three is between 2 and 5 and
        // the last is between 3 and 5.
        map.put("ZA0105", conference_evluation_1);
        map.put("ZA0106", conference_evluation_2);
        map.put("ZA0107", conference_evluation_3);
        map.put("ZA0108", conference_evluation_4);
        // signString receives the map as it stands here, so it sees every parameter above. The
        // "sign" entry is added only after it returns, and any parameter put after this line would
        // not be part of that input.
        map.put("sign", RopUtils.signString(map, "YOUR_SIGN_SECRET"));
        // The subscription is kept in the field inherited from BaseActivity. The RxSchedulers
        // transformer is applied to the chain, and showProgress runs when the request is
        // subscribed.
        subscription = RetrofitFactory.getInstance().serviceProvider(map)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(() -> showProgress())
                .subscribe(response -> {
                    // Both the success and the error handler dismiss the progress indicator first,
                    // so it is cleared whichever way the request ends.
                    dismissProgress();
                    ConferenceEvluationBean result = JSON.parseObject(response, ConferenceEvluationBean.class);
                    // Only a resultCode of 200 is looked at further. An inner code of "1" shows
                    // the server message as a success and closes the screen. Any other inner code
                    // shows the server message as an error and keeps the screen open with the
                    // choices intact, so the user can confirm again. Any other resultCode shows no
                    // message after the progress is dismissed.
                    if (result.getResultCode() == 200) {
                        if (result.getResult().getCode().equals("1")) {
                            Toasty.success(this, result.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                            this.finish();
                        } else {
                            Toasty.error(this, result.getResult().getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, throwable -> {
                    // Failures delivered to the error callback go to the inherited showError after
                    // the progress is dismissed; the screen stays open.
                    dismissProgress();
                    showError(throwable);
                });
    }
}
