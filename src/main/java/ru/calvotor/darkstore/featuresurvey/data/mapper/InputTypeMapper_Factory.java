/*
 * Supplies InputTypeMapper, which needs no dependencies. Every create call returns the same static
 * factory instance, and each get builds a separate mapper.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

public final class InputTypeMapper_Factory implements Factory<InputTypeMapper> {
  private static final InputTypeMapper_Factory INSTANCE = new InputTypeMapper_Factory();

  @Override
  public InputTypeMapper get() {
    return newInstance();
  }

  public static InputTypeMapper_Factory create() {
    return INSTANCE;
  }

  public static InputTypeMapper newInstance() {
    return new InputTypeMapper();
  }
}
