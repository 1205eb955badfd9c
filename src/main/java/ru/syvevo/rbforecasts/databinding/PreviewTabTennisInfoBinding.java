/*
 * Binds the preview_tab_tennis_info layout: a LinearLayout root with a tournament header
 * (container, logo, name and detail) and three included sections. For each included section, bind
 * finds the section's root view by id and passes it to that section's own binding class's bind,
 * storing the nested binding instead of the raw view. The tennis details section is bound through
 * PreviewTabTennisDetailsBinding.bind. Lookups run in a fixed order, and the first absent id ends
 * the process with an exception naming it.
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

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class PreviewTabTennisInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PreviewTabBasicInfoWatchMatchItemBinding previewTabBasicInfoWatchMatchItem;

  /**
   * This nested binding's getRoot and detailsContainer are both the view found under
   * preview_tab_tennis_details in this layout.
   */
  @NonNull
  public final PreviewTabTennisDetailsBinding previewTabTennisDetails;

  /**
   * Although named like a container, this holds the nested binding built from the view with id
   * score_container, not that view itself.
   */
  @NonNull
  public final TennisScoreTableBinding scoreContainer;

  @NonNull
  public final LinearLayout tournamentContainer;

  @NonNull
  public final TextView tournamentDetail;

  @NonNull
  public final ShapeableImageView tournamentLogo;

  @NonNull
  public final TextView tournamentName;

  private PreviewTabTennisInfoBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewTabBasicInfoWatchMatchItemBinding previewTabBasicInfoWatchMatchItem,
      @NonNull PreviewTabTennisDetailsBinding previewTabTennisDetails,
      @NonNull TennisScoreTableBinding scoreContainer,
      @NonNull LinearLayout tournamentContainer, @NonNull TextView tournamentDetail,
      @NonNull ShapeableImageView tournamentLogo, @NonNull TextView tournamentName) {
    this.rootView = rootView;
    this.previewTabBasicInfoWatchMatchItem = previewTabBasicInfoWatchMatchItem;
    this.previewTabTennisDetails = previewTabTennisDetails;
    this.scoreContainer = scoreContainer;
    this.tournamentContainer = tournamentContainer;
    this.tournamentDetail = tournamentDetail;
    this.tournamentLogo = tournamentLogo;
    this.tournamentName = tournamentName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabTennisInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabTennisInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives the layout's own root. When
    // attachToParent is true, the root is added explicitly, and parent must be non-null.
    View root = inflater.inflate(R.layout.preview_tab_tennis_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabTennisInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview_tab_basic_info_watch_match_item;
      View previewTabBasicInfoWatchMatchItem = ViewBindings.findChildViewById(rootView, id);
      if (previewTabBasicInfoWatchMatchItem == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before any of the remaining ids
      // in this layout are checked.
      PreviewTabBasicInfoWatchMatchItemBinding binding_previewTabBasicInfoWatchMatchItem = PreviewTabBasicInfoWatchMatchItemBinding.bind(previewTabBasicInfoWatchMatchItem);

      id = R.id.preview_tab_tennis_details;
      View previewTabTennisDetails = ViewBindings.findChildViewById(rootView, id);
      if (previewTabTennisDetails == null) {
        break missingId;
      }
      // PreviewTabTennisDetailsBinding.bind throws if any of its fifteen children is missing. That
      // exception leaves this method before score_container is looked up, and it names the nested
      // id rather than preview_tab_tennis_details.
      PreviewTabTennisDetailsBinding binding_previewTabTennisDetails = PreviewTabTennisDetailsBinding.bind(previewTabTennisDetails);

      id = R.id.score_container;
      View scoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreContainer == null) {
        break missingId;
      }
      TennisScoreTableBinding binding_scoreContainer = TennisScoreTableBinding.bind(scoreContainer);

      // The tournament header views are plain lookups, checked only after all three nested
      // bindings have been built.
      id = R.id.tournament_container;
      LinearLayout tournamentContainer = ViewBindings.findChildViewById(rootView, id);
      if (tournamentContainer == null) {
        break missingId;
      }

      id = R.id.tournament_detail;
      TextView tournamentDetail = ViewBindings.findChildViewById(rootView, id);
      if (tournamentDetail == null) {
        break missingId;
      }

      id = R.id.tournament_logo;
      ShapeableImageView tournamentLogo = ViewBindings.findChildViewById(rootView, id);
      if (tournamentLogo == null) {
        break missingId;
      }

      id = R.id.tournament_name;
      TextView tournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tournamentName == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is another kind of view; by
      // then all three nested bindings already exist.
      return new PreviewTabTennisInfoBinding((LinearLayout) rootView,
          binding_previewTabBasicInfoWatchMatchItem, binding_previewTabTennisDetails,
          binding_scoreContainer, tournamentContainer, tournamentDetail, tournamentLogo,
          tournamentName);
    }
    // Only reached through a break, so id is the id of the lookup that returned null in this
    // layout, never an id from a nested binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
