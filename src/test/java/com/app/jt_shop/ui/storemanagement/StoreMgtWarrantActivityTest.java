/*
 * Exercises the 营业执照 screen reached from the store home. Each test resets Backend state, opens the
 * screen and waits until its 经营方式 names have loaded. Helpers answer the image picker with a small
 * generated PNG through Robolectric's content resolver, tick 经营方式 in a multi-choice dialog and
 * fill the remaining fields. The tests then check the toasts, the licence records in Backend
 * state, and how the screen looks while a record is in review.
 */
package com.app.jt_shop.ui.storemanagement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.app.jt_shop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import backend.Backend;

import static com.app.jt_shop.Screens.*;
import static com.app.jt_shop.ui.storemanagement.StoreScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 营业执照: submitting a licence with its image, its review state, resubmitting a rejected one. */
@RunWith(RobolectricTestRunner.class)
public class StoreMgtWarrantActivityTest {

    /**
     * Set by openWarrant; because each test opens the screen itself, any records added to Backend
     * state beforehand are seen when it opens.
     */
    private StoreMgtWarrantActivity warrant;

    @Before
    public void setUp() {
        // Only the backend is reset here, so a test can add records, such as a rejected licence,
        // before calling openWarrant.
        freshBackend();
    }

    /** Opens 营业执照 from the store home, once its 经营方式 have come. */
    private void openWarrant() {
        StoreMgtActivity home = openStoreMgt();
        click(home.findViewById(R.id.store_home_warrant));
        warrant = next(home, StoreMgtWarrantActivity.class);
        // styleNames is read straight from the activity; it becomes non-empty once the 经营方式 list
        // has arrived, which pickStyles needs.
        waitUntil(() -> !warrant.styleNames.isEmpty());
    }

