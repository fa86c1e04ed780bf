/*
 * ButterKnife binding that finds CooperationActivity's back button, title and expandable list by
 * id when it is built. On unbind it clears those fields and drops the activity.
 */
package com.galteno.clac.view;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galteno.clac.R;

public class CooperationActivity_ViewBinding implements Unbinder {
  private CooperationActivity target;

  public CooperationActivity_ViewBinding(CooperationActivity target) {
    // The decor view is the lookup root, so this requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CooperationActivity_ViewBinding(CooperationActivity target, View source) {
    this.target = target;

    // Throws if a required id is absent or its view has a different type. The quoted text names
    // the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.coopreationExpanlistview = Utils.findRequiredViewAsType(source, R.id.coopreation_expanlistview, "field 'coopreationExpanlistview'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    CooperationActivity target = this.target;
    // Unbinding twice throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.titleText = null;
    target.coopreationExpanlistview = null;
  }
}
