/*
 * Checks the purchases screen. Its pager holds two tabs: bought answers and bought strategies.
 * Only items the account has paid for are listed. An answer row shows the answer and its adviser
 * and opens QuestionActivity for that adviser, and a bought strategy's button reads as a view
 * action.
 */
package com.rendatro.scdjc_java.module.my;

import android.content.Intent;
import android.view.View;

import com.rendatro.scdjc_java.AppTestBase;
import com.rendatro.scdjc_java.R;
import com.rendatro.scdjc_java.module.home.QuestionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyBuyActivityTest extends AppTestBase {

    @Test
    public void listsBoughtAnswersAndStrategies() {
        loginAs("13800138000");
        MyBuyActivity buy = Robolectric.buildActivity(MyBuyActivity.class).setup().get();
        View pager = buy.findViewById(R.id.viewpager);
        waitFor(() -> withText(pager, "创业板指数后市怎么看？") != null);
        // A question this account has not bought must not be listed at all, even without its
        // answer.
        assertNull(withText(pager, "新手如何控制仓位？"));
        View row = row(pager, "创业板指数后市怎么看？");
        assertEquals("短期震荡为主，中期看好，建议关注有业绩支撑的成长股。", text(row.findViewById(R.id.tv_answer)));
        assertEquals("李静老师", text(row.findViewById(R.id.tv_answer_name)));
        click(row);
        Intent question = shadowOf(buy).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals("102", question.getStringExtra("puber_id"));
        assertEquals("李静老师", question.getStringExtra("puber_name"));
        click(withText(buy.findViewById(R.id.tabLayout), "投资策略"));
        waitFor(() -> withText(pager, "消费龙头估值修复") != null);
        // The strategies tab likewise lists only the bought strategy.
        assertNull(withText(pager, "科技成长中线布局"));
        assertEquals("查看", text(row(pager, "消费龙头估值修复").findViewById(R.id.btn_buy)));
    }
}
