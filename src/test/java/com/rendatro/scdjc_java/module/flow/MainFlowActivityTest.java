/*
 * Walks MainFlowActivity through its steps: phone check, personal info, a five-question risk test,
 * the step 4 to 8 pages shown in a WebView, and then signing, which ends in FlowResultActivity.
 * Each step is a fragment in one container. view() looks ids up only in the fragment that is not
 * hidden, and header() reads the step title. The helpers open, verify, fillInfo and passRiskTest
 * must run in that order to reach a later step, because each one waits for the next header. The
 * server keeps progress per phone number, so opening the flow again with the same phone resumes at
 * the first unfinished step.
 */
package com.rendatro.scdjc_java.module.flow;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.base.manager.ModuleManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainFlowActivityTest extends AppTestBase {
    /**
     * Every test uses this one phone, and the server keys the flow, the SMS code and the stored
     * answers on it.
     */
    private static final String PHONE = "13600136000";
    /**
     * Reassigned by open() and after recreate. flow must always be the current activity, or view()
     * and header() read a screen that is gone.
     */
    private ActivityController<MainFlowActivity> controller;
    private MainFlowActivity flow;

    @Test
    public void phoneStepSendsTheCodeAndOpensTheFirstOpenModule() {
        open();
        assertEquals("第1步：手机验证", header());
        // Tapping send with the phone field empty only shows a toast.
        click(view(R.id.btn_sms));
        assertEquals("请输入手机号", toast());
        sendSms(PHONE);
        // Next is disabled until the code field has text. "0000" is enough to enable it, and the
        // server then rejects it.
        assertFalse(view(R.id.layout_next).isEnabled());
        ((EditText) view(R.id.et_phone_code)).setText("0000");
        assertTrue(view(R.id.layout_next).isEnabled());
        click(view(R.id.layout_next));
        waitFor(() -> "短信验证码错误".equals(toast()));
        // A rejected code leaves the flow on step 1.
        assertEquals("第1步：手机验证", header());
        ((EditText) view(R.id.et_phone_code)).setText(server.smsCode(PHONE));
        click(view(R.id.layout_next));
        waitFor(() -> "第2步：填写个人信息".equals(header()));
        // Once the code is accepted, the ModuleManager singleton's label holds the flow id the
        // server issued for this phone.
        assertEquals(server.flow(PHONE).id, ModuleManager.getInstance().label);
    }

    @Test
    public void infoStepChoosesFromTheModuleChecksEveryFieldAndSubmits() {
        open();
        verify();
        // toasts and fills pair up by index. Each tap on next shows the message for the first
        // field still empty, and only that field is then filled, so the loop also proves the order
        // in which fields are checked.
        String[] toasts = {"请输入姓名", "请选择性别", "请输入证件号码", "请输入工作单位", "请选择职业", "请输入职务", "请选择学历",
                "请选择诚信记录", "请输入联系地址"};
        Runnable[] fills = {() -> type(R.id.et_name, "张三"), () -> choose(R.id.layout_sex, "女"),
                () -> type(R.id.et_id_number, "11010519491231002X"), () -> type(R.id.et_work_unit, "某公司"),
                () -> choose(R.id.layout_work, "公务员"), () -> type(R.id.et_position, "科员"),
                () -> choose(R.id.layout_edu, "本科"), () -> choose(R.id.layout_error, "无"),
                () -> type(R.id.et_address, "北京市")};
        for (int i = 0; i < toasts.length; i++) {
            click(view(R.id.layout_next));
            assertEquals(toasts[i], toast());
            fills[i].run();
        }
        assertEquals("女", text(view(R.id.tv_sex)));
        assertEquals("本科", text(view(R.id.tv_edu)));
        click(view(R.id.layout_next));
        waitFor(() -> "第3步：答题".equals(header()));
        // The chosen labels reach the server as codes: "女" becomes "2", "公务员" becomes "2", "本科"
        // becomes "4" and "无" becomes "0".
        assertEquals("2", server.flow(PHONE).info.sex);
        assertEquals("2", server.flow(PHONE).info.job);
        assertEquals("4", server.flow(PHONE).info.education);
        assertEquals("0", server.flow(PHONE).info.badRecord);
    }

    @Test
    public void riskStepPagesTheQuestionsCommitsAndIsSkippedOnceSubmitted() {
        open();
        verify();
        fillInfo();
        // Step 3 first loads the step 3 web page for this flow id, before any question is shown.
        assertTrue(lastUrl().endsWith("sign/i/getH5?step=3&orderId=" + server.flow(PHONE).id));
        // btn_sure brings up the question pager.
        click(view(R.id.btn_sure));
        assertEquals(View.VISIBLE, view(R.id.layout_question).getVisibility());
        waitFor(() -> "1/5".equals(index()));
        // answer turns the pager on its own, so after question 1 the index reads "2/5".
        answer(1);
        assertEquals("2/5", index());
        click(view(R.id.btn_last));
        // turn() lets the pager finish moving before the index is read.
        turn();
        assertEquals("1/5", index());
        click(view(R.id.btn_next));
        turn();
        assertEquals("2/5", index());
        for (int i = 2; i <= 5; i++) answer(i);
        assertTrue(view(R.id.btn_commit).isEnabled());
        click(view(R.id.btn_commit));
        waitFor(() -> "第4步：确认告知函".equals(header()));
        // The server marks the module at index 1 as submitted and records a score of 10 for these
        // answers.
        assertEquals(1, server.flow(PHONE).signModuleDTOS.get(1).isSubmitted);
        assertEquals(10, server.flow(PHONE).score);
        // Opening and verifying again with the same phone skips info and risk and lands directly
        // on step 4.
        open();
        verify();
        assertEquals("第4步：确认告知函", header());
        controller.recreate();
        flow = controller.get();
        // After recreation the WebView loads again asynchronously, so the test waits for a URL
        // before checking it.
        waitFor(() -> lastUrl() != null);
        assertTrue(lastUrl().endsWith("sign/i/getH5?step=4&orderId=" + server.flow(PHONE).id));
    }

    @Test
    public void protocolStepsAndSigningOpenTheResult() {
        open();
        verify();
        fillInfo();
        passRiskTest();
        String label = server.flow(PHONE).id;
        String[] headers = {"第4步：确认告知函", "第5步：确认风险揭示书", "第6步：投资者确认书", "第7步：服务协议", "第8步：签署协议"};
        // For steps 4 to 8, each header and URL is checked and btn_sure advances the flow. Step 8
        // is not tapped inside the loop, because there the same button reads "签署" and opens
        // signing.
        for (int step = 4; step <= 8; step++) {
            assertEquals(headers[step - 4], header());
            assertTrue(lastUrl().endsWith("sign/i/getH5?step=" + step + "&orderId=" + label));
            if (step < 8) click(view(R.id.btn_sure));
        }
        assertEquals("签署", text(view(R.id.btn_sure)));
        click(view(R.id.btn_sure));
        Dialog signature = ShadowDialog.getLatestDialog();
        // The pad is the first child of fl_signature, and sign draws one stroke on it.
        sign(((ViewGroup) signature.findViewById(R.id.fl_signature)).getChildAt(0));
        click(signature.findViewById(R.id.tv_sign_sure));
        // Signing finishes the flow and starts FlowResultActivity, whose WebView is expected to
        // show step 9 for the same flow id.
        waitFor(flow::isFinishing);
        Intent result = shadowOf(flow).getNextStartedActivity();
        assertEquals(FlowResultActivity.class.getName(), result.getComponent().getClassName());
        assertNotNull(server.flow(PHONE).sign);
        FlowResultActivity page = Robolectric.buildActivity(FlowResultActivity.class, result).setup().get();
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("sign/i/getH5?step=9&orderId=" + label));
        // Once signed, the flow finishes right after verification and starts the result screen
        // again.
        open();
        verify();
        assertTrue(flow.isFinishing());
        assertEquals(FlowResultActivity.class.getName(), shadowOf(flow).getNextStartedActivity().getComponent().getClassName());
    }

    /** The flow as the host starts it from its own launcher entry. */
    private void open() {
        // setup() runs the activity through create, start and resume, so the first step is on
        // screen when open returns.
        controller = Robolectric.buildActivity(MainFlowActivity.class, launcher(MainFlowActivity.class)).setup();
        flow = controller.get();
    }

    /**
     * Sending opens a picture-code dialog. The helper waits for the image, enters the server's
     * captcha answer, and waits until the dialog closes and the "验证码已发送" toast appears.
     */
    private void sendSms(String phone) {
        type(R.id.et_phone, phone);
        click(view(R.id.btn_sms));
        Dialog code = ShadowDialog.getLatestDialog();
        waitFor(() -> ((ImageView) code.findViewById(R.id.iv_code)).getDrawable() != null);
        ((EditText) code.findViewById(R.id.et_code)).setText(server.captchaCode());
        click(code.findViewById(R.id.tv_code_sure));
        waitFor(() -> !code.isShowing());
        assertEquals("验证码已发送", toast());
    }

    private void verify() {
        sendSms(PHONE);
        type(R.id.et_phone_code, server.smsCode(PHONE));
        click(view(R.id.layout_next));
        // The wait also ends when the flow finishes, because a phone that has already signed goes
        // straight to the result screen after verification.
        waitFor(() -> !"第1步：手机验证".equals(header()) || flow.isFinishing());
    }

    private void fillInfo() {
        type(R.id.et_name, "张三");
        choose(R.id.layout_sex, "男");
        type(R.id.et_id_number, "11010519491231002X");
        type(R.id.et_work_unit, "某公司");
        choose(R.id.layout_work, "企业职员");
        type(R.id.et_position, "科员");
        choose(R.id.layout_edu, "大专");
        choose(R.id.layout_error, "无");
        type(R.id.et_address, "北京市");
        click(view(R.id.layout_next));
        waitFor(() -> "第3步：答题".equals(header()));
    }

    /**
     * Assumes the step 3 intro page is shown. It answers all five questions and waits for step 4.
     */
    private void passRiskTest() {
        click(view(R.id.btn_sure));
        waitFor(() -> "1/5".equals(index()));
        for (int i = 1; i <= 5; i++) answer(i);
        click(view(R.id.btn_commit));
        waitFor(() -> "第4步：确认告知函".equals(header()));
    }

    /** Picks the second answer of question n (the page whose text starts with "n."). */
    private void answer(int n) {
        ViewGroup pager = (ViewGroup) view(R.id.viewpager);
        // Pages are matched by their question text, since the pager's child order need not follow
        // page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text(page.findViewById(R.id.tv_question)).startsWith(n + ".")) {
                click(((RadioGroup) page.findViewById(R.id.radio_group)).getChildAt(1));
            }
        }
        // Lets the pager move on after the choice.
        turn();
    }

    private void turn() {
        // Runs the main-looper tasks due within 100 ms, which is how long the tests give the pager
        // to settle.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private void choose(int row, String option) {
        // Tapping the row opens a choice dialog, and the option is then found by its text in the
        // latest dialog's window.
        click(view(row));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option));
    }

    private void sign(View pad) {
        // Down, move and up events 10 ms apart draw one stroke from (2,2) to (40,30), so the pad
        // holds a signature to submit.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 20, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 40, 30, 0));
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private String header() {
        // Searches the whole activity tree, so it works whichever step is shown.
        return text(flow.findViewById(R.id.tv_step_title));
    }

    private String index() {
        return text(view(R.id.tv_index));
    }

    private String lastUrl() {
        return shadowOf((WebView) view(R.id.webView)).getLastLoadedUrl();
    }

    /** A view of the step now shown (hidden steps keep their views in the container). */
    private View view(int id) {
        // The first fragment that is visible, has a view and contains id wins. If none matches,
        // the test fails and the message names the missing resource.
        for (Fragment fragment : flow.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no view " + flow.getResources().getResourceEntryName(id) + " on the step shown");
    }
}
