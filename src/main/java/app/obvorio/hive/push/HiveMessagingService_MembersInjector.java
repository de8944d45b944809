/*
 * Dagger members injector that fills three fields of an existing HiveMessagingService. create
 * stores the providers, and injectMembers assigns each field through a static helper that can also
 * be called on its own to set one field. The notification helper and analytics are resolved from
 * their providers when injectMembers runs, but the push-token use case field receives the provider
 * object itself.
 */
package app.obvorio.hive.push;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.NotificationHelper;
import app.obvorio.hive.domain.usecase.SendPushTokenUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiveMessagingService_MembersInjector
    implements MembersInjector<HiveMessagingService> {
  private final Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider;

  private final Provider<NotificationHelper> notificationHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  public HiveMessagingService_MembersInjector(
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Analytics> analyticsProvider) {
    this.sendPushTokenUseCaseProvider = sendPushTokenUseCaseProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<HiveMessagingService> create(
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider,
      Provider<NotificationHelper> notificationHelperProvider,
      Provider<Analytics> analyticsProvider) {
    return new HiveMessagingService_MembersInjector(
        sendPushTokenUseCaseProvider, notificationHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(HiveMessagingService instance) {
    // The provider is stored rather than called, so no SendPushTokenUseCase is obtained during
    // injection; the service can resolve one later through it.
    injectSendPushTokenUseCaseProvider(instance, this.sendPushTokenUseCaseProvider);
    injectNotificationHelper(instance, notificationHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so the field must be visible from this package. A null argument is
   * stored as null without any check.
   */
  public static void injectAnalytics(HiveMessagingService instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNotificationHelper(HiveMessagingService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectSendPushTokenUseCaseProvider(HiveMessagingService instance,
      Provider<SendPushTokenUseCase> sendPushTokenUseCaseProvider) {
    instance.sendPushTokenUseCaseProvider = sendPushTokenUseCaseProvider;
  }
}
