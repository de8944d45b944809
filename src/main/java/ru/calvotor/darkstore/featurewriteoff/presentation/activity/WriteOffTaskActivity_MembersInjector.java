/*
 * Fills the Dagger-injected fields of a WriteOffTaskActivity: app mediator, ViewModel factory,
 * image loader, account, user shift and settings source. The injector keeps one provider per
 * field. injectMembers reads five of these providers and writes each value into the activity
 * through a static setter. For the user shift it passes the provider object itself. Injection has
 * to finish before the activity uses any of these fields, because they stay unset until the
 * injector writes them.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOffTaskActivity_MembersInjector implements MembersInjector {
  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider imageLoaderProvider;

  private final Provider accountProvider;

  /**
   * This is the only provider that injectMembers never calls get() on, so no user shift value is
   * created during injection.
   */
  private final Provider userShiftProvider;

  private final Provider settingsDataSourceProvider;

  public WriteOffTaskActivity_MembersInjector(Provider appMediatorProvider,
      Provider viewModelFactoryProvider, Provider imageLoaderProvider,
      Provider accountProvider, Provider userShiftProvider,
      Provider settingsDataSourceProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  /**
   * The result is typed as the plain MembersInjector interface. The argument order must match the
   * constructor, because all six parameters share the raw Provider type, and a swap would only
   * show up as a ClassCastException during injection.
   */
  public static MembersInjector create(Provider appMediatorProvider,
      Provider viewModelFactoryProvider, Provider imageLoaderProvider,
      Provider accountProvider, Provider userShiftProvider,
      Provider settingsDataSourceProvider) {
    return new WriteOffTaskActivity_MembersInjector(appMediatorProvider, viewModelFactoryProvider, imageLoaderProvider, accountProvider, userShiftProvider, settingsDataSourceProvider);
  }

  /**
   * Interface entry point. If the instance is not a WriteOffTaskActivity, the cast throws
   * ClassCastException before any field is written.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((WriteOffTaskActivity) instance);
  }

  /**
   * Fields are set in a fixed order: mediator, ViewModel factory, image loader, account, user
   * shift, settings source. If one provider throws, the fields later in that order stay unset.
   * Every call fetches new values, so injecting twice may replace earlier objects unless the
   * providers are scoped.
   */
  public void injectMembers(WriteOffTaskActivity instance) {
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectAccount(instance, (IAccount) accountProvider.get());
    // the provider itself is injected, not its value
    injectUserShift(instance, userShiftProvider);
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
  }

  /**
   * The setters write the activity fields directly, so those fields must be visible from this
   * package. Each setter can also be called alone to set just one field.
   */
  public static void injectAppMediator(WriteOffTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectViewModelFactory(WriteOffTaskActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(WriteOffTaskActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAccount(WriteOffTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * The parameter is a Provider, not a shift value, matching the type of the activity's userShift
   * field.
   */
  public static void injectUserShift(WriteOffTaskActivity instance, Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectSettingsDataSource(WriteOffTaskActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
