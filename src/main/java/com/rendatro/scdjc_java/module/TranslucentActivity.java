/*
 * Tells the user that the session has expired in a dialog whose right button dismisses it, logs
 * out through App and opens the login screen. The activity registers itself with App.addActivity
 * while it is created.
 */
package com.rendatro.scdjc_java.module;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.view.DescDialog;

/**
 * 会话过期时弹出提示，并跳转到登录界面
 */
public class TranslucentActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registered with App before the dialog appears.
        App.addActivity(this);
        DescDialog descDialog = new DescDialog(this, "温馨提示", "会话过期，请重新登录！");
        descDialog.show();
        // The listener runs dismiss, logout and the login launch in that order; this activity
        // itself is not finished here.
        descDialog.setRightClick(v -> {
            descDialog.dismiss();
            App.logout();
            startActivity(new Intent(this, LoginActivity.class));
        });
    }
}
