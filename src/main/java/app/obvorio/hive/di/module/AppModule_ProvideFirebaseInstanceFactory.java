/*
 * Supplies a FirebaseInstance from AppModule.provideFirebaseInstance, feeding it the Analytics
 * object taken from the analytics provider at call time.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.FirebaseInstance;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseInstanceFactory implements Factory<FirebaseInstance> {
  private final AppModule module;

  private final Provider<Analytics> analyticsProvider;

  public AppModule_ProvideFirebaseInstanceFactory(AppModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FirebaseInstance get() {
    // Analytics is fetched before the module method runs, on every call; a null FirebaseInstance
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideFirebaseInstance(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseInstance> create(AppModule module,
      Provider<Analytics> analyticsProvider) {
    return new AppModule_ProvideFirebaseInstanceFactory(module, analyticsProvider);
  }
}
