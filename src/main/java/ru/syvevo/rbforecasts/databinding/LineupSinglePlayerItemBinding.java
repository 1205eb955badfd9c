/*
 * Keeps typed references for a lineup_single_player_item tree laid out as two mirrored player
 * groups, first and second, plus a divider. Each group has a container, a player LinearLayout, a
 * flag ShapeableImageView, a logo FrameLayout and two AppCompatTextViews for name and number. The
 * root LinearLayout doubles as lineupsContainer. The inflate overloads turn the layout into a tree
 * and pass it to bind. bind looks up thirteen children in field order and builds the binding only
 * if every one exists; otherwise it throws, naming the first absent id.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.syvevo.rbforecasts.R;

public final class LineupSinglePlayerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final LinearLayout firstPlayer;

  @NonNull
  public final ShapeableImageView firstPlayerFlag;

  @NonNull
  public final FrameLayout firstPlayerLogo;

  @NonNull
  public final AppCompatTextView firstPlayerNameTv;

  @NonNull
  public final AppCompatTextView firstPlayerNumberTv;

  @NonNull
  public final LinearLayout lineupsContainer;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout secondPlayer;

  @NonNull
  public final ShapeableImageView secondPlayerFlag;

  @NonNull
  public final FrameLayout secondPlayerLogo;

  @NonNull
  public final AppCompatTextView secondPlayerNameTv;

  @NonNull
  public final AppCompatTextView secondPlayerNumberTv;

  private LineupSinglePlayerItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout firstContainer, @NonNull LinearLayout firstPlayer,
      @NonNull ShapeableImageView firstPlayerFlag, @NonNull FrameLayout firstPlayerLogo,
      @NonNull AppCompatTextView firstPlayerNameTv,
      @NonNull AppCompatTextView firstPlayerNumberTv, @NonNull LinearLayout lineupsContainer,
      @NonNull LinearLayout secondContainer, @NonNull LinearLayout secondPlayer,
      @NonNull ShapeableImageView secondPlayerFlag, @NonNull FrameLayout secondPlayerLogo,
      @NonNull AppCompatTextView secondPlayerNameTv,
      @NonNull AppCompatTextView secondPlayerNumberTv) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstContainer = firstContainer;
    this.firstPlayer = firstPlayer;
    this.firstPlayerFlag = firstPlayerFlag;
    this.firstPlayerLogo = firstPlayerLogo;
    this.firstPlayerNameTv = firstPlayerNameTv;
    this.firstPlayerNumberTv = firstPlayerNumberTv;
    this.lineupsContainer = lineupsContainer;
    this.secondContainer = secondContainer;
    this.secondPlayer = secondPlayer;
    this.secondPlayerFlag = secondPlayerFlag;
    this.secondPlayerLogo = secondPlayerLogo;
    this.secondPlayerNameTv = secondPlayerNameTv;
    this.secondPlayerNumberTv = secondPlayerNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupSinglePlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes are not turned into layout params.
    // When the row goes into a container that adds it itself, use the three-argument form with
    // that container and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupSinglePlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the return value is the new root, which bind casts to
    // LinearLayout; parent is used only for layout params.
    View root = inflater.inflate(R.layout.lineup_single_player_item, parent, false);
    // Attaching is done by hand here, so parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupSinglePlayerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id on the view that was not found.
    // The fixed order decides which id is reported when several are absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // first_container and second_container use snake_case ids while the player views use
      // camelCase ids. The field names are camelCase in both cases, so search the layout by the
      // ids written here.
      id = R.id.first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.firstPlayer;
      LinearLayout firstPlayer = ViewBindings.findChildViewById(rootView, id);
      if (firstPlayer == null) {
        break missingId;
      }

      id = R.id.firstPlayerFlag;
      ShapeableImageView firstPlayerFlag = ViewBindings.findChildViewById(rootView, id);
      if (firstPlayerFlag == null) {
        break missingId;
      }

      id = R.id.firstPlayerLogo;
      FrameLayout firstPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (firstPlayerLogo == null) {
        break missingId;
      }

      id = R.id.firstPlayerNameTv;
      // The lookup result is cast to AppCompatTextView at assignment, so a view with this id of
      // any other class throws ClassCastException.
      AppCompatTextView firstPlayerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPlayerNameTv == null) {
        break missingId;
      }

      id = R.id.firstPlayerNumberTv;
      AppCompatTextView firstPlayerNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (firstPlayerNumberTv == null) {
        break missingId;
      }

      // The root is cast rather than searched, so lineupsContainer and getRoot() are one object.
      // id is not updated here, and a root that is not a LinearLayout throws ClassCastException
      // before any second-group lookup.
      LinearLayout lineupsContainer = (LinearLayout) rootView;

      id = R.id.second_container;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.secondPlayer;
      LinearLayout secondPlayer = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayer == null) {
        break missingId;
      }

      id = R.id.secondPlayerFlag;
      ShapeableImageView secondPlayerFlag = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayerFlag == null) {
        break missingId;
      }

      id = R.id.secondPlayerLogo;
      FrameLayout secondPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayerLogo == null) {
        break missingId;
      }

      id = R.id.secondPlayerNameTv;
      AppCompatTextView secondPlayerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayerNameTv == null) {
        break missingId;
      }

      // This is the last check: reaching the return below means all thirteen children were found.
      id = R.id.secondPlayerNumberTv;
      AppCompatTextView secondPlayerNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayerNumberTv == null) {
        break missingId;
      }

      return new LineupSinglePlayerItemBinding((LinearLayout) rootView, divider, firstContainer,
          firstPlayer, firstPlayerFlag, firstPlayerLogo, firstPlayerNameTv, firstPlayerNumberTv,
          lineupsContainer, secondContainer, secondPlayer, secondPlayerFlag, secondPlayerLogo,
          secondPlayerNameTv, secondPlayerNumberTv);
    }
    // Example: a layout missing only secondPlayerFlag passes the first nine lookups and the root
    // cast, then yields a message ending in id/secondPlayerFlag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
