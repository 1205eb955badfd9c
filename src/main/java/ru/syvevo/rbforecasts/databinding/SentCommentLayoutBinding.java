/*
 * Binds the sent_comment_layout layout, whose root is a ScrollView, to its edit text, attachment,
 * smile and send controls, a divider and a sentCommentContainer ConstraintLayout. inflate creates
 * the tree and passes the root to bind, which finds seven children by id and takes the root itself
 * for the sentCommentLayout field. A returned binding has all nine references set, and the first
 * absent id raises a NullPointerException naming it.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class SentCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatEditText appCompatEditText;

  @NonNull
  public final AppCompatImageView attachmentBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout sendBtn;

  @NonNull
  public final AppCompatImageView sendImg;

  @NonNull
  public final ConstraintLayout sentCommentContainer;

  /**
   * Holds the same ScrollView object as rootView, because bind fills both from one cast of the
   * root.
   */
  @NonNull
  public final ScrollView sentCommentLayout;

  @NonNull
  public final AppCompatImageView smileBtn;

  /**
   * Private, so every instance comes from bind with its arguments already checked for null.
   */
  private SentCommentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText appCompatEditText, @NonNull AppCompatImageView attachmentBtn,
      @NonNull View divider, @NonNull FrameLayout sendBtn, @NonNull AppCompatImageView sendImg,
      @NonNull ConstraintLayout sentCommentContainer, @NonNull ScrollView sentCommentLayout,
      @NonNull AppCompatImageView smileBtn) {
    this.rootView = rootView;
    this.appCompatEditText = appCompatEditText;
    this.attachmentBtn = attachmentBtn;
    this.divider = divider;
    this.sendBtn = sendBtn;
    this.sendImg = sendImg;
    this.sentCommentContainer = sentCommentContainer;
    this.sentCommentLayout = sentCommentLayout;
    this.smileBtn = smileBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SentCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SentCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater. The branch below adds it and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sent_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SentCommentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the child that was not found. For
    // example, a layout without sendBtn breaks on the fourth lookup and reports sendBtn.
    missingId: {
      id = R.id.appCompatEditText;
      AppCompatEditText appCompatEditText = ViewBindings.findChildViewById(rootView, id);
      if (appCompatEditText == null) {
        break missingId;
      }

      id = R.id.attachmentBtn;
      AppCompatImageView attachmentBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachmentBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      // sendBtn is a FrameLayout while sendImg is a separate image view. Each is found by its own
      // id, and a type mismatch throws ClassCastException at the assignment.
      FrameLayout sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sendImg;
      AppCompatImageView sendImg = ViewBindings.findChildViewById(rootView, id);
      if (sendImg == null) {
        break missingId;
      }

      id = R.id.sentCommentContainer;
      ConstraintLayout sentCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sentCommentContainer == null) {
        break missingId;
      }

      // No lookup and no id change here. The root is cast directly, so a non-ScrollView root
      // throws ClassCastException at this point, and a later break still reports smileBtn or the
      // earlier id.
      ScrollView sentCommentLayout = (ScrollView) rootView;

      id = R.id.smileBtn;
      AppCompatImageView smileBtn = ViewBindings.findChildViewById(rootView, id);
      if (smileBtn == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as sentCommentLayout.
      return new SentCommentLayoutBinding((ScrollView) rootView, appCompatEditText, attachmentBtn,
          divider, sendBtn, sendImg, sentCommentContainer, sentCommentLayout, smileBtn);
    }
    // Reached only through a break. The message gives the full resource name of the first missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
