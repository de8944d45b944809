/*
 * Supplies a NotificationHelper that AppModule.provideNotificationHelper builds from an Analytics
 * instance fetched from its provider on each get().
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideNotificationHelperFactory implements Factory<NotificationHelper> {
  private final AppModule module;

  private final Provider<Analytics> analyticsProvider;

  public AppModule_ProvideNotificationHelperFactory(AppModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationHelper get() {
    // No result is kept between calls, so each get() yields whatever the module returns at that
    // moment; a null return throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideNotificationHelper(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationHelper> create(AppModule module,
      Provider<Analytics> analyticsProvider) {
    return new AppModule_ProvideNotificationHelperFactory(module, analyticsProvider);
  }
}
