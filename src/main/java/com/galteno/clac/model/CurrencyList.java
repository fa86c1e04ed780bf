/*
 * Carries one currency-list answer: the envelope's flags and message, and in obj the currencies to
 * choose from and the one now chosen. Every class here, nested ones too, is Serializable, so the
 * whole tree can go through an ObjectOutputStream as ACache.put does.
 */
package com.galteno.clac.model;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope whose obj holds every selectable currency and the currently selected one.
 */
public class CurrencyList implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from each class's shape; changing a
     * field changes it, and older serialised copies no longer read back.
     */
    public String id;
    public boolean success;
    public String reCode;
    public String message;
    public boolean script;
    private ObjBean obj;

    public ObjBean getObj() {
        return obj;
    }

    public static class ObjBean implements Serializable {

        /**
         * Only its declared type is List; the list actually held must be serializable too for the
         * envelope to be written.
         */
        public List<Currency> voList;
        public CountryRatioVo countryRatioVo;

        /**
         * One selectable currency. ratioIndex is its index letter, "A" to "Z", or "#".
         */
        public static class Currency implements Serializable {

            private String currencyType;
            private String abbreviation;
            private String countryLogo;
            private String ratioIndex;

            public String getCurrencyType() {
                return currencyType;
            }

            public String getAbbreviation() {
                return abbreviation;
            }

            public String getCountryLogo() {
                return countryLogo;
            }

            public String getRatioIndex() {
                return ratioIndex;
            }

            @Override
            public String toString() {
                // Null fields print as the word null.
                return "Currency{" +
                        "currencyType='" + currencyType + '\'' +
                        ", abbreviation='" + abbreviation + '\'' +
                        ", countryLogo='" + countryLogo + '\'' +
                        ", ratioIndex='" + ratioIndex + '\'' +
                        '}';
            }
        }

        /**
         * The selected currency, by its Chinese name and its abbreviation.
         */
        public static class CountryRatioVo implements Serializable {

            private String chinese;
            private String abbreviation;

            public String getChinese() {
                return chinese;
            }

            public String getAbbreviation() {
                return abbreviation;
            }
        }
    }
}
