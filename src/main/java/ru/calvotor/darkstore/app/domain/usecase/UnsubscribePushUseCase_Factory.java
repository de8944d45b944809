/*
 * Builds UnsubscribePushUseCase objects from analytics, a notification helper and a UserMediator,
 * the one dependency in this package taken from the coredi mediator layer. The providers are fixed
 * at construction. Each get() reads all three in that order, casts them and passes them to
 * newInstance, returning a new use case every time.
 */
package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.coredi.mediator.UserMediator;

import javax.inject.Provider;

public final class UnsubscribePushUseCase_Factory implements Factory<UnsubscribePushUseCase> {
  private final Provider analyticsProvider;

  private final Provider notificationHelperProvider;

  private final Provider userMediatorProvider;

  public UnsubscribePushUseCase_Factory(Provider analyticsProvider,
      Provider notificationHelperProvider,
      Provider userMediatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.userMediatorProvider = userMediatorProvider;
  }

  /**
   * The order analytics, notification helper, user mediator must match both the create() arguments
   * and the constructor, since the untyped providers are checked only by these casts.
   */
  @Override
  public UnsubscribePushUseCase get() {
    return newInstance((Analytics) analyticsProvider.get(),
        (NotificationHelper) notificationHelperProvider.get(), (UserMediator) userMediatorProvider.get());
  }

  public static UnsubscribePushUseCase_Factory create(
      Provider analyticsProvider,
      Provider notificationHelperProvider,
      Provider userMediatorProvider) {
    return new UnsubscribePushUseCase_Factory(analyticsProvider, notificationHelperProvider, userMediatorProvider);
  }

  public static UnsubscribePushUseCase newInstance(Analytics analytics,
      NotificationHelper notificationHelper, UserMediator userMediator) {
    return new UnsubscribePushUseCase(analytics, notificationHelper, userMediator);
  }
}
