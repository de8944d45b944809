/*
 * Factory through which Dagger builds CreateAssignmentChooseTaskAdapter, storing one
 * dateFormatterProvider and passing that provider, not its product, to every adapter it
 * constructs.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAssignmentChooseTaskAdapter_Factory implements Factory<CreateAssignmentChooseTaskAdapter> {
  private final Provider dateFormatterProvider;

  public CreateAssignmentChooseTaskAdapter_Factory(Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CreateAssignmentChooseTaskAdapter get() {
    // No instance is reused: repeated get() calls yield distinct adapters that share the stored
    // provider.
    return newInstance(dateFormatterProvider);
  }

  public static CreateAssignmentChooseTaskAdapter_Factory create(
      Provider dateFormatterProvider) {
    return new CreateAssignmentChooseTaskAdapter_Factory(dateFormatterProvider);
  }

  public static CreateAssignmentChooseTaskAdapter newInstance(
      Provider dateFormatterProvider) {
    return new CreateAssignmentChooseTaskAdapter(dateFormatterProvider);
  }
}
