/*
 * Shows a list screen: the header gets a title and a visible back button, and a RecyclerView gets
 * a layout manager and a lazily built CountryListAdapter. The constructor prepares three things: a
 * lazy binding, a view model for CountryListViewModel obtained through e_2.r, and a lazy adapter;
 * none of them is built until first read. w inflates the layout and replaces the binding lazy. G
 * then reads the binding and adapter and hands a CountryListCollector for this fragment to c_2.H.
 */
package com.galteno.clac.countrylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.k1_2;
import androidx.lifecycle.x0_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import reflection.ClassReferences;

import com.bumptech.glide.e_2;

import countries.CountryListAdapter;
import countries.CountryListCollector;
import countries.CountryListInitializer;
import countries.CountryListViewModel;
import countries.CreationExtrasProducer;
import countries.FactoryProducer;
import countries.ViewModelStoreProducer;

import countrylistui.CountryListBinding;

import intrinsics.KotlinRuntime;

import lazyvalues.LazyValue;
import lazyvalues.SynchronizedLazy;
import lazyvalues.ThreadSafetyMode;

import listeners.FragmentClickListener;

import producers.StoreOwnerProducer;

public final class CountryListFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Final and created on its first getValue in G, so a second view from w still gets the same
     * adapter instance.
     */
    public final SynchronizedLazy adapter;
    /**
     * Not final because w swaps in a new lazy; G reads whichever instance w stored last.
     */
    public SynchronizedLazy binding;
    public final x0_2 viewModel;

    public CountryListFragment() {
        CountryListInitializer function0 = new CountryListInitializer(this, 0);
        // The binding is not built in w. Its first getValue, in G, runs this initializer; w
        // starts a new one for each view it inflates.
        this.binding = new SynchronizedLazy(function0);
        k1_2 objFragment = new k1_2(1, this);
        ThreadSafetyMode[] modes = ThreadSafetyMode.$VALUES;
        LazyValue function02 = KotlinRuntime.lazyValue(new StoreOwnerProducer(objFragment, 1));
        // All three producers share function02, so the view-model store, the creation extras and
        // the factory are all taken from the same lazily produced owner.
        this.viewModel = e_2.r(this, ClassReferences.kotlinClass(CountryListViewModel.class), new ViewModelStoreProducer(function02, 0), new CreationExtrasProducer(function02, 0), new FactoryProducer(this, function02, 0));
        CountryListInitializer function0_2 = new CountryListInitializer(this, 1);
        this.adapter = new SynchronizedLazy(function0_2);
    }

    @Override 
    public final View w(LayoutInflater inflater, ViewGroup container) {
        KotlinRuntime.checkParameterNotNull(inflater, "inflater");
        final View view = inflater.inflate(2131427375, container, false);
        // Replacing the lazy makes the next getValue run the initializer again rather than return
        // a binding cached from an earlier inflate.
        this.binding = new SynchronizedLazy(new CountryListInitializer(this, 0));
        return view;
    }

    @Override 
    public final void G(View view) {
        KotlinRuntime.checkParameterNotNull(view, "view");
        // G reads the binding three times; only the first read runs the initializer, and the other
        // two get the same cached binding, so title, back button and list all come from one
        // binding object.
        TextView tv = ((TextView) ((CountryListBinding) this.binding.getValue()).header.titleView);
        tv.setText(m(2131755048));
        ImageView iv = ((ImageView) ((CountryListBinding) this.binding.getValue()).header.backButton);
        // The back button is shown on this screen.
        iv.setVisibility(View.VISIBLE);
        iv.setOnClickListener(new FragmentClickListener(4, this));
        RecyclerView rv = (((CountryListBinding) this.binding.getValue()).recyclerView);
        rv.getContext();
        rv.setLayoutManager(new LinearLayoutManager(1));
        // The adapter is first built here, on its first getValue.
        rv.setAdapter((CountryListAdapter) this.adapter.getValue());
        // The collector is started last, after the list already has its layout manager and
        // adapter.
        com.bumptech.glide.c_2.H(com.bumptech.glide.c_2.y(this), null, new CountryListCollector(this, null), 3);
    }
}
