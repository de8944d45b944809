/*
 * Supplies MeasureUnitMapper without dependencies. create hands back the one static factory, and
 * get, like newInstance, constructs a separate mapper on every call.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

public final class MeasureUnitMapper_Factory implements Factory<MeasureUnitMapper> {
  private static final MeasureUnitMapper_Factory INSTANCE = new MeasureUnitMapper_Factory();

  @Override
  public MeasureUnitMapper get() {
    return newInstance();
  }

  public static MeasureUnitMapper_Factory create() {
    return INSTANCE;
  }

  public static MeasureUnitMapper newInstance() {
    return new MeasureUnitMapper();
  }
}
