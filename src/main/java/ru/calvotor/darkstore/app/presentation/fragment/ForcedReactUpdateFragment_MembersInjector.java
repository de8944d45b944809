/*
 * Fills the shift mediator, settings data source and ViewModel factory fields of a
 * ForcedReactUpdateFragment from three providers captured at construction. Each injectMembers call
 * resolves every provider once and passes the value to a matching static setter that assigns the
 * fragment field directly.
 */
package ru.calvotor.darkstore.app.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForcedReactUpdateFragment_MembersInjector implements MembersInjector {
  private final Provider shiftMediatorProvider;

  private final Provider settingsDataSourceProvider;

  private final Provider viewModelFactoryProvider;

  /**
   * Providers are raw and positional, so create() and this constructor must receive them in shift,
   * settings, factory order. A swap compiles and only shows up as a ClassCastException during
   * injection.
   */
  public ForcedReactUpdateFragment_MembersInjector(Provider shiftMediatorProvider,
      Provider settingsDataSourceProvider, Provider viewModelFactoryProvider) {
    this.shiftMediatorProvider = shiftMediatorProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider shiftMediatorProvider, Provider settingsDataSourceProvider,
      Provider viewModelFactoryProvider) {
    return new ForcedReactUpdateFragment_MembersInjector(shiftMediatorProvider, settingsDataSourceProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((ForcedReactUpdateFragment) instance);
  }

  /**
   * Each get() result is cast to the field type here, so a provider yielding the wrong type fails
   * at this point.
   */
  public void injectMembers(ForcedReactUpdateFragment instance) {
    injectShiftMediator(instance, (ShiftMediator) shiftMediatorProvider.get());
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectShiftMediator(ForcedReactUpdateFragment instance,
      ShiftMediator shiftMediator) {
    instance.shiftMediator = shiftMediator;
  }

  public static void injectSettingsDataSource(ForcedReactUpdateFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectViewModelFactory(ForcedReactUpdateFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
