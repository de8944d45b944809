/*
 * Supplies a GeoLocationHelper by resolving a Context and a SettingsDataSource and passing them,
 * in that order, to AppModule.provideGeoLocationHelper. Because it holds providers rather than
 * values, neither dependency is touched until get() runs.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.location.GeoLocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideGeoLocationHelperFactory implements Factory<GeoLocationHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public AppModule_ProvideGeoLocationHelperFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public GeoLocationHelper get() {
    // The Context is resolved before the settings source because Java evaluates arguments left to
    // right; nothing is cached, and a null helper throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGeoLocationHelper(contextProvider.get(), settingsDataSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GeoLocationHelper> create(AppModule module,
      Provider<Context> contextProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new AppModule_ProvideGeoLocationHelperFactory(module, contextProvider, settingsDataSourceProvider);
  }
}
