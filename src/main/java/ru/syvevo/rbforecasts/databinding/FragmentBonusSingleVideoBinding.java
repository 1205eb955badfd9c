/*
 * Holds direct references to the views of the fragment_bonus_single_video layout: a
 * MaterialCardView root containing two TextViews and two ImageViews. inflate builds the view tree
 * and passes its root to bind. bind looks up the four children by ID and throws on the first one
 * that is missing. The card root is exposed both through getRoot and as blockVideo.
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

public final class FragmentBonusSingleVideoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView blockVideo;

  @NonNull
  public final TextView descriptionVideo;

  @NonNull
  public final ImageView imageRedactor;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final TextView titleVideo;

  private FragmentBonusSingleVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView blockVideo, @NonNull TextView descriptionVideo,
      @NonNull ImageView imageRedactor, @NonNull ImageView playVideo,
      @NonNull TextView titleVideo) {
    this.rootView = rootView;
    this.blockVideo = blockVideo;
    this.descriptionVideo = descriptionVideo;
    this.imageRedactor = imageRedactor;
    this.playVideo = playVideo;
    this.titleVideo = titleVideo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusSingleVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonusSingleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only; a non-null parent is required when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_bonus_single_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusSingleVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before id is first assigned, so a root that is not a MaterialCardView
      // raises ClassCastException rather than reaching the message code.
      MaterialCardView blockVideo = (MaterialCardView) rootView;

      // From here on id is set before each lookup, so a break leaves it naming the absent view,
      // reported in the order checked.
      id = R.id.descriptionVideo;
      TextView descriptionVideo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionVideo == null) {
        break missingId;
      }

      id = R.id.image_redactor;
      ImageView imageRedactor = ViewBindings.findChildViewById(rootView, id);
      if (imageRedactor == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.titleVideo;
      TextView titleVideo = ViewBindings.findChildViewById(rootView, id);
      if (titleVideo == null) {
        break missingId;
      }

      return new FragmentBonusSingleVideoBinding((MaterialCardView) rootView, blockVideo,
          descriptionVideo, imageRedactor, playVideo, titleVideo);
    }
    // Converts the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
