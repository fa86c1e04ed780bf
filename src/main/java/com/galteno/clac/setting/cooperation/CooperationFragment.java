/*
 * Cooperation screen that lists entries in a RecyclerView. The constructor prepares a view model
 * and wraps adapter creation in a SyncLazy whose value G reads. w inflates fragment_cooperation
 * and binds the list and toolbar. G sets up the toolbar, gives the list a layout manager and the
 * adapter, then launches CooperationLoadTask. y clears the binding, so G must run after w and
 * before y.
 */
package com.galteno.clac.setting.cooperation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.k1_2;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.LazyInitializer;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.galteno.clac.R;

import cooperation.CooperationAdapter;
import cooperation.CooperationLoadTask;
import cooperation.CooperationViewModel;

import lazy.LazyMode;
import lazy.LazyValue;
import lazy.SyncLazy;

import listeners.NavigationClickListener;

import producers.OwnerProducer;

import reflect.ClassResolver;

import util.CommonUtils;

import viewmodel.ExtrasProducer;
import viewmodel.FactoryProducer;
import viewmodel.StoreProducer;

import views.ToolbarBinding;

/**
 * 合作页面
 */
public final class CooperationFragment extends Fragment {
    public d_2 binding;
    public final x0_2 viewModel;
    /**
     * Built in the constructor from a LazyInitializer with code 8 and this fragment, and read in G
     * through getValue().
     */
    public final SyncLazy adapter;
    public static final int DEFAULT_VALUE = 0;

    public CooperationFragment() {
        // 延迟获取 ViewModel 实例
        k1_2 factory = new k1_2(5, this);
        LazyMode[] modes = LazyMode.$VALUES;
        LazyValue owner = CommonUtils.lazyOf(new OwnerProducer(factory, 5));
        // The owner and the store, extras and factory producers follow the same pattern as
        // AboutFragment, using codes 5 and 4 where that screen uses 4 and 3.
        this.viewModel = e_2.r(this, ClassResolver.resolve(CooperationViewModel.class), new StoreProducer(owner, 4), new ExtrasProducer(owner, 4), new FactoryProducer(this, owner, 4));
        LazyInitializer callback = new LazyInitializer(8, this);
        this.adapter = new SyncLazy(callback);
    }

    @Override
    public final void G(View view) {
        CommonUtils.checkParameter(view, "view");
        // 设置页面标题和返回按钮
        ToolbarBinding innerBinding;
        TextView titleText;
        ImageView backBtn;

        innerBinding = (ToolbarBinding) binding.d;
        titleText = (TextView) innerBinding.title;
        titleText.setText(m(R.string.title_cooperation));

        innerBinding = (ToolbarBinding) binding.d;
        backBtn = (ImageView) innerBinding.backButton;
        backBtn.setVisibility(View.VISIBLE);
        // Code 7 is passed with this fragment to the listener shared with the policy and about
        // screens.
        backBtn.setOnClickListener(new NavigationClickListener(7, this));

        // 设置列表
        RecyclerView recyclerView = (RecyclerView) binding.c;
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        // The lazy value is cast to CooperationAdapter before it is attached, so a value of any
        // other type fails here.
        CooperationAdapter adapter = (CooperationAdapter) this.adapter.getValue();
        recyclerView.setAdapter(adapter);

        // 启动协程
        c_2.H(c_2.y(this), null, new CooperationLoadTask(this, null), 3);
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        CommonUtils.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_cooperation, container, false);

        // 获取绑定实例并设置视图
        int id = R.id.companyRecyclerView;
        RecyclerView recyclerView = (RecyclerView) c_2.u(view, id);
        if (recyclerView != null) {
            id = R.id.toolbar;
            View toolbar = c_2.u(view, id);
            if (toolbar != null) {
                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
                // The RecyclerView is passed before the toolbar binding, the reverse of
                // PolicyFragment, and G reads them back as binding.c and binding.d.
                binding = new d_2((LinearLayout) view, recyclerView, toolbarBinding, 13);
                // 返回绑定的根视图
                LinearLayout root = binding.x();
                CommonUtils.checkValue(root, "getRoot(...)");
                return root;
            }
        }

        // Reached only when a lookup returned null, and the exception message names the missing
        // ID.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void y() {
        D = true;
        // 清除绑定引用
        this.binding = null;
    }
}
