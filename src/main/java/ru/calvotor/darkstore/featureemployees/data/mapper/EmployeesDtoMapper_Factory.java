/*
 * Dagger factory for EmployeesDtoMapper, which needs no dependencies. create() always returns the
 * one static factory, while every get() call constructs a fresh mapper.
 */
package ru.calvotor.darkstore.featureemployees.data.mapper;

import dagger.internal.Factory;

public final class EmployeesDtoMapper_Factory implements Factory<EmployeesDtoMapper> {
  private static final EmployeesDtoMapper_Factory INSTANCE = new EmployeesDtoMapper_Factory();

  @Override
  public EmployeesDtoMapper get() {
    return newInstance();
  }

  public static EmployeesDtoMapper_Factory create() {
    return INSTANCE;
  }

  public static EmployeesDtoMapper newInstance() {
    return new EmployeesDtoMapper();
  }
}
