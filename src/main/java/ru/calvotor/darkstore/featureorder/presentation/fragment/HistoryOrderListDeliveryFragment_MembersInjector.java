/*
 * Supplies a HistoryOrderListDeliveryFragment with analytics, an app mediator, a history list
 * adapter and a view-model factory through Dagger's MembersInjector. The four providers are stored
 * at construction and read in injectMembers, which resolves them in declaration order. Each value
 * is routed to a static setter that assigns the fragment field. The static setters can also be
 * called on their own to set one field without touching the others.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureorder.presentation.adapter.HistoryListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrderListDeliveryFragment_MembersInjector implements MembersInjector<HistoryOrderListDeliveryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<HistoryListAdapter> fragmentAdapterProvider;

  /**
   * Provides a ViewModelProvider.Factory rather than a view model, so the fragment receives only
   * the factory and any view model is built later by the fragment's own code.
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
    // The adapter is fetched from its provider on every injection, so two fragments injected
    // separately each get whatever the provider's binding yields, whether a new or a shared
    // adapter.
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
