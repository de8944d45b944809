/*
 * Supplies the FirebaseInstance from the AppModule with no inputs. get() and the static
 * provideFirebaseInstance differ only in whether the module comes from the field or from the
 * caller.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.interfaces.FirebaseInstance;

public final class AppModule_ProvideFirebaseInstanceFactory implements Factory<FirebaseInstance> {
  private final AppModule module;

  public AppModule_ProvideFirebaseInstanceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstance get() {
    return provideFirebaseInstance(module);
  }

  public static AppModule_ProvideFirebaseInstanceFactory create(AppModule module) {
    return new AppModule_ProvideFirebaseInstanceFactory(module);
  }

  public static FirebaseInstance provideFirebaseInstance(AppModule instance) {
    // A null from the module is rejected here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideFirebaseInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
