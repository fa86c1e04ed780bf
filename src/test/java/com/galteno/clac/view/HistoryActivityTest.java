/*
 * Tests the historical-rate screen, which opens after a date is chosen on wheel pickers and
 * confirmed. The helpers chain: wheels() taps a date button and returns the popup, turn() drags
 * the year, month and day wheels by each one's distance from the target, set() also confirms, and
 * open() builds HistoryActivity from the intent the main screen then started. Expected rows and
 * chart lines are computed from the same server's JSON, which ask() fetches directly, so the
 * assertions follow whatever rates the server returns. Tests cover the 30-day window, month-length
 * refills, cleanup of the amount field, currency and date changes, and retry after a failed
 * request.
 */
package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.model.CurrencyList;
import com.galteno.clac.model.HistoryExchangeRate;
import com.galteno.clac.model.HistoryExchangeRate.ObjBean;
import com.galteno.clac.model.HistoryVoListBean;
import com.galteno.clac.model.VoListBean;
import com.galteno.clac.weidget.Wheel.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;
import java.util.stream.Collectors;

import rateserver.RateServer;

// A phone tall enough for every channel row.
@Config(qualifiers = "h800dp")
public class HistoryActivityTest extends AppTest {

    /**
     * The same refusal toast covers any date outside the last 30 days, future dates included.
     */
    static final String TOO_OLD = "只能查看最近30天的汇率哦！";

    static String day(LocalDate d) {
        // Month and day are not zero-padded, e.g. the ninth of February 2024 becomes 2024-2-9,
        // matching how the app writes dates.
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    static void click(View v) {
        v.performClick();
        // Idling runs what the click posted, such as showing a popup or starting a request.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the date button; returns the wheel popup. */
    static View wheels(Activity a, int button) {
        click(a.findViewById(button));
        // The popup is the latest one the application showed, so this call must follow the tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static WheelView wheel(View pop, int id) {
        return pop.findViewById(id);
    }

    /** The date the wheels show, as the app writes it. */
    static String shown(View pop) {
        // The year wheel's item 0 is 2000, and the month and day wheels start at 1, e.g. items 24,
        // 1 and 28 read 2024-2-29.
        return (wheel(pop, R.id.year).getCurrentItem() + 2000) + "-" + (wheel(pop, R.id.month).getCurrentItem() + 1)
                + "-" + (wheel(pop, R.id.day).getCurrentItem() + 1);
    }

    static void touch(View v, int action, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, y, 0));
    }

    /** A finger drags the wheel by items rows (negative: back) and lets go. */
    static void drag(WheelView w, int items) {
        // Starting at 5000 leaves up to 5000 pixels of travel either way; the loop stops early if
        // y leaves the range 0 to 10000.
        float y = 5000;
        touch(w, MotionEvent.ACTION_DOWN, y);
        for (int moved = 0; moved < Math.abs(items) && y > 0 && y < 10000; ) {
            int before = w.getCurrentItem();
            // Positive items move the finger up one pixel per step, and negative items move it
            // down.
            touch(w, MotionEvent.ACTION_MOVE, y -= Math.signum(items));
            // A step counts only when the current item changes, so the loop ends after |items|
            // item changes, however many pixels that takes.
            moved += w.getCurrentItem() != before ? 1 : 0;
        }
        touch(w, MotionEvent.ACTION_UP, y);
        // A second of looper time lets the wheel settle after release before the next read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void turn(View pop, LocalDate d) {
        int[] ids = {R.id.year, R.id.month, R.id.day};
        // The target as wheel items, e.g. 2024-2-1 becomes items 24, 1 and 0.
        int[] items = {d.getYear() - 2000, d.getMonthValue() - 1, d.getDayOfMonth() - 1};
        for (int i = 0; i < 3; i++) {
            // Year goes first, then month, then day, because a year or month change refills the
            // day wheel; each drag is the difference from the wheel's current item.
            drag(wheel(pop, ids[i]), items[i] - wheel(pop, ids[i]).getCurrentItem());
        }
    }

    static void set(View pop, LocalDate d) { // and taps 确定
        turn(pop, d);
        click(pop.findViewById(R.id.set));
    }

