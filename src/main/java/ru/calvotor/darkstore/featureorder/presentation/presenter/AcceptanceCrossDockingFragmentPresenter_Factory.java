/*
 * Supplies AcceptanceCrossDockingFragmentPresenter objects to dependency injection by holding four
 * providers and resolving them only when a presenter is asked for. The constructor or create
 * stores the providers. get then asks each provider for its value and passes the four results to
 * newInstance, which calls the presenter constructor. Because nothing is resolved at construction
 * time, a provider that cannot yet supply its value fails only when get runs, not when the factory
 * is built.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.PickingFragmentAdapter;

import javax.inject.Provider;

public final class AcceptanceCrossDockingFragmentPresenter_Factory implements Factory<AcceptanceCrossDockingFragmentPresenter> {
  /**
   * Providers are kept rather than their values, so each get call asks them again; whether the
   * same object comes back depends on how each provider is bound.
   */
  private final Provider<PickingFragmentAdapter> fragmentAdapterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  public AcceptanceCrossDockingFragmentPresenter_Factory(
      Provider<PickingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public AcceptanceCrossDockingFragmentPresenter get() {
    // Java evaluates arguments left to right, so the adapter is obtained first and the account
    // storage last; if one get throws, the providers after it are not asked and no presenter is
    // built. Each successful call yields a new presenter.
    return newInstance(fragmentAdapterProvider.get(), imageLoaderProvider.get(), analyticsProvider.get(), accountStorageProvider.get());
  }

  public static AcceptanceCrossDockingFragmentPresenter_Factory create(
      Provider<PickingFragmentAdapter> fragmentAdapterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AccountStorage> accountStorageProvider) {
    // Returns a new factory on every call; nothing is cached here, so two create calls with the
    // same providers give two separate factories.
    return new AcceptanceCrossDockingFragmentPresenter_Factory(fragmentAdapterProvider, imageLoaderProvider, analyticsProvider, accountStorageProvider);
  }

  public static AcceptanceCrossDockingFragmentPresenter newInstance(
      PickingFragmentAdapter fragmentAdapter, ImageLoader imageLoader, Analytics analytics,
      AccountStorage accountStorage) {
    // Lets a caller that already holds all four values build the presenter without any provider;
    // the argument order must follow the presenter constructor.
    return new AcceptanceCrossDockingFragmentPresenter(fragmentAdapter, imageLoader, analytics, accountStorage);
  }
}
