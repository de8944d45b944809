/*
 * Creates EmployeesMediatorImpl without any dependencies. Every caller of create() shares the
 * static INSTANCE factory, and each get() or newInstance() call returns a newly constructed
 * mediator.
 */
package ru.calvotor.darkstore.featureemployees.presentation;

import dagger.internal.Factory;

public final class EmployeesMediatorImpl_Factory implements Factory<EmployeesMediatorImpl> {
  private static final EmployeesMediatorImpl_Factory INSTANCE = new EmployeesMediatorImpl_Factory();

  @Override
  public EmployeesMediatorImpl get() {
    return newInstance();
  }

  public static EmployeesMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static EmployeesMediatorImpl newInstance() {
    return new EmployeesMediatorImpl();
  }
}
