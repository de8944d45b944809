/*
 * Sets four fields of a HistoryOrderListHubDeliveryFragment: analytics, appMediator,
 * fragmentAdapter and viewModelFactory. The providers given to the constructor or create are kept
 * in final fields. injectMembers pulls one value from each in that order and passes it to a static
 * inject method that assigns the field directly. The set of fields and their order match those of
 * HistoryOrderListDeliveryFragment_MembersInjector.
 */
package app.obvorio.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.featureorder.presentation.adapter.HistoryListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HistoryOrderListHubDeliveryFragment_MembersInjector implements MembersInjector<HistoryOrderListHubDeliveryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  /**
   * Typed as HistoryListAdapter, the same adapter class the non-hub history injector uses; its
   * value lands in the fragment's fragmentAdapter field.
   */
  private final Provider<HistoryListAdapter> fragmentAdapterProvider;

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
    // The assignments run in order, so if a get() throws partway, the fields before it are set and
    // those after it keep their previous values.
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
   * Can be called alone without building the whole injector, for example to give the fragment a
   * different factory in a test.
   */
  public static void injectViewModelFactory(HistoryOrderListHubDeliveryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
