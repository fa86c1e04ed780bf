/*
 * Checks that CalcUtil.getValue evaluates expressions written with × and ÷, groups thousands with
 * commas, keeps at most two decimals (with a precision toast when it cuts), returns an empty
 * string with an error toast for a malformed expression, and still uses a decimal point under a
 * German locale.
 */
package com.galteno.clac.utils;

import static org.junit.Assert.assertEquals;

import com.galteno.clac.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class CalcUtilTest extends AppTest {

    @Test
    public void expressionsAreEvaluatedInDecimalsAndFormatted() {
        assertEquals("3.5", CalcUtil.getValue("7÷2"));
        assertEquals("7", CalcUtil.getValue("1+2×3"));
        assertEquals("10,000,000", CalcUtil.getValue("5000000×2"));
        assertEquals("0.33", CalcUtil.getValue("1÷3"));
        assertEquals("只能精确到小数点后两位哦!", ShadowToast.getTextOfLatestToast());
        assertEquals("", CalcUtil.getValue("12+"));
        assertEquals("算数公式错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void formattingKeepsTheDecimalPointInAnyLocale() {
        assertEquals("1,234.5", CalcUtil.getValue("1234.5"));
    }
}
