/*
 * Supplies the AndPermission rationale step: it shows a dialog explaining why permissions are
 * needed, then resumes or cancels the pending request depending on which button the user taps.
 */
package com.app.jt_shop.common;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.jt_shop.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * <p>Default rationale.</p>
 */
public final class DefaultRationale implements Rationale {

    @Override
    public void showRationale(final Context context, List<String> permissions, final RequestExecutor executor) {
        // Turns the raw permission strings into readable names and joins them one per line into
        // the rationale string resource.
        List<String> permissionNames = Permission.transformText(context, permissions);
        String message = context.getString(R.string.message_permission_rationale, TextUtils.join("\n", permissionNames));
        // cancelable(false) means the dialog cannot be dismissed without a button, so the request
        // is never left neither resumed nor cancelled.
        new MaterialDialog.Builder(context)
                .cancelable(false)
                .title("提示")
                .content(message)
                .positiveText("确定")
                .negativeText("取消")
                .negativeColor(context.getResources().getColor(R.color.colorPrimary))
                .positiveColor(context.getResources().getColor(R.color.colorPrimary))
                .onPositive((dialog, which) -> executor.execute())
                .onNegative((dialog, which) -> executor.cancel())
                .show();
    }

}
