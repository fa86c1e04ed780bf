/*
 * Sets up the window's status bar in onCreate before inflating activity_main, then paints the
 * decor view background in onStart. The status bar gets a white fill, and a light appearance is
 * requested through the InsetsControllerImpl held by a WindowController built around this
 * activity's window, so its icons are drawn dark.
 */
package com.galteno.clac.main;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.galteno.clac.R;

import color.ColorResolver;

import compat.WindowController;

import content.ContextSupport;

import insets.InsetsControllerImpl;

/**
 * 应用的主界面，设置状态栏后加载布局
 */
public final class MainActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏颜色为白色
        getWindow().setStatusBarColor(Color.WHITE);
        Window window = getWindow();
        findViewById(android.R.id.content);
        // The controller wraps this same window, and its impl field is cast to
        // InsetsControllerImpl, so the cast throws at runtime if impl holds any other type.
        WindowController windowController = new WindowController(window);
        // 设置状态栏中icon为深色
        ((InsetsControllerImpl) windowController.impl).setAppearanceLightStatusBars(true);
        // The layout is inflated only after super.onCreate and the status bar styling have run.
        setContentView(R.layout.activity_main);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the background is reapplied on
        // every start, read from the white colour resource through this activity as context.
        View decorView = getWindow().getDecorView();
        Object lock = ContextSupport.lock;
        // 设置窗口背景颜色
        decorView.setBackgroundColor(ColorResolver.getColor(this, R.color.white));
    }
}
