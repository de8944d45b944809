/*
 * Sets up an existing AdminOrderListPickingFragment by assigning three fields. injectMembers pulls
 * an Analytics, a ViewModelProvider.Factory and an AdminOrderListAdapter from the stored providers
 * and routes each through a static helper that writes the field directly. Those helpers only
 * assign, so they also work on their own with values from any source. create() wraps the providers
 * in a new injector. The target fields must not be private, because this class writes to them from
 * outside the fragment.
 */
package app.obvorio.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featureorder.presentation.adapter.AdminOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminOrderListPickingFragment_MembersInjector implements MembersInjector<AdminOrderListPickingFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<AdminOrderListAdapter> fragmentAdapterProvider;

  public AdminOrderListPickingFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdminOrderListAdapter> fragmentAdapterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  public static MembersInjector<AdminOrderListPickingFragment> create(
      Provider<Analytics> analyticsProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AdminOrderListAdapter> fragmentAdapterProvider) {
    return new AdminOrderListPickingFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(AdminOrderListPickingFragment instance) {
    // Each injection calls every provider again, so the fragment receives whatever the providers
    // supply at that moment, such as a fresh adapter if the provider makes one per call.
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentAdapter(instance, fragmentAdapterProvider.get());
  }

  public static void injectAnalytics(AdminOrderListPickingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(AdminOrderListPickingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentAdapter(AdminOrderListPickingFragment instance,
      AdminOrderListAdapter fragmentAdapter) {
    // Stores the argument as is, with no null check.
    instance.fragmentAdapter = fragmentAdapter;
  }
}
