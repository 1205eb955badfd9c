/*
 * Binds the tournaments_layout children directly into a parent the caller supplies, with no
 * separate root of their own. inflate adds the layout's views into parent and then binds against
 * parent, so getRoot() returns that parent. bind accepts any view whose subtree holds the
 * tournaments text view and the tournamentsRv RecyclerView.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class TournamentsLayoutBinding implements ViewBinding {
  /**
   * Typed as View with no cast in bind, because the root is whatever container the views were
   * added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tournaments;

  @NonNull
  public final RecyclerView tournamentsRv;

  private TournamentsLayoutBinding(@NonNull View rootView, @NonNull AppCompatTextView tournaments,
      @NonNull RecyclerView tournamentsRv) {
    this.rootView = rootView;
    this.tournaments = tournaments;
    this.tournamentsRv = tournamentsRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TournamentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails early with a clear message instead
    // of inflating with no root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, and the views join
    // parent's existing children, which is why bind is called on parent.
    inflater.inflate(R.layout.tournaments_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TournamentsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.tournaments;
      AppCompatTextView tournaments = ViewBindings.findChildViewById(rootView, id);
      if (tournaments == null) {
        break missingId;
      }

      id = R.id.tournamentsRv;
      RecyclerView tournamentsRv = ViewBindings.findChildViewById(rootView, id);
      if (tournamentsRv == null) {
        break missingId;
      }

      return new TournamentsLayoutBinding(rootView, tournaments, tournamentsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
