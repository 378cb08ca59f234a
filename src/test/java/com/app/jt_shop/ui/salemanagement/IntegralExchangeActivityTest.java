/*
 * Starts 积分兑换 directly with upgradeFlag 0 and checks its 2000 floor. Six units of the first
 * product are refused at settlement, while seven reach the confirmation showing both amount and
 * points.
 */
package com.app.jt_shop.ui.salemanagement;

import android.content.Intent;
import android.widget.ListView;

import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.salemanagement.SaleMgtActivityTest.*;
import static com.app.jt_shop.ui.salemanagement.SecondPurchaseActivityTest.*;
import static org.junit.Assert.*;

/** 积分兑换: no screen of the app starts it; started with its extra it exchanges for 2000 and more. */
@RunWith(RobolectricTestRunner.class)
public class IntegralExchangeActivityTest {

    @Before
    public void setUp() {
        freshBackend();
        logIn();
    }

    @Test
    public void pointsAndPriceTogetherMustReach2000() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralExchangeActivity.class)
                .putExtra("upgradeFlag", "0");
        IntegralExchangeActivity exchange = Robolectric.buildActivity(IntegralExchangeActivity.class, intent).setup().get();
        ListView products = loadedList(exchange, R.id.sale_integral_lv);
        select(products, 0);
        assertEquals("1", stepFromCleared(products, 0));
        typeCount(products, 0, 6);
        // Seven units confirm at ￥2100.00 with 210.00 points, which is 300 and 30 points each. Six
        // units therefore give 180.00 points and 1800, which is under 2000.
        assertEquals("180.00", text(exchange, R.id.sale_integral_discount));
        click(exchange.findViewById(R.id.sale_integral_settlementAmount));
        // The refusal is read from the latest toast right after the click, with no wait.
        assertEquals("进货金额不能小于2000", ShadowToast.getTextOfLatestToast());

        typeCount(products, 0, 7);
        click(exchange.findViewById(R.id.sale_integral_settlement));
        loadedList(exchange, R.id.sale_order_confirm_lv);
        assertEquals("￥2100.00     积分：210.00", text(exchange, R.id.sale_order_confirm_totalAmount));
    }
}
