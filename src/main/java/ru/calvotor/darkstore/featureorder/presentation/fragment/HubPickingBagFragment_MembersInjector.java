/*
 * Injects a presenter and a view-model factory into a HubPickingBagFragment. The constructor or
 * create keeps the two providers. injectMembers resolves them, presenter first, and stores each
 * result in the fragment through its static setter.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featureorder.presentation.presenter.HubPickingBagFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubPickingBagFragment_MembersInjector implements MembersInjector<HubPickingBagFragment> {
  private final Provider<HubPickingBagFragmentPresenter> presenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HubPickingBagFragment_MembersInjector(
      Provider<HubPickingBagFragmentPresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HubPickingBagFragment> create(
      Provider<HubPickingBagFragmentPresenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HubPickingBagFragment_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HubPickingBagFragment instance) {
    // Resolving the presenter first means a failing presenter provider stops the factory from
    // being assigned at all.
    injectPresenter(instance, presenterProvider.get());
    // The factory is only stored here; no view model exists until the fragment uses the factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPresenter(HubPickingBagFragment instance,
      HubPickingBagFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(HubPickingBagFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
