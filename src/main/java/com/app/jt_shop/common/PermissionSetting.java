/*
 * Shows a dialog, once permissions have been refused, that lists them and lets the user either
 * open the permission settings through AndPermission's SettingService or decline. The dialog
 * cannot be dismissed without choosing a button.
 */
package com.app.jt_shop.common;

import android.content.Context;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.app.jt_shop.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

public class PermissionSetting {

    /**
     * The context supplies the strings, the colours and the settings service for every call on
     * this instance.
     */
    private final Context mContext;

    public PermissionSetting(Context context) {
        mContext = context;
    }

    public void showSetting(final List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        String message = mContext.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames));
        // The service is obtained before the dialog is built so both button lambdas capture the
        // same instance: execute opens the permission settings page, and cancel reports that the
        // user declined.
        final SettingService settingService = AndPermission.permissionSetting(mContext);
        new MaterialDialog.Builder(mContext)
                .cancelable(false)
                .title("提示")
                .content(message)
                .positiveText("设置")
                .negativeText("拒绝")
                .negativeColor(mContext.getResources().getColor(R.color.colorPrimary))
                .positiveColor(mContext.getResources().getColor(R.color.colorPrimary))
                .onPositive((dialog, which) -> settingService.execute())
                .onNegative((dialog, which) -> settingService.cancel())
                .show();
    }

}
