/*
 * Sets the viewModelFactory field of a LoginPwdFragment from a single provider captured at
 * construction. injectMembers resolves it once per call and passes the value to the static setter.
 */
package ru.calvotor.darkstore.app.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPwdFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  public LoginPwdFragment_MembersInjector(Provider viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(Provider viewModelFactoryProvider) {
    return new LoginPwdFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((LoginPwdFragment) instance);
  }

  public void injectMembers(LoginPwdFragment instance) {
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Can be called directly with a factory built elsewhere, skipping the provider. It writes the
   * field without checking for null.
   */
  public static void injectViewModelFactory(LoginPwdFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
