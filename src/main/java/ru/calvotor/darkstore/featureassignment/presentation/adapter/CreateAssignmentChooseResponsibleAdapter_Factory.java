/*
 * Lets Dagger obtain CreateAssignmentChooseResponsibleAdapter instances, each built around the
 * same dateFormatterProvider given at construction; the provider is forwarded as is, so no
 * formatter is resolved while the factory or adapter is being built.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateAssignmentChooseResponsibleAdapter_Factory implements Factory<CreateAssignmentChooseResponsibleAdapter> {
  private final Provider dateFormatterProvider;

  public CreateAssignmentChooseResponsibleAdapter_Factory(
      Provider dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CreateAssignmentChooseResponsibleAdapter get() {
    return newInstance(dateFormatterProvider);
  }

  public static CreateAssignmentChooseResponsibleAdapter_Factory create(
      Provider dateFormatterProvider) {
    return new CreateAssignmentChooseResponsibleAdapter_Factory(dateFormatterProvider);
  }

  /**
   * Static so callers holding a provider can build the adapter without creating a factory first.
   */
  public static CreateAssignmentChooseResponsibleAdapter newInstance(
      Provider dateFormatterProvider) {
    return new CreateAssignmentChooseResponsibleAdapter(dateFormatterProvider);
  }
}
