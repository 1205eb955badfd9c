/*
 * Binds the view_compact_matches_form layout, a LinearLayout root holding five child views found
 * by IDs match1 to match5. The container field is the root itself, so container and getRoot refer
 * to the same object. inflate produces the tree and passes it to bind, which returns an immutable
 * holder or throws for the first missing match view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class ViewCompactMatchesFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The five match fields are plain View references with no nested binding, unlike the same-named
   * fields of ViewMatchesFormBinding.
   */
  @NonNull
  public final View match1;

  @NonNull
  public final View match2;

  @NonNull
  public final View match3;

  @NonNull
  public final View match4;

  @NonNull
  public final View match5;

  private ViewCompactMatchesFormBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull View match1, @NonNull View match2,
      @NonNull View match3, @NonNull View match4, @NonNull View match5) {
    this.rootView = rootView;
    this.container = container;
    this.match1 = match1;
    this.match2 = match2;
    this.match3 = match3;
    this.match4 = match4;
    this.match5 = match5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCompactMatchesFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCompactMatchesFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_compact_matches_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCompactMatchesFormBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all five match views exist.
      LinearLayout container = (LinearLayout) rootView;

      // Lookups run from match1 through match5. If match3 is absent, id is R.id.match3 at the
      // break, and match4 and match5 are not searched.
      id = R.id.match1;
      View match1 = ViewBindings.findChildViewById(rootView, id);
      if (match1 == null) {
        break missingId;
      }

      id = R.id.match2;
      View match2 = ViewBindings.findChildViewById(rootView, id);
      if (match2 == null) {
        break missingId;
      }

      id = R.id.match3;
      View match3 = ViewBindings.findChildViewById(rootView, id);
      if (match3 == null) {
        break missingId;
      }

      id = R.id.match4;
      View match4 = ViewBindings.findChildViewById(rootView, id);
      if (match4 == null) {
        break missingId;
      }

      id = R.id.match5;
      View match5 = ViewBindings.findChildViewById(rootView, id);
      if (match5 == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, yielding the same object already passed
      // as container.
      return new ViewCompactMatchesFormBinding((LinearLayout) rootView, container, match1, match2,
          match3, match4, match5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
