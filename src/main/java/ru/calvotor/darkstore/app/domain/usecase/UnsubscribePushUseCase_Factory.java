package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.coredi.mediator.UserMediator;

import w3.a_2;

/**
 * Each get() builds a new UnsubscribePushUseCase from analytics, notification helper and user
 * mediator, fetched in that order.
 */
public final class UnsubscribePushUseCase_Factory implements Factory<UnsubscribePushUseCase> {
  private final a_2 analyticsProvider;

  private final a_2 notificationHelperProvider;

  private final a_2 userMediatorProvider;

  public UnsubscribePushUseCase_Factory(a_2 analyticsProvider,
      a_2 notificationHelperProvider,
      a_2 userMediatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.userMediatorProvider = userMediatorProvider;
  }

  @Override
  public UnsubscribePushUseCase get() {
    // All three providers share one declared type, so misordered arguments to the constructor or
    // create() compile and only fail here with ClassCastException.
    return newInstance((Analytics) analyticsProvider.get(),
        (NotificationHelper) notificationHelperProvider.get(), (UserMediator) userMediatorProvider.get());
  }

  public static UnsubscribePushUseCase_Factory create(
      a_2 analyticsProvider,
      a_2 notificationHelperProvider,
      a_2 userMediatorProvider) {
    return new UnsubscribePushUseCase_Factory(analyticsProvider, notificationHelperProvider, userMediatorProvider);
  }

  public static UnsubscribePushUseCase newInstance(Analytics analytics,
      NotificationHelper notificationHelper, UserMediator userMediator) {
    return new UnsubscribePushUseCase(analytics, notificationHelper, userMediator);
  }
}
