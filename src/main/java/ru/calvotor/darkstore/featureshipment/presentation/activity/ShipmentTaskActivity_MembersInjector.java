/*
 * Fills six fields of a ShipmentTaskActivity by writing them directly: an AppMediator, an
 * IAccount, userShift, a SettingsDataSource, an ImageLoader and a ViewModelProvider.Factory.
 * create builds the injector around the six providers. injectMembers resolves five of them and
 * passes the sixth through unresolved, assigning each through its own static inject method. Those
 * static methods can also be called on their own to set one field.
 */
package ru.calvotor.darkstore.featureshipment.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

public final class ShipmentTaskActivity_MembersInjector implements MembersInjector<ShipmentTaskActivity> {
  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * A raw Provider with no type argument. It is stored and handed on as it is and is never
   * resolved by this class.
   */
  private final Provider userShiftProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the factory the activity is given for its ViewModels.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ShipmentTaskActivity_MembersInjector(Provider<AppMediator> appMediatorProvider,
      Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ShipmentTaskActivity instance) {
    // Fields are written in a fixed order, each provider being asked at the moment its field is
    // set. No value is checked for null before it is assigned.
    injectAppMediator(instance, appMediatorProvider.get());
    injectAccount(instance, accountProvider.get());
    // Passes the provider itself, not the result of its get, so nothing is produced for userShift
    // during injection. The activity gets a handle it must resolve when it needs a value.
    injectUserShift(instance, userShiftProvider);
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<ShipmentTaskActivity> create(
      Provider<AppMediator> appMediatorProvider,
      Provider<IAccount> accountProvider,
      Provider userShiftProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // Only stores the providers. No dependency is resolved until injectMembers runs.
    return new ShipmentTaskActivity_MembersInjector(appMediatorProvider, accountProvider, userShiftProvider, settingsDataSourceProvider, imageLoaderProvider, viewModelFactoryProvider);
  }

  /**
   * Writes the field directly, so the activity's field must be visible from this package and
   * cannot be private.
   */
  public static void injectAppMediator(ShipmentTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectAccount(ShipmentTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectUserShift(ShipmentTaskActivity instance,
      Provider userShift) {
    // Assigns the provider object to the field, matching what injectMembers passes in.
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(ShipmentTaskActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectImageLoader(ShipmentTaskActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectViewModelFactory(ShipmentTaskActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
