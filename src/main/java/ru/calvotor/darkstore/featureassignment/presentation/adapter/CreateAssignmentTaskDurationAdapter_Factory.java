/*
 * Produces CreateAssignmentTaskDurationAdapter instances for Dagger; create() wraps a
 * dateFormatterProvider in a factory, and get() routes it through newInstance(), which hands the
 * provider object straight to the adapter's constructor without calling get() on it.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAssignmentTaskDurationAdapter_Factory implements Factory<CreateAssignmentTaskDurationAdapter> {
  private final Provider dateFormatterProvider;

  public CreateAssignmentTaskDurationAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CreateAssignmentTaskDurationAdapter get() {
    return newInstance(dateFormatterProvider);
  }

  public static CreateAssignmentTaskDurationAdapter_Factory create(
      Provider dateFormatterProvider) {
    // The factory keeps this provider for its whole lifetime, since the field is final.
    return new CreateAssignmentTaskDurationAdapter_Factory(dateFormatterProvider);
  }

  public static CreateAssignmentTaskDurationAdapter newInstance(
      Provider dateFormatterProvider) {
    return new CreateAssignmentTaskDurationAdapter(dateFormatterProvider);
  }
}
