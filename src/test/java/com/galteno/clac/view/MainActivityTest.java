package com.galteno.clac.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.galteno.clac.AppTest;
import com.galteno.clac.R;
import com.galteno.clac.model.ExchangeRate;
import com.galteno.clac.model.VoListBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.URL;

public class MainActivityTest extends AppTest {

    /**
     * Records consent as an earlier launch did, launches the app and follows the splash to the main
     * screen once its rates are shown.
     */
    static MainActivity launchAfterConsent() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("pk_rate_config", Context.MODE_PRIVATE)
                .edit().putBoolean("agreepolicy", true).commit();
        SplashActivity splash = SplashActivityTest.launch();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        RecyclerView rows = activity.findViewById(R.id.clac_target_list);
        waitFor(() -> rows.getChildCount() > 0);
        return activity;
    }

    static ExchangeRate ask(String path) throws Exception {
        URL url = new URL(System.getProperty("clac.base.url") + path);
        try (InputStreamReader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
            return new Gson().fromJson(reader, ExchangeRate.class);
        }
    }

    @Test
    public void afterConsentShowsTheServersUsdRates() throws Exception {
        MainActivity activity = launchAfterConsent();
        ExchangeRate usd = ask("rate/exchangeRate?currencyType=USD");
        assertEquals("汇率计算器", text(activity.getWindow().getDecorView(), R.id.main_title_text));
        assertEquals(usd.obj.ratioThirdRateVo.originalCurrency, text(activity.getWindow().getDecorView(), R.id.clac_original_text));
        assertEquals(usd.obj.ratioThirdRateVo.targetCurrency, text(activity.getWindow().getDecorView(), R.id.clac_target_text));
        RecyclerView rows = activity.findViewById(R.id.clac_target_list);
        assertEquals(usd.obj.ratioThirdRateVo.voList.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < rows.getChildCount(); i++) {
            VoListBean expected = usd.obj.ratioThirdRateVo.voList.get(i);
            assertEquals(expected.getType(), text(rows.getChildAt(i), R.id.exchange_item_type));
            assertEquals(String.valueOf(expected.getRate()), text(rows.getChildAt(i), R.id.exchange_item_rate));
        }
    }
}
