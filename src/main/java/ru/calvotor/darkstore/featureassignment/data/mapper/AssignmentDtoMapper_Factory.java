/*
 * Dagger factory that makes an AssignmentDtoMapper with its no-argument constructor; one shared
 * INSTANCE answers every create call.
 */
package ru.calvotor.darkstore.featureassignment.data.mapper;

import dagger.internal.Factory;

public final class AssignmentDtoMapper_Factory implements Factory<AssignmentDtoMapper> {
  private static final AssignmentDtoMapper_Factory INSTANCE = new AssignmentDtoMapper_Factory();

  @Override
  public AssignmentDtoMapper get() {
    // Each call builds a new mapper; the factory keeps no state.
    return newInstance();
  }

  public static AssignmentDtoMapper_Factory create() {
    return INSTANCE;
  }

  public static AssignmentDtoMapper newInstance() {
    return new AssignmentDtoMapper();
  }
}
