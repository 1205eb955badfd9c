/*
 * Binds the three views of the fragment_game_tennis_muza layout, a WebView, a ShimmerFrameLayout
 * and a close ImageView, to typed fields under a ConstraintLayout root. Both inflate overloads
 * inflate without attaching and then call bind, which finds each child by id and throws a
 * NullPointerException naming the first one missing.
 */
package ru.syvevo.rbforecasts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.syvevo.rbforecasts.R;

public final class FragmentGameTennisMuzaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final WebView webView;

  private FragmentGameTennisMuzaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImg, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeImg = closeImg;
    this.shimmerContainer = shimmerContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameTennisMuzaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameTennisMuzaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; the parent only supplies layout params, and addView below
    // does the attaching, which fails with a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.fragment_game_tennis_muza, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameTennisMuzaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves it naming the missing view; for
    // example, it holds R.id.webView when only closeImg and shimmerContainer exist.
    missingId: {
      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.shimmerContainer;
      ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException for
      // any other root type.
      return new FragmentGameTennisMuzaBinding((ConstraintLayout) rootView, closeImg,
          shimmerContainer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
