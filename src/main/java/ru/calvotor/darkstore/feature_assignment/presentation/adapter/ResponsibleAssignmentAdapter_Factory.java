/*
 * Produces ResponsibleAssignmentAdapter instances for Dagger. It needs no dependencies, so a
 * single shared factory serves every request.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter;

import dagger.internal.Factory;

public final class ResponsibleAssignmentAdapter_Factory implements Factory<ResponsibleAssignmentAdapter> {
  /**
   * One instance is enough because the factory has no fields.
   */
  private static final ResponsibleAssignmentAdapter_Factory INSTANCE = new ResponsibleAssignmentAdapter_Factory();

  @Override
  public ResponsibleAssignmentAdapter get() {
    // Each call still returns a new adapter, not a shared one.
    return new ResponsibleAssignmentAdapter();
  }

  public static Factory<ResponsibleAssignmentAdapter> create() {
    return INSTANCE;
  }
}