    /** Taps the image and answers the picker that it starts with an image. */
    private void pickImage() {
        click(warrant.findViewById(R.id.warrant_image));
        // The image tap must start an ACTION_GET_CONTENT for a result; the answer is a content URI
        // whose stream the shadow resolver serves from png().
        ShadowActivity.IntentForResult pick = shadowOf(warrant).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/42");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(image, new ByteArrayInputStream(png()));
        // Delivering the result with the pending request's own intent matches it to that request.
        shadowOf(warrant).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    private static byte[] png() {
        // A 4 by 4 ARGB bitmap compressed as PNG at quality 100 gives well-formed image bytes
        // rather than arbitrary data.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Ticks the 经营方式 at those positions in the picker. */
    private void pickStyles(Integer... positions) {
        click(warrant.findViewById(R.id.warrant_operation_style));
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Sets the ticked positions directly on the dialog, then confirms it with its positive
        // button.
        dialog.setSelectedIndices(positions);
        click(dialog.getActionButton(DialogAction.POSITIVE));
    }

    private void fillForm() {
        type(warrant, R.id.warrant_companyName, "济南金天商贸有限公司");
        type(warrant, R.id.warrant_orgCode, "91370102MA3C123456");
        // Positions 0 and 2 show as 零售,批发 and are stored as "1,3" in za0115.
        pickStyles(0, 2);
        click(warrant.findViewById(R.id.warrant_operation_address));
        pickRegion("山东省", "济南市", "历下区");
        type(warrant, R.id.warrant_address_detail, "泉城路100号");
        type(warrant, R.id.warrant_regLocation, "济南市历下区");
    }

    private static JSONArray licences() {
        return Backend.state().getJSONArray("licences");
    }

    @Test
    public void licenceWithNoneOnFileIsSubmittedAndThenShowsInReview() {
        openWarrant();
        pickImage();
        fillForm();
        assertEquals("零售,批发", ((TextView) warrant.findViewById(R.id.warrant_operation_style)).getText().toString());
        click(warrant.findViewById(R.id.warrant_submit));
        waitForToast("营业执照审核正在审核中，请耐心等待！");

        // A first submit with no licence on file adds exactly one record, with approvalStatus 1.
        assertEquals(1, licences().size());
        JSONObject record = licences().getJSONObject(0);
        assertEquals(1, record.getIntValue("approvalStatus"));
        assertEquals("1,3", record.getString("za0115"));
        assertEquals("91370102MA3C123456", record.getString("letterNumber"));
        // The record's businessLicense is a key in the backend's files map, which must hold the
        // uploaded image.
        assertNotNull(Backend.state().getJSONObject("files").getString(record.getString("businessLicense")));
        // While in review the submit button is gone and the fields are disabled, yet the chosen
        // styles and address are still shown.
        assertEquals(View.GONE, warrant.findViewById(R.id.warrant_submit).getVisibility());
        assertFalse(warrant.findViewById(R.id.warrant_companyName).isEnabled());
        assertEquals("零售,批发", ((TextView) warrant.findViewById(R.id.warrant_operation_style)).getText().toString());
        assertEquals("山东省济南市历下区", ((TextView) warrant.findViewById(R.id.warrant_operation_address)).getText().toString());
    }

    @Test
    public void rejectedLicenceIsSubmittedAgainUnderItsOwnRecord() {
        // A rejected record (approvalStatus 3) for customer 10001 is added before opening, so the
        // screen opens on it with the rejection toast and an enabled submit.
        JSONObject rejected = new JSONObject();
        rejected.put("id", "7");
        rejected.put("customerID", "10001");
        rejected.put("approvalStatus", 3);
        rejected.put("companyName", "济南金天商贸");
        rejected.put("letterNumber", "91370102MA3C000000");
        rejected.put("za0115", "1");
        rejected.put("businessLicense", "licence7-old.jpeg");
        licences().add(rejected);
        openWarrant();
        waitForToast("营业执照审核未通过，请重新上传!");
        assertTrue(warrant.findViewById(R.id.warrant_submit).isEnabled());
        pickImage();
        fillForm();
        click(warrant.findViewById(R.id.warrant_submit));
        waitForToast("营业执照审核正在审核中，请耐心等待！");
        // Resubmitting updates the same record in place: the count stays 1, and the held reference
        // now shows status 1 and the new number.
        assertEquals(1, licences().size());
        assertEquals(1, rejected.getIntValue("approvalStatus"));
        assertEquals("91370102MA3C123456", rejected.getString("letterNumber"));
    }

    @Test
    public void eachCheckOfTheFormRefusesWithItsMessage() {
        openWarrant();
        // The image is checked before any field, so an empty form first asks for a file.
        click(warrant.findViewById(R.id.warrant_submit));
        assertEquals("请选择文件", ShadowToast.getTextOfLatestToast());
        pickImage();
        // Each row fixes one field and expects the next check's message. The licence number must
        // be exactly 18 characters of upper-case letters and digits, so a 16-character number and
        // the lower-case ma3c are both refused.
        Object[][] steps = {
                {R.id.warrant_companyName, "", "请填写公司名称"},
                {R.id.warrant_companyName, "金天<商贸>", "公司名称不能含有特殊字符"},
                {R.id.warrant_companyName, "济南金天商贸有限公司", "请填写营业执照号"},
                {R.id.warrant_orgCode, "91370102MA3C1234", "营业执照号只能有18位"},
                {R.id.warrant_orgCode, "91370102ma3c123456", "营业执照号只能还有大写字母和数字"},
                {R.id.warrant_orgCode, "91370102MA3C123456", "请选择经营方式"},
        };
        for (Object[] step : steps) {
            type(warrant, (Integer) step[0], (String) step[1]);
            click(warrant.findViewById(R.id.warrant_submit));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // Ticking any style moves the checks on to the address, which only the region picker can
        // set.
        pickStyles(1);
        click(warrant.findViewById(R.id.warrant_submit));
        assertEquals("请选择经营地址", ShadowToast.getTextOfLatestToast());
        click(warrant.findViewById(R.id.warrant_operation_address));
        pickRegion("山东省", "济南市", "历下区");
        // The detailed address and the registration place each refuse characters such as # and
        // parentheses.
        Object[][] rest = {
                {R.id.warrant_address_detail, "", "请填写详细地址"},
                {R.id.warrant_address_detail, "泉城路#100", "详细地址不能含有特殊字符"},
                {R.id.warrant_address_detail, "泉城路100号", "请填写注册所在地"},
                {R.id.warrant_regLocation, "济南(历下)", "注册所在地不能含有特殊字符"},
        };
        for (Object[] step : rest) {
            type(warrant, (Integer) step[0], (String) step[1]);
            click(warrant.findViewById(R.id.warrant_submit));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the refused submits created a licence record.
        assertTrue(licences().isEmpty());
    }
}
