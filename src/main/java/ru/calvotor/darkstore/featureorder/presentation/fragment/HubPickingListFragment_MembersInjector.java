/*
 * Injects analytics, a settings contract, a view-model factory and a time formatter into a
 * HubPickingListFragment. Analytics and the factory are resolved during injectMembers. The
 * settings contract and the SimpleDateFormat are wrapped by DoubleCheck.lazy into Lazy handles, so
 * neither is created until the fragment first calls get on it. Once resolved, each Lazy returns
 * the same instance on later calls.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import java.text.SimpleDateFormat;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;

public final class HubPickingListFragment_MembersInjector implements MembersInjector<HubPickingListFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Raw Provider; its values reach the fragment only through the Lazy wrapper built in
   * injectMembers.
   */
  private final Provider settingsContractProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider timeFormatterProvider;

  public HubPickingListFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider settingsContractProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider timeFormatterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<HubPickingListFragment> create(
      Provider<Analytics> analyticsProvider,
      Provider settingsContractProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider timeFormatterProvider) {
    return new HubPickingListFragment_MembersInjector(analyticsProvider, settingsContractProvider, viewModelFactoryProvider, timeFormatterProvider);
  }

  @Override
  public void injectMembers(HubPickingListFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    // DoubleCheck.lazy caches the first result under double-checked locking, so concurrent first
    // calls still see one instance; a fresh Lazy is built on each injectMembers call, so separate
    // fragments do not share that cache.
    injectSettingsContract(instance, DoubleCheck.lazy(settingsContractProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The formatter is likewise deferred, so a fragment that formats many times reuses one
    // SimpleDateFormat after its first get, and one that never formats never creates it.
    injectTimeFormatter(instance, DoubleCheck.lazy(timeFormatterProvider));
  }

  public static void injectAnalytics(HubPickingListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettingsContract(HubPickingListFragment instance,
      Lazy<SettingsApiContract> settingsContract) {
    instance.settingsContract = settingsContract;
  }

  public static void injectViewModelFactory(HubPickingListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectTimeFormatter(HubPickingListFragment instance,
      Lazy<SimpleDateFormat> timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }
}
