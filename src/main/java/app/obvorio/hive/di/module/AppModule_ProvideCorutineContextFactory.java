/*
 * Supplies a CoroutineContext from AppModule.provideCorutineContext, which takes no dependencies,
 * so this class holds only the module.
 */
package app.obvorio.hive.di.module;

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
    // A null context throws a NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(module.provideCorutineContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoroutineContext> create(AppModule module) {
    return new AppModule_ProvideCorutineContextFactory(module);
  }
}
