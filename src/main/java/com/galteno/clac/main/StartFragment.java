/*
 * Start screen fragment. w inflates fragment_start, looks up five required child views and stores
 * them in a MultiBinding. G then launches StartTask and attaches a StartClickListener to each of
 * two buttons. y clears the binding again. G reads binding without a null check, so it has to run
 * after w and before y.
 */
package com.galteno.clac.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.c_2;
import com.google.android.material.button.MaterialButton;
import com.galteno.clac.R;

import startpage.StartClickListener;
import startpage.StartTask;

import util.CommonUtils;

import views.MultiBinding;

/**
 * 应用启动片段，设置开始、设置按钮
 */
public final class StartFragment extends Fragment {
    public MultiBinding binding;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void G(View view) {
        CommonUtils.checkParameter(view, "view");
        // 启动协程
        c_2.H(c_2.y(this), null, new StartTask(this, null), 3);
        // 设置两个按钮的点击事件
        ((MaterialButton) binding.fourth).setOnClickListener(new StartClickListener(this, 0));
        ((MaterialButton) binding.second).setOnClickListener(new StartClickListener(this, 1));
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        CommonUtils.checkParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_start, container, false);
        // 获取绑定实例并设置视图
        int id = R.id.container;
        ConstraintLayout containerLayout = (ConstraintLayout) c_2.u(view, id);
        if (containerLayout != null) {
            id = R.id.start;
            MaterialButton startBtn = (MaterialButton) c_2.u(view, id);
            if (startBtn != null) {
                id = R.id.title;
                TextView titleText = (TextView) c_2.u(view, id);
                if (titleText != null) {
                    id = R.id.setting;
                    MaterialButton settingBtn = (MaterialButton) c_2.u(view, id);
                    if (settingBtn != null) {
                        id = R.id.subtitle;
                        TextView subtitleText = (TextView) c_2.u(view, id);
                        if (subtitleText != null) {
                            // The inflated root is cast to RelativeLayout, so the top element of
                            // fragment_start has to be one.
                            RelativeLayout root = (RelativeLayout) view;
                            this.binding = new MultiBinding(root, containerLayout,
                                    startBtn, titleText, settingBtn, subtitleText, 3);
                            // 返回绑定的根视图
                            CommonUtils.checkValue(root, "getRoot(...)");
                            return root;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. The stored ID is turned into its resource name
        // for the message, and nothing is bound.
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
