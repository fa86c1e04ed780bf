package com.galteno.clac.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.galteno.clac.app.AppManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen. onCreate sets the layout from getResourcesId, binds the views, joins
 * AppManager and then calls injectModule, initData, initView, setListener and getData in that
 * order, so each hook can use the bound views and what the hooks before it set up.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getResourcesId());
        // Finds the activity's _ViewBinding class, so the layout must be set before this line.
        unbinder = ButterKnife.bind(this);
        AppManager.getAppManager().addActivity(this);
        injectModule();
        initData();
        initView();
        setListener();
        getData();
    }

    /**
     * 布局id
     */
    public abstract int getResourcesId();

    /**
     * 注入依赖. Screens without injected fields keep this default, which does nothing.
     */
    public void injectModule() {
        // Nothing to inject by default.
    }

    /**
     * 初始化数据. Runs after injectModule; does nothing unless a screen overrides it.
     */
    public void initData() {
        // No data to prepare by default.
    }

    /**
     * 初始化控件. Runs after initData; does nothing unless a screen overrides it.
     */
    public void initView() {
        // No views to prepare by default.
    }

    /**
     * 设置监听. Runs after initView; does nothing unless a screen overrides it.
     */
    public void setListener() {
        // No listeners by default.
    }

    /**
     * 获取数据. Runs last in onCreate; does nothing unless a screen overrides it.
     */
    public void getData() {
        // Nothing to load by default.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        AppManager.getAppManager().removeActivity(this);
    }
}
