/*
 * Dagger factory that makes an AssignmentMediatorImpl with its no-argument constructor; one shared
 * INSTANCE answers every create call.
 */
package ru.calvotor.darkstore.featureassignment;

import dagger.internal.Factory;

public final class AssignmentMediatorImpl_Factory implements Factory<AssignmentMediatorImpl> {
  private static final AssignmentMediatorImpl_Factory INSTANCE = new AssignmentMediatorImpl_Factory();

  @Override
  public AssignmentMediatorImpl get() {
    // Each call builds a new mediator; the factory keeps no state.
    return newInstance();
  }

  public static AssignmentMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static AssignmentMediatorImpl newInstance() {
    return new AssignmentMediatorImpl();
  }
}
