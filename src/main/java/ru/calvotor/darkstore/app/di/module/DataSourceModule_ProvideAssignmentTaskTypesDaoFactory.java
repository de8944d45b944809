/*
 * Supplies an AssignmentActionTypesDao by resolving an AssignmentDataBase and asking the module
 * for the DAO from it. Because the database comes through a provider, each get() resolves the
 * database provider again before the module call; the result must be non-null or a
 * NullPointerException is thrown.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentActionTypesDao;
import ru.calvotor.darkstore.featureassignment.data.source.local.AssignmentDataBase;

public final class DataSourceModule_ProvideAssignmentTaskTypesDaoFactory implements Factory<AssignmentActionTypesDao> {
  private final DataSourceModule module;

  private final Provider<AssignmentDataBase> dataBaseProvider;

  public DataSourceModule_ProvideAssignmentTaskTypesDaoFactory(DataSourceModule module,
      Provider<AssignmentDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public AssignmentActionTypesDao get() {
    // The database is resolved first, so a DAO is only requested once a database has been
    // obtained.
    return provideAssignmentTaskTypesDao(module, dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideAssignmentTaskTypesDaoFactory create(DataSourceModule module,
      Provider<AssignmentDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideAssignmentTaskTypesDaoFactory(module, dataBaseProvider);
  }

  public static AssignmentActionTypesDao provideAssignmentTaskTypesDao(DataSourceModule instance,
      AssignmentDataBase dataBase) {
    return Preconditions.checkNotNull(instance.provideAssignmentTaskTypesDao(dataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
