/*
 * Supplies a LocalNotificationHelper that AppModule derives from a NotificationHelper. get()
 * fetches the NotificationHelper, then delegates to the static provideLocalNotificationHelper,
 * which calls the module method and throws NullPointerException if it returns null. The factory
 * holds only the module and one provider, so it keeps no state between calls.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;

import javax.inject.Provider;

public final class AppModule_ProvideLocalNotificationHelperFactory implements Factory {
  private final AppModule module;

  private final Provider notificationHelperProvider;

  public AppModule_ProvideLocalNotificationHelperFactory(AppModule module,
      Provider notificationHelperProvider) {
    this.module = module;
    this.notificationHelperProvider = notificationHelperProvider;
  }

  @Override
  public LocalNotificationHelper get() {
    // Because the Provider is raw, its type is checked only by this cast; a provider of another
    // type surfaces as ClassCastException on the first get().
    return provideLocalNotificationHelper(module, (NotificationHelper) notificationHelperProvider.get());
  }

  public static AppModule_ProvideLocalNotificationHelperFactory create(AppModule module,
      Provider notificationHelperProvider) {
    return new AppModule_ProvideLocalNotificationHelperFactory(module, notificationHelperProvider);
  }

  public static LocalNotificationHelper provideLocalNotificationHelper(AppModule module,
      NotificationHelper notificationHelper) {
    return Preconditions.checkNotNull(module.provideLocalNotificationHelper(notificationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
