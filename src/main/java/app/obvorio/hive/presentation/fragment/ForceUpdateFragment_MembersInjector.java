/*
 * Fills the injectable fields of a ForceUpdateFragment with an Analytics, an AppMediator and a
 * SettingsDataSource. The constructor keeps one provider per dependency. injectMembers pulls one
 * value from each provider and passes it to the matching static setter, which writes the fragment
 * field directly. The static setters can also be called on their own to set a single field with a
 * value the caller already holds.
 */
package app.obvorio.hive.presentation.fragment;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForceUpdateFragment_MembersInjector implements MembersInjector<ForceUpdateFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public ForceUpdateFragment_MembersInjector(Provider<Analytics> analyticsProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.analyticsProvider = analyticsProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<ForceUpdateFragment> create(
      Provider<Analytics> analyticsProvider, Provider<AppMediator> appMediatorProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new ForceUpdateFragment_MembersInjector(analyticsProvider, appMediatorProvider, settingsDataSourceProvider);
  }

  // Providers are queried here, at injection time, not when the injector is built. The writes run
  // in the order analytics, mediator, settings, so if a provider throws, the fields after it are
  // left unset. Calling this again on the same fragment overwrites all three fields.
  @Override
  public void injectMembers(ForceUpdateFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  public static void injectAnalytics(ForceUpdateFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectAppMediator(ForceUpdateFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectSettingsDataSource(ForceUpdateFragment instance,
      SettingsDataSource settingsDataSource) {
    // The value is stored as given with no null check, so a null argument leaves the field null.
    instance.settingsDataSource = settingsDataSource;
  }
}
