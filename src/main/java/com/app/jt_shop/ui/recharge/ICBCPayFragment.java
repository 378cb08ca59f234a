/*
 * Opens the bank's web payment by building an HTML page whose hidden form carries the fields of an
 * ICBCPayBean and submits itself when the page loads. newInstance serialises the bean to JSON in
 * the arguments, and onCreateView parses it back, sets up the toolbar and WebView, and loads the
 * page from a string. Leaving by the toolbar's up arrow or by the back key posts EventCenter(1)
 * under the "payStatus" tag of the default EventBus. The Unbinder from onCreateView is released in
 * onDestroyView.
 */
package com.app.jt_shop.ui.recharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.app.jt_shop.R;
import com.app.jt_shop.base.BaseFragment;
import com.app.jt_shop.bean.ICBCPayBean;
import com.app.jt_shop.eventbus.EventCenter;

import org.simple.eventbus.EventBus;

public class ICBCPayFragment extends BaseFragment {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.icbc_webview)
    WebView icbcWebview;
    Unbinder unbinder;
    public static String url;
    /**
     * The bean goes into the arguments, so a fragment the system recreates builds the same form.
     */
    public static ICBCPayFragment newInstance(ICBCPayBean payBean) {
        Bundle args = new Bundle();
        // Stored as a JSON string so the Bundle needs only a String; onCreateView parses it back
        // into the bean with the same library.
        args.putString("icbcPayBean", JSON.toJSONString(payBean));
        ICBCPayFragment icbcPayFragment = new ICBCPayFragment();
        icbcPayFragment.setArguments(args);
        return icbcPayFragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icbcpay, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The bean's getResult() must not be null, or building the form fields below throws
        // NullPointerException.
        ICBCPayBean icbcPayBean = JSON.parseObject(getArguments().getString("icbcPayBean"), ICBCPayBean.class);
        EventBus.getDefault().register(this);
        toolbar.setTitle("工行网银支付");
        _mActivity.setSupportActionBar(toolbar);
        _mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Same signal as the back key, so subscribers learn of either exit.
        toolbar.setNavigationOnClickListener(v -> {
            pop();
            //返回时通知支付状态
            EventBus.getDefault().post(new EventCenter(1),"payStatus");
        });

        WebSettings webSettings = icbcWebview.getSettings();
        // Keeps the WebView from storing passwords or form input typed into the payment pages it
        // shows.
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // Needed for the page's onload script; without JavaScript the hidden form is never
        // submitted and the page stays blank.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(false);
        icbcWebview.getSettings().setDefaultTextEncodingName("utf-8") ;
        // Each value from getResult() goes inside the double quotes of a value attribute. The form
        // is hidden, and window.onload submits it as a POST through jQuery, so the user sees only
        // the bank's response. The submit depends on the remote jQuery script loading; if it
        // fails, $ is undefined and nothing is posted.
        String body="<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "<head>\n" +
                "    <meta charset=\"UTF-8\">\n" +
                "    <meta name=\"content-type\" content=\"text/html; charset=utf-8\">\n" +
                "    <meta http-equlv=\"Content-Type\" content=\"text/html;charset=utf-8\">\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">\n" +
                "    <title>Document</title>\n" +
                "    <script src=\"https://cdn.bootcss.com/jquery/3.2.1/jquery.min.js\"></script>\n" +
                "</head>\n" +
                "<body>\n" +
                "    <form id=\"icbcform\" action=\"https://mywap2.dccnet.com.cn:447/ICBCWAPBank/servlet/ICBCWAPEBizServlet\" method=\"post\" style=\"display:none;\">\n" +
                "        <input type=\"text\" name=\"interfaceName\" id=\"\" value=\""+icbcPayBean.getResult().getInterfaceName()+"\">\n" +
                "        <br><input type=\"text\" name=\"interfaceVersion\" id=\"\" value=\""+icbcPayBean.getResult().getInterfaceVersion()+"\">\n" +
                "        <br><input type=\"text\" name=\"tranData\" id=\"\" value=\""+icbcPayBean.getResult().getTranData()+"\">\n" +
                "        <br><input type=\"text\" name=\"merSignMsg\" id=\"\" value=\""+icbcPayBean.getResult().getMerSignMsg()+"\">\n" +
                "        <br><input type=\"text\" name=\"merCert\" id=\"\" value=\""+icbcPayBean.getResult().getMerCert()+"\">\n" +
                "        <br><input type=\"text\" name=\"clientType\" id=\"\" value=\""+icbcPayBean.getResult().getClientType()+"\">\n" +
                "        <br><button type=\"submit\">提交</button>    </form>\n" +
                "    <script>\n" +
                "        window.onload = function(){\n" +
                "            $(\"#icbcform\").submit();\n" +
                "        }\n" +
                "    </script>\n" +
                "</body>\n" +
                "</html>";

        // utf-8 matches the charset meta tags and the default text encoding set above, so the
        // field values are read back as they were written.
        String mimeType = "text/html";
        String encoding = "utf-8";

        // The page is given as a string with no base URL, so only its absolute script and form
        // addresses resolve, and the '#' of its selector is not read as a URL fragment.
        icbcWebview.loadDataWithBaseURL(null, body, mimeType, encoding, null);
        return view;
    }

    @Override
    public boolean onBackPressedSupport() {
        // Posts before the superclass handles the key, with the same event the up arrow sends.
        EventBus.getDefault().post(new EventCenter(1),"payStatus");
        return super.onBackPressedSupport();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
