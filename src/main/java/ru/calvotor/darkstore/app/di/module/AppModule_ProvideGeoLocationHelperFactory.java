/*
 * Supplies a GeoLocationHelper that AppModule builds from a Context and a SettingsDataSource.
 * get() asks both providers for a value, then hands them to the static provideGeoLocationHelper.
 * That method calls the module and turns a null result into a NullPointerException carrying the
 * non-@Nullable message. Nothing is cached between calls.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper;

import javax.inject.Provider;

public final class AppModule_ProvideGeoLocationHelperFactory implements Factory {
  private final AppModule module;

  private final Provider contextProvider;

  private final Provider settingsDataSourceProvider;

  public AppModule_ProvideGeoLocationHelperFactory(AppModule module,
      Provider contextProvider, Provider settingsDataSourceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  @Override
  public GeoLocationHelper get() {
    // The Context is fetched before the SettingsDataSource. If the two providers were passed to
    // the constructor in swapped order, these casts fail with ClassCastException.
    return provideGeoLocationHelper(module, (Context) contextProvider.get(), (SettingsDataSource) settingsDataSourceProvider.get());
  }

  public static AppModule_ProvideGeoLocationHelperFactory create(AppModule module,
      Provider contextProvider, Provider settingsDataSourceProvider) {
    return new AppModule_ProvideGeoLocationHelperFactory(module, contextProvider, settingsDataSourceProvider);
  }

  /**
   * Static, so a component can call it directly with ready-made arguments and never create a
   * factory instance.
   */
  public static GeoLocationHelper provideGeoLocationHelper(AppModule module, Context context,
      SettingsDataSource settingsDataSource) {
    return Preconditions.checkNotNull(module.provideGeoLocationHelper(context, settingsDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
