/*
 * Binds the preview_tab_tennis_details layout, a LinearLayout root holding five rows (cort, ground
 * type, referee, stadium and weather). Each row is made of a LinearLayout container, an ImageView
 * and a TextView. bind looks up the fifteen row views by id, row by row in that order, and throws
 * on the first one that is absent. The root is exposed twice, through getRoot and as
 * detailsContainer, and both refer to the same view object. PreviewTabTennisInfoBinding also
 * builds this binding, from the view it finds under the id preview_tab_tennis_details.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class PreviewTabTennisDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cortContainer;

  @NonNull
  public final ImageView cortImg;

  @NonNull
  public final TextView cortName;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout groundTypeContainer;

  @NonNull
  public final ImageView groundTypeImg;

  @NonNull
  public final TextView groundTypeName;

  @NonNull
  public final LinearLayout refereeContainer;

  @NonNull
  public final ImageView refereeImg;

  @NonNull
  public final TextView refereeName;

  @NonNull
  public final LinearLayout stadiumContainer;

  @NonNull
  public final ImageView stadiumImg;

  @NonNull
  public final TextView stadiumName;

  @NonNull
  public final LinearLayout weatherContainer;

  @NonNull
  public final ImageView weatherImg;

  @NonNull
  public final TextView weatherName;

  /**
   * Private; bind is the only path shown that creates instances, and it calls this only after all
   * fifteen lookups have succeeded.
   */
  private PreviewTabTennisDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cortContainer, @NonNull ImageView cortImg, @NonNull TextView cortName,
      @NonNull LinearLayout detailsContainer,
      @NonNull LinearLayout groundTypeContainer, @NonNull ImageView groundTypeImg,
      @NonNull TextView groundTypeName, @NonNull LinearLayout refereeContainer,
      @NonNull ImageView refereeImg, @NonNull TextView refereeName,
      @NonNull LinearLayout stadiumContainer, @NonNull ImageView stadiumImg,
      @NonNull TextView stadiumName, @NonNull LinearLayout weatherContainer,
      @NonNull ImageView weatherImg, @NonNull TextView weatherName) {
    this.rootView = rootView;
    this.cortContainer = cortContainer;
    this.cortImg = cortImg;
    this.cortName = cortName;
    // bind supplies the same object as rootView here, so any change made through detailsContainer,
    // such as visibility or padding, applies to the whole layout returned by getRoot.
    this.detailsContainer = detailsContainer;
    this.groundTypeContainer = groundTypeContainer;
    this.groundTypeImg = groundTypeImg;
    this.groundTypeName = groundTypeName;
    this.refereeContainer = refereeContainer;
    this.refereeImg = refereeImg;
    this.refereeName = refereeName;
    this.stadiumContainer = stadiumContainer;
    this.stadiumImg = stadiumImg;
    this.stadiumName = stadiumName;
    this.weatherContainer = weatherContainer;
    this.weatherImg = weatherImg;
    this.weatherName = weatherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabTennisDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached, with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabTennisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens explicitly below when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.preview_tab_tennis_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabTennisDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Any null result breaks out of this block, and the code
    // after it reports that id, so at most one id is named per failure.
    missingId: {
      id = R.id.cort_container;
      LinearLayout cortContainer = ViewBindings.findChildViewById(rootView, id);
      if (cortContainer == null) {
        break missingId;
      }

      id = R.id.cort_img;
      ImageView cortImg = ViewBindings.findChildViewById(rootView, id);
      if (cortImg == null) {
        break missingId;
      }

      id = R.id.cort_name;
      TextView cortName = ViewBindings.findChildViewById(rootView, id);
      if (cortName == null) {
        break missingId;
      }

      // The root layout itself is the details container.
      LinearLayout detailsContainer = (LinearLayout) rootView;

      // The root cast just above runs after the three cort lookups. If the root is not a
      // LinearLayout, the ClassCastException is thrown before any ground-type lookup runs.
      id = R.id.ground_type_container;
      LinearLayout groundTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (groundTypeContainer == null) {
        break missingId;
      }

      id = R.id.ground_type_img;
      ImageView groundTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (groundTypeImg == null) {
        break missingId;
      }

      id = R.id.ground_type_name;
      TextView groundTypeName = ViewBindings.findChildViewById(rootView, id);
      if (groundTypeName == null) {
        break missingId;
      }

      id = R.id.referee_container;
      LinearLayout refereeContainer = ViewBindings.findChildViewById(rootView, id);
      if (refereeContainer == null) {
        break missingId;
      }

      id = R.id.referee_img;
      ImageView refereeImg = ViewBindings.findChildViewById(rootView, id);
      if (refereeImg == null) {
        break missingId;
      }

      id = R.id.referee_name;
      TextView refereeName = ViewBindings.findChildViewById(rootView, id);
      if (refereeName == null) {
        break missingId;
      }

      id = R.id.stadium_container;
      LinearLayout stadiumContainer = ViewBindings.findChildViewById(rootView, id);
      if (stadiumContainer == null) {
        break missingId;
      }

      id = R.id.stadium_img;
      ImageView stadiumImg = ViewBindings.findChildViewById(rootView, id);
      if (stadiumImg == null) {
        break missingId;
      }

      id = R.id.stadium_name;
      TextView stadiumName = ViewBindings.findChildViewById(rootView, id);
      if (stadiumName == null) {
        break missingId;
      }

      // The weather row is looked up last, so a missing weather view is reported only if every
      // view in the four earlier rows was found.
      id = R.id.weather_container;
      LinearLayout weatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (weatherContainer == null) {
        break missingId;
      }

      id = R.id.weather_img;
      ImageView weatherImg = ViewBindings.findChildViewById(rootView, id);
      if (weatherImg == null) {
        break missingId;
      }

      id = R.id.weather_name;
      TextView weatherName = ViewBindings.findChildViewById(rootView, id);
      if (weatherName == null) {
        break missingId;
      }

      // detailsContainer is passed both as the root and as its own field, which is why getRoot and
      // detailsContainer return one view.
      return new PreviewTabTennisDetailsBinding(detailsContainer, cortContainer, cortImg, cortName,
          detailsContainer, groundTypeContainer, groundTypeImg, groundTypeName, refereeContainer,
          refereeImg, refereeName, stadiumContainer, stadiumImg, stadiumName, weatherContainer,
          weatherImg, weatherName);
    }
    // Example: if weather_img is absent, id still holds R.id.weather_img when the block is left,
    // so the exception names that entry and the thirteen views already found are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
