/*
 * Sets up a home screen: its header shows a title and two visible action texts, a second binding
 * provides a currency list and a clickable text, and three collectors are started. w inflates the
 * layout, requires a Barrier and a header container by ID, wraps them in binding, and builds
 * pickerBinding from the same root. G reads both bindings through KotlinRuntime.checkNotNull, so
 * it relies on w having run, and y sets both back to null. The view model comes from e_2.r for
 * HomeViewModel, using producers that share one lazy owner, and the CurrencyAdapter is built on
 * its first read in G.
 */
package com.galteno.clac.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.d_2;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.k1_2;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import reflection.ClassReferences;

import com.bumptech.glide.e_2;
import com.galteno.clac.R;

import countries.CreationExtrasProducer;
import countries.FactoryProducer;
import countries.ViewModelStoreProducer;

import viewbinding.HeaderBinding;

import historyui.FragmentCallback;
import historyui.TextViewClickListener;

import homeui.CurrencyAdapter;
import homeui.HomeClickListener;
import homeui.HomeEventsCollector;
import homeui.HomeListCollector;
import homeui.HomeStateCollector;
import homeui.HomeViewModel;

import fragmentutils.FragmentCallbacks;

import initializers.FragmentInitializer;

import intrinsics.KotlinRuntime;

import lazyvalues.LazyValue;
import lazyvalues.SynchronizedLazy;
import lazyvalues.ThreadSafetyMode;

import producers.StoreOwnerProducer;

public final class HomeFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in w from the inflated root and cleared in y.
     */
    public d_2 binding;
    public final SynchronizedLazy adapter;
    /**
     * Built in w from binding's root; it holds the list and a clickable text, and it lives and
     * dies with binding.
     */
    public com.google.android.material.datepicker.d_2 pickerBinding;
    public final x0_2 viewModel;

    public HomeFragment() {
        k1_2 objFragment = new k1_2(3, this);
        ThreadSafetyMode[] modes = ThreadSafetyMode.$VALUES;
        LazyValue function0 = KotlinRuntime.lazyValue(new StoreOwnerProducer(objFragment, 3));
        // The store, extras and factory producers share function0, so all three draw on one lazily
        // produced owner.
        this.viewModel = e_2.r(this, ClassReferences.kotlinClass(HomeViewModel.class), new ViewModelStoreProducer(function0, 2), new CreationExtrasProducer(function0, 2), new FactoryProducer(this, function0, 2));
        FragmentInitializer function0_2 = new FragmentInitializer(5, this);
        // The adapter is only wrapped here; FragmentInitializer runs on the first getValue in G.
        this.adapter = new SynchronizedLazy(function0_2);
    }

    @Override 
    public final void G(View view) {
        KotlinRuntime.checkParameterNotNull(view, "view");
        d_2 binding = this.binding;
        KotlinRuntime.checkNotNull(binding);
        TextView tv = ((TextView) ((HeaderBinding) binding.d).titleView);
        tv.setText(m(2131755057));
        d_2 binding_2 = this.binding;
        KotlinRuntime.checkNotNull(binding_2);
        // Both header actions are made visible, and each gets its own text and
        // click listener.
        TextView tv_2 = ((TextView) ((HeaderBinding) binding_2.d).primaryActionView);
        tv_2.setVisibility(View.VISIBLE);
        // Each header action is shown, labelled from its own string resource and given its own
        // listener, and the two listeners are of different types.
        tv_2.setText(m(2131755180));
        tv_2.setOnClickListener(new HomeClickListener(this, 0));
        d_2 binding_3 = this.binding;
        KotlinRuntime.checkNotNull(binding_3);
        TextView tv_3 = ((TextView) ((HeaderBinding) binding_3.d).secondaryActionView);
        tv_3.setVisibility(View.VISIBLE);
        // The same string resource serves as HistoryFragment's header title.
        tv_3.setText(m(2131755055));
        // The listener receives the action view itself; HistoryFragment builds the same type with
        // 0 instead of 1.
        tv_3.setOnClickListener(new TextViewClickListener(this, tv_3, 1));
        com.google.android.material.datepicker.d_2 pickerBinding = this.pickerBinding;
        KotlinRuntime.checkNotNull(pickerBinding);
        ((TextView) pickerBinding.e).setOnClickListener(new HomeClickListener(this, 1));
        com.google.android.material.datepicker.d_2 pickerBinding_2 = this.pickerBinding;
        KotlinRuntime.checkNotNull(pickerBinding_2);
        RecyclerView rv = ((RecyclerView) pickerBinding_2.b);
        rv.getContext();
        rv.setLayoutManager(new LinearLayoutManager(1));
        // Same adapter type as HistoryFragment's list, but each fragment owns its own lazily built
        // instance.
        rv.setAdapter((CurrencyAdapter) this.adapter.getValue());
        // All three collectors are started only after header, list and click handlers are
        // configured, and each receives this fragment.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.y(this), null, new HomeStateCollector(this, null), 3);
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.y(this), null, new HomeListCollector(this, null), 3);
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.y(this), null, new HomeEventsCollector(this, null), 3);
        // HistoryFragment registers the same callback type with 0 instead of 1.
        FragmentCallbacks.register(this, new FragmentCallback(1, this));
    }

    @Override 
    public final View w(LayoutInflater inflater, ViewGroup container) {
        KotlinRuntime.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(2131427377, container, false);
        // i tracks the ID being looked up, so a failed lookup below reports that view by name.
        int i = R.id.activityConstraint;
        Barrier barrier = (Barrier)com.bumptech.glide.c_2.u(view, R.id.activityConstraint);
        if (barrier != null) {
            i = R.id.top;
            View view_2 = com.bumptech.glide.c_2.u(view, R.id.top);
            if (view_2 != null) {
                HeaderBinding b3 = HeaderBinding.bind(view_2);
                // binding is built only after both required views are found; the root is the
                // inflated view cast to ConstraintLayout.
                this.binding = new d_2((ConstraintLayout)view, barrier, b3, 14);
                // pickerBinding must be built after binding, because it is created from binding's
                // root.
                this.pickerBinding = com.google.android.material.datepicker.d_2.a(this.binding.y());
                d_2 binding = this.binding;
                KotlinRuntime.checkNotNull(binding);
                ConstraintLayout constraintLayout = binding.y();
                KotlinRuntime.checkExpressionNotNull(constraintLayout, "getRoot(...)");
                return constraintLayout;
            }
        }
        // Example: if the Barrier lookup returns null, i still holds R.id.activityConstraint, and
        // the thrown message ends with that resource's name.
        String s = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    @Override 
    public final void y() {
        D = true;
        // After both fields are cleared, G must not run again until w has set them anew.
        this.binding = null;
        this.pickerBinding = null;
    }
}
