/*
 * Supplies a HistoryOrderListHubDeliveryFragment with the same four dependencies as the delivery
 * history list: analytics, app mediator, history list adapter and view-model factory.
 * injectMembers resolves the four stored providers one after another and passes each value to its
 * static setter, which writes the fragment field directly. Nothing is cached in the injector
 * itself, so every injectMembers call reads all four providers again.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureorder.presentation.adapter.HistoryListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrderListHubDeliveryFragment_MembersInjector implements MembersInjector<HistoryOrderListHubDeliveryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<HistoryListAdapter> fragmentAdapterProvider;

  /**
   * Holds a provider of the factory, not of a view model; injecting it creates no view model.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HistoryOrderListHubDeliveryFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<HistoryListAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HistoryOrderListHubDeliveryFragment> create(
      Provider<Analytics> analyticsProvider, Provider<AppMediator> appMediatorProvider,
      Provider<HistoryListAdapter> fragmentAdapterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HistoryOrderListHubDeliveryFragment_MembersInjector(analyticsProvider, appMediatorProvider, fragmentAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HistoryOrderListHubDeliveryFragment instance) {
    // Fields are assigned in the order analytics, mediator, adapter, factory; an exception from
    // any provider leaves the later fields unset by this injector.
    injectAnalytics(instance, analyticsProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAnalytics(HistoryOrderListHubDeliveryFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppMediator(HistoryOrderListHubDeliveryFragment instance,
      AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectFragmentAdapter(HistoryOrderListHubDeliveryFragment instance,
      HistoryListAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }

  /**
   * Usable alone, for example by code that must replace only the factory on an already injected
   * fragment, since it writes this one field and nothing else.
   */
  public static void injectViewModelFactory(HistoryOrderListHubDeliveryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
