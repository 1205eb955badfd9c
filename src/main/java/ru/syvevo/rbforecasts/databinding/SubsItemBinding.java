/*
 * Holds typed references to a subscription list item: a user photo and name, an expert image and
 * three text views for won, returned and lost bets, under a MaterialCardView root. Both inflate
 * overloads inflate the layout and pass the root to bind, which is the only caller of the private
 * constructor. Bind resolves the six children in alphabetical id order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;
import ru.syvevo.rbforecasts.customviews.usericon.UserIconView;

@SuppressWarnings("unused")
public final class SubsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView betsLostTxt;

  @NonNull
  public final TextView betsReturnTxt;

  @NonNull
  public final TextView betsWonTxt;

  @NonNull
  public final ImageView imgExpert;

  @NonNull
  public final TextView userName;

  /**
   * A project view class; because the lookup result is typed from this field, a view with this id
   * of another class fails with ClassCastException.
   */
  @NonNull
  public final UserIconView userPhoto;

  private SubsItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView betsLostTxt,
      @NonNull TextView betsReturnTxt, @NonNull TextView betsWonTxt, @NonNull ImageView imgExpert,
      @NonNull TextView userName, @NonNull UserIconView userPhoto) {
    this.rootView = rootView;
    this.betsLostTxt = betsLostTxt;
    this.betsReturnTxt = betsReturnTxt;
    this.betsWonTxt = betsWonTxt;
    this.imgExpert = imgExpert;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; the false flag leaves attaching to the addView call below,
    // made only when attachToParent is true.
    View root = inflater.inflate(R.layout.subs_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run betsLostTxt, betsReturnTxt, betsWonTxt, imgExpert, userName, userPhoto; the
    // first that returns null breaks out with id still set to it, so, for example, a missing
    // userName is reported even if userPhoto is also absent.
    missingId: {
      id = R.id.betsLostTxt;
      TextView betsLostTxt = ViewBindings.findChildViewById(rootView, id);
      if (betsLostTxt == null) {
        break missingId;
      }

      id = R.id.betsReturnTxt;
      TextView betsReturnTxt = ViewBindings.findChildViewById(rootView, id);
      if (betsReturnTxt == null) {
        break missingId;
      }

      id = R.id.betsWonTxt;
      TextView betsWonTxt = ViewBindings.findChildViewById(rootView, id);
      if (betsWonTxt == null) {
        break missingId;
      }

      id = R.id.imgExpert;
      ImageView imgExpert = ViewBindings.findChildViewById(rootView, id);
      if (imgExpert == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      UserIconView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the layout root to be a
      // MaterialCardView.
      return new SubsItemBinding((MaterialCardView) rootView, betsLostTxt, betsReturnTxt,
          betsWonTxt, imgExpert, userName, userPhoto);
    }
    // Resolves the failing id to its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
