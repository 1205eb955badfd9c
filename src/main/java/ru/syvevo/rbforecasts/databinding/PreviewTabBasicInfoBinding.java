/*
 * Binds the preview_tab_basic_info layout, a LinearLayout holding four sub-layouts. Three share
 * the PreviewTabBasicInfoItemBinding structure (date, tournament and venue items), and one uses
 * the watch-match binding. For each sub-layout, bind finds its root view by id and then passes
 * that view to the sub-binding's own bind. The outer binding therefore exposes nested bindings
 * rather than raw views. Lookups and nested binds run strictly in order, and the first failure at
 * either level ends the whole bind with an exception.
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

public final class PreviewTabBasicInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three item fields share one binding type, so each exposes the same child fields, each
   * found inside its own sub-layout root.
   */
  @NonNull
  public final PreviewTabBasicInfoItemBinding previewTabBasicInfoDateItem;

  @NonNull
  public final PreviewTabBasicInfoItemBinding previewTabBasicInfoTournamentItem;

  @NonNull
  public final PreviewTabBasicInfoItemBinding previewTabBasicInfoVenueItem;

  @NonNull
  public final PreviewTabBasicInfoWatchMatchItemBinding previewTabBasicInfoWatchMatchItem;

  private PreviewTabBasicInfoBinding(@NonNull LinearLayout rootView,
      @NonNull PreviewTabBasicInfoItemBinding previewTabBasicInfoDateItem,
      @NonNull PreviewTabBasicInfoItemBinding previewTabBasicInfoTournamentItem,
      @NonNull PreviewTabBasicInfoItemBinding previewTabBasicInfoVenueItem,
      @NonNull PreviewTabBasicInfoWatchMatchItemBinding previewTabBasicInfoWatchMatchItem) {
    this.rootView = rootView;
    this.previewTabBasicInfoDateItem = previewTabBasicInfoDateItem;
    this.previewTabBasicInfoTournamentItem = previewTabBasicInfoTournamentItem;
    this.previewTabBasicInfoVenueItem = previewTabBasicInfoVenueItem;
    this.previewTabBasicInfoWatchMatchItem = previewTabBasicInfoWatchMatchItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching, if requested, is the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.preview_tab_basic_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabBasicInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.preview_tab_basic_info_date_item;
      // Typed only as View here; the nested bind below does the typed lookups inside it.
      View previewTabBasicInfoDateItem = ViewBindings.findChildViewById(rootView, id);
      if (previewTabBasicInfoDateItem == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing inner view and is not
      // caught here. The message can therefore name an inner id such as basic_info rather than one
      // of this layout's four ids.
      PreviewTabBasicInfoItemBinding binding_previewTabBasicInfoDateItem = PreviewTabBasicInfoItemBinding.bind(previewTabBasicInfoDateItem);

      id = R.id.preview_tab_basic_info_tournament_item;
      View previewTabBasicInfoTournamentItem = ViewBindings.findChildViewById(rootView, id);
      if (previewTabBasicInfoTournamentItem == null) {
        break missingId;
      }
      // Bound only after the date item fully succeeded, so a failure in the date item prevents
      // this one from being checked at all.
      PreviewTabBasicInfoItemBinding binding_previewTabBasicInfoTournamentItem = PreviewTabBasicInfoItemBinding.bind(previewTabBasicInfoTournamentItem);

      id = R.id.preview_tab_basic_info_venue_item;
      View previewTabBasicInfoVenueItem = ViewBindings.findChildViewById(rootView, id);
      if (previewTabBasicInfoVenueItem == null) {
        break missingId;
      }
      PreviewTabBasicInfoItemBinding binding_previewTabBasicInfoVenueItem = PreviewTabBasicInfoItemBinding.bind(previewTabBasicInfoVenueItem);

      id = R.id.preview_tab_basic_info_watch_match_item;
      View previewTabBasicInfoWatchMatchItem = ViewBindings.findChildViewById(rootView, id);
      if (previewTabBasicInfoWatchMatchItem == null) {
        break missingId;
      }
      // The watch-match bind requires separator, watch_match, watch_match_icon and
      // watch_match_label inside this child view.
      PreviewTabBasicInfoWatchMatchItemBinding binding_previewTabBasicInfoWatchMatchItem = PreviewTabBasicInfoWatchMatchItemBinding.bind(previewTabBasicInfoWatchMatchItem);

      return new PreviewTabBasicInfoBinding((LinearLayout) rootView,
          binding_previewTabBasicInfoDateItem, binding_previewTabBasicInfoTournamentItem,
          binding_previewTabBasicInfoVenueItem, binding_previewTabBasicInfoWatchMatchItem);
    }
    // Only the four outer lookups reach this point; a failure inside a nested bind has already
    // thrown before any break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
