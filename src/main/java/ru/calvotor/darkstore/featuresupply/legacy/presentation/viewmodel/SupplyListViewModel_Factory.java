/*
 * Builds a SupplyListViewModel from seven stored providers: each get call passes the four use case
 * providers on unchanged, resolves one SettingsDataSource, one Analytics and one IAccount, and
 * passes all seven to newInstance, which only calls the view model constructor. create and the
 * constructor take the same seven providers in the same order, and every get returns a new view
 * model.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class SupplyListViewModel_Factory implements Factory<SupplyListViewModel> {
  private final Provider getSuppliesListUseCaseProvider;

  private final Provider postSupplyTaskFindUseCaseProvider;

  private final Provider getSupplyTaskDocumentReasonsUseCaseProvider;

  private final Provider postSupplyTaskDocumentReasonUseCaseProvider;

  private final Provider settingsDataSourceProvider;

  private final Provider analyticsProvider;

  private final Provider accountProvider;

  /**
   * No null checks are made. A null settings, analytics or account provider fails with
   * NullPointerException on the first get, while a null use case provider is passed on as null.
   */
  public SupplyListViewModel_Factory(
      Provider getSuppliesListUseCaseProvider,
      Provider postSupplyTaskFindUseCaseProvider,
      Provider getSupplyTaskDocumentReasonsUseCaseProvider,
      Provider postSupplyTaskDocumentReasonUseCaseProvider,
      Provider settingsDataSourceProvider,
      Provider analyticsProvider, Provider accountProvider) {
    this.getSuppliesListUseCaseProvider = getSuppliesListUseCaseProvider;
    this.postSupplyTaskFindUseCaseProvider = postSupplyTaskFindUseCaseProvider;
    this.getSupplyTaskDocumentReasonsUseCaseProvider = getSupplyTaskDocumentReasonsUseCaseProvider;
    this.postSupplyTaskDocumentReasonUseCaseProvider = postSupplyTaskDocumentReasonUseCaseProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * The three get calls run left to right, settings first, so if one throws, the later ones are
   * skipped and no view model is built. A provider returning the wrong type fails at its cast with
   * ClassCastException.
   */
  @Override
  public SupplyListViewModel get() {
    // Use case providers are handed over as they are; the remaining dependencies are resolved here.
    return newInstance(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, (SettingsDataSource) settingsDataSourceProvider.get(), (Analytics) analyticsProvider.get(), (IAccount) accountProvider.get());
  }

  public static SupplyListViewModel_Factory create(
      Provider getSuppliesListUseCaseProvider,
      Provider postSupplyTaskFindUseCaseProvider,
      Provider getSupplyTaskDocumentReasonsUseCaseProvider,
      Provider postSupplyTaskDocumentReasonUseCaseProvider,
      Provider settingsDataSourceProvider,
      Provider analyticsProvider, Provider accountProvider) {
    return new SupplyListViewModel_Factory(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, settingsDataSourceProvider, analyticsProvider, accountProvider);
  }

  /**
   * newInstance takes the last three arguments already resolved. Positions one to four stay
   * Provider, so passing getSuppliesListUseCaseProvider and postSupplyTaskFindUseCaseProvider in
   * swapped order still compiles.
   */
  public static SupplyListViewModel newInstance(
      Provider getSuppliesListUseCaseProvider,
      Provider postSupplyTaskFindUseCaseProvider,
      Provider getSupplyTaskDocumentReasonsUseCaseProvider,
      Provider postSupplyTaskDocumentReasonUseCaseProvider,
      SettingsDataSource settingsDataSource, Analytics analytics, IAccount account) {
    return new SupplyListViewModel(getSuppliesListUseCaseProvider, postSupplyTaskFindUseCaseProvider, getSupplyTaskDocumentReasonsUseCaseProvider, postSupplyTaskDocumentReasonUseCaseProvider, settingsDataSource, analytics, account);
  }
}
