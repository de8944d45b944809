/*
 * Creates AttachmentsMediatorImpl for Dagger; the mediator needs no dependencies, so the factory
 * keeps no state.
 */
package ru.calvotor.darkstore.featureattachments.di;

import dagger.internal.Factory;

public final class AttachmentsMediatorImpl_Factory implements Factory<AttachmentsMediatorImpl> {
  /**
   * With no fields to vary, one shared factory serves every create() call, while each get() still
   * builds a new mediator.
   */
  private static final AttachmentsMediatorImpl_Factory INSTANCE = new AttachmentsMediatorImpl_Factory();

  @Override
  public AttachmentsMediatorImpl get() {
    return newInstance();
  }

  public static AttachmentsMediatorImpl_Factory create() {
    return INSTANCE;
  }

  public static AttachmentsMediatorImpl newInstance() {
    return new AttachmentsMediatorImpl();
  }
}
