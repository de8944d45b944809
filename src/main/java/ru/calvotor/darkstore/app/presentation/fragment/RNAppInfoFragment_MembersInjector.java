/*
 * Fills the settings data source, shift mediator and ViewModel factory fields of an
 * RNAppInfoFragment from three providers captured at construction. injectMembers resolves each
 * provider once per call, casts the value and passes it to a static setter that writes the
 * fragment field directly, in settings, shift, factory order.
 */
package ru.calvotor.darkstore.app.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.coredi.mediator.ShiftMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RNAppInfoFragment_MembersInjector implements MembersInjector {
  private final Provider settingsDataSourceProvider;

  private final Provider shiftMediatorProvider;

  private final Provider viewModelFactoryProvider;

  /**
   * The three raw providers are matched by position. This order differs from the
   * ForcedReactUpdateFragment injector, which takes the shift mediator first, so callers of
   * create() must follow this class's order.
   */
  public RNAppInfoFragment_MembersInjector(Provider settingsDataSourceProvider,
      Provider shiftMediatorProvider, Provider viewModelFactoryProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.shiftMediatorProvider = shiftMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector create(
      Provider settingsDataSourceProvider, Provider shiftMediatorProvider,
      Provider viewModelFactoryProvider) {
    return new RNAppInfoFragment_MembersInjector(settingsDataSourceProvider, shiftMediatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A wrong argument type fails here with ClassCastException, and no field is set.
    injectMembers((RNAppInfoFragment) instance);
  }

  public void injectMembers(RNAppInfoFragment instance) {
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    injectShiftMediator(instance, (ShiftMediator) shiftMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
  }

  public static void injectSettingsDataSource(RNAppInfoFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectShiftMediator(RNAppInfoFragment instance,
      ShiftMediator shiftMediator) {
    instance.shiftMediator = shiftMediator;
  }

  /**
   * Also usable directly to supply a factory by hand, bypassing the provider.
   */
  public static void injectViewModelFactory(RNAppInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
