/*
 * Binds the size_app_layout layout, a LinearLayout root with one required TextView, sizeTxt. The
 * inflate methods build the layout and hand its root to bind, which either returns a binding
 * holding both views or throws, naming the missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class SizeAppLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sizeTxt;

  private SizeAppLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView sizeTxt) {
    this.rootView = rootView;
    this.sizeTxt = sizeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout's own root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.size_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeAppLayoutBinding bind(@NonNull View rootView) {
    // id is set before the single lookup so that, if sizeTxt is absent, the code after the block
    // can report R.id.sizeTxt by name.
    int id;
    missingId: {
      id = R.id.sizeTxt;
      TextView sizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (sizeTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws a ClassCastException.
      return new SizeAppLayoutBinding((LinearLayout) rootView, sizeTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
