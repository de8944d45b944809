package ru.calvotor.darkstore.app.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import v3.MembersInjector;

import w3.DateFormatProvider;

public final class LoginCodeFragment_MembersInjector implements MembersInjector {
  private final DateFormatProvider viewModelFactoryProvider;

  public LoginCodeFragment_MembersInjector(DateFormatProvider viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(DateFormatProvider viewModelFactoryProvider) {
    return new LoginCodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing an object that is not a LoginCodeFragment fails here with ClassCastException.
    injectMembers((LoginCodeFragment) instance);
  }

  public void injectMembers(LoginCodeFragment instance) {
    // Injecting the same fragment again calls get() again and overwrites the field with the new
    // result.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LoginCodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
