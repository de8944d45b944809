package ru.calvotor.darkstore.app.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.UserDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import w3.a_2;

/**
 * Each get() builds a new LoginUseCase; whether its OnSignedInListener is shared with other use
 * cases depends on the provider passed in.
 */
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final a_2 onSignedInListenerProvider;

  private final a_2 dataSourceProvider;

  private final a_2 analyticsProvider;

  public LoginUseCase_Factory(a_2 onSignedInListenerProvider,
      a_2 dataSourceProvider, a_2 analyticsProvider) {
    this.onSignedInListenerProvider = onSignedInListenerProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LoginUseCase get() {
    // Argument order must match the constructor; a misordered provider compiles and fails here as
    // ClassCastException.
    return newInstance((OnSignedInListener) onSignedInListenerProvider.get(),
        (UserDataSource) dataSourceProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static LoginUseCase_Factory create(
      a_2 onSignedInListenerProvider,
      a_2 dataSourceProvider, a_2 analyticsProvider) {
    return new LoginUseCase_Factory(onSignedInListenerProvider, dataSourceProvider, analyticsProvider);
  }

  public static LoginUseCase newInstance(OnSignedInListener onSignedInListener,
      UserDataSource dataSource, Analytics analytics) {
    return new LoginUseCase(onSignedInListener, dataSource, analytics);
  }
}
