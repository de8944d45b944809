package ru.calvotor.darkstore.app.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import provider.InstanceProvider;

/**
 * Dagger factory for RNAppInfoViewModel; preferences and user shift are resolved on each get()
 * call.
 */
public final class RNAppInfoViewModel_Factory implements Factory<RNAppInfoViewModel> {
  private final InstanceProvider preferenceProvider;

  private final InstanceProvider userShiftProvider;

  public RNAppInfoViewModel_Factory(InstanceProvider preferenceProvider,
      InstanceProvider userShiftProvider) {
    this.preferenceProvider = preferenceProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public RNAppInfoViewModel get() {
    return newInstance((PreferencesStorage) preferenceProvider.get(), (IUserShift) userShiftProvider.get());
  }

  public static RNAppInfoViewModel_Factory create(InstanceProvider preferenceProvider,
      InstanceProvider userShiftProvider) {
    return new RNAppInfoViewModel_Factory(preferenceProvider, userShiftProvider);
  }

  /**
   * Despite their names, both parameters are resolved instances, not providers.
   */
  public static RNAppInfoViewModel newInstance(PreferencesStorage preferenceProvider,
      IUserShift userShiftProvider) {
    return new RNAppInfoViewModel(preferenceProvider, userShiftProvider);
  }
}
