/*
 * Builds PickingBoxingFragmentPresenter objects from four providers. It adds an OrderDataSource to
 * the adapter, image loader and analytics that the package factories use. The constructor and
 * create only keep the providers. get() resolves all four and passes them to newInstance in
 * constructor order.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingBoxingFragmentAdapter;

import javax.inject.Provider;

public final class PickingBoxingFragmentPresenter_Factory implements Factory<PickingBoxingFragmentPresenter> {
  private final Provider<PickingBoxingFragmentAdapter> fragmentAdapterProvider;

  /**
   * Resolved on each get() call, so the presenter receives the OrderDataSource instance the
   * provider returned at that moment, not the provider.
   */
  private final Provider<OrderDataSource> orderDataSourceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingBoxingFragmentPresenter_Factory(
      Provider<PickingBoxingFragmentAdapter> fragmentAdapterProvider,
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.orderDataSourceProvider = orderDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PickingBoxingFragmentPresenter get() {
    // Four provider calls per presenter, made left to right; a failure in any of them means no
    // presenter is returned.
    return newInstance(fragmentAdapterProvider.get(), orderDataSourceProvider.get(), imageLoaderProvider.get(), analyticsProvider.get());
  }

  public static PickingBoxingFragmentPresenter_Factory create(
      Provider<PickingBoxingFragmentAdapter> fragmentAdapterProvider,
      Provider<OrderDataSource> orderDataSourceProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new PickingBoxingFragmentPresenter_Factory(fragmentAdapterProvider, orderDataSourceProvider, imageLoaderProvider, analyticsProvider);
  }

  public static PickingBoxingFragmentPresenter newInstance(
      PickingBoxingFragmentAdapter fragmentAdapter, OrderDataSource orderDataSource,
      ImageLoader imageLoader, Analytics analytics) {
    // The only place in this class that invokes the presenter constructor. get() uses it, and it
    // can also be called directly with ready objects.
    return new PickingBoxingFragmentPresenter(fragmentAdapter, orderDataSource, imageLoader, analytics);
  }
}
