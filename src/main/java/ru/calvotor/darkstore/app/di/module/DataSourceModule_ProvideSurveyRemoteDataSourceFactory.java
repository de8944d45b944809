/*
 * Provides a SurveyRemoteDataSource that DataSourceModule makes from a SurveyApi. Each get
 * resolves remoteApiProvider and passes the API to the static provide method, which calls the
 * module and null-checks the result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresurvey.data.source.remote.SurveyApi;
import ru.calvotor.darkstore.featuresurvey.data.source.remote.SurveyRemoteDataSource;

public final class DataSourceModule_ProvideSurveyRemoteDataSourceFactory implements Factory<SurveyRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider<SurveyApi> remoteApiProvider;

  public DataSourceModule_ProvideSurveyRemoteDataSourceFactory(DataSourceModule module,
      Provider<SurveyApi> remoteApiProvider) {
    this.module = module;
    this.remoteApiProvider = remoteApiProvider;
  }

  @Override
  public SurveyRemoteDataSource get() {
    // No instance is kept here, so repeated calls go back to the provider and the module.
    return provideSurveyRemoteDataSource(module, remoteApiProvider.get());
  }

  public static DataSourceModule_ProvideSurveyRemoteDataSourceFactory create(DataSourceModule module,
      Provider<SurveyApi> remoteApiProvider) {
    // Static counterpart of the constructor, taking the same arguments.
    return new DataSourceModule_ProvideSurveyRemoteDataSourceFactory(module, remoteApiProvider);
  }

  public static SurveyRemoteDataSource provideSurveyRemoteDataSource(DataSourceModule instance,
      SurveyApi remoteApi) {
    // A null from the module is not returned; Preconditions.checkNotNull throws a
    // NullPointerException with this message instead.
    return Preconditions.checkNotNull(instance.provideSurveyRemoteDataSource(remoteApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
