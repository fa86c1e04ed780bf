package com.galteno.clac.api;

import com.galteno.clac.model.About;
import com.galteno.clac.model.AllList;
import com.galteno.clac.model.ContactList;
import com.galteno.clac.model.CurrencyList;
import com.galteno.clac.model.ExchangeRate;
import com.galteno.clac.model.HistoryExchangeRate;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The rate server's calls. Paths are relative to the base URL that MyApplication gives NetModule.
 */
public interface ApiService {

    /**
     * Channel rates of one source currency against 人民币, with the banners.
     *
     * @param currencyType 货币名称 (美元) or its abbreviation (USD)
     */
    @GET("rate/exchangeRate")
    Observable<ExchangeRate> getExchangeRate(@Query("currencyType") String currencyType);

    /**
     * Channel rates of every source currency, cached for offline use.
     */
    @GET("rate/allList")
    Observable<AllList> getAllList();

    @GET("app/about")
    Observable<About> getAbout(@Query("appName") String appName, @Query("version") String version);

    @GET("app/contactList")
    Observable<ContactList> getContactList(@Query("appName") String appName);

    @GET("rate/currencyList")
    Observable<CurrencyList> getCurrencyList();

    /**
     * One date's channel rates with the history series.
     *
     * @param date   unpadded "yyyy-M-d"
     * @param amount 金额, for example "100"
     */
    @GET("rate/history")
    Observable<HistoryExchangeRate> getHistoryExchangeRate(@Query("from") String from, @Query("to") String to,
                                                           @Query("date") String date, @Query("amount") String amount);
}
