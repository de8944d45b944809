/*
 * Dagger factory for TaskLocalRepositoryImpl, whose only dependency is a PreferencesStorage. Each
 * get() asks the stored provider for the storage, casts it and passes it to newInstance().
 */
package ru.calvotor.darkstore.featureorder;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;

import javax.inject.Provider;

public final class TaskLocalRepositoryImpl_Factory implements Factory<TaskLocalRepositoryImpl> {
  private final Provider prefStorageProvider;

  public TaskLocalRepositoryImpl_Factory(Provider prefStorageProvider) {
    this.prefStorageProvider = prefStorageProvider;
  }

  @Override
  public TaskLocalRepositoryImpl get() {
    // The provider is raw, so a wrong-typed binding only shows up as a ClassCastException on this
    // cast.
    return newInstance((PreferencesStorage) prefStorageProvider.get());
  }

  public static TaskLocalRepositoryImpl_Factory create(
      Provider prefStorageProvider) {
    return new TaskLocalRepositoryImpl_Factory(prefStorageProvider);
  }

  public static TaskLocalRepositoryImpl newInstance(PreferencesStorage prefStorage) {
    return new TaskLocalRepositoryImpl(prefStorage);
  }
}
