/*
 * Dagger members injector that sets the notification helper and analytics fields of an existing
 * PushyMessagingReceiver. create wraps the two providers. injectMembers resolves each provider
 * once per call and hands the result to a static helper, which assigns the field directly.
 */
package app.obvorio.hive.push;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.NotificationHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushyMessagingReceiver_MembersInjector
    implements MembersInjector<PushyMessagingReceiver> {
  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  public PushyMessagingReceiver_MembersInjector(
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Analytics> analyticsProvider) {
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PushyMessagingReceiver> create(
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Analytics> analyticsProvider) {
    return new PushyMessagingReceiver_MembersInjector(notificationHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PushyMessagingReceiver instance) {
    // Each injectMembers call asks the providers again. Whether two injected receivers share the
    // same helper or analytics instance depends on how those providers are scoped.
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(PushyMessagingReceiver instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationHelper(PushyMessagingReceiver instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }
}
