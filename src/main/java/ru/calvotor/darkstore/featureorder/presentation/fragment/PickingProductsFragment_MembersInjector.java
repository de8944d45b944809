/*
 * Fills the presenter, image loader and analytics fields of a PickingProductsFragment from three
 * providers given at construction. injectMembers resolves them in that order and passes each
 * result to its static setter. Those setters write straight to the fragment's fields and can be
 * used alone. Nothing but the providers is kept.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;


import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.presenter.PickingProductsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickingProductsFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickingProductsFragment_MembersInjector implements MembersInjector<PickingProductsFragment> {
  /**
   * Resolved first, so a presenter that fails to build stops injection before any field is
   * written.
   */
  private final Provider<PickingProductsFragmentPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public PickingProductsFragment_MembersInjector(Provider<PickingProductsFragmentPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PickingProductsFragment> create(Provider<PickingProductsFragmentPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    return new PickingProductsFragment_MembersInjector(presenterProvider, imageLoaderProvider, analyticsProvider);
  }

  /**
   * Three gets in fixed order. If the image loader get throws, presenter is already set while
   * imageLoader and analytics are not.
   */
  @Override
  public void injectMembers(PickingProductsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(PickingProductsFragment instance, PickingProductsFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Writes the field directly, which works because a Kotlin lateinit property exposes its backing
   * field with the setter's visibility.
   */
  public static void injectImageLoader(PickingProductsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalytics(PickingProductsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
