/*
 * Produces AdminAssignmentListAdapter instances for Dagger from a SimpleDateFormat provider held
 * as timeFormatterProvider. Each get() creates a new adapter, and the factory keeps no other
 * state.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class AdminAssignmentListAdapter_Factory
    implements Factory<AdminAssignmentListAdapter> {
  private final Provider<SimpleDateFormat> timeFormatterProvider;

  public AdminAssignmentListAdapter_Factory(Provider<SimpleDateFormat> timeFormatterProvider) {
    this.timeFormatterProvider = timeFormatterProvider;
  }

  @Override
  public AdminAssignmentListAdapter get() {
    // The provider is forwarded unresolved, so any formatter is fetched only when the adapter
    // itself calls get() on it.
    return new AdminAssignmentListAdapter(timeFormatterProvider);
  }

  public static Factory<AdminAssignmentListAdapter> create(
      Provider<SimpleDateFormat> timeFormatterProvider) {
    return new AdminAssignmentListAdapter_Factory(timeFormatterProvider);
  }
}
