/*
 * Produces WriteOffMediatorImpl objects for Dagger; create always hands back one shared stateless
 * factory, and each get builds a new mediator.
 */
package ru.calvotor.darkstore.featurewriteoff.di;

import dagger.internal.Factory;

public final class WriteOffMediatorImpl_Factory implements Factory {
  private static final WriteOffMediatorImpl_Factory INSTANCE = new WriteOffMediatorImpl_Factory();

  public static WriteOffMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static WriteOffMediatorImpl newInstance() {
    return new WriteOffMediatorImpl();
  }

  @Override
  public WriteOffMediatorImpl get() {
    return newInstance();
  }
}