    /** Sets the date on the main screen and builds the screen it starts. */
    static HistoryActivity open(MainActivity main, LocalDate d) {
        set(wheels(main, R.id.clac_history), d);
        // This reads the last started activity, so the confirmed date must have passed the range
        // check; a refused date leaves no started activity.
        return Robolectric.buildActivity(HistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Today's history, opened from the main screen. */
    static HistoryActivity today() throws Exception {
        HistoryActivity h = open(MainActivityTest.launchAfterConsent(), LocalDate.now());
        waitFor(() -> rows(h).getChildCount() > 0);
        return h;
    }

    static RecyclerView rows(Activity h) {
        return h.findViewById(R.id.exchangerate_clac_target_list);
    }

    /**
     * Queries the server's history endpoint directly with target CNY and amount 100, the pair and
     * amount the screen opens with, giving expected values that do not depend on the app.
     */
    static ObjBean ask(String from, String date) throws Exception {
        URL url = new URL(System.getProperty("clac.base.url") + "rate/history?from=" + URLEncoder.encode(from, "UTF-8")
                + "&to=CNY&date=" + date + "&amount=100");
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, HistoryExchangeRate.class).obj;
        }
    }

    /** The server's channels and rates, amount × rate half up, the lowest and highest marked. */
    static void assertRows(Activity h, List<VoListBean> vos, String amount) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = rows(h);
        assertEquals(vos.size(), rows.getChildCount());
        // The lowest rate ignores rates of 0 or less, which show as --; getAsDouble throws if no
        // rate is positive.
        double min = vos.stream().filter(x -> x.rate > 0).mapToDouble(x -> x.rate).min().getAsDouble();
        double max = vos.stream().mapToDouble(x -> x.rate).max().getAsDouble();
        for (int i = 0; i < vos.size(); i++) {
            View row = rows.getChildAt(i);
            VoListBean vo = vos.get(i);
            assertEquals(vo.type, text(row, R.id.exchange_item_type));
            // BigDecimal.valueOf uses the double's shortest decimal form, so 7.1 is expected as
            // "7.1" and not as its binary expansion.
            assertEquals(vo.rate > 0 ? BigDecimal.valueOf(vo.rate).toPlainString() : "--", text(row, R.id.exchange_item_rate));
            if (vo.rate > 0) {
                // e.g. rate 7.1234 and amount 2.50 give 17.8085, which rounds half up to 17.81.
                assertEquals(BigDecimal.valueOf(vo.rate).multiply(new BigDecimal(amount)).setScale(2, RoundingMode.HALF_UP)
                        .toPlainString(), text(row, R.id.exchange_item_result));
            }
            boolean tagged = row.findViewById(R.id.exchange_item_tag).getVisibility() == View.VISIBLE;
            // Ties give every equal row the tag, and a row equal to both bounds expects the lowest
            // tag.
            assertEquals(vo.rate == min ? "最低" : vo.rate == max ? "最高" : "", tagged ? text(row, R.id.exchange_item_tag) : "");
        }
    }

    /** One line per series whose rates are all above 0, in its colour; returns how many. */
    static int assertChart(Activity h, List<HistoryVoListBean> series) {
        // Each drawn line is reduced to its label and colour int, so order, names and colours are
        // all compared in one assertion.
        List<String> drawn = ((LineChart) h.findViewById(R.id.history_chart_chart)).getData().getDataSets().stream()
                .map(set -> set.getLabel() + " " + set.getColor()).collect(Collectors.toList());
        // A series with any rate of 0 or less is left out, and each parsed lineColor must equal
        // the drawn colour.
        assertEquals(series.stream().filter(s -> s.voList.stream().allMatch(x -> x.rate > 0))
                .map(s -> s.typeName + " " + Color.parseColor(s.lineColor)).collect(Collectors.toList()), drawn);
        return drawn.size();
    }

    @Test
    public void dateWheelOpensTheHistoryOfThePair() throws Exception {
        HistoryActivity h = today();
        String today = day(LocalDate.now());
        ObjBean usd = ask("美元", today);
        View v = h.getWindow().getDecorView();
        assertEquals("历史汇率", text(v, R.id.title_text));
        assertEquals(today, text(v, R.id.history_text));
        assertEquals("美元 USD 人民币 CNY 100", text(v, R.id.exchangerate_clac_original_text) + " "
                + text(v, R.id.exchangerate_clac_original_type) + " " + text(v, R.id.exchangerate_clac_target_text)
                + " " + text(v, R.id.exchangerate_clac_target_type) + " " + text(v, R.id.exchangerate_clac_original_value));
        assertRows(h, usd.ratioThirdRateVo.voList, "100");
        assertChart(h, usd.historyVoList);
        // The range starts one day fewer back than the first series has points, e.g. 7 points run
        // from 6 days ago to today, with dashes shown as dots.
        assertEquals("历史汇率走势" + day(LocalDate.now().minusDays(usd.historyVoList.get(0).voList.size() - 1)).replace('-', '.')
                + " - " + today.replace('-', '.'), text(v, R.id.history_chart_date));
    }

    @Test
    public void mainWheelKeepsToTheLast30Days() throws Exception {
        MainActivity main = MainActivityTest.launchAfterConsent();
        LocalDate today = LocalDate.now();
        View pop = wheels(main, R.id.clac_history);
        assertEquals(day(today), shown(pop));
        // A year or month change refills the days: 2024-2 has 29, 2023-2 has 28.
        turn(pop, LocalDate.of(2024, 2, 1));
        // Going back one from day 1 wraps to the month's last day, 29 in February 2024.
        drag(wheel(pop, R.id.day), -1);
        assertEquals("2024-2-29", shown(pop));
        // Going back a year keeps February but clamps the day to 28.
        drag(wheel(pop, R.id.year), -1);
        assertEquals("2023-2-28", shown(pop));
        // Both 31 days ago and tomorrow are refused with the same toast, the wheels return to
        // today, and nothing is started.
        for (LocalDate refused : new LocalDate[]{today.minusDays(31), today.plusDays(1)}) {
            // The reset makes the toast checked below the one from this pass.
            ShadowToast.reset();
            set(pop, refused);
            assertEquals(TOO_OLD, ShadowToast.getTextOfLatestToast());
            assertEquals(day(today), shown(pop));
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        click(pop.findViewById(R.id.cancel));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        set(wheels(main, R.id.clac_history), today.minusDays(30));
        assertEquals(day(today.minusDays(30)), shadowOf(main).getNextStartedActivity().getStringExtra("time"));
    }

    @Test
    public void amountFieldKeepsAPlainNumberAndTheRowsFollow() throws Exception {
        HistoryActivity h = today();
        List<VoListBean> vos = ask("美元", day(LocalDate.now())).ratioThirdRateVo.voList;
        EditText amount = h.findViewById(R.id.exchangerate_clac_original_value);
        // Each pair is typed text and the field's result: empty becomes 0, a leading dot gains a
        // zero, leading zeros go, a thirteenth digit is dropped, and a third decimal is cut rather
        // than rounded.
        String[][] edits = {{"", "0"}, {".5", "0.5"}, {"007", "7"}, {"1234567890123", "123456789012"}, {"2.505", "2.50"}};
        for (String[] edit : edits) {
            amount.setText(edit[0]);
            assertEquals(edit[1], amount.getText().toString());
            assertRows(h, vos, edit[1]);
        }
        // The cut third decimal leaves the precision toast as the latest one.
        assertEquals("只能精确到小数点后两位哦！", ShadowToast.getTextOfLatestToast());
        // An answer without rows keeps the amount.
        ObjBean noRows = ask("美元", day(LocalDate.now()));
        noRows.ratioThirdRateVo.voList = null;
        // updateUI receives the answer directly, with its rows set to null.
        h.updateUI(noRows);
        assertEquals("2.50", amount.getText().toString());
        // Neither app is installed here.
        click(rows(h).getChildAt(0));
        // Rows 0 and 1 each toast that their app is not installed.
        assertEquals("请安装支付宝！", ShadowToast.getTextOfLatestToast());
        click(rows(h).getChildAt(1));
        assertEquals("请安装微信！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickedCurrencyAndDateReload() throws Exception {
        HistoryActivity h = today();
        String today = day(LocalDate.now());
        View v = h.getWindow().getDecorView(), pop = wheels(h, R.id.history_date);
        set(pop, LocalDate.now().minusDays(31));
        assertEquals(TOO_OLD, ShadowToast.getTextOfLatestToast());
        assertEquals(today, shown(pop));
        click(pop.findViewById(R.id.cancel));
        // This amount of 5 is expected to be replaced by 100 once the pick reloads the screen.
        h.<EditText>findViewById(R.id.exchangerate_clac_original_value).setText("5");

        click(h.findViewById(R.id.exchangerate_original));
        IntentForResult pick = shadowOf(h).getNextStartedActivityForResult();
        // The history screen asks with request code 12, while the main screen uses 10.
        assertEquals(12, pick.requestCode);
        CurrencyActivity currency = Robolectric.buildActivity(CurrencyActivity.class, pick.intent).setup().get();
        ExpandableListView list = currency.findViewById(R.id.currency_exlistview);
        waitFor(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                // The row is found through the adapter's data rather than its shown text.
                if ("特别提款权".equals(((CurrencyList.ObjBean.Currency) groups.getChild(g, c)).getCurrencyType())) {
                    list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c)), 0);
                }
            }
        }
        // The picker's own result code and intent are forwarded unchanged.
        shadowOf(h).receiveResult(pick.intent, shadowOf(currency).getResultCode(), shadowOf(currency).getResultIntent());
        waitFor(() -> "XDR".equals(text(v, R.id.exchangerate_clac_original_type)));
        // The refused date was not kept, the amount is 100; 招商银行 has no rate for the last two days.
        assertEquals(today, text(v, R.id.history_text));
        ObjBean xdr = ask("特别提款权", today);
        assertRows(h, xdr.ratioThirdRateVo.voList, "100");
        // Five lines now and six at two days back, because assertChart leaves out any series that
        // has a rate of 0 or less in its range.
        assertEquals(5, assertChart(h, xdr.historyVoList));

        String before = day(LocalDate.now().minusDays(2));
        set(wheels(h, R.id.history_date), LocalDate.now().minusDays(2));
        waitFor(() -> before.equals(text(v, R.id.history_text)));
        xdr = ask("特别提款权", before);
        assertRows(h, xdr.ratioThirdRateVo.voList, "100");
        assertEquals(6, assertChart(h, xdr.historyVoList));
    }

    @Test
    public void failureShowsRetryWhichRepeatsTheRequest() throws Exception {
        MainActivity main = MainActivityTest.launchAfterConsent();
        String url = System.getProperty("clac.base.url");
        // Starting and at once stopping a server gives a port that refuses connections now and can
        // be bound again later.
        HttpServer server = RateServer.start(0);
        int port = server.getAddress().getPort();
        server.stop(0);
        try {
            System.setProperty("clac.base.url", "http://localhost:" + port + "/");
            // onCreate runs again so the app picks up the changed base URL.
            MyApplication.getApplication().onCreate();
            HistoryActivity h = open(main, LocalDate.now());
            View retry = h.findViewById(R.id.network_err_layout);
            waitFor(() -> retry.getVisibility() == View.VISIBLE);
            assertEquals(h.getString(R.string.check_network), ShadowToast.getTextOfLatestToast());
            assertEquals(View.GONE, h.findViewById(R.id.history_content).getVisibility());
            // Restarting on the same port lets the retry reach a live server without changing the
            // URL.
            server = RateServer.start(port); // the server is back
            click(h.findViewById(R.id.net_try_agin));
            waitFor(() -> rows(h).getChildCount() > 0);
            assertEquals(View.GONE, retry.getVisibility());
        } finally {
            // Stops whichever server is held and restores the base URL, so later tests reach the
            // shared server again.
            server.stop(0);
            System.setProperty("clac.base.url", url);
            MyApplication.getApplication().onCreate();
        }
    }
}
