/*
 * Tests the currency picker that the main screen's source currency starts with request code 10.
 * open() taps the source, builds the picker from the recorded intent, and waits until either the
 * list adapter exists or the retry layout shows. texts() and rows() flatten views into strings
 * that can be compared, and pick() taps a currency's first row and expects the picker to finish.
 * The tests cover the letter groups with a tick on the current currency, scrolling from the side
 * bar, the three-entry history group, the header shortcut, and the cache or retry path when
 * offline.
 */
package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;
import com.galteno.clac.model.CurrencyList;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class CurrencyActivityTest extends AppTest {

    /** Taps the main screen's source currency and builds the picker from the intent it started. */
    static CurrencyActivity open(MainActivity main) throws Exception {
        // An earlier tap in the same test leaves ButterKnife's clicks blocked until a posted task
        // runs, so without this idle the tap below would be ignored.
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take the next click
        main.findViewById(R.id.original).performClick();
        IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(10, started.requestCode);
        CurrencyActivity picker = Robolectric.buildActivity(CurrencyActivity.class, started.intent).setup().get();
        // Either outcome ends the wait: an adapter appears after a successful or cached load, and
        // the retry layout appears when neither is available.
        waitFor(() -> picker.currencyExlistview.getExpandableListAdapter() != null
                || picker.networkErrLayout.getVisibility() == View.VISIBLE);
        return picker;
    }

    /** What a row shows: the texts of its visible views. */
    static String texts(View v) {
        // Each text is followed by one space, so a row of two visible TextViews reading A and B
        // gives "A B ", which callers trim.
        String s = v instanceof TextView ? ((TextView) v).getText() + " " : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        // Visibility is checked after recursing, so an invisible parent also discards its
        // children's texts.
        return v.getVisibility() == View.VISIBLE ? s : "";
    }

    /** Each group as "name: row, row", asserting that it is open. */
    static List<String> rows(ExpandableListView list) {
        ExpandableListAdapter a = list.getExpandableListAdapter();
        List<String> rows = new ArrayList<>();
        for (int g = 0; g < a.getGroupCount(); g++) {
            // The assertion makes rows() fail at once on a page that leaves any group collapsed.
            assertTrue(list.isGroupExpanded(g));
            List<String> children = new ArrayList<>();
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                // Rows are built through the adapter instead of read from the list's children, so
                // groups scrolled off screen are included too.
                children.add(texts(a.getChildView(g, c, false, null, list)).trim());
            }
            rows.add(texts(a.getGroupView(g, true, null, list)).trim() + ": " + String.join(", ", children));
        }
        return rows;
    }

    /** Taps the first row of that currency; the picker finishes with its result. */
    static void pick(CurrencyActivity picker, String name) {
        ExpandableListView list = picker.currencyExlistview;
        ExpandableListAdapter a = list.getExpandableListAdapter();
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                // Matching the name plus a space avoids a hit on a longer name that starts the
                // same way; the first match across groups wins, so a history row is tapped before
                // the same currency's letter-group row.
                if (texts(a.getChildView(g, c, false, null, list)).startsWith(name + " ")) {
                    // getFlatListPosition turns the packed group and child pair into the flat
                    // position that performItemClick expects.
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                    assertTrue(picker.isFinishing());
                    return;
                }
            }
        }
        // No row matched, so the missing name becomes the failure message.
        throw new AssertionError(name);
    }

    @Test
    public void pickFromTheSourceCurrencyReloadsTheMainScreen() throws Exception {
        MainActivity main = MainActivityTest.launchAfterConsent();
        CurrencyActivity picker = open(main);
        assertEquals(R.anim.bottom_in, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        View root = picker.getWindow().getDecorView();
        assertEquals("人民币 . CNY", text(root, R.id.currency_head_text));
        assertEquals(List.of("A: 澳元 AUD", "G: 港币 HKD", "H: 韩元 KRW", "M: 美元 USD ✓", "O: 欧元 EUR",
                "R: 日元 JPY", "Y: 英镑 GBP", "#: 特别提款权 XDR"), rows(picker.currencyExlistview));
        // The side bar's G scrolls the list to that group.
        View bar = picker.currencySideBar;
        // The bar is treated as eight equal bands for A G H M O R Y # in order, and 1.5/8 of its
        // height is the middle of the second band, G.
        float y = bar.getHeight() * 1.5f / 8;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        ExpandableListView list = picker.currencyExlistview;
        // G is group 1 in the list above, so the first visible flat position must become that
        // group's header.
        waitFor(() -> list.getFirstVisiblePosition() == list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)));
        assertEquals("G", text(list.getChildAt(0), R.id.item_currency_group_name));
        pick(picker, "欧元");
        // Result code 11 marks a pick, and the tests below check for it after each choice.
        assertEquals(11, shadowOf(picker).getResultCode());
        assertEquals(R.anim.bottom_out, shadowOf(picker).getPendingTransitionExitAnimationResourceId());
        // The main screen loads the pick's rates and clears the amount typed on the keypad.
        main.findViewById(R.id.clac_original_value).performClick();
        // Tapping the amount opens a keypad popup; its 5 key types a digit that the returned pick
        // must clear.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.num5).performClick();
        assertEquals("5", text(main.getWindow().getDecorView(), R.id.clac_original_value));
        // receiveResult hands the picker's result to main as a real return would, with the
        // picker's own intent as the original request.
        shadowOf(main).receiveResult(picker.getIntent(), 11, shadowOf(picker).getResultIntent());
        waitFor(() -> "欧元".equals(text(main.getWindow().getDecorView(), R.id.clac_original_text)));
        assertEquals("", text(main.getWindow().getDecorView(), R.id.clac_original_value));
    }

    @Test
    public void historyKeepsTheLastThreePicksNewestFirst() throws Exception {
        MainActivity main = MainActivityTest.launchAfterConsent();
        // Five picks with one repeat: after 欧元, 日元, 英镑, 欧元, 港币 the history keeps the newest three
        // distinct picks, 港币, 欧元, 英镑, so 日元 drops out and 欧元 moves up without being listed twice.
        for (String name : List.of("欧元", "日元", "英镑", "欧元", "港币")) {
            pick(open(main), name);
        }
        CurrencyActivity picker = open(main);
        // The history group comes before the first letter group.
        assertEquals(List.of("历史记录: 港币 HKD, 欧元 EUR, 英镑 GBP", "A: 澳元 AUD"), rows(picker.currencyExlistview).subList(0, 2));
        pick(picker, "英镑");
        assertEquals("英镑", shadowOf(picker).getResultIntent().getStringExtra("originalCurrency"));
        // Picking 英镑 from the history moves it to the front, giving 英镑, 港币, 欧元.
        assertEquals("历史记录: 英镑 GBP, 港币 HKD, 欧元 EUR", rows(open(main).currencyExlistview).get(0));
    }

    @Test
    public void headerPicksTheCurrentCurrencyUnlessItHasNone() throws Exception {
        MainActivity main = MainActivityTest.launchAfterConsent();
        CurrencyActivity picker = open(main);
        View head = picker.currencyHeadText;
        head.performClick();
        // At first the header has no currency of its own, so a tap only shows a toast.
        assertEquals("暂无对应币种！", ShadowToast.getTextOfLatestToast());
        Gson gson = new Gson();
        // Gson's fromJson parses leniently, so the unquoted keys and single quotes in these
        // strings are accepted.
        String list = "{obj:{voList:[{currencyType:'美元',abbreviation:'USD',ratioIndex:'M'}]";
        // The first variant has no countryRatioVo, so the header shows 未知; the second has a name
        // but no abbreviation.
        for (String vo : new String[] {"", ",countryRatioVo:{chinese:'美元'}"}) {
            picker.updateUI(gson.fromJson(list + vo + "}}", CurrencyList.class));
            assertEquals(vo.isEmpty() ? "未知" : "美元 . 暂无对应币种", text(head, R.id.currency_head_text));
            head.performClick();
        }
        // A header currency missing from the list picks nothing.
        picker.updateUI(gson.fromJson(list + ",countryRatioVo:{chinese:'欧元',abbreviation:'EUR'}}}", CurrencyList.class));
        head.performClick();
        // The count is still the single toast from the first tap, so neither the taps in the loop
        // nor this one showed a toast or picked anything.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(!picker.isFinishing());
        // With an abbreviation that is in the list, the header reads name, dot, code, and a tap
        // picks that currency.
        picker.updateUI(gson.fromJson(list + ",countryRatioVo:{chinese:'美元',abbreviation:'USD'}}}", CurrencyList.class));
        assertEquals("美元 . USD", text(head, R.id.currency_head_text));
        head.performClick();
        assertEquals(11, shadowOf(picker).getResultCode());
        assertEquals("美元", shadowOf(picker).getResultIntent().getStringExtra("originalCurrency"));
        // The picked 美元 is both the newest history entry and the current currency, hence the tick.
        assertEquals("历史记录: 美元 USD ✓", rows(open(main).currencyExlistview).get(0));
    }

    @Test
    public void offlineOrFailingUsesTheCacheElseOffersRetry() throws Exception {
        MainActivity main = MainActivityTest.launchAfterConsent();
        // network returns the earlier info so the test can restore it afterwards.
        NetworkInfo online = network(null);
        CurrencyActivity picker = open(main);
        // Offline with no cache, the content is hidden and the retry layout is offered instead.
        assertEquals(View.GONE, picker.currencyContent.getVisibility());
        assertEquals(main.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
        network(online);
        picker.netTryAgin.performClick();
        waitFor(() -> picker.currencyContent.getVisibility() == View.VISIBLE);
        List<String> rows = rows(picker.currencyExlistview);
        // Eight letter groups (A, G, H, M, O, R, Y and #) and no history group, since nothing has
        // been picked in this test.
        assertEquals(8, rows.size());
        picker.currencyRightText.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(R.anim.bottom_out, shadowOf(picker).getPendingTransitionExitAnimationResourceId());
        network(null);
        // The list cached by the retry comes back unchanged offline, and again below when the
        // request fails.
        assertEquals(rows, rows(open(main).currencyExlistview));
        network(online);
        assertEquals(rows, failing(() -> rows(open(main).currencyExlistview)));
    }
}
