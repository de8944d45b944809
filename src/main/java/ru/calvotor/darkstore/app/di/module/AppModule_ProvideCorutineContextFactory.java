/*
 * Supplies a Kotlin CoroutineContext from the AppModule's provideCorutineContext, which takes no
 * inputs. The call compiles only while the module keeps that exact method name.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class AppModule_ProvideCorutineContextFactory implements Factory<CoroutineContext> {
  private final AppModule module;

  public AppModule_ProvideCorutineContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideCorutineContext(module);
  }

  public static AppModule_ProvideCorutineContextFactory create(AppModule module) {
    return new AppModule_ProvideCorutineContextFactory(module);
  }

  public static CoroutineContext provideCorutineContext(AppModule instance) {
    // Only a null context is refused, by throwing a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCorutineContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
