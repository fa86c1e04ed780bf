/*
 * Settings screen with a toolbar and three tappable text entries: about, policy and statement. w
 * inflates fragment_settings, checks that the toolbar and the three entries exist, and stores them
 * in the binding. G then titles the toolbar, shows the back button and gives each of the four
 * controls a SettingClickListener with its own index from 0 to 3. y clears the binding, so G must
 * run between w and y.
 */
package com.galteno.clac.setting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.g_2;

import com.bumptech.glide.c_2;
import com.galteno.clac.R;

import settings.SettingClickListener;

import util.CommonUtils;

import views.ToolbarBinding;

/**
 * 设置片段，包含各设置选项
 */
public final class SettingFragment extends Fragment {
    public g_2 binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void G(View view) {
        CommonUtils.checkParameter(view, "view");
        // 设置页面标题和返回按钮
        ToolbarBinding innerBinding;
        TextView titleText;

        innerBinding = (ToolbarBinding) binding.b;
        titleText = (TextView) innerBinding.title;
        titleText.setText(m(R.string.title_setting));

        innerBinding = (ToolbarBinding) binding.b;
        ImageView backBtn = (ImageView) innerBinding.backButton;
        backBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(new SettingClickListener(this, 0));

        // 设置其他三个选项的点击事件
        ((TextView) binding.d).setOnClickListener(new SettingClickListener(this,1));
        ((TextView) binding.c).setOnClickListener(new SettingClickListener(this,2));
        ((TextView) binding.e).setOnClickListener(new SettingClickListener(this,3));
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        CommonUtils.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // 获取绑定实例并设置视图
        int id = R.id.toolbar;
        View toolbar = c_2.u(view, id);
        if (toolbar != null) {
            // The toolbar is bound as a nested ToolbarBinding, which G uses to reach its title and
            // back button.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbar);
            id = R.id.about;
            TextView aboutBtn = (TextView) c_2.u(view, id);
            if (aboutBtn != null) {
                id = R.id.policy;
                TextView policyBtn = (TextView) c_2.u(view, id);
                if (policyBtn != null) {
                    id = R.id.statement;
                    TextView statementBtn = (TextView) c_2.u(view, id);
                    if (statementBtn != null) {
                        // The root is cast to ConstraintLayout, so fragment_settings must have one
                        // at its top.
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new g_2(root, toolbarBinding,
                                aboutBtn, policyBtn, statementBtn);
                        // 返回绑定的根视图
                        CommonUtils.checkValue(root, "getRoot(...)");
                        return root;
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The method throws rather than returning a
        // partly bound view.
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
