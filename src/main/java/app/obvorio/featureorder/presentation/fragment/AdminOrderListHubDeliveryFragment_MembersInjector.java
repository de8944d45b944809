/*
 * Injects dependencies into an already created AdminOrderListHubDeliveryFragment. injectMembers
 * resolves the Analytics, ViewModelProvider.Factory and AdminOrderListAdapter providers in turn
 * and hands each value to a static helper that assigns the matching field directly. Since the
 * helpers are plain setters, callers can also use them singly. create() only wraps the three
 * providers in a new injector. The direct assignments require the target fields to be at least
 * package-visible, so making any of them private would break this class.
 */
package app.obvorio.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.adapter.AdminOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminOrderListHubDeliveryFragment_MembersInjector implements MembersInjector<AdminOrderListHubDeliveryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdminOrderListAdapter> fragmentAdapterProvider;

  public AdminOrderListHubDeliveryFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdminOrderListAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector<AdminOrderListHubDeliveryFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdminOrderListAdapter> fragmentAdapterProvider) {
    return new AdminOrderListHubDeliveryFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(AdminOrderListHubDeliveryFragment instance) {
    // The providers are queried on each injectMembers call rather than stored, so reinjecting the
    // same fragment can replace its field values.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAnalytics(AdminOrderListHubDeliveryFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(AdminOrderListHubDeliveryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(AdminOrderListHubDeliveryFragment instance,
      AdminOrderListAdapter fragmentAdapter) {
    // Plain assignment with no checks; a null argument simply clears the field.
    instance.fragmentAdapter = fragmentAdapter;
  }
}
