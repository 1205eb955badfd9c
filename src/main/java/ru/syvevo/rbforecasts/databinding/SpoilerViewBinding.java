/*
 * Exposes the views of the spoiler_view layout: a header with icon and title, a start border view,
 * and an ExpandableLayout body holding a LinearLayout content area, all under a ConstraintLayout
 * root. Inflating always ends in bind, which resolves the six required children in a fixed order.
 * It constructs the binding only when every one is present. The first missing id stops the search
 * and raises a NullPointerException carrying that id's resource name.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.contentexpand.expandablelayout.ExpandableLayout;

@SuppressWarnings("unused")
public final class SpoilerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bodyContent;

  /**
   * The ExpandableLayout and the LinearLayout bodyContent are looked up separately from the root,
   * so each is reachable directly without walking the hierarchy.
   */
  @NonNull
  public final ExpandableLayout bodyView;

  @NonNull
  public final View borderStartView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  private SpoilerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bodyContent, @NonNull ExpandableLayout bodyView,
      @NonNull View borderStartView, @NonNull ConstraintLayout header, @NonNull ImageView icon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyContent = bodyContent;
    this.bodyView = bodyView;
    this.borderStartView = borderStartView;
    this.header = header;
    this.icon = icon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpoilerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpoilerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params; attaching is left to the
    // addView call below when attachToParent is true.
    View root = inflater.inflate(R.layout.spoiler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpoilerViewBinding bind(@NonNull View rootView) {
    int id;
    // Order decides what is reported: bodyContent is checked first, so if bodyContent and
    // titleText are both absent only bodyContent is named.
    missingId: {
      id = R.id.bodyContent;
      LinearLayout bodyContent = ViewBindings.findChildViewById(rootView, id);
      if (bodyContent == null) {
        break missingId;
      }

      id = R.id.bodyView;
      // The lookup's return type comes from this declaration, so a view with this id but of
      // another class fails with ClassCastException rather than returning null.
      ExpandableLayout bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.borderStartView;
      // Typed as plain View, so a view of any class carrying this id satisfies the lookup.
      View borderStartView = ViewBindings.findChildViewById(rootView, id);
      if (borderStartView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All six children have been found at this point; the cast requires the layout root to be a
      // ConstraintLayout.
      return new SpoilerViewBinding((ConstraintLayout) rootView, bodyContent, bodyView,
          borderStartView, header, icon, titleText);
    }
    // Converts the id that failed into its resource name so the exception names the view rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
