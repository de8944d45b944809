/*
 * Fills three fields of an existing FirebaseMessagingService instance instead of constructing one.
 * The token processor, notification helper and analytics are each resolved from a provider and
 * assigned directly. injectMembers runs the three static setters in a fixed order, and each setter
 * can also be called alone to set a single field.
 */
package ru.calvotor.darkstore.app.push;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FirebaseMessagingService_MembersInjector implements MembersInjector {
  private final Provider messagingTokenProcessorProvider;

  private final Provider notificationHelperProvider;

  private final Provider analyticsProvider;

  public FirebaseMessagingService_MembersInjector(
      Provider messagingTokenProcessorProvider,
      Provider notificationHelperProvider,
      Provider analyticsProvider) {
    this.messagingTokenProcessorProvider = messagingTokenProcessorProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector create(
      Provider messagingTokenProcessorProvider,
      Provider notificationHelperProvider,
      Provider analyticsProvider) {
    return new FirebaseMessagingService_MembersInjector(messagingTokenProcessorProvider, notificationHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts to FirebaseMessagingService, so passing any other object
    // throws ClassCastException before any field is set.
    injectMembers((FirebaseMessagingService) instance);
  }

  public void injectMembers(FirebaseMessagingService instance) {
    // Each provider is called once per injection, in the order token processor, notification
    // helper, analytics. If one throws, the earlier fields are already assigned and the later ones
    // stay unset.
    injectMessagingTokenProcessor(instance, (MessagingTokenProcessor) messagingTokenProcessorProvider.get());
    injectNotificationHelper(instance, (NotificationHelper) notificationHelperProvider.get());
    injectAnalytics(instance, (Analytics) analyticsProvider.get());
  }

  public static void injectMessagingTokenProcessor(FirebaseMessagingService instance,
      MessagingTokenProcessor messagingTokenProcessor) {
    // Assigns the field directly, so the field must be visible from this package. No null check is
    // made.
    instance.messagingTokenProcessor = messagingTokenProcessor;
  }

  public static void injectNotificationHelper(FirebaseMessagingService instance,
      NotificationHelper notificationHelper) {
    instance.notificationHelper = notificationHelper;
  }

  public static void injectAnalytics(FirebaseMessagingService instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
