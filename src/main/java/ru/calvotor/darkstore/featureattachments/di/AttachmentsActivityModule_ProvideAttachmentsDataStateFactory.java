/*
 * Supplies the AttachmentsDataState to Dagger's object graph by handing off to the module's
 * provider method. A caller can hold this factory and call get(), or call the static method
 * directly with a module instance.
 */
package ru.calvotor.darkstore.featureattachments.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureattachments.domain.datastate.AttachmentsDataState;

public final class AttachmentsActivityModule_ProvideAttachmentsDataStateFactory
    implements Factory<AttachmentsDataState> {
  private final AttachmentsActivityModule module;

  public AttachmentsActivityModule_ProvideAttachmentsDataStateFactory(
      AttachmentsActivityModule module) {
    this.module = module;
  }

  @Override
  public AttachmentsDataState get() {
    return provideAttachmentsDataState(module);
  }

  public static AttachmentsActivityModule_ProvideAttachmentsDataStateFactory create(
      AttachmentsActivityModule module) {
    return new AttachmentsActivityModule_ProvideAttachmentsDataStateFactory(module);
  }

  public static AttachmentsDataState provideAttachmentsDataState(
      AttachmentsActivityModule instance) {
    // checkNotNull turns a null returned by the module into an immediate exception with this
    // message, so null never reaches code that depends on the data state.
    return Preconditions.checkNotNull(instance.provideAttachmentsDataState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
