/*
 * Supplies StatusMapper, which has no dependencies. create shares one static factory, and each get
 * builds a fresh mapper through newInstance.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

public final class StatusMapper_Factory implements Factory<StatusMapper> {
  private static final StatusMapper_Factory INSTANCE = new StatusMapper_Factory();

  @Override
  public StatusMapper get() {
    return newInstance();
  }

  public static StatusMapper_Factory create() {
    return INSTANCE;
  }

  public static StatusMapper newInstance() {
    return new StatusMapper();
  }
}
