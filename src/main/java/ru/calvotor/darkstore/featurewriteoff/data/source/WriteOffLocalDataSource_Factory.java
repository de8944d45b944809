/*
 * Builds WriteOffLocalDataSource for the Dagger graph from providers of the three write-off DAOs.
 * get() resolves all three on each call and passes them to newInstance, which runs the
 * constructor. create() stores the providers without resolving any of them.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteOffLocalDataSource_Factory implements Factory<WriteOffLocalDataSource> {
  private final Provider<WriteOffTaskDao> writeOffTaskDaoProvider;

  private final Provider<WriteOffReasonsDao> writeOffReasonsDaoProvider;

  private final Provider<WriteOffReasonsByTypeDao> writeOffReasonsByTypeDaoProvider;

  public WriteOffLocalDataSource_Factory(Provider<WriteOffTaskDao> writeOffTaskDaoProvider,
      Provider<WriteOffReasonsDao> writeOffReasonsDaoProvider,
      Provider<WriteOffReasonsByTypeDao> writeOffReasonsByTypeDaoProvider) {
    this.writeOffTaskDaoProvider = writeOffTaskDaoProvider;
    this.writeOffReasonsDaoProvider = writeOffReasonsDaoProvider;
    this.writeOffReasonsByTypeDaoProvider = writeOffReasonsByTypeDaoProvider;
  }

  @Override
  public WriteOffLocalDataSource get() {
    // The task DAO provider is read first, then reasons, then reasons by type; a failure in any
    // provider stops construction.
    return newInstance(writeOffTaskDaoProvider.get(), writeOffReasonsDaoProvider.get(), writeOffReasonsByTypeDaoProvider.get());
  }

  public static WriteOffLocalDataSource_Factory create(
      Provider<WriteOffTaskDao> writeOffTaskDaoProvider,
      Provider<WriteOffReasonsDao> writeOffReasonsDaoProvider,
      Provider<WriteOffReasonsByTypeDao> writeOffReasonsByTypeDaoProvider) {
    return new WriteOffLocalDataSource_Factory(writeOffTaskDaoProvider, writeOffReasonsDaoProvider, writeOffReasonsByTypeDaoProvider);
  }

  /**
   * Argument order must match the WriteOffLocalDataSource constructor, and values are passed on
   * without a null check.
   */
  public static WriteOffLocalDataSource newInstance(WriteOffTaskDao writeOffTaskDao,
      WriteOffReasonsDao writeOffReasonsDao,
      WriteOffReasonsByTypeDao writeOffReasonsByTypeDao) {
    return new WriteOffLocalDataSource(writeOffTaskDao, writeOffReasonsDao, writeOffReasonsByTypeDao);
  }
}
