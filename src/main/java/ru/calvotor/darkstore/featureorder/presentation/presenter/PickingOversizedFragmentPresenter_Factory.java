/*
 * Builds PickingOversizedFragmentPresenter objects. get() resolves the adapter, image loader and
 * analytics to instances but hands over the IUserShift provider unresolved. The presenter, not
 * this factory, therefore chooses when to request the user shift, and it gets whatever the binding
 * yields at that time. The constructor and create only store the four providers.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingOversizedFragmentAdapter;

import javax.inject.Provider;

public final class PickingOversizedFragmentPresenter_Factory implements Factory<PickingOversizedFragmentPresenter> {
  private final Provider<PickingOversizedFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Never resolved in this class; it is stored and forwarded as a Provider.
   */
  private final Provider<IUserShift> userShiftProvider;

  public PickingOversizedFragmentPresenter_Factory(
      Provider<PickingOversizedFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider,
      Provider<IUserShift> userShiftProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public PickingOversizedFragmentPresenter get() {
    // A new presenter per call. Three provider calls run left to right before construction, and
    // the fourth dependency passes through unchanged.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get(), userShiftProvider);
  }

  public static PickingOversizedFragmentPresenter_Factory create(
      Provider<PickingOversizedFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider,
      Provider<IUserShift> userShiftProvider) {
    return new PickingOversizedFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider, userShiftProvider);
  }

  public static PickingOversizedFragmentPresenter newInstance(
      PickingOversizedFragmentAdapter fragmentAdapter, ImageLoader imageLoader,
      Analytics analytics, Provider<IUserShift> userShiftProvider) {
    return new PickingOversizedFragmentPresenter(fragmentAdapter, imageLoader, analytics, userShiftProvider);
  }
}
