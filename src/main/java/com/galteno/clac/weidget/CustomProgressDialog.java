package com.galteno.clac.weidget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.galteno.clac.R;

import javax.inject.Inject;

/**
 * Small loading dialog with a spinner and 加载中... . A touch outside does not dismiss it; the
 * screens close it themselves when their request ends.
 */
public class CustomProgressDialog extends Dialog {

    @Inject
    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_progress_dialog);
        if (getWindow() != null) {
            // The layout draws its own dark box, so the window itself stays clear.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCanceledOnTouchOutside(false);
    }
}
