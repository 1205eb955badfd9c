/*
 * Binds preview_tab_basic_info_watch_match_item, a ConstraintLayout root containing a separator
 * View, a CardView, an ImageView and a TextView. PreviewTabBasicInfoBinding calls bind on one of
 * its own child views, and inflate can also create the layout on its own. bind resolves the four
 * children in order and throws a NullPointerException naming the first id it does not find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class PreviewTabBasicInfoWatchMatchItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name, separator, as PersonalMatchItemBinding; each bind searches only under
   * its own root, so the two lookups do not meet.
   */
  @NonNull
  public final View separator;

  /**
   * Typed as CardView; the assignment in bind throws ClassCastException if the view with id
   * watch_match has another class.
   */
  @NonNull
  public final CardView watchMatch;

  @NonNull
  public final ImageView watchMatchIcon;

  @NonNull
  public final TextView watchMatchLabel;

  private PreviewTabBasicInfoWatchMatchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View separator, @NonNull CardView watchMatch, @NonNull ImageView watchMatchIcon,
      @NonNull TextView watchMatchLabel) {
    this.rootView = rootView;
    this.separator = separator;
    this.watchMatch = watchMatch;
    this.watchMatchIcon = watchMatchIcon;
    this.watchMatchLabel = watchMatchLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabBasicInfoWatchMatchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabBasicInfoWatchMatchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.preview_tab_basic_info_watch_match_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabBasicInfoWatchMatchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order separator, watch_match, watch_match_icon, watch_match_label decides which id the
    // exception names when several are absent.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.watch_match;
      CardView watchMatch = ViewBindings.findChildViewById(rootView, id);
      if (watchMatch == null) {
        break missingId;
      }

      id = R.id.watch_match_icon;
      ImageView watchMatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchMatchIcon == null) {
        break missingId;
      }

      id = R.id.watch_match_label;
      TextView watchMatchLabel = ViewBindings.findChildViewById(rootView, id);
      if (watchMatchLabel == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null; the root cast throws
      // ClassCastException if it is not a ConstraintLayout.
      return new PreviewTabBasicInfoWatchMatchItemBinding((ConstraintLayout) rootView, separator,
          watchMatch, watchMatchIcon, watchMatchLabel);
    }
    // Reached only through a break, with id holding the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
