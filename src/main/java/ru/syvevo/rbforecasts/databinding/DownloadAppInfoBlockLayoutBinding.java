/*
 * Binds the download_app_info_block_layout layout, a LinearLayout holding nine required children,
 * to final typed fields. It can be inflated on its own through inflate.
 * DownloadAppBkLayoutBinding.bind also passes it the view with ID info, so here the layout serves
 * as an included block inside that outer layout. In both cases bind walks the nine IDs in field
 * order, throws at the first one it cannot find, and otherwise returns an instance whose fields
 * are all set.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.syvevo.rbforecasts.R;

public final class DownloadAppInfoBlockLayoutBinding implements ViewBinding {
  /**
   * When this object is built from the outer binding, this field holds the included view that was
   * found there under R.id.info, not a freshly inflated root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout downloads;

  @NonNull
  public final LinearLayout llRateFdb;

  @NonNull
  public final LinearLayout reviews;

  @NonNull
  public final TextView textDownload;

  @NonNull
  public final TextView textRate;

  @NonNull
  public final TextView textReviews;

  @NonNull
  public final TextView titleDownload;

  @NonNull
  public final TextView titleRate;

  @NonNull
  public final TextView titleReviews;

  /**
   * The constructor is private and is reached only through bind, after all nine lookups have
   * returned non-null views.
   */
  private DownloadAppInfoBlockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout downloads, @NonNull LinearLayout llRateFdb,
      @NonNull LinearLayout reviews, @NonNull TextView textDownload, @NonNull TextView textRate,
      @NonNull TextView textReviews, @NonNull TextView titleDownload, @NonNull TextView titleRate,
      @NonNull TextView titleReviews) {
    this.rootView = rootView;
    this.downloads = downloads;
    this.llRateFdb = llRateFdb;
    this.reviews = reviews;
    this.textDownload = textDownload;
    this.textRate = textRate;
    this.textReviews = textReviews;
    this.titleDownload = titleDownload;
    this.titleRate = titleRate;
    this.titleReviews = titleReviews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadAppInfoBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no container leaves the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadAppInfoBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the attach, when requested, is done
    // explicitly below.
    View root = inflater.inflate(R.layout.download_app_info_block_layout, parent, false);
    if (attachToParent) {
      // The view is added to parent before bind, so a bind failure leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadAppInfoBlockLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups start from rootView, so when this is called from the outer binding, only views
      // under the included block are searched, not the rest of the outer layout.
      id = R.id.downloads;
      LinearLayout downloads = ViewBindings.findChildViewById(rootView, id);
      if (downloads == null) {
        break missingId;
      }

      id = R.id.llRateFdb;
      LinearLayout llRateFdb = ViewBindings.findChildViewById(rootView, id);
      if (llRateFdb == null) {
        break missingId;
      }

      id = R.id.reviews;
      LinearLayout reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.textDownload;
      TextView textDownload = ViewBindings.findChildViewById(rootView, id);
      if (textDownload == null) {
        break missingId;
      }

      id = R.id.textRate;
      TextView textRate = ViewBindings.findChildViewById(rootView, id);
      if (textRate == null) {
        break missingId;
      }

      id = R.id.textReviews;
      TextView textReviews = ViewBindings.findChildViewById(rootView, id);
      if (textReviews == null) {
        break missingId;
      }

      id = R.id.titleDownload;
      TextView titleDownload = ViewBindings.findChildViewById(rootView, id);
      if (titleDownload == null) {
        break missingId;
      }

      id = R.id.titleRate;
      TextView titleRate = ViewBindings.findChildViewById(rootView, id);
      if (titleRate == null) {
        break missingId;
      }

      // This is the last check; when it passes, all nine children are present and the method falls
      // through to the constructor.
      id = R.id.titleReviews;
      TextView titleReviews = ViewBindings.findChildViewById(rootView, id);
      if (titleReviews == null) {
        break missingId;
      }

      // The cast requires this root to be a LinearLayout; when it is called from the outer
      // binding, the view with ID info must therefore be a LinearLayout, or ClassCastException is
      // thrown here.
      return new DownloadAppInfoBlockLayoutBinding((LinearLayout) rootView, downloads, llRateFdb,
          reviews, textDownload, textRate, textReviews, titleDownload, titleRate, titleReviews);
    }
    // Reports the first missing ID in field order, e.g.
    // ru.syvevo.rbforecasts:id/textRate, even when reached through the outer binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
