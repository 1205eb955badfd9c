/*
 * Binds the bookmaker_id_item layout, a MaterialCardView holding delete and edit image views, a
 * logo and a text view for an ID, into one typed object. inflate builds the view tree and
 * delegates to bind, which finds the four children by ID in a fixed order. An instance is returned
 * only when all four exist; otherwise bind throws, naming the first missing view.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class BookmakerIdItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * DeleteBtn and EditBtn keep the capitalised names of their layout IDs, so code using this
   * binding refers to them in that form.
   */
  @NonNull
  public final ImageView DeleteBtn;

  @NonNull
  public final ImageView EditBtn;

  @NonNull
  public final AppCompatImageView bookmakerLogo;

  @NonNull
  public final TextView idBookmaker;

  private BookmakerIdItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView DeleteBtn,
      @NonNull ImageView EditBtn, @NonNull AppCompatImageView bookmakerLogo,
      @NonNull TextView idBookmaker) {
    this.rootView = rootView;
    this.DeleteBtn = DeleteBtn;
    this.EditBtn = EditBtn;
    this.bookmakerLogo = bookmakerLogo;
    this.idBookmaker = idBookmaker;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmakerIdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is not attached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmakerIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so root is the card itself; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bookmaker_id_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmakerIdItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its resource ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so a break always leaves the ID of the view that was
      // not found; if DeleteBtn is missing, no later lookup runs and the message names DeleteBtn.
      id = R.id.DeleteBtn;
      ImageView DeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (DeleteBtn == null) {
        break missingId;
      }

      id = R.id.EditBtn;
      ImageView EditBtn = ViewBindings.findChildViewById(rootView, id);
      if (EditBtn == null) {
        break missingId;
      }

      id = R.id.bookmakerLogo;
      AppCompatImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
      if (bookmakerLogo == null) {
        break missingId;
      }

      // The layout ID is id_bookmaker while the field is idBookmaker; a change to the ID in the
      // layout must be matched here.
      id = R.id.id_bookmaker;
      TextView idBookmaker = ViewBindings.findChildViewById(rootView, id);
      if (idBookmaker == null) {
        break missingId;
      }

      // The cast to MaterialCardView throws ClassCastException if the layout root has another
      // type.
      return new BookmakerIdItemBinding((MaterialCardView) rootView, DeleteBtn, EditBtn,
          bookmakerLogo, idBookmaker);
    }
    // Only reached through a break; getResourceName converts the saved ID into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
