/*
 * Supplies the application Context from the AppModule with no inputs. Several factories here take
 * a Context, among them those for connectivity, account storage and the context provider.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideAppContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideAppContext(module);
  }

  public static AppModule_ProvideAppContextFactory create(AppModule module) {
    return new AppModule_ProvideAppContextFactory(module);
  }

  public static Context provideAppContext(AppModule instance) {
    // Rejects a null Context with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAppContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
