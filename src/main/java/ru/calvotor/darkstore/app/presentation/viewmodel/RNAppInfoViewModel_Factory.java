/*
 * Builds RNAppInfoViewModel instances for injection by resolving the preference storage and the
 * user-shift source from their providers on each get() call and passing both to the constructor.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import javax.inject.Provider;

public final class RNAppInfoViewModel_Factory implements Factory<RNAppInfoViewModel> {
  private final Provider preferenceProvider;

  private final Provider userShiftProvider;

  public RNAppInfoViewModel_Factory(Provider preferenceProvider,
      Provider userShiftProvider) {
    this.preferenceProvider = preferenceProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public RNAppInfoViewModel get() {
    // The preference provider is called before the user-shift provider. Either cast throws
    // ClassCastException if a provider yields a different type.
    return newInstance((PreferencesStorage) preferenceProvider.get(), (IUserShift) userShiftProvider.get());
  }

  public static RNAppInfoViewModel_Factory create(Provider preferenceProvider,
      Provider userShiftProvider) {
    return new RNAppInfoViewModel_Factory(preferenceProvider, userShiftProvider);
  }

  public static RNAppInfoViewModel newInstance(PreferencesStorage preference,
      IUserShift userShift) {
    return new RNAppInfoViewModel(preference, userShift);
  }
}
