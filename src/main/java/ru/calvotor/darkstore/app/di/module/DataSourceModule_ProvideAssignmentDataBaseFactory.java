/*
 * Supplies an AssignmentDataBase by resolving a Context on each get() and passing it to the
 * module's provide method; a null database is rejected with a NullPointerException. Nothing is
 * kept here, so whether repeated get() calls share one database is up to the module method or
 * whatever wraps this factory.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentDataBase;

public final class DataSourceModule_ProvideAssignmentDataBaseFactory implements Factory<AssignmentDataBase> {
  private final DataSourceModule module;

  private final Provider<Context> appContextProvider;

  public DataSourceModule_ProvideAssignmentDataBaseFactory(DataSourceModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AssignmentDataBase get() {
    // The Context is resolved before the module runs, so a failing context provider means no
    // database is requested.
    return provideAssignmentDataBase(module, appContextProvider.get());
  }

  public static DataSourceModule_ProvideAssignmentDataBaseFactory create(DataSourceModule module,
      Provider<Context> appContextProvider) {
    return new DataSourceModule_ProvideAssignmentDataBaseFactory(module, appContextProvider);
  }

  public static AssignmentDataBase provideAssignmentDataBase(DataSourceModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(instance.provideAssignmentDataBase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
