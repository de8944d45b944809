/*
 * Supplies the SurveyRepository, which DataSourceModule assembles from five inputs: the profiles
 * repository, the local and remote survey data sources, and two mappers, one for surveys and one
 * for counters. When created, the factory stores the module and one Provider per input and does
 * nothing else until get. Each get resolves all five providers in the module method's parameter
 * order and passes them to the static provideSurveyRepository. That method runs the module and
 * turns a null repository into an exception.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository;
import ru.calvotor.darkstore.featuresurvey.data.mapper.CountersMapper;
import ru.calvotor.darkstore.featuresurvey.data.mapper.SurveyMapper;
import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyLocalDataSource;
import ru.calvotor.darkstore.featuresurvey.data.source.remote.SurveyRemoteDataSource;
import ru.calvotor.darkstore.featuresurvey.domain.repository.SurveyRepository;

public final class DataSourceModule_ProvideSurveyRepositoryFactory implements Factory<SurveyRepository> {
  private final DataSourceModule module;

  private final Provider<ProfilesRepository> profilesRepositoryProvider;

  private final Provider<SurveyLocalDataSource> localDataSourceProvider;

  private final Provider<SurveyRemoteDataSource> remoteDataSourceProvider;

  private final Provider<SurveyMapper> surveyMapperProvider;

  private final Provider<CountersMapper> countersMapperProvider;

  public DataSourceModule_ProvideSurveyRepositoryFactory(DataSourceModule module,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<SurveyLocalDataSource> localDataSourceProvider,
      Provider<SurveyRemoteDataSource> remoteDataSourceProvider,
      Provider<SurveyMapper> surveyMapperProvider,
      Provider<CountersMapper> countersMapperProvider) {
    this.module = module;
    this.profilesRepositoryProvider = profilesRepositoryProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.surveyMapperProvider = surveyMapperProvider;
    this.countersMapperProvider = countersMapperProvider;
  }

  @Override
  public SurveyRepository get() {
    // Providers are resolved in this order: profiles, local, remote, survey mapper, counters
    // mapper. A throw from any of them stops the rest and skips the module call. No result is
    // kept, so each call rebuilds the whole chain.
    return provideSurveyRepository(module, profilesRepositoryProvider.get(), localDataSourceProvider.get(), remoteDataSourceProvider.get(), surveyMapperProvider.get(), countersMapperProvider.get());
  }

  public static DataSourceModule_ProvideSurveyRepositoryFactory create(DataSourceModule module,
      Provider<ProfilesRepository> profilesRepositoryProvider,
      Provider<SurveyLocalDataSource> localDataSourceProvider,
      Provider<SurveyRemoteDataSource> remoteDataSourceProvider,
      Provider<SurveyMapper> surveyMapperProvider,
      Provider<CountersMapper> countersMapperProvider) {
    // Creates the factory without resolving any provider. All five providers must be non-null for
    // a later get to succeed, because get dereferences them without a check.
    return new DataSourceModule_ProvideSurveyRepositoryFactory(module, profilesRepositoryProvider, localDataSourceProvider, remoteDataSourceProvider, surveyMapperProvider, countersMapperProvider);
  }

  public static SurveyRepository provideSurveyRepository(DataSourceModule instance,
      ProfilesRepository profilesRepository, SurveyLocalDataSource localDataSource,
      SurveyRemoteDataSource remoteDataSource, SurveyMapper surveyMapper,
      CountersMapper countersMapper) {
    // Returns the module's repository, or throws a NullPointerException with this message if it is
    // null.
    return Preconditions.checkNotNull(instance.provideSurveyRepository(profilesRepository, localDataSource, remoteDataSource, surveyMapper, countersMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
