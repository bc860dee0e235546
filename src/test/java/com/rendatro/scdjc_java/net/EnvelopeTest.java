package com.rendatro.scdjc_java.net;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.app.App;
import com.rendatro.scdjc_java.bean.BannerData;
import com.rendatro.scdjc_java.bean.LoginData;
import com.rendatro.scdjc_java.module.TranslucentActivity;
import com.rendatro.scdjc_java.module.login.LoginActivity;
import com.rendatro.scdjc_java.net.exception.ErrorStatus;
import com.rendatro.scdjc_java.net.exception.ExceptionHandle;
import com.rendatro.scdjc_java.net.helper.RetrofitHelper;
import com.rendatro.scdjc_java.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

public class EnvelopeTest extends AppTestBase {

    private static RetrofitHelper client() {
        return App.getInstance().getAppComponent().retrofitHelper();
    }

    private static <T> TestObserver<T> failed(TestObserver<T> observer) {
        observer.awaitTerminalEvent();
        observer.assertNoValues();
        return observer;
    }

    @Test
    public void appIsTheApplicationAndItsClientAnswersWithTheData() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        List<BannerData> banners = client().getHomeBanner().compose(ResponseTransformer.handleResult()).blockingFirst();
        assertEquals(3, banners.size());
        assertEquals("701", banners.get(0).id);
    }

    @Test
    public void refusedRequestCarriesTheServersMessage() {
        TestObserver<LoginData> login = failed(client().login("13800138000", "000000", "")
                .compose(ResponseTransformer.handleResult()).test());
        login.assertErrorMessage("密码错误");
        assertEquals(ErrorStatus.API_ERROR, ExceptionHandle.errCode);
    }

    @Test
    public void userPathAnswersForTheTokenAndOpensTheExpiredScreenWithout() {
        failed(client().getUserInfo().compose(ResponseTransformer.handleResult()).test())
                .assertErrorMessage("登录已过期，请重新登录");
        Intent expired = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TranslucentActivity.class.getName(), expired.getComponent().getClassName());

        loginAs("13800138000");
        assertEquals("投资小白", client().getUserInfo().compose(ResponseTransformer.handleResult()).blockingFirst().name);

        TranslucentActivity screen = Robolectric.buildActivity(TranslucentActivity.class, expired).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("会话过期，请重新登录！", ((TextView) dialog.findViewById(R.id.tv_desc_msg)).getText().toString());
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertFalse(App.loggedIn);
        assertEquals("", SpUtils.getDefaultInstance().getString("app_token"));
    }
}
