/*
 * Builds AdminAssignmentAdapter instances for Dagger, handing each one the stored
 * dateFormatterProvider itself rather than a value taken from it, so the adapter decides when to
 * call get() on it.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdminAssignmentAdapter_Factory implements Factory<AdminAssignmentAdapter> {
  private final Provider dateFormatterProvider;

  public AdminAssignmentAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public AdminAssignmentAdapter get() {
    // Each call constructs a new adapter; nothing is cached here.
    return newInstance(dateFormatterProvider);
  }

  public static AdminAssignmentAdapter_Factory create(Provider dateFormatterProvider) {
    return new AdminAssignmentAdapter_Factory(dateFormatterProvider);
  }

  public static AdminAssignmentAdapter newInstance(Provider dateFormatterProvider) {
    return new AdminAssignmentAdapter(dateFormatterProvider);
  }
}
