/*
 * Binds the contest_prizes_layout tree: its LinearLayout root, which is also exposed as
 * prosConsBlock, and one child LinearLayout, prizesBlock. bind has a single lookup, so it throws
 * directly instead of using a labeled block.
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

public final class ContestPrizesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout prizesBlock;

  /**
   * Same object as rootView, because bind takes the root itself for this field.
   */
  @NonNull
  public final LinearLayout prosConsBlock;

  private ContestPrizesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout prizesBlock, @NonNull LinearLayout prosConsBlock) {
    this.rootView = rootView;
    this.prizesBlock = prizesBlock;
    this.prosConsBlock = prosConsBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContestPrizesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestPrizesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contest_prizes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestPrizesLayoutBinding bind(@NonNull View rootView) {
    // If no prizesBlock child exists, the resource name of R.id.prizesBlock becomes the
    // NullPointerException message.
    int id = R.id.prizesBlock;
    LinearLayout prizesBlock = ViewBindings.findChildViewById(rootView, id);
    if (prizesBlock == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here, after prizesBlock was
    // found.
    LinearLayout prosConsBlock = (LinearLayout) rootView;

    return new ContestPrizesLayoutBinding((LinearLayout) rootView, prizesBlock, prosConsBlock);
  }
}
