/*
 * About screen that shows the app version and starts a load task tied to a view model. The
 * constructor sets up the view model field. w inflates fragment_about and binds the toolbar and
 * four text views. G fills in the toolbar, writes the version name and launches AboutLoadTask. y
 * clears the binding, and because G reads binding without null checks, G must run after w and
 * before y.
 */
package com.galteno.clac.setting.about;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.k1_2;
import androidx.lifecycle.x0_2;

import about.AboutLoadTask;
import about.AboutViewModel;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e_2;
import com.galteno.clac.R;

import lazy.LazyMode;
import lazy.LazyValue;

import listeners.NavigationClickListener;

import producers.OwnerProducer;

import reflect.ClassResolver;

import util.CommonUtils;

import viewmodel.ExtrasProducer;
import viewmodel.FactoryProducer;
import viewmodel.StoreProducer;

import views.MultiBinding;
import views.ToolbarBinding;

/**
 * 关于页面片段
 */
public final class AboutFragment extends Fragment {
    public MultiBinding binding;
    /**
     * Assigned once in the constructor from e_2.r, using AboutViewModel as the resolved class.
     */
    public final x0_2 viewModel;
    public static final int DEFAULT_VALUE = 0;

    public AboutFragment() {
        // 延迟获取 ViewModel 实例
        k1_2 factory = new k1_2(4, this);
        LazyMode[] modes = LazyMode.$VALUES;
        // A single owner, wrapped by CommonUtils.lazyOf, is shared by the store, extras and
        // factory producers, so all three draw on the same source.
        LazyValue owner = CommonUtils.lazyOf(new OwnerProducer(factory, 4));
        this.viewModel = e_2.r(this, ClassResolver.resolve(AboutViewModel.class), new StoreProducer(owner, 3), new ExtrasProducer(owner, 3), new FactoryProducer(this, owner, 3));
    }

    @Override
    public final void G(View view) {
        CommonUtils.checkParameter(view, "view");
        // 设置页面标题和返回按钮
        ToolbarBinding innerBinding;
        TextView titleText;
        ImageView backBtn;

        innerBinding = (ToolbarBinding) binding.first;
        titleText = (TextView) innerBinding.title;
        titleText.setText(m(R.string.title_about));

        innerBinding = (ToolbarBinding) binding.first;
        backBtn = (ImageView) innerBinding.backButton;
        backBtn.setVisibility(View.VISIBLE);
        // Code 6 is passed together with this fragment. The policy and cooperation screens pass 5
        // and 7 to the same listener class.
        backBtn.setOnClickListener(new NavigationClickListener(6, this));

        // 展示当前版本
        ((TextView) binding.third).setText(CommonUtils.getVersionName());
        // 启动协程
        c_2.H(c_2.y(this), null, new AboutLoadTask(this, null), 3);
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        CommonUtils.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        // 获取绑定实例并设置视图
        int id = R.id.toolbar;
        View toolbar = c_2.u(view, id);
        if (toolbar != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
            id = R.id.check;
            TextView checkBtn = (TextView) c_2.u(view, id);
            if (checkBtn != null) {
                id = R.id.contact;
                TextView contactBtn = (TextView) c_2.u(view, id);
                if (contactBtn != null) {
                    id = R.id.copy;
                    TextView copyBtn = (TextView) c_2.u(view, id);
                    if (copyBtn != null) {
                        id = R.id.title;
                        TextView subtitleText = (TextView) c_2.u(view, id);
                        if (subtitleText != null) {
                            // The root is cast to LinearLayout and passed with the toolbar
                            // binding, the four text views and 1. StartFragment uses the same
                            // binding class with 3.
                            this.binding = new MultiBinding((LinearLayout) view, toolbarBinding,
                                    checkBtn, contactBtn, copyBtn, subtitleText, 1);
                            // 返回绑定的根视图
                            LinearLayout root = binding.getRoot();
                            CommonUtils.checkValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }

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
