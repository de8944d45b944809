/*
 * Supplies AdminAssignmentListAdapter objects to Dagger by passing the held timeFormatterProvider,
 * unresolved, into the adapter's constructor; create() builds the factory and get() delegates to
 * newInstance().
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminAssignmentListAdapter_Factory implements Factory<AdminAssignmentListAdapter> {
  private final Provider timeFormatterProvider;

  public AdminAssignmentListAdapter_Factory(Provider timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public AdminAssignmentListAdapter get() {
    // A fresh adapter per call, all sharing the same provider object.
    return newInstance(timeFormatterProvider);
  }

  public static AdminAssignmentListAdapter_Factory create(
      Provider timeFormatterProvider) {
    return new AdminAssignmentListAdapter_Factory(timeFormatterProvider);
  }

  public static AdminAssignmentListAdapter newInstance(Provider timeFormatterProvider) {
    return new AdminAssignmentListAdapter(timeFormatterProvider);
  }
}
