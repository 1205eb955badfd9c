/*
 * Binds the expandable text layout to typed fields: a LinearLayout root holding a content text, an
 * expand container, an expand label and an icon. inflate inflates the layout and passes its root
 * to bind. bind resolves the four children in field order and builds the holder, or throws with
 * the name of the first missing id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ExpandTextLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout while expandContainer is a LinearLayoutCompat. They are distinct
   * views, and getRoot() returns only the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final LinearLayoutCompat expandContainer;

  @NonNull
  public final AppCompatTextView expandMoreTv;

  @NonNull
  public final AppCompatImageView icMoreClick;

  private ExpandTextLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView contentTv, @NonNull LinearLayoutCompat expandContainer,
      @NonNull AppCompatTextView expandMoreTv, @NonNull AppCompatImageView icMoreClick) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.expandContainer = expandContainer;
    this.expandMoreTv = expandMoreTv;
    this.icMoreClick = icMoreClick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The addView below does the attaching and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.expand_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandTextLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With several ids absent, only the first in field order is reported: contentTv before
    // expandContainer, expandMoreTv and icMoreClick.
    missingId: {
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, R.id.contentTv);
      if (contentTv == null) {
        id = R.id.contentTv;
        break missingId;
      }

      LinearLayoutCompat expandContainer = ViewBindings.findChildViewById(rootView, R.id.expandContainer);
      if (expandContainer == null) {
        id = R.id.expandContainer;
        break missingId;
      }

      AppCompatTextView expandMoreTv = ViewBindings.findChildViewById(rootView, R.id.expandMoreTv);
      if (expandMoreTv == null) {
        id = R.id.expandMoreTv;
        break missingId;
      }

      AppCompatImageView icMoreClick = ViewBindings.findChildViewById(rootView, R.id.icMoreClick);
      if (icMoreClick == null) {
        id = R.id.icMoreClick;
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ExpandTextLayoutBinding((LinearLayout) rootView, contentTv, expandContainer,
          expandMoreTv, icMoreClick);
    }
    // id always holds the failed lookup here; getResourceName gives a name such as
    // ...:id/icMoreClick for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
