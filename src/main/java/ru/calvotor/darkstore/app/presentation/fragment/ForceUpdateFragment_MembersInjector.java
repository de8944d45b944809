/*
 * Fills the analytics, app mediator and settings data source fields of a ForceUpdateFragment from
 * three providers held since construction. injectMembers pulls one value from each provider per
 * call and hands it to a static setter, which writes the fragment field directly. The static
 * setters can also be called on their own with values built elsewhere.
 */
package ru.calvotor.darkstore.app.presentation.fragment;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForceUpdateFragment_MembersInjector implements MembersInjector {
  private final Provider analyticsProvider;

  private final Provider appMediatorProvider;

  private final Provider settingsDataSourceProvider;

  public ForceUpdateFragment_MembersInjector(Provider analyticsProvider,
      Provider appMediatorProvider, Provider settingsDataSourceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector create(Provider analyticsProvider,
      Provider appMediatorProvider, Provider settingsDataSourceProvider) {
    return new ForceUpdateFragment_MembersInjector(analyticsProvider, appMediatorProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A non-ForceUpdateFragment argument fails here with ClassCastException before any field is
    // touched.
    injectMembers((ForceUpdateFragment) instance);
  }

  /**
   * Fields are set in a fixed order. If a provider throws, the fields before it stay set and the
   * later ones keep their old values.
   */
  public void injectMembers(ForceUpdateFragment instance) {
    injectAnalytics(instance, (Analytics) analyticsProvider.get());
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
  }

  public static void injectAnalytics(ForceUpdateFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppMediator(ForceUpdateFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectSettingsDataSource(ForceUpdateFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
