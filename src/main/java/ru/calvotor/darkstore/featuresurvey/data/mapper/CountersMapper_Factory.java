/*
 * Supplies CountersMapper, which has no dependencies. create returns one shared static factory,
 * while get and newInstance build a new mapper on each call.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

public final class CountersMapper_Factory implements Factory<CountersMapper> {
  private static final CountersMapper_Factory INSTANCE = new CountersMapper_Factory();

  @Override
  public CountersMapper get() {
    return newInstance();
  }

  public static CountersMapper_Factory create() {
    return INSTANCE;
  }

  public static CountersMapper newInstance() {
    return new CountersMapper();
  }
}
