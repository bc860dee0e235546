/*
 * Checks the fee screen. It shows the account balance and two tabs of FeeFragment, keyed by the
 * fee_type argument: 1 for recharges and -1 for spending. Each tab loads its own record list. The
 * test also recreates the activity and checks that both tabs still load their rows.
 */
package com.rendatro.scdjc_java.module.my;

import android.support.v4.app.Fragment;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.server.Beans;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

public class FeeActivityTest extends AppTestBase {

    private FeeActivity fees;

    /**
     * Only a FeeFragment with the wanted type and a created view counts. An instance without a
     * view is skipped, so row counting never reads an absent view.
     */
    private FeeFragment tab(int feeType) {
        for (Fragment f : fees.getSupportFragmentManager().getFragments()) {
            if (f instanceof FeeFragment && f.getArguments().getInt("fee_type") == feeType && f.getView() != null) return (FeeFragment) f;
        }
        return null;
    }

    /**
     * Returns -1 while the tab is absent. Every wait compares against a real count, so a missing
     * tab keeps the wait going instead of failing.
     */
    private int rows(int feeType) {
        return tab(feeType) == null ? -1 : rows(tab(feeType).getView());
    }

    @Test
    public void showsTheBalanceAndEachRecordType() {
        loginAs("13800138000");
        // Sixteen recharge records are put at the front of the server list. The recharge tab still
        // stops at 15 rows, so its first load fetches one page.
        for (int i = 0; i < 16; i++) {
            Beans.Fee fee = new Beans.Fee();
            fee.id = "f" + i; fee.costMoney = "100"; fee.costName = "支付宝充值"; fee.type = "1";
            server.user("13800138000").fees.add(0, fee);
        }
        ActivityController<FeeActivity> controller = Robolectric.buildActivity(FeeActivity.class).setup();
        fees = controller.get();
        waitFor(() -> "1195".equals(text(fees.findViewById(R.id.tv_money))) && rows(1) == 15);
        View first = row(tab(1).getView(), 0);
        assertEquals("[充值]", text(first.findViewById(R.id.tv_type)));
        assertEquals("+100", text(first.findViewById(R.id.tv_cost)));
        click(withText(fees.findViewById(R.id.tabLayout), "消费记录"));
        waitFor(() -> rows(-1) == 4);
        assertEquals("-240", text(row(tab(-1).getView(), "订阅李静老师30天").findViewById(R.id.tv_cost)));
        assertEquals("[消费]", text(row(tab(-1).getView(), "订阅李静老师30天").findViewById(R.id.tv_type)));
        // After recreation the spending tab is again found with its 4 rows, and switching back
        // reloads the recharge tab to 15.
        controller.recreate();
        fees = controller.get();
        waitFor(() -> rows(-1) == 4);
        click(withText(fees.findViewById(R.id.tabLayout), "充值记录"));
        waitFor(() -> rows(1) == 15);
    }
}
