/*
 * Gives a RollCageTaraInfoFragment its RollCageTaraInfoAdapter and ViewModelProvider.Factory. The
 * two providers are stored at construction. Each injectMembers call reads one value from each
 * provider and assigns it to the fragment's infoAdapter and viewModelFactory fields through the
 * static setters.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaraInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageTaraInfoFragment_MembersInjector implements MembersInjector {
  private final Provider infoAdapterProvider;

  private final Provider viewModelFactoryProvider;

  public RollCageTaraInfoFragment_MembersInjector(
      Provider infoAdapterProvider,
      Provider viewModelFactoryProvider) {
    this.infoAdapterProvider = infoAdapterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * The adapter provider is first. Because the providers are raw, a reversed order compiles and
   * only fails at the casts.
   */
  public static MembersInjector create(
      Provider infoAdapterProvider,
      Provider viewModelFactoryProvider) {
    return new RollCageTaraInfoFragment_MembersInjector(infoAdapterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((RollCageTaraInfoFragment) instance);
  }

  public void injectMembers(RollCageTaraInfoFragment instance) {
    // The adapter is set before the factory. A throwing factory provider leaves the adapter
    // already assigned. Nulls are stored as is.
    injectInfoAdapter(instance, (RollCageTaraInfoAdapter) infoAdapterProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  /**
   * Static, so the field can be set without an injector instance.
   */
  public static void injectInfoAdapter(RollCageTaraInfoFragment instance,
      RollCageTaraInfoAdapter infoAdapter) {
    instance.infoAdapter = infoAdapter;
  }

  public static void injectViewModelFactory(RollCageTaraInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
