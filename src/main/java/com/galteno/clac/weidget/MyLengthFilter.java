package com.galteno.clac.weidget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.galteno.clac.utils.ToastUitl;

/**
 * Keeps an input at most max characters long. Input that does not fit is cut and a toast says
 * so, as on the main screen's keypad.
 */
public class MyLengthFilter implements InputFilter {

    private final int max;

    /**
     * context is the screen that owns the field; the toast itself goes through ToastUitl, which
     * uses the application context.
     */
    public MyLengthFilter(int max, Context context) {
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // Everything fits: the input is kept as it is.
            return null;
        }
        ToastUitl.showShort("字数不能超过" + max);
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // A surrogate pair is never split: its first half is dropped too.
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
