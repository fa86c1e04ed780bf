/*
 * Subclasses e_2 and overrides Q: it first passes the glide argument to
 * Preconditions.checkParameterNotNull, then gives builder.i a new ComponentFactory created with 0.
 */
package com.galteno.clac.utils;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.e_2;
import com.bumptech.glide.k_2;

import checks.Preconditions;
import loader.ComponentFactory;

public final class GlideUtilsFile extends e_2 {
    // Registers the app's component factory with Glide.
    @Override
    public final void Q(Context context, b_2 glide, k_2 builder) {
        Preconditions.checkParameterNotNull(glide, "glide");
        builder.i(new ComponentFactory(0));
    }
}
