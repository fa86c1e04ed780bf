/*
 * Shows short toasts through one shared Toast: the first call creates it on the application
 * context, and later calls only change its text and duration before showing it again.
 */
package com.galteno.clac.utils;

import android.widget.Toast;

import com.galteno.clac.app.MyApplication;

public class ToastUitl {
	private static Toast toast;

	private static Toast initToast(CharSequence msg) {
		if (toast == null) {
			toast = Toast.makeText(MyApplication.getApplication(), msg,
					Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
			toast.setDuration(Toast.LENGTH_SHORT);
		}
		return toast;
	}

	public static void showShort(CharSequence msg) {
		initToast(msg).show();
	}

	public static void showShort(int id) {
		initToast(MyApplication.getApplication().getResources().getText(id))
				.show();
	}

}
