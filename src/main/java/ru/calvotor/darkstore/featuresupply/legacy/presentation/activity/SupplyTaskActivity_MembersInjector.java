/*
 * Fills a SupplyTaskActivity's dependency fields by assigning them directly rather than through
 * its constructor. The constructor and create() only store eight providers, and nothing is
 * resolved until injectMembers runs. Six providers are resolved there with get() and cast to their
 * field types. The userShift and dateFormatter providers are handed over unresolved, so the
 * activity decides when to call get() on them. Each static inject method writes one field on its
 * own, so any single dependency can be set without the rest.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.coredi.mediator.AttachmentsMediator;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyTaskActivity_MembersInjector implements MembersInjector<SupplyTaskActivity> {
  /**
   * Every provider is held raw and untyped, so a provider of the wrong type is only detected by a
   * ClassCastException inside injectMembers.
   */
  private final Provider appMediatorProvider;

  private final Provider viewModelFactoryProvider;

  private final Provider settingsDataSourceProvider;

  private final Provider imageLoaderProvider;

  private final Provider accountProvider;

  /**
   * Stored and later passed to the activity as the provider itself, never resolved by this class.
   */
  private final Provider userShiftProvider;

  private final Provider attachmentsMediatorProvider;

  private final Provider dateFormatterProvider;

  /**
   * Arguments are positional and all share the raw Provider type, so swapping two still compiles
   * but fails with a cast error once injectMembers runs.
   */
  public SupplyTaskActivity_MembersInjector(Provider appMediatorProvider,
      Provider viewModelFactoryProvider,
      Provider settingsDataSourceProvider, Provider imageLoaderProvider,
      Provider accountProvider, Provider userShiftProvider,
      Provider attachmentsMediatorProvider,
      Provider dateFormatterProvider) {
    this.appMediatorProvider = appMediatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.attachmentsMediatorProvider = attachmentsMediatorProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Equivalent to the constructor; it returns a new injector on each call and does no resolution.
   */
  public static MembersInjector<SupplyTaskActivity> create(
      Provider appMediatorProvider, Provider viewModelFactoryProvider,
      Provider settingsDataSourceProvider, Provider imageLoaderProvider,
      Provider accountProvider, Provider userShiftProvider,
      Provider attachmentsMediatorProvider,
      Provider dateFormatterProvider) {
    return new SupplyTaskActivity_MembersInjector(appMediatorProvider, viewModelFactoryProvider, settingsDataSourceProvider, imageLoaderProvider, accountProvider, userShiftProvider, attachmentsMediatorProvider, dateFormatterProvider);
  }

  /**
   * Calls get() on six providers at the time of injection, in the order below; if one cast fails,
   * the fields assigned before it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(SupplyTaskActivity instance) {
    injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    injectAccount(instance, (IAccount) accountProvider.get());
    // The provider itself is assigned, so each later get() in the activity goes back to it instead
    // of reusing a value captured here.
    injectUserShift(instance, userShiftProvider);
    injectAttachmentsMediator(instance, (AttachmentsMediator) attachmentsMediatorProvider.get());
    injectDateFormatter(instance, dateFormatterProvider);
  }

  /**
   * Direct field writes like this require the activity's fields to be visible from this package.
   */
  public static void injectAccount(SupplyTaskActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectAppMediator(SupplyTaskActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectAttachmentsMediator(SupplyTaskActivity instance,
      AttachmentsMediator attachmentsMediator) {
    instance.attachmentsMediator = attachmentsMediator;
  }

  /**
   * Receives a Provider, not a formatter, matching the activity's field type.
   */
  public static void injectDateFormatter(SupplyTaskActivity instance,
      Provider dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectImageLoader(SupplyTaskActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSettingsDataSource(SupplyTaskActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectUserShift(SupplyTaskActivity instance, Provider userShift) {
    instance.userShift = userShift;
  }

  public static void injectViewModelFactory(SupplyTaskActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
