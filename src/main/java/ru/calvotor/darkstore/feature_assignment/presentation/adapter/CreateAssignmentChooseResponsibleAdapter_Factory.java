/*
 * Produces CreateAssignmentChooseResponsibleAdapter instances for Dagger from a SimpleDateFormat
 * provider. The factory holds that provider as its only state, and each get() builds a new
 * adapter.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class CreateAssignmentChooseResponsibleAdapter_Factory implements Factory<CreateAssignmentChooseResponsibleAdapter> {
  /**
   * This field is set once in the constructor and shared by every adapter this factory creates.
   */
  private final Provider<SimpleDateFormat> dateFormatterProvider;

  public CreateAssignmentChooseResponsibleAdapter_Factory(Provider<SimpleDateFormat> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CreateAssignmentChooseResponsibleAdapter get() {
    // The Provider is passed instead of a formatter, so resolving a SimpleDateFormat is left to
    // the adapter.
    return new CreateAssignmentChooseResponsibleAdapter(dateFormatterProvider);
  }

  public static Factory<CreateAssignmentChooseResponsibleAdapter> create(
      Provider<SimpleDateFormat> dateFormatterProvider) {
    return new CreateAssignmentChooseResponsibleAdapter_Factory(dateFormatterProvider);
  }
}
