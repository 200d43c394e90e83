/*
 * A Robolectric test of the receipt history list, opened from the receipt index title's right
 * button, built on ReceiptTestCase's helpers. The pick helper turns the custom date dialog's
 * wheels to a day offset from today and returns that day as yyyy-MM-dd. The test compares that
 * string with the date labels and checks that a range of more than a month is refused without a
 * new request.
 */
package com.taltatix.inventory.ui.store.receipt;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.taltatix.inventory.R;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptHistoryListActivity;
import com.taltatix.inventory.ui.store.receipt.activity.ReceiptIndexActivity;
import com.taltatix.inventory.ui.view.widget.WheelView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The receipt history, from the title's right button: the last 7 days, or a range of at most 30 days. */
public class HistoryTest extends ReceiptTestCase {

    /** Picks the day that many days from today in the date dialog opened by the view. */
    private static String pick(View dateView, int days) {
        // Moves the year wheel by the difference between the target year and today's year,
        // relative to its current selection. It then sets the day wheel to the target's
        // day-of-year minus one, computed on today's year's calendar. For example, 25 days back
        // from 10 January is 16 December of last year: the year moves by −1, and the day index is
        // 349 in a non-leap year.
        dateView.performClick();
        View chooser = dialog();
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, days);
        WheelView years = chooser.findViewById(R.id.year_wv);
        years.setSelectedIndex(years.getSelectedIndex() + day.get(Calendar.YEAR) - today.get(Calendar.YEAR));
        Calendar listed = (Calendar) day.clone();
        listed.set(Calendar.YEAR, today.get(Calendar.YEAR));
        ((WheelView) chooser.findViewById(R.id.date_wv)).setSelectedIndex(listed.get(Calendar.DAY_OF_YEAR) - 1);
        chooser.findViewById(R.id.sure_btn).performClick();
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
    }

    @Test
    public void historyForADateRange() {
        ReceiptIndexActivity index = openReceipt();
        click(index, R.id.tv_right);
        ReceiptHistoryListActivity history = follow(index, ReceiptHistoryListActivity.class);
        ListView list = history.findViewById(R.id.list_receipt_history);
        // The default range of the last seven days shows two boxes.
        waitUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("箱号：W01C000000004", text(row(list, 0), R.id.tv_receving_cake_code));
        assertEquals("收货人：王小明", text(row(list, 0), R.id.tv_receving_operation_name));

        // Moving the start back 25 days widens the range, so a third box appears and the start
        // label shows the picked date.
        String start = pick(history.findViewById(R.id.tv_receipt_history_seven_day), -25);
        waitUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals(start, text(history, R.id.tv_receipt_history_seven_day));
        assertEquals("箱号：W01C000000005", text(row(list, 1), R.id.tv_receving_cake_code));

        // The start is 25 days back and the new end 10 days ahead, a span of 35 days, which is
        // over the limit. The end label must stay the same, and the request count must not grow.
        int asked = count("StoreReceive/GetReceivingList");
        String end = text(history, R.id.tv_receipt_history_day);
        pick(history.findViewById(R.id.tv_receipt_history_day), 10);
        assertEquals("时间间隔不能超过一个月", ShadowToast.getTextOfLatestToast());
        assertEquals(end, text(history, R.id.tv_receipt_history_day));
        assertEquals(asked, count("StoreReceive/GetReceivingList"));

        // The left title button closes the history screen.
        click(history, R.id.tv_left);
        assertEquals(true, history.isFinishing());
    }
}
