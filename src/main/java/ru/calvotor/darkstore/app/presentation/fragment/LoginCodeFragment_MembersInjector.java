/*
 * Sets the viewModelFactory field of a LoginCodeFragment from one provider, resolving that
 * provider anew on each injectMembers call and assigning the value through the static setter.
 */
package ru.calvotor.darkstore.app.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginCodeFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  public LoginCodeFragment_MembersInjector(Provider viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(Provider viewModelFactoryProvider) {
    return new LoginCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Casts the untyped argument. Any object other than a LoginCodeFragment raises
    // ClassCastException here, and nothing is set.
    injectMembers((LoginCodeFragment) instance);
  }

  public void injectMembers(LoginCodeFragment instance) {
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LoginCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
