package app.obvorio.featuresupply.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.obvorio.coreui.widget.WindowInsetsFrameLayout;
import app.obvorio.featuresupply.R;

/**
 * This class contains a direct reference to one of the layout's views. Avoid using this for
 * uninitialized views or for accessing views in a different layout. Note that this class is a
 * generated view binder; it should not be instantiated directly. Instead, use one of
 * {@link #inflate(LayoutInflater)}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or
 * {@link #bind(View)},
 */
public final class ActivitySupplyHistoryTaskBinding implements ViewBinding {
  /**
   * rootView and rootLayout hold the same CoordinatorLayout instance, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final WindowInsetsFrameLayout contentFrame;

  @NonNull
  public final WindowInsetsFrameLayout fullscreenFrame;

  @NonNull
  public final CoordinatorLayout rootLayout;

  private ActivitySupplyHistoryTaskBinding(@NonNull CoordinatorLayout rootView,
      @NonNull WindowInsetsFrameLayout contentFrame,
      @NonNull WindowInsetsFrameLayout fullscreenFrame,
      @NonNull CoordinatorLayout rootLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.fullscreenFrame = fullscreenFrame;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupplyHistoryTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout parameters declared on the root element of the XML are not
    // applied to the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupplyHistoryTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, so it returns the layout root that bind expects.
    // Attaching is done by hand below. Passing true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.activity_supply_history_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupplyHistoryTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first missing view exits this block while id still holds that view's ID. The exception
    // below then names that view, and later views are not searched.
    missingId: {
      id = R.id.content_frame;
      WindowInsetsFrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.fullscreen_frame;
      WindowInsetsFrameLayout fullscreenFrame = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenFrame == null) {
        break missingId;
      }

      // The root itself is not looked up but cast without a check. A layout whose root is not a
      // CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout rootLayout = (CoordinatorLayout) rootView;

      return new ActivitySupplyHistoryTaskBinding((CoordinatorLayout) rootView, contentFrame,
          fullscreenFrame, rootLayout);
    }
    // getResourceName gives the full "package:type/name" form. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
