/*
 * Creates ResponsibleAssignmentAdapter objects on Dagger's request, passing the stored
 * dateFormatterProvider unchanged, so resolving the formatter is left to the adapter.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponsibleAssignmentAdapter_Factory implements Factory<ResponsibleAssignmentAdapter> {
  private final Provider dateFormatterProvider;

  public ResponsibleAssignmentAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ResponsibleAssignmentAdapter get() {
    // Every call builds a separate adapter; the factory holds no state beyond the provider field.
    return newInstance(dateFormatterProvider);
  }

  public static ResponsibleAssignmentAdapter_Factory create(
      Provider dateFormatterProvider) {
    return new ResponsibleAssignmentAdapter_Factory(dateFormatterProvider);
  }

  public static ResponsibleAssignmentAdapter newInstance(Provider dateFormatterProvider) {
    return new ResponsibleAssignmentAdapter(dateFormatterProvider);
  }
}
