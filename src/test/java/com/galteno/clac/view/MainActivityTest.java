/*
 * Drives the main exchange-rate screen end to end under Robolectric, against the server named by
 * the clac.base.url property. openMain stores consent, lets the splash start the main screen and
 * builds it from that intent; launchAfterConsent also waits for the first rows. The helpers then
 * act like a user: keys taps the keypad popup, pick hands a currency back as the picker's result,
 * and install adds fake apps to the package manager. ask fetches the same endpoint directly, so
 * assertRates and the tests compare the screen against the server's own answer. Helpers that tap
 * views drain the main looper afterwards so posted work has run before the next step.
 */
package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;
import com.galteno.clac.app.MyApplication;
import com.galteno.clac.model.Banner;
import com.galteno.clac.model.ExchangeRate;
import com.galteno.clac.model.VoListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTest {

    /**
     * Records consent as an earlier launch did, launches the app and follows the splash to the main
     * screen once its rates are shown.
     */
    static MainActivity launchAfterConsent() throws Exception {
        MainActivity activity = openMain();
        RecyclerView rows = activity.findViewById(R.id.clac_target_list);
        waitFor(() -> rows.getChildCount() > 0);
        return activity;
    }

    /** Records consent, launches the app and follows the splash to the main screen. */
    static MainActivity openMain() throws Exception {
        // The splash reads this flag from pk_rate_config; with it set no consent dialog shows and
        // the splash starts the main screen by itself (see SplashActivityTest). commit() writes it
        // synchronously, before the launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("pk_rate_config", Context.MODE_PRIVATE)
                .edit().putBoolean("agreepolicy", true).commit();
        SplashActivity splash = SplashActivityTest.launch();
        // The splash starts the main screen only after a delay of about two seconds, so this waits
        // for the started intent instead of reading it at once.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        // setup() takes the activity through create, start and resume with the splash's own
        // intent, so whatever that intent carries reaches the main screen as in a real launch.
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Fetches the server's JSON answer for path straight from clac.base.url and parses it with
     * Gson, giving expected values independent of what the screen rendered;
     * ask("rate/exchangeRate?currencyType=USD") yields the USD answer whose voList the list should
     * mirror in order.
     */
    static ExchangeRate ask(String path) throws Exception {
        URL url = new URL(System.getProperty("clac.base.url") + path);
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, ExchangeRate.class);
        }
    }

    /**
     * Reads the text of view id anywhere in the main screen's window.
     */
    static String shown(MainActivity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Reads view id inside the i-th laid-out child of the rate list; i counts visible children,
     * not adapter positions, so after a scroll the same i can be a different row.
     */
    static String row(MainActivity a, int i, int id) {
        return text(((RecyclerView) a.findViewById(R.id.clac_target_list)).getChildAt(i), id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the amount, then the keypad keys by their labels. The looper runs after a tap on a bound
     * view, so that ButterKnife's shared debounce lets the next tap through.
     */
    static PopupWindow keys(MainActivity a, String labels) {
        a.findViewById(R.id.clac_original_value).performClick();
        idle();
        // Tapping the amount opens the keypad as a popup window, which the application shadow
        // records as its latest one.
        PopupWindow pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Labels are separated by single spaces, so "7 ÷ 2" presses 7, ÷ and 2 in that order.
        for (String label : labels.split(" ")) {
            ArrayList<View> found = new ArrayList<>();
            // Keys are matched by their displayed text and only the first match is tapped; if no
            // key has the label, get(0) throws and the test fails.
            pad.getContentView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            found.get(0).performClick();
        }
        idle();
        return pad;
    }

    /** Lets the keypad's 500 ms update run. */
    static void settle() throws Exception {
        // Sleeps in wall-clock time, 100 ms past the update's delay, then drains the main looper
        // so anything the update posted to the main thread is applied.
        Thread.sleep(600);
        idle();
    }

    /** The currency picker returns currencyType to the main screen. */
    static void pick(MainActivity a, String currencyType) {
        // Tapping the original-currency view starts the picker for a result; the looper must run
        // before the started intent can be read.
        a.findViewById(R.id.original).performClick();
        idle();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // Answers with request code 11 and the chosen name under originalCurrency, as the picker
        // would; callers then wait for the screen to show the new currency.
        shadowOf(a).receiveResult(picker, 11, new Intent().putExtra("originalCurrency", currencyType));
    }

    /** The screen shows the server's rates for the currency. */
    static void assertRates(MainActivity a, String abbreviation) throws Exception {
        // Only laid-out rows are compared, row i against voList entry i, so rates below the
        // visible part go unchecked.
        ExchangeRate e = ask("rate/exchangeRate?currencyType=" + abbreviation);
        assertEquals(e.obj.ratioThirdRateVo.originalCurrency, shown(a, R.id.clac_original_text));
        for (int i = 0; i < ((ViewGroup) a.findViewById(R.id.clac_target_list)).getChildCount(); i++) {
            assertEquals(String.valueOf(e.obj.ratioThirdRateVo.voList.get(i).getRate()), row(a, i, R.id.exchange_item_rate));
        }
    }

    /** Installs a package with a launcher activity. */
    static ComponentName install(String pkg) {
        // The launcher activity is named pkg + ".Main"; the ACTION_MAIN filter lets queries for
        // the package's main activity find it.
        ComponentName launcher = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        pm.addIntentFilterForActivity(launcher, new IntentFilter(Intent.ACTION_MAIN));
        return launcher;
    }

    @Test
    public void afterConsentShowsTheServersUsdRates() throws Exception {
        MainActivity activity = launchAfterConsent();
        ExchangeRate usd = ask("rate/exchangeRate?currencyType=USD");
        assertEquals("汇率计算器", text(activity.getWindow().getDecorView(), R.id.main_title_text));
        assertEquals(usd.obj.ratioThirdRateVo.originalCurrency, text(activity.getWindow().getDecorView(), R.id.clac_original_text));
        assertEquals(usd.obj.ratioThirdRateVo.targetCurrency, text(activity.getWindow().getDecorView(), R.id.clac_target_text));
        assertEquals(usd.obj.ratioThirdRateVo.targetAbbreviation, shown(activity, R.id.clac_target_type));
        RecyclerView rows = activity.findViewById(R.id.clac_target_list);
        // The adapter count is checked against the whole voList, while row contents are checked
        // only for laid-out children.
        assertEquals(usd.obj.ratioThirdRateVo.voList.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            VoListBean expected = usd.obj.ratioThirdRateVo.voList.get(i);
            assertEquals(expected.getType(), text(rows.getChildAt(i), R.id.exchange_item_type));
            assertEquals(String.valueOf(expected.getRate()), text(rows.getChildAt(i), R.id.exchange_item_rate));
        }
        // 微信 has the lowest rate, 招商银行 (fifth) the highest; the banner shows the answer's three.
        assertEquals("最低", row(activity, 1, R.id.exchange_item_tag));
        // The first row has no tag, and its tag view is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.exchange_item_tag).getVisibility());
        // Scrolling to position 5 lays out the fifth row (position 4), and findViewByPosition
        // looks it up by adapter position rather than by child index.
        rows.scrollToPosition(5);
        idle();
        assertEquals("最高", text(rows.getLayoutManager().findViewByPosition(4), R.id.exchange_item_tag));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.banner).getVisibility());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.banner)).getChildCount());
    }

    @Test
    public void offlineWithoutCacheShowsTheNetworkErrorAndRetryLoads() throws Exception {
        // network(null) drops the connection and returns the previous network info, which
        // network(online) restores before the retry.
        NetworkInfo online = network(null);
        MainActivity a = openMain();
        // With neither network nor cache, opening ends with a toast and the error layout replacing
        // the scroll area.
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.network_err_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.clac_scroll).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.net_error).getVisibility());
        network(online);
        a.findViewById(R.id.net_try_agin).performClick();
        // The error layout goes GONE only once rates arrive, so the test waits for that before
        // comparing with the server.
        waitFor(() -> a.findViewById(R.id.network_err_layout).getVisibility() == View.GONE);
        assertRates(a, "USD");
        assertEquals(View.GONE, a.findViewById(R.id.net_error).getVisibility());
    }

    @Test
    public void keypadBeforeTheRatesArriveShowsTheAmount() throws Exception {
        String url = System.getProperty("clac.base.url");
        try (ServerSocket silent = new ServerSocket(0)) { // takes the request, never answers
            // Port 0 asks the system for any free port; pointing the base URL there leaves the
            // rate request hanging, so the keypad is used before any rates exist.
            System.setProperty("clac.base.url", "http://localhost:" + silent.getLocalPort() + "/");
            // Reruns the application's setup after the property changes; the finally block does
            // the same after restoring it, so later tests get the real URL back.
            MyApplication.getApplication().onCreate();
            MainActivity a = openMain();
            ShadowDialog.getLatestDialog().onBackPressed(); // closes 加载中
            keys(a, "1 2");
            // Without rates the amount still shows as typed: 1 then 2 gives "12".
            assertEquals("12", shown(a, R.id.clac_original_value));
        } finally {
            System.setProperty("clac.base.url", url);
            MyApplication.getApplication().onCreate();
        }
    }

    @Test
    public void offlineRelaunchShowsTheLastCurrencyFromTheCache() throws Exception {
        MainActivity a = launchAfterConsent();
        // Picking 欧元 makes its answer the last one shown, which the offline relaunch must then
        // take from the cache.
        pick(a, "欧元");
        waitFor(() -> "欧元".equals(shown(a, R.id.clac_original_text)));
        network(null);
        // The offline launch still waits for rows, so they can only come from the cache, while
        // net_error stays visible.
        MainActivity offline = launchAfterConsent();
        assertRates(offline, "EUR");
        assertEquals(View.VISIBLE, offline.findViewById(R.id.net_error).getVisibility());
    }

    @Test
    public void failedOrEmptyAnswersFallBackToTheCache() throws Exception {
        MainActivity a = launchAfterConsent();
        // An answer without a rate entry rebuilds the screen from the cached rate: rows lose their results.
        keys(a, "5");
        pick(a, "火星币");
        waitFor(() -> row(a, 0, R.id.exchange_item_result).isEmpty());
        assertRates(a, "USD");
        List<Throwable> crashes = new ArrayList<>();
        // Uncaught exceptions on the test thread are collected instead of ending the run, so the
        // check below can show that the failing answers caused none.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        MainActivity failing;
        try {
            // The launch and EUR pick run inside failing(...); afterwards the EUR rates still
            // match the server and net_error stays hidden.
            failing = failing(() -> {
                MainActivity main = launchAfterConsent();
                pick(main, "欧元");
                waitFor(() -> "欧元".equals(shown(main, R.id.clac_original_text)));
                return main;
            });
        } finally {
            // Reset even when the block throws, so later tests keep the default handler.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing the list's string with "[]" prints any collected exceptions in the failure
        // message.
        assertEquals("[]", crashes.toString());
        assertRates(failing, "EUR");
        assertEquals(View.GONE, failing.findViewById(R.id.net_error).getVisibility());
    }

    @Test
    public void pullToRefreshAndRetryReload() throws Exception {
        MainActivity a = launchAfterConsent();
        RecyclerView rows = a.findViewById(R.id.clac_target_list);
        // The current adapter is kept because a finished reload installs a new adapter instance,
        // which the wait below detects.
        RecyclerView.Adapter first = rows.getAdapter();
        keys(a, "5");
        // The refresh listener is read from SwipeRefreshLayout's private mListener field so
        // onRefresh can be called without a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.swiplayout));
        refresh.onRefresh();
        // A refresh clears the typed 5 at once and leaves the hint at 100.
        assertEquals("", shown(a, R.id.clac_original_value));
        assertEquals("100", a.clacOriginalValue.getHint().toString());
        waitFor(() -> rows.getAdapter() != first);
        // With the cache gone (the system may clear it) an offline refresh shows the retry button.
        for (File f : new File(RuntimeEnvironment.getApplication().getCacheDir(), "ACache").listFiles()) f.delete();
        NetworkInfo online = network(null);
        // Offline with no cache file left, the refresh shows the error layout at once.
        refresh.onRefresh();
        assertEquals(View.VISIBLE, a.findViewById(R.id.network_err_layout).getVisibility());
        network(online);
        a.findViewById(R.id.net_try_agin).performClick();
        waitFor(() -> a.findViewById(R.id.network_err_layout).getVisibility() == View.GONE);
        assertRates(a, "USD");
    }

    @Test
    public void keypadConvertsTheEvaluatedAmountPerChannel() throws Exception {
        MainActivity a = launchAfterConsent();
        // keys leaves the keypad open, and until the update runs the expression is shown exactly
        // as typed.
        PopupWindow pad = keys(a, "7 ÷ 2");
        assertTrue(pad.isShowing());
        assertEquals("7÷2", shown(a, R.id.clac_original_value));
        // After the delayed update the amount becomes 7÷2 = 3.5 and the expression moves to
        // record; the first row converts it with its rate, 3.5 × 7.1742 = 25.1097, shown as 25.11.
        settle();
        assertEquals("3.5", shown(a, R.id.clac_original_value));
        assertEquals("7÷2", shown(a, R.id.record));
        assertEquals("7.1742", row(a, 0, R.id.exchange_item_rate));
        assertEquals("25.11", row(a, 0, R.id.exchange_item_result));
        // The 收起 key closes the keypad.
        keys(a, "收起");
        assertFalse(pad.isShowing());
    }

    @Test
    public void keypadRules() throws Exception {
        MainActivity a = launchAfterConsent();
        // Thirteen digits are typed; the thirteenth is refused with a toast, leaving 123456789012,
        // grouped in threes, and the first row shows 123456789012 × 7.1742 = 885703695729.89.
        keys(a, "1 2 3 4 5 6 7 8 9 0 1 2 3");
        assertEquals("字数不能超过12", ShadowToast.getTextOfLatestToast());
        assertEquals("123,456,789,012", shown(a, R.id.clac_original_value));
        assertEquals("885,703,695,729.89", row(a, 0, R.id.exchange_item_result));
        // 删除 drops the last digit, giving 12,345,678,901; C then clears the amount and the first
        // row's result.
        keys(a, "删除");
        assertEquals("12,345,678,901", shown(a, R.id.clac_original_value));
        keys(a, "C");
        assertEquals("", shown(a, R.id.clac_original_value));
        assertEquals("", row(a, 0, R.id.exchange_item_result));
        // A plain number keeps two decimals; an expression keeps what is typed.
        keys(a, "1 . 2 3 4");
        assertEquals("1.23", shown(a, R.id.clac_original_value));
        keys(a, "+ 2");
        assertEquals("1.23+2", shown(a, R.id.clac_original_value));
        // Operators are not doubled, and = drops a trailing one.
        keys(a, "C 5 + - 3 × =");
        // In 5 + - 3 the minus after the plus is ignored and = drops the trailing ×, so 5+3 = 8
        // and the first row shows 8 × 7.1742 = 57.3936, rounded to 57.39.
        assertEquals("8", shown(a, R.id.clac_original_value));
        assertEquals("57.39", row(a, 0, R.id.exchange_item_result));
        // A digit after = starts a new amount, also once the 0.5 s update has run.
        settle();
        // Were the 8 kept, this would read 84+5.
        keys(a, "4 + 5");
        assertEquals("4+5", shown(a, R.id.clac_original_value));
        settle();
        assertEquals("4+5", shown(a, R.id.record));
        // Appending -10 gives 9 - 10 = -1; a negative amount is refused with a toast and both the
        // amount and the results are cleared.
        keys(a, "- 1 0");
        assertEquals("不能为负,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", shown(a, R.id.clac_original_value));
        assertEquals("", row(a, 0, R.id.exchange_item_result));
    }

    @Test
    public void tappingTheAlipayRowOpensAlipay() throws Exception {
        // Installing the first row's app package makes tapping that row launch it.
        ComponentName alipay = install("com.eg.android.AlipayGphone");
        MainActivity a = launchAfterConsent();
        ((ViewGroup) a.findViewById(R.id.clac_target_list)).getChildAt(0).performClick();
        assertEquals(alipay, shadowOf(a).getNextStartedActivity().getComponent());
    }

    @Test
    public void channelRowsWithoutTheirAppToastOrDoNothing() throws Exception {
        // Only the second row's app is installed: row 0 shows the install toast, and row 1
        // launches its app until the package is removed, after which it toasts too.
        ComponentName wechat = install("com.tencent.mm");
        MainActivity a = launchAfterConsent();
        ViewGroup rows = a.findViewById(R.id.clac_target_list);
        rows.getChildAt(0).performClick();
        assertEquals("请安装支付宝！", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(1).performClick();
        assertEquals(wechat, shadowOf(a).getNextStartedActivity().getComponent());
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
        rows.getChildAt(1).performClick();
        assertEquals("请安装微信！", ShadowToast.getTextOfLatestToast());
        // The third row starts nothing and shows no toast, so the count stays at the two install
        // toasts.
        rows.getChildAt(2).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void tappingABannerOpensItsWebPage() throws Exception {
        MainActivity a = launchAfterConsent();
        ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("外汇牌价说明", web.getStringExtra("title"));
        assertEquals("https://www.safe.gov.cn/", web.getStringExtra("path"));
    }

    @Test
    public void appBannerOpensItsAppOrMarketPageAndOtherTypesNothing() throws Exception {
        MainActivity a = launchAfterConsent();
        // The third banner points at an app: while the package is absent a tap opens its market
        // details page, and once installed a tap opens the app's launcher.
        View app = ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(2);
        app.performClick();
        assertEquals("market://details?id=com.hh.DG11", shadowOf(a).getNextStartedActivity().getDataString());
        ComponentName dg = install("com.hh.DG11");
        app.performClick();
        assertEquals(dg, shadowOf(a).getNextStartedActivity().getComponent());
        // goType 100 matches none of the handled types, so skip starts nothing.
        Banner other = new Banner();
        other.goType = 100;
        a.skipPresenter.skip(other);
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
