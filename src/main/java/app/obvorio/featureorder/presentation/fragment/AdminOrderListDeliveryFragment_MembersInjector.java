/*
 * Fills the injectable fields of an AdminOrderListDeliveryFragment that already exists.
 * injectMembers takes an Analytics, a ViewModelProvider.Factory and an AdminOrderListAdapter from
 * the stored providers and writes each into its matching field through the static inject helpers.
 * The helpers only assign, so they can also be called one at a time with values from elsewhere.
 * create() wraps the three providers in a new injector. Because the helpers assign the fields
 * directly, those fields cannot be private; they must be visible within this package.
 */
package app.obvorio.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.adapter.AdminOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminOrderListDeliveryFragment_MembersInjector implements MembersInjector<AdminOrderListDeliveryFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdminOrderListAdapter> fragmentAdapterProvider;

  public AdminOrderListDeliveryFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdminOrderListAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector<AdminOrderListDeliveryFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdminOrderListAdapter> fragmentAdapterProvider) {
    return new AdminOrderListDeliveryFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(AdminOrderListDeliveryFragment instance) {
    // Every provider is called once per injection, so each fragment gets what the providers return
    // at that moment, for example a new adapter if the adapter provider builds one per call.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAnalytics(AdminOrderListDeliveryFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(AdminOrderListDeliveryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(AdminOrderListDeliveryFragment instance,
      AdminOrderListAdapter fragmentAdapter) {
    // Assigns the field as given; the value is not checked, so a null passed in is stored as null.
    instance.fragmentAdapter = fragmentAdapter;
  }
}
