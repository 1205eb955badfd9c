/*
 * Gives typed access to the views of the bookmaker_detail_header layout, whose root is a
 * MaterialCardView holding a shimmer container, a logo, header images, an action button, a
 * gradient view, a constraint container and a text view. An inflate method builds the view tree
 * and passes it to bind, and bind can also be called on a view inflated elsewhere. bind resolves
 * nine child views by ID in a fixed order. The binding is created only when all nine are found;
 * otherwise it throws, naming the first absent view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class BookmakerDetailHeaderBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root view to MaterialCardView, so the layout
   * root must be that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShimmerFrameLayout bookmakerItemShimmer;

  @NonNull
  public final ImageView bookmakerLogo;

  @NonNull
  public final MaterialButton buttonAction;

  /**
   * Declared as plain View, so a view of any type carrying this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View gradient;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView headerImageSupport;

  @NonNull
  public final ImageView headerImg;

  @NonNull
  public final ImageView rbRecommend;

  @NonNull
  public final TextView txtMinDep;

  private BookmakerDetailHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ShimmerFrameLayout bookmakerItemShimmer, @NonNull ImageView bookmakerLogo,
      @NonNull MaterialButton buttonAction, @NonNull View gradient,
      @NonNull ConstraintLayout headerContainer, @NonNull ImageView headerImageSupport,
      @NonNull ImageView headerImg, @NonNull ImageView rbRecommend, @NonNull TextView txtMinDep) {
    this.rootView = rootView;
    this.bookmakerItemShimmer = bookmakerItemShimmer;
    this.bookmakerLogo = bookmakerLogo;
    this.buttonAction = buttonAction;
    this.gradient = gradient;
    this.headerContainer = headerContainer;
    this.headerImageSupport = headerImageSupport;
    this.headerImg = headerImg;
    this.rbRecommend = rbRecommend;
    this.txtMinDep = txtMinDep;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmakerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout root itself; attaching
    // is done by hand below, and a non-null parent is still used for the root's layout params.
    View root = inflater.inflate(R.layout.bookmaker_detail_header, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakerDetailHeaderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is updated before each lookup so that a break from any check leaves the ID of the view
      // that was not found, which the code after the block turns into the error message.
      id = R.id.bookmakerItemShimmer;
      ShimmerFrameLayout bookmakerItemShimmer = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerItemShimmer == null) {
        break missingId;
      }

      id = R.id.bookmakerLogo;
      ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      // The layout ID is button_action while the field is buttonAction; a change to the ID in the
      // layout must be matched in this lookup, not in the field name.
      id = R.id.button_action;
      MaterialButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      // Same pattern as button_action: the lookup uses the layout ID header_container, and the
      // result is stored as headerContainer.
      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerImageSupport;
      ImageView headerImageSupport = ViewBindings.findChildViewById(rootView, id);
      if (headerImageSupport == null) {
        break missingId;
      }

      id = R.id.headerImg;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      id = R.id.rbRecommend;
      ImageView rbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = R.id.txtMinDep;
      TextView txtMinDep = ViewBindings.findChildViewById(rootView, id);
      if (txtMinDep == null) {
        break missingId;
      }

      // All nine views were found; the cast to MaterialCardView throws ClassCastException if the
      // layout root has another type.
      return new BookmakerDetailHeaderBinding((MaterialCardView) rootView,
          bookmakerItemShimmer, bookmakerLogo, buttonAction, gradient, headerContainer,
          headerImageSupport, headerImg, rbRecommend, txtMinDep);
    }
    // Only reached by a break, so id is the first ID whose lookup returned null; its resource name
    // is put into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
