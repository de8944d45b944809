/*
 * Fills four fields of a PickingListFragment: two with resolved values and two with the providers
 * themselves. injectMembers resolves the analytics and view-model-factory providers. It passes the
 * settings and time-formatter providers through unresolved, so the fragment calls get on those
 * whenever it needs a value. Static setters do the assignments and can be used alone.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;
import java.text.SimpleDateFormat;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickingListFragment; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickingListFragment_MembersInjector implements MembersInjector<PickingListFragment> {
  private final Provider<Analytics> analyticsProvider;

  /**
   * Never resolved here: the Provider object itself is what lands in the fragment's
   * settingsContract field.
   */
  private final Provider<SettingsApiContract> settingsContractProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Passed through like the settings provider, so whether each get yields a new or a shared
   * SimpleDateFormat depends on how this provider is bound.
   */
  private final Provider<SimpleDateFormat> timeFormatterProvider;

  public PickingListFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SimpleDateFormat> timeFormatterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  public static MembersInjector<PickingListFragment> create(Provider<Analytics> analyticsProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SimpleDateFormat> timeFormatterProvider) {
    return new PickingListFragment_MembersInjector(analyticsProvider, settingsContractProvider, viewModelFactoryProvider, timeFormatterProvider);
  }

  /**
   * Order of work is analytics get, settings assignment, factory get, formatter assignment. An
   * exception from the factory get leaves the first two fields set and the formatter unset.
   */
  @Override
  public void injectMembers(PickingListFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSettingsContract(instance, settingsContractProvider);
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectTimeFormatter(instance, timeFormatterProvider);
  }

  public static void injectAnalytics(PickingListFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettingsContract(PickingListFragment instance, Provider<SettingsApiContract> settingsContract) {
    instance.settingsContract = settingsContract;
  }

  public static void injectViewModelFactory(PickingListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Takes a Provider rather than a SimpleDateFormat, matching the type of the fragment's field.
   */
  public static void injectTimeFormatter(PickingListFragment instance, Provider<SimpleDateFormat> timeFormatter) {
    instance.timeFormatter = timeFormatter;
  }
}
