/*
 * Builds AssignmentLocalDataSource for Dagger from a provider of the action-types DAO.
 */
package ru.calvotor.darkstore.featureassignment.data.source.local;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AssignmentLocalDataSource. The DAO is looked up on every get().
 */
public final class AssignmentLocalDataSource_Factory implements Factory<AssignmentLocalDataSource> {
  private final Provider<AssignmentActionTypesDao> assignmentActionTypesDaoProvider;

  public AssignmentLocalDataSource_Factory(
      Provider<AssignmentActionTypesDao> assignmentActionTypesDaoProvider) {
    this.assignmentActionTypesDaoProvider = assignmentActionTypesDaoProvider;
  }

  @Override
  public AssignmentLocalDataSource get() {
    // Each call builds a new data source. This factory caches nothing, so whether the DAO is
    // shared depends entirely on the provider.
    return newInstance(assignmentActionTypesDaoProvider.get());
  }

  public static AssignmentLocalDataSource_Factory create(
      Provider<AssignmentActionTypesDao> assignmentActionTypesDaoProvider) {
    // Only stores the provider. Nothing is resolved until get is called.
    return new AssignmentLocalDataSource_Factory(assignmentActionTypesDaoProvider);
  }

  public static AssignmentLocalDataSource newInstance(
      AssignmentActionTypesDao assignmentActionTypesDao) {
    // Takes a DAO directly and bypasses the provider, so any DAO instance can be passed in.
    return new AssignmentLocalDataSource(assignmentActionTypesDao);
  }
}
