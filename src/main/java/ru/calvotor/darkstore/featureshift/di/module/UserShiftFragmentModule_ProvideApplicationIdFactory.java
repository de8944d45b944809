/*
 * Exposes the application id string that UserShiftFragmentModule derives from the app Context, so
 * Dagger can inject it as a plain String. get resolves the context and delegates to the static
 * method, which calls the module.
 */
package ru.calvotor.darkstore.featureshift.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserShiftFragmentModule_ProvideApplicationIdFactory implements Factory {
  private final UserShiftFragmentModule module;

  private final Provider appContextProvider;

  public UserShiftFragmentModule_ProvideApplicationIdFactory(UserShiftFragmentModule module,
      Provider appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String get() {
    return provideApplicationId(module, (Context) appContextProvider.get());
  }

  public static UserShiftFragmentModule_ProvideApplicationIdFactory create(
      UserShiftFragmentModule module, Provider appContextProvider) {
    return new UserShiftFragmentModule_ProvideApplicationIdFactory(module, appContextProvider);
  }

  public static String provideApplicationId(UserShiftFragmentModule instance, Context appContext) {
    // A null from the module becomes a NullPointerException with this message, because the binding
    // is not marked nullable.
    return Preconditions.checkNotNull(instance.provideApplicationId(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
