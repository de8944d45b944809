/*
 * Provides the SurveyTaskDatabase. get takes an Android Context from contextProvider, passes it to
 * DataSourceModule.provideSurveyTaskDatabase and returns the result only if it is not null.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyTaskDatabase;

public final class DataSourceModule_ProvideSurveyTaskDatabaseFactory implements Factory<SurveyTaskDatabase> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideSurveyTaskDatabaseFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SurveyTaskDatabase get() {
    // The Context is resolved at call time; the factory keeps only the provider, not a Context.
    return provideSurveyTaskDatabase(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideSurveyTaskDatabaseFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideSurveyTaskDatabaseFactory(module, contextProvider);
  }

  public static SurveyTaskDatabase provideSurveyTaskDatabase(DataSourceModule instance,
      Context context) {
    // A null database from the module causes a NullPointerException with this message instead of a
    // null return.
    return Preconditions.checkNotNull(instance.provideSurveyTaskDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
