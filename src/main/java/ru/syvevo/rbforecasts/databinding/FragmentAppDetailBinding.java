/*
 * Holds typed references to the views of the fragment_app_detail layout, whose root is a
 * CoordinatorLayout, so callers reach each view without repeated id searches. Callers get an
 * instance either from inflate, which builds the layout and hands its root to bind, or from bind
 * on a root that is already inflated. bind resolves thirteen ids in a fixed order and wraps the
 * five included sub-layouts in their own binding types as it finds them. It throws at the first
 * absent id, so a returned instance has every field set, and no field changes after the private
 * constructor.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.error.TopErrorView;
import ru.syvevo.rbforecasts.customviews.toolbar.ToolbarStandard;

public final class FragmentAppDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the included layout found under R.id.bonuses, so the views inside that layout are
   * reached through this nested binding rather than through fields of this class.
   */
  @NonNull
  public final BookmakersDetailListBonusesBinding bonuses;

  @NonNull
  public final ToolbarStandard bookmakersDetailToolbar;

  @NonNull
  public final LinearLayout buttonActionBlock;

  @NonNull
  public final MaterialButton buttonActionBottom;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final BookmakerReviewsLayoutBinding feedbacks;

  @NonNull
  public final HeaderAppLayoutBinding header;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final FragmentBonusSingleProsconsBinding proscons;

  @NonNull
  public final RecAppsLayoutBinding recomendation;

  @NonNull
  public final RecyclerView screens;

  @NonNull
  public final TopErrorView topError;

  /**
   * Has the same view type as topError but is bound from the separate topSuccess id, so the two
   * fields hold different view instances.
   */
  @NonNull
  public final TopErrorView topSuccess;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private FragmentAppDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BookmakersDetailListBonusesBinding bonuses,
      @NonNull ToolbarStandard bookmakersDetailToolbar,
      @NonNull LinearLayout buttonActionBlock, @NonNull MaterialButton buttonActionBottom,
      @NonNull ConstraintLayout content, @NonNull BookmakerReviewsLayoutBinding feedbacks,
      @NonNull HeaderAppLayoutBinding header, @NonNull NestedScrollView nestedView,
      @NonNull FragmentBonusSingleProsconsBinding proscons,
      @NonNull RecAppsLayoutBinding recomendation, @NonNull RecyclerView screens,
      @NonNull TopErrorView topError, @NonNull TopErrorView topSuccess) {
    this.rootView = rootView;
    this.bonuses = bonuses;
    this.bookmakersDetailToolbar = bookmakersDetailToolbar;
    this.buttonActionBlock = buttonActionBlock;
    this.buttonActionBottom = buttonActionBottom;
    this.content = content;
    this.feedbacks = feedbacks;
    this.header = header;
    this.nestedView = nestedView;
    this.proscons = proscons;
    this.recomendation = recomendation;
    this.screens = screens;
    this.topError = topError;
    this.topSuccess = topSuccess;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater does not turn the root's layout_ attributes into
    // layout params; use the three-argument form when the real parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can build layout params for the root, but attachToRoot
    // stays false so the call returns the layout root itself; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_app_detail, parent, false);
    // If attachToParent is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // search failed, because each step assigns id before searching.
    int id;
    // A break skips the constructor and lands on the error path after the block, so reaching the
    // return means all thirteen lookups found a view.
    missingId: {
      id = R.id.bonuses;
      View bonuses = ViewBindings.findChildViewById(rootView, id);
      if (bonuses == null) {
        break missingId;
      }
      // The included layout is wrapped right after it is found, so its binding is built before the
      // remaining ids here are searched.
      BookmakersDetailListBonusesBinding binding_bonuses = BookmakersDetailListBonusesBinding.bind(bonuses);

      id = R.id.bookmakersDetailToolbar;
      // findChildViewById is generic, so the declared local type is applied by a cast at the
      // assignment; a view of another class under this id throws ClassCastException instead of
      // yielding null.
      ToolbarStandard bookmakersDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookmakersDetailToolbar == null) {
        break missingId;
      }

      id = R.id.buttonActionBlock;
      LinearLayout buttonActionBlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionBlock == null) {
        break missingId;
      }

      id = R.id.buttonActionBottom;
      MaterialButton buttonActionBottom = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionBottom == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedbacks;
      View feedbacks = ViewBindings.findChildViewById(rootView, id);
      if (feedbacks == null) {
        break missingId;
      }
      BookmakerReviewsLayoutBinding binding_feedbacks = BookmakerReviewsLayoutBinding.bind(feedbacks);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderAppLayoutBinding binding_header = HeaderAppLayoutBinding.bind(header);

      id = R.id.nestedView;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.proscons;
      View proscons = ViewBindings.findChildViewById(rootView, id);
      if (proscons == null) {
        break missingId;
      }
      FragmentBonusSingleProsconsBinding binding_proscons = FragmentBonusSingleProsconsBinding.bind(proscons);

      id = R.id.recomendation;
      View recomendation = ViewBindings.findChildViewById(rootView, id);
      if (recomendation == null) {
        break missingId;
      }
      RecAppsLayoutBinding binding_recomendation = RecAppsLayoutBinding.bind(recomendation);

      id = R.id.screens;
      RecyclerView screens = ViewBindings.findChildViewById(rootView, id);
      if (screens == null) {
        break missingId;
      }

      id = R.id.topError;
      TopErrorView topError = ViewBindings.findChildViewById(rootView, id);
      if (topError == null) {
        break missingId;
      }

      id = R.id.topSuccess;
      TopErrorView topSuccess = ViewBindings.findChildViewById(rootView, id);
      if (topSuccess == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new FragmentAppDetailBinding((CoordinatorLayout) rootView, binding_bonuses,
          bookmakersDetailToolbar, buttonActionBlock, buttonActionBottom, content,
          binding_feedbacks, binding_header, nestedView, binding_proscons, binding_recomendation,
          screens, topError, topSuccess);
    }
    // Turns the failing numeric id into its resource name. For example, if only screens is absent,
    // id still equals R.id.screens when the block is left, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive either a fully bound instance or this exception, never a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
