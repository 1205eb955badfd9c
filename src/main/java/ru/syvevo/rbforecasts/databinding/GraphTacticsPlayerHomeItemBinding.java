/*
 * Binds the graph_tactics_player_home_item layout to one object whose public fields hold its card,
 * two text views, photo and six LinearLayouts named result1 to result6. Callers get an instance
 * only through inflate or bind. Both inflate forms end in bind, which checks ten child ids in a
 * fixed sequence before the private constructor runs. The root view doubles as playerContainer and
 * is returned by getRoot, and a layout missing any checked id makes bind throw instead of
 * returning a partial binding.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.syvevo.rbforecasts.R;

public final class GraphTacticsPlayerHomeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView playerCard;

  /**
   * Not searched for: bind stores the root view here, so this field and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final AppCompatTextView playerNameTv;

  @NonNull
  public final AppCompatTextView playerNumberTv;

  @NonNull
  public final ImageView playerPhoto;

  /**
   * result1 through result6 are each resolved from their own id in numeric order, and all six are
   * required.
   */
  @NonNull
  public final LinearLayout result1;

  @NonNull
  public final LinearLayout result2;

  @NonNull
  public final LinearLayout result3;

  @NonNull
  public final LinearLayout result4;

  @NonNull
  public final LinearLayout result5;

  @NonNull
  public final LinearLayout result6;

  private GraphTacticsPlayerHomeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView playerCard, @NonNull ConstraintLayout playerContainer,
      @NonNull AppCompatTextView playerNameTv, @NonNull AppCompatTextView playerNumberTv,
      @NonNull ImageView playerPhoto, @NonNull LinearLayout result1, @NonNull LinearLayout result2,
      @NonNull LinearLayout result3, @NonNull LinearLayout result4, @NonNull LinearLayout result5,
      @NonNull LinearLayout result6) {
    this.rootView = rootView;
    this.playerCard = playerCard;
    this.playerContainer = playerContainer;
    this.playerNameTv = playerNameTv;
    this.playerNumberTv = playerNumberTv;
    this.playerPhoto = playerPhoto;
    this.result1 = result1;
    this.result2 = result2;
    this.result3 = result3;
    this.result4 = result4;
    this.result5 = result5;
    this.result6 = result6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphTacticsPlayerHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers that will place the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphTacticsPlayerHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the inflated root rather than parent, which bind
    // needs as its rootView; attaching is done separately below.
    View root = inflater.inflate(R.layout.graph_tactics_player_home_item, parent, false);
    // parent may be null only when attachToParent is false, since addView is invoked on it inside
    // this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphTacticsPlayerHomeItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.playerCard;
      MaterialCardView playerCard = ViewBindings.findChildViewById(rootView, id);
      if (playerCard == null) {
        break missingId;
      }

      // The cast comes after the playerCard check. A non-ConstraintLayout root that has a
      // playerCard child raises ClassCastException here, while one lacking playerCard reports the
      // missing id instead.
      ConstraintLayout playerContainer = (ConstraintLayout) rootView;

      id = R.id.playerNameTv;
      AppCompatTextView playerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (playerNameTv == null) {
        break missingId;
      }

      id = R.id.playerNumberTv;
      AppCompatTextView playerNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (playerNumberTv == null) {
        break missingId;
      }

      id = R.id.playerPhoto;
      ImageView playerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (playerPhoto == null) {
        break missingId;
      }

      id = R.id.result1;
      LinearLayout result1 = ViewBindings.findChildViewById(rootView, id);
      if (result1 == null) {
        break missingId;
      }

      id = R.id.result2;
      LinearLayout result2 = ViewBindings.findChildViewById(rootView, id);
      if (result2 == null) {
        break missingId;
      }

      id = R.id.result3;
      LinearLayout result3 = ViewBindings.findChildViewById(rootView, id);
      if (result3 == null) {
        break missingId;
      }

      id = R.id.result4;
      LinearLayout result4 = ViewBindings.findChildViewById(rootView, id);
      if (result4 == null) {
        break missingId;
      }

      id = R.id.result5;
      LinearLayout result5 = ViewBindings.findChildViewById(rootView, id);
      if (result5 == null) {
        break missingId;
      }

      id = R.id.result6;
      LinearLayout result6 = ViewBindings.findChildViewById(rootView, id);
      if (result6 == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned views; the root is cast again, giving the same
      // object already held in playerContainer.
      return new GraphTacticsPlayerHomeItemBinding((ConstraintLayout) rootView, playerCard,
          playerContainer, playerNameTv, playerNumberTv, playerPhoto, result1, result2, result3,
          result4, result5, result6);
    }
    // Example: if result4 is missing, result1 to result3 pass and id is left at R.id.result4 when
    // the break fires. The message then ends with its full resource name, such as
    // package:id/result4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
