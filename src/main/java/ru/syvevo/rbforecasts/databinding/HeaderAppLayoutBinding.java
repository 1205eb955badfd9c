/*
 * Binds the header_app_layout layout, exposing a button, several text views, an icon, a card, a
 * shimmer container, a LinearLayout and a nested InfoBlockAppLayoutBinding for the info child.
 * inflate creates the tree and calls bind. bind resolves nine child ids in order, wraps the info
 * child in its own binding along the way, and only then builds the object through the private
 * constructor. No public field refers to the root; it is reached only through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;

public final class HeaderAppLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAction;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final ImageView iconBk;

  /**
   * A binding rather than a view, built by passing the view found under R.id.info to
   * InfoBlockAppLayoutBinding.bind; callers reach that child's views through it.
   */
  @NonNull
  public final InfoBlockAppLayoutBinding info;

  @NonNull
  public final ShimmerFrameLayout infoShimmer;

  @NonNull
  public final CardView logoCard;

  @NonNull
  public final LinearLayout size;

  @NonNull
  public final TextView sizeTxt;

  @NonNull
  public final TextView title;

  private HeaderAppLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAction, @NonNull TextView descTxt, @NonNull ImageView iconBk,
      @NonNull InfoBlockAppLayoutBinding info, @NonNull ShimmerFrameLayout infoShimmer,
      @NonNull CardView logoCard, @NonNull LinearLayout size, @NonNull TextView sizeTxt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.descTxt = descTxt;
    this.iconBk = iconBk;
    this.info = info;
    this.infoShimmer = infoShimmer;
    this.logoCard = logoCard;
    this.size = size;
    this.sizeTxt = sizeTxt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the header root, not parent, which is what bind
    // must receive.
    View root = inflater.inflate(R.layout.header_app_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAppLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Field names drop the underscores of the layout ids: button_action becomes buttonAction and
      // info_shimmer becomes infoShimmer, so search the layout for the underscored forms.
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.iconBk;
      ImageView iconBk = ViewBindings.findChildViewById(rootView, id);
      if (iconBk == null) {
        break missingId;
      }

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      // The nested bind runs before info_shimmer and the later ids are checked, so anything it
      // throws surfaces ahead of a missing later view of this layout.
      InfoBlockAppLayoutBinding binding_info = InfoBlockAppLayoutBinding.bind(info);

      id = R.id.info_shimmer;
      ShimmerFrameLayout infoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (infoShimmer == null) {
        break missingId;
      }

      id = R.id.logoCard;
      CardView logoCard = ViewBindings.findChildViewById(rootView, id);
      if (logoCard == null) {
        break missingId;
      }

      id = R.id.size;
      LinearLayout size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeTxt;
      TextView sizeTxt = ViewBindings.findChildViewById(rootView, id);
      if (sizeTxt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root of the wrong class is reported
      // only once all nine children are found.
      return new HeaderAppLayoutBinding((ConstraintLayout) rootView, buttonAction, descTxt, iconBk,
          binding_info, infoShimmer, logoCard, size, sizeTxt, title);
    }
    // Example: with info_shimmer absent, the first four ids pass and the nested info binding is
    // built. The message then names package:id/info_shimmer, the underscored id rather than the
    // field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
