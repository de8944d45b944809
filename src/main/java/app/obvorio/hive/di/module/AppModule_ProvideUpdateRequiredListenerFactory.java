/*
 * Supplies an IUpdateRequiredListener that AppModule.provideUpdateRequiredListener builds from a
 * Context, an Analytics instance and an Executor. The constructor only stores the three providers,
 * and get() resolves them in argument order every time it is called.
 */
package app.obvorio.hive.di.module;

import android.content.Context;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.update.IUpdateRequiredListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class AppModule_ProvideUpdateRequiredListenerFactory implements Factory<IUpdateRequiredListener> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Executor> schedulerProvider;

  public AppModule_ProvideUpdateRequiredListenerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider,
      Provider<Executor> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public IUpdateRequiredListener get() {
    // The Context is fetched first, then Analytics, then the Executor, following Java's
    // left-to-right argument evaluation; no instance is cached here, and a null listener throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideUpdateRequiredListener(contextProvider.get(), analyticsProvider.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IUpdateRequiredListener> create(AppModule module,
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider,
      Provider<Executor> schedulerProvider) {
    return new AppModule_ProvideUpdateRequiredListenerFactory(module, contextProvider, analyticsProvider, schedulerProvider);
  }
}
