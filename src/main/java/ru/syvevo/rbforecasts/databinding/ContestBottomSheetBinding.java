/*
 * Binds the contest bottom-sheet layout to typed view references. inflate builds the tree from
 * R.layout.contest_bottom_sheet and hands its root to bind. bind looks up each required child by
 * id and passes them all to the private constructor. The resulting object keeps one final
 * reference per view and returns the root through getRoot. If any required child is absent, bind
 * stops at the first one and throws with that id's resource name, so a partially filled binding is
 * never returned.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

import ru.syvevo.rbforecasts.R;

public final class ContestBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind passes the same instance as container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseTitle;

  @NonNull
  public final TabLayout bookmakers;

  @NonNull
  public final ImageView bottomSheetLine;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with a container
   * id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView headerImage;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton toContest;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null for
   * the life of the binding.
   */
  private ContestBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baseTitle,
      @NonNull TabLayout bookmakers, @NonNull ImageView bottomSheetLine,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView headerImage,
      @NonNull LinearLayout info, @NonNull ShimmerFrameLayout shimmer,
      @NonNull LinearLayout statusContainer, @NonNull TextView statusText,
      @NonNull TextView subtitle, @NonNull TextView timeText, @NonNull TextView title,
      @NonNull MaterialButton toContest) {
    this.rootView = rootView;
    this.baseTitle = baseTitle;
    this.bookmakers = bookmakers;
    this.bottomSheetLine = bottomSheetLine;
    this.container = container;
    this.headerImage = headerImage;
    this.info = info;
    this.shimmer = shimmer;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
    this.subtitle = subtitle;
    this.timeText = timeText;
    this.title = title;
    this.toContest = toContest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and takes no layout params from a
   * parent.
   */
  @NonNull
  public static ContestBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContestBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // parent, which bind needs. parent is still given so the root gets layout params generated by
    // it.
    View root = inflater.inflate(R.layout.contest_bottom_sheet, parent, false);
    // Attaches by hand after inflating. parent must be non-null whenever attachToParent is true,
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContestBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed. For example,
    // if base_title is found but bookmakers is absent, id is R.id.bookmakers when the block exits,
    // and that name goes into the exception. Only the first missing view is reported.
    missingId: {
      id = R.id.base_title;
      TextView baseTitle = ViewBindings.findChildViewById(rootView, id);
      if (baseTitle == null) {
        break missingId;
      }

      id = R.id.bookmakers;
      TabLayout bookmakers = ViewBindings.findChildViewById(rootView, id);
      if (bookmakers == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_line;
      ImageView bottomSheetLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLine == null) {
        break missingId;
      }

      // Container needs no lookup or null check because it is the root itself. A root that is not
      // a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header_image;
      ShapeableImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toContest;
      MaterialButton toContest = ViewBindings.findChildViewById(rootView, id);
      if (toContest == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new ContestBottomSheetBinding((ConstraintLayout) rootView, baseTitle, bookmakers,
          bottomSheetLine, container, headerImage, info, shimmer, statusContainer, statusText,
          subtitle, timeText, title, toContest);
    }
    // Runs only after a break. It turns the numeric id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
