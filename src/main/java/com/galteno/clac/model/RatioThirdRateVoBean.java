/*
 * Serializable holder with original and target variants of a currency string, a country logo
 * string and an abbreviation, plus a list of VoListBean values. AllList, ExchangeRate and
 * HistoryExchangeRate all reuse it. Its toString prints every field in declaration order.
 */
package com.galteno.clac.model;

import java.io.Serializable;
import java.util.List;

public class RatioThirdRateVoBean implements Serializable {

    public String originalCurrency;
    public String targetCurrency;
    public String originalCountryLogo;
    public String targetCountryLogo;
    public String originalAbbreviation;
    public String targetAbbreviation;
    public List<VoListBean> voList;
    @Override
    public String toString() {
        return "RatioThirdRateVoBean{" +
                "originalCurrency='" + originalCurrency + '\'' +
                ", targetCurrency='" + targetCurrency + '\'' +
                ", originalCountryLogo='" + originalCountryLogo + '\'' +
                ", targetCountryLogo='" + targetCountryLogo + '\'' +
                ", originalAbbreviation='" + originalAbbreviation + '\'' +
                ", targetAbbreviation='" + targetAbbreviation + '\'' +
                ", voList=" + voList +
                '}';
    }



}
