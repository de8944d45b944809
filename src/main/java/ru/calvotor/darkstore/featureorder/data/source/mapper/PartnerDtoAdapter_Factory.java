package ru.calvotor.darkstore.featureorder.data.source.mapper;

import dagger.internal.Factory;

/**
 * PartnerDtoAdapter has no dependencies, so one stateless factory instance serves every request and
 * each get() returns a new adapter.
 */
public final class PartnerDtoAdapter_Factory implements Factory<PartnerDtoAdapter> {
  private static final PartnerDtoAdapter_Factory INSTANCE = new PartnerDtoAdapter_Factory();

  @Override
  public PartnerDtoAdapter get() {
    return newInstance();
  }

  public static PartnerDtoAdapter_Factory create() {
    return INSTANCE;
  }

  public static PartnerDtoAdapter newInstance() {
    return new PartnerDtoAdapter();
  }
}
