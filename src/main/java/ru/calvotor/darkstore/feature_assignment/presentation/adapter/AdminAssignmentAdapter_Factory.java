/*
 * Produces AdminAssignmentAdapter instances for Dagger's object graph from a SimpleDateFormat
 * provider. Every get() call builds a fresh adapter, and nothing is cached here.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class AdminAssignmentAdapter_Factory implements Factory<AdminAssignmentAdapter> {
  private final Provider<SimpleDateFormat> dateFormatterProvider;

  public AdminAssignmentAdapter_Factory(Provider<SimpleDateFormat> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public AdminAssignmentAdapter get() {
    // The Provider itself is handed over rather than a resolved formatter, so no SimpleDateFormat
    // is obtained while the adapter is being built.
    return new AdminAssignmentAdapter(dateFormatterProvider);
  }

  public static Factory<AdminAssignmentAdapter> create(
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new AdminAssignmentAdapter_Factory(dateFormatterProvider);
  }
}
