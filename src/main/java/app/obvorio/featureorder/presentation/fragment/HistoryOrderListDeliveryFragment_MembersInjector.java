/*
 * Equips a HistoryOrderListDeliveryFragment with analytics, appMediator, a HistoryListAdapter and
 * a ViewModelProvider.Factory. Four providers are stored when the injector is built. Each
 * injectMembers call reads them in that order and writes each value into the fragment field of the
 * same name through a static method. Unlike the presenter-based injectors in this package, no
 * presenter is set here, and the factory is the last field written.
 */
package app.obvorio.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.featureorder.presentation.adapter.HistoryListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrderListDeliveryFragment_MembersInjector implements MembersInjector<HistoryOrderListDeliveryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<HistoryListAdapter> fragmentAdapterProvider;

  /**
   * A ViewModelProvider.Factory, the androidx type a ViewModelProvider uses to create view models;
   * it is injected after the adapter.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HistoryOrderListDeliveryFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<HistoryListAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the same kind of injector the constructor builds. The four providers must come in this
   * order, though mismatched types fail to compile rather than being swapped silently.
   */
  public static MembersInjector<HistoryOrderListDeliveryFragment> create(
      Provider<Analytics> analyticsProvider, Provider<AppMediator> appMediatorProvider,
      Provider<HistoryListAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HistoryOrderListDeliveryFragment_MembersInjector(analyticsProvider, appMediatorProvider, fragmentAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HistoryOrderListDeliveryFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    // Each call reads the adapter provider again, so whether the fragment gets a new or a shared
    // adapter depends on how that provider is bound.
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(HistoryOrderListDeliveryFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppMediator(HistoryOrderListDeliveryFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectFragmentAdapter(HistoryOrderListDeliveryFragment instance,
      HistoryListAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  public static void injectViewModelFactory(HistoryOrderListDeliveryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
