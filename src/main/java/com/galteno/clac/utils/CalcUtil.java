package com.galteno.clac.utils;

import android.text.TextUtils;
import android.util.Log;

import bsh.EvalError;
import bsh.Interpreter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public class CalcUtil {


    public static boolean calculateDate(long nowDate, String previousDate) {
        long days = 0;
        try {

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d\u00a0H:m:s");
            calendar.setTime(simpleDateFormat.parse(previousDate + "\u00a000:00:00"));
            Log.d("post", "calendar " + calendar.getTime());
            long previousTime = calendar.getTimeInMillis();
            // Whole days, rounded down: 30 days and 23 hours counts as 30, and tomorrow as -1.
            days = Math.floorDiv(nowDate - previousTime, 24 * 60 * 60 * 1000L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If parsing fails, days stays 0 and the check returns true.
        if ((days >= 0) && (days <= 30)) {
            return true;
        }
        return false;
    }


    /**
     * 获取指定年月有多少天
     *
     * @param year  年
     * @param month 月
     * @return 天数
     */
    public static int getDay(int year, int month) {
        boolean isLeap = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12: {
                return 31;
            }
            case 2:
                return isLeap?29:28;
            // Months 4, 6, 9 and 11, and any value outside 1–12, return 30.
            default:
        }
        return 30;

    }


    /**
     * @param str
     * @return string z中的实际算式的计算结果字符串
     * @des js的eval("4*(9-8)")方法
     */
    public static String getRs(String str) {
        Interpreter interpreter = new Interpreter();

        Number rs;
        try {
            String sf = filterExp(str);

            rs = (Number) interpreter.eval(sf);
        } catch (EvalError e) {
            e.printStackTrace();
            // getValue compares against this exact text, so both must change together.
            return "算数公式错误";
        }
        // A large result such as 1.0E7 comes back in E notation. getValue expands it.
        return rs.doubleValue() + "";
    }


    /**
     * 把算式中不带小数点的数字补上".0"，使计算按小数进行
     *
     * @param rexp
     * @return
     */
    public static String filterExp(String rexp) {
        // '.' is checked separately below because the class "+-/" is a range from '+' to '/'. That
        // range contains '+', ',', '-', '.' and '/'.
        // The leading space puts the first character at index 1; the final replaceAll removes it.
        String[] charArr = (" " + rexp).split("");
        int point = 0;
        for (int i = 1; i < charArr.length; i++) {
            String cur = charArr[i];
            if (cur.matches("[+-/()*]") && !cur.equals(".")) {
                String sub = rexp.substring(point, i - 1);
                if (sub.trim().length() > 0 && sub.indexOf(".") < 0) {
                    charArr[i - 1] += ".0";
                }
                point = i;
            }
        }
        return Arrays.toString(charArr).replaceAll("[\\[\\], ]", "");
    }


    public static boolean hasOperationChar(String content) {
        boolean b = content.contains("×") | content.contains("÷") | content.contains("+");
        b = b | (content.contains("-"));
        return b;
    }

    public static boolean endWithOperationChar(String content) {
        boolean b = content.endsWith("×") | content.endsWith("÷") | content.endsWith("+");
        b = b | (content.endsWith("-"));
        return b;
    }


    /**
     * An empty string returns true. '.' is not a digit, so decimals go through the interpreter.
     */
    public static boolean onlyNumber(String content) {
        for (int i = 0; i < content.length(); i++) {
            char c = content.charAt(i);
            if (c < '0' || c > '9')  //最简单的设定哈
            {
                return false;
            }
        }
        return true;
    }

    public static String format(String num) {
        DecimalFormat df = new DecimalFormat("#,###.##", DecimalFormatSymbols.getInstance(Locale.US)); // 千分位分隔，最多保留两位小数
        String pnum = "";

        try {
            // Read and written with '.' as the decimal point and ',' as the grouping that callers
            // strip, whatever the device locale. If parsing fails, an empty string is returned.
            pnum = df.format(NumberFormat.getInstance(Locale.US).parse(num));
        } catch (ParseException e) {
        }


        return pnum;
    }

    public static String formatDot(String num) {
        // For example, 0.456 gives ".46" and 3 gives "3".
        DecimalFormat df = new DecimalFormat(".##"); // 最多保留两位小数，整数部分为0时省略
        String pnum = "";
        try {
            pnum = df.format(NumberFormat.getInstance(Locale.US).parse(num));
        } catch (ParseException e) {
        }

        return pnum;
    }




    public static String getValue(String result) {
        if (TextUtils.isEmpty(result))return "";
        // 去掉千分位逗号

        String value = result.replaceAll(",","");
        // 如果包含非数字字符，按算式计算
        if (!CalcUtil.onlyNumber(value)) {
            // The display symbols × and ÷ are mapped to * and / before evaluation.
            value = CalcUtil.getRs(value.replaceAll("×", "*").replaceAll("÷", "/"));

        }

        // 算数运算式错误
        if ("算数公式错误".equals(value)) {
            ToastUitl.showShort("算数公式错误");
            return "";
        }

        // 不能为负数
        if (Double.valueOf(value) < 0) {
            ToastUitl.showShort("不能为负,请重新输入");
            return "";
        }
        //有时候会出现带 E
        if (value.contains("e") | value.contains("E")) {
            // For example, "1.0E7" becomes "10000000".
            value = new BigDecimal(value).toPlainString();
        }
        // 顶多保留两位小数
        if (value.contains(".")) {
            // This only warns. format then rounds to two places, for example 1234.567 to
            // "1,234.57".
            if ((value.length() - value.indexOf(".") - 1) > 2) {
                ToastUitl.showShort("只能精确到小数点后两位哦!");
            }

        }
        value = CalcUtil.format(value);
        Log.d("post", "value : " + value);



        return value;
    }
}
