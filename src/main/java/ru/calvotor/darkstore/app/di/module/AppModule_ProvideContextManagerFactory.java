/*
 * Supplies a ContextProvider, which the AppModule builds from a Context obtained through the
 * provider. The module method is named provideContextManager even though the binding type is
 * ContextProvider.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.app.presentation.di.ContextProvider;

import javax.inject.Provider;

public final class AppModule_ProvideContextManagerFactory implements Factory<ContextProvider> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideContextManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextProvider get() {
    // A Context is fetched on every get() and handed over unchanged, so this class adds nothing to
    // it.
    return provideContextManager(module, contextProvider.get());
  }

  public static AppModule_ProvideContextManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideContextManagerFactory(module, contextProvider);
  }

  public static ContextProvider provideContextManager(AppModule instance, Context context) {
    // Throws a NullPointerException with the given message if the module yields no
    // ContextProvider.
    return Preconditions.checkNotNull(instance.provideContextManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
