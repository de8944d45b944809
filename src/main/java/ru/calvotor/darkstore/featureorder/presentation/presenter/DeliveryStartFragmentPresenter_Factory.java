/*
 * Supplies DeliveryStartFragmentPresenter objects from six stored providers, resolving four and
 * passing two through. get asks the adapter, account, image loader and analytics providers for
 * values in that order. The settings contract and user shift providers reach the presenter still
 * as providers, so their values are fetched, if at all, by the presenter. newInstance takes four
 * values and two providers, and create just calls the constructor.
 */
package ru.calvotor.darkstore.featureorder.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.adapter.DeliveryStartFragmentAdapter;

import javax.inject.Provider;

public final class DeliveryStartFragmentPresenter_Factory implements Factory<DeliveryStartFragmentPresenter> {
  private final Provider<DeliveryStartFragmentAdapter> fragmentAdapterProvider;

  /**
   * A typed provider; its value is obtained on every get call before the presenter is built.
   */
  private final Provider<IAccount> accountProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Passed to the presenter unresolved, so the factory itself never calls get on it.
   */
  private final Provider settingsContractProvider;

  private final Provider userShiftProvider;

  /**
   * settingsContractProvider and userShiftProvider are raw Provider. The compiler cannot
   * tell them apart from each other or from the typed ones.
   */
  public DeliveryStartFragmentPresenter_Factory(
      Provider<DeliveryStartFragmentAdapter> fragmentAdapterProvider,
      Provider<IAccount> accountProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider settingsContractProvider,
      Provider userShiftProvider) {
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.accountProvider = accountProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public DeliveryStartFragmentPresenter get() {
    // Java evaluates the four get calls left to right, adapter first and analytics last; a throw
    // in any of them ends the call before the two raw providers are handed on and before any
    // presenter exists.
    return newInstance(fragmentAdapterProvider.get(), accountProvider.get(), imageLoaderProvider.get(), analyticsProvider.get(), settingsContractProvider, userShiftProvider);
  }

  public static DeliveryStartFragmentPresenter_Factory create(
      Provider<DeliveryStartFragmentAdapter> fragmentAdapterProvider,
      Provider<IAccount> accountProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider settingsContractProvider,
      Provider userShiftProvider) {
    // Parameter order here matches the constructor exactly; the two raw providers must stay in the
    // last two positions.
    return new DeliveryStartFragmentPresenter_Factory(fragmentAdapterProvider, accountProvider, imageLoaderProvider, analyticsProvider, settingsContractProvider, userShiftProvider);
  }

  public static DeliveryStartFragmentPresenter newInstance(
      DeliveryStartFragmentAdapter fragmentAdapter, IAccount account, ImageLoader imageLoader,
      Analytics analytics, Provider settingsContractProvider,
      Provider userShiftProvider) {
    // A caller can use this without the injection framework but must still supply the last two
    // arguments as providers, not resolved values.
    return new DeliveryStartFragmentPresenter(fragmentAdapter, account, imageLoader, analytics, settingsContractProvider, userShiftProvider);
  }
}
