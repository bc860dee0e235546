package com.rendatro.scdjc_java.module.my;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.server.Beans;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FeeActivityTest extends AppTestBase {

    private FeeActivity fees;

    private FeeFragment tab(int feeType) {
        for (Fragment f : fees.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeeFragment && f.getArguments().getInt("fee_type") == feeType && f.getView() != null) return (FeeFragment) f;
        }
        return null;
    }

    private RecyclerView list(int feeType) {
        return tab(feeType) == null ? null : tab(feeType).getView().findViewById(R.id.recycler);
    }

    private int rows(int feeType) {
        return MyUi.rows(list(feeType));
    }

    @Test
    public void showsTheBalanceAndEachRecordTypeWithRefreshAndLoadMore() {
        loginAs("13800138000");
        for (int i = 0; i < 16; i++) {
            Beans.Fee fee = new Beans.Fee();
            fee.id = "f" + i; fee.costMoney = "100"; fee.costName = "支付宝充值"; fee.type = "1";
            server.user("13800138000").fees.add(0, fee);
        }
        ActivityController<FeeActivity> controller = Robolectric.buildActivity(FeeActivity.class).setup();
        fees = controller.get();
        waitFor(() -> "1195".equals(MyUi.text(fees, R.id.tv_money)) && rows(1) == 15);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        View first = list(1).getLayoutManager().findViewByPosition(0);
        assertEquals("[充值]", MyUi.text(first, R.id.tv_type));
        assertEquals("+100", MyUi.text(first, R.id.tv_cost));
        MyUi.scrollToEnd(list(1));
        waitFor(() -> rows(1) == 17);
        tab(1).onRefresh();
        waitFor(() -> rows(1) == 15);
        MyUi.click(MyUi.withText(fees.findViewById(R.id.tabLayout), "消费记录"));
        waitFor(() -> rows(-1) == 4);
        assertEquals("-240", MyUi.text(MyUi.row(list(-1), "订阅李静老师30天"), R.id.tv_cost));
        assertEquals("[消费]", MyUi.text(MyUi.row(list(-1), "订阅李静老师30天"), R.id.tv_type));
        controller.recreate();
        fees = controller.get();
        waitFor(() -> rows(-1) == 4);
        MyUi.click(MyUi.withText(fees.findViewById(R.id.tabLayout), "充值记录"));
        waitFor(() -> rows(1) == 15);
    }
}
