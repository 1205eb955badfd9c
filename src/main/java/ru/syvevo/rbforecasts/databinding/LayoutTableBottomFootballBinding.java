/*
 * Keeps the four total text views of the layout_table_bottom_football layout, under a
 * ConstraintLayout root. Unlike the other bottom-row bindings, its fields are plain TextView.
 * inflate creates the layout and passes its root to bind, or bind can be used on an existing view.
 * bind checks the four IDs in order and throws on the first one that is missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class LayoutTableBottomFootballBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView totalDraws;

  @NonNull
  public final TextView totalGames;

  @NonNull
  public final TextView totalLosses;

  @NonNull
  public final TextView totalWins;

  private LayoutTableBottomFootballBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView totalDraws, @NonNull TextView totalGames, @NonNull TextView totalLosses,
      @NonNull TextView totalWins) {
    this.rootView = rootView;
    this.totalDraws = totalDraws;
    this.totalGames = totalGames;
    this.totalLosses = totalLosses;
    this.totalWins = totalWins;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTableBottomFootballBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the new root has no parent layout parameters
    // yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTableBottomFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens in the explicit step
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_table_bottom_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTableBottomFootballBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out to the error path while id still names the view that was not
    // found; full success returns from inside the block.
    missingId: {
      id = R.id.totalDraws;
      TextView totalDraws = ViewBindings.findChildViewById(rootView, id);
      if (totalDraws == null) {
        break missingId;
      }

      id = R.id.totalGames;
      TextView totalGames = ViewBindings.findChildViewById(rootView, id);
      if (totalGames == null) {
        break missingId;
      }

      id = R.id.totalLosses;
      TextView totalLosses = ViewBindings.findChildViewById(rootView, id);
      if (totalLosses == null) {
        break missingId;
      }

      id = R.id.totalWins;
      TextView totalWins = ViewBindings.findChildViewById(rootView, id);
      if (totalWins == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new LayoutTableBottomFootballBinding((ConstraintLayout) rootView, totalDraws,
          totalGames, totalLosses, totalWins);
    }
    // Resolves the failing ID to its resource name so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
