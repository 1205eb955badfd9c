/*
 * Keeps the four text views of the layout_table_bottom layout, the only one of these bottom-row
 * bindings with a draws column. inflate builds the layout and hands its root to bind, or bind can
 * be called on an existing view. bind resolves the four IDs in a fixed order and throws on the
 * first one that is missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LayoutTableBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView allGamesTv;

  @NonNull
  public final AppCompatTextView drawsTv;

  @NonNull
  public final AppCompatTextView lossesTv;

  @NonNull
  public final AppCompatTextView winsTv;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private LayoutTableBottomBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView allGamesTv, @NonNull AppCompatTextView drawsTv,
      @NonNull AppCompatTextView lossesTv, @NonNull AppCompatTextView winsTv) {
    this.rootView = rootView;
    this.allGamesTv = allGamesTv;
    this.drawsTv = drawsTv;
    this.lossesTv = lossesTv;
    this.winsTv = winsTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach, so the root has no container layout
    // parameters until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_table_bottom, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id set to the lookup that failed; when drawsTv is absent,
    // allGamesTv has already been found, the block exits at the second check, and the message
    // names drawsTv.
    missingId: {
      id = R.id.allGamesTv;
      AppCompatTextView allGamesTv = ViewBindings.findChildViewById(rootView, id);
      if (allGamesTv == null) {
        break missingId;
      }

      id = R.id.drawsTv;
      AppCompatTextView drawsTv = ViewBindings.findChildViewById(rootView, id);
      if (drawsTv == null) {
        break missingId;
      }

      id = R.id.lossesTv;
      AppCompatTextView lossesTv = ViewBindings.findChildViewById(rootView, id);
      if (lossesTv == null) {
        break missingId;
      }

      id = R.id.winsTv;
      AppCompatTextView winsTv = ViewBindings.findChildViewById(rootView, id);
      if (winsTv == null) {
        break missingId;
      }

      return new LayoutTableBottomBinding((LinearLayoutCompat) rootView, allGamesTv, drawsTv,
          lossesTv, winsTv);
    }
    // The numeric ID becomes its resource name here; an ID unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
