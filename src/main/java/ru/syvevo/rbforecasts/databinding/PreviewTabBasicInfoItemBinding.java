/*
 * Binds one preview_tab_basic_info_item row: a LinearLayout root with a TextView, an ImageView and
 * a TopMatchTypeView. It can stand alone through inflate. PreviewTabBasicInfoBinding also calls
 * bind on child views of its larger layout. bind looks up the three children by id inside whatever
 * root it is given and throws a NullPointerException naming the first one missing.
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
import ru.syvevo.rbforecasts.customviews.topmatches.TopMatchTypeView;

public final class PreviewTabBasicInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basicInfo;

  @NonNull
  public final ImageView basicInfoLogo;

  /**
   * Typed as the app's TopMatchTypeView. If the view with id matchTypeInIcon is of another class,
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TopMatchTypeView matchTypeInIcon;

  private PreviewTabBasicInfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView basicInfo, @NonNull ImageView basicInfoLogo,
      @NonNull TopMatchTypeView matchTypeInIcon) {
    this.rootView = rootView;
    this.basicInfo = basicInfo;
    this.basicInfoLogo = basicInfoLogo;
    this.matchTypeInIcon = matchTypeInIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewTabBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewTabBasicInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preview_tab_basic_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewTabBasicInfoItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run basic_info, basic_info_logo, matchTypeInIcon; the first one that returns null is
    // the id named in the exception.
    missingId: {
      id = R.id.basic_info;
      TextView basicInfo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfo == null) {
        break missingId;
      }

      id = R.id.basic_info_logo;
      ImageView basicInfoLogo = ViewBindings.findChildViewById(rootView, id);
      if (basicInfoLogo == null) {
        break missingId;
      }

      id = R.id.matchTypeInIcon;
      TopMatchTypeView matchTypeInIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeInIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When PreviewTabBasicInfoBinding calls bind, this root is
      // the child view that class found by one of its own ids.
      return new PreviewTabBasicInfoItemBinding((LinearLayout) rootView, basicInfo, basicInfoLogo,
          matchTypeInIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
