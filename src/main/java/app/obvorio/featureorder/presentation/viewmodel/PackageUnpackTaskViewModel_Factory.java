/*
 * Builds PackageUnpackTaskViewModel instances for Dagger from twelve stored providers, six for use
 * cases and six for shared services. The constructor and create only keep these providers, so
 * nothing is resolved until get() runs. Each get() call makes a new view model. It resolves
 * analytics, preferences, build type and account on the spot. It hands the other eight providers
 * to the view model still unresolved: the six use cases plus phone settings and user shift. The
 * view model then decides when, and how often, those eight are fetched.
 */
package app.obvorio.featureorder.presentation.viewmodel;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IAccount;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.common.interfaces.account.IUserShift;
import app.obvorio.featureorder.domain.usecase.barcode.GetOrderTaskBarcodeUseCase;
import app.obvorio.featureorder.domain.usecase.picking.PostOrderPackagePickedUseCase;
import app.obvorio.featureorder.domain.usecase.task.GetOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.task.RequestCustomerCommunicationUseCase;
import app.obvorio.featureorder.domain.usecase.task.StartOrderTaskUseCase;
import app.obvorio.featureorder.domain.usecase.unpack.FinishUnpackTaskUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory is itself a Provider, so this object can go wherever a
 * Provider<PackageUnpackTaskViewModel> is expected. Its only state is the final provider fields
 * below, each written once in the constructor.
 */
public final class PackageUnpackTaskViewModel_Factory implements Factory<PackageUnpackTaskViewModel> {
  /**
   * Like the other use-case providers, it is stored untouched and forwarded by get() without get()
   * being called on it, so no use case is created when the factory is.
   */
  private final Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider;

  private final Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider;

  private final Provider<PostOrderPackagePickedUseCase> postPackagePickedUseCaseProvider;

  private final Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider;

  /**
   * The type here is FinishUnpackTaskUseCase, and it fills the fifth argument slot of the view
   * model constructor.
   */
  private final Provider<FinishUnpackTaskUseCase> finishOrderTaskUseCaseProvider;

  private final Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider;

  /**
   * Analytics, preferences, build type and account are unwrapped in get(). Changing which
   * providers are unwrapped changes the argument types the view model constructor must accept.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  /**
   * Unwrapped into a plain String for each new view model, so every instance sees whatever value
   * the binding yields at that moment.
   */
  private final Provider<String> buildTypeProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  /**
   * Only stores the providers and makes no null checks. A null provider shows up later: as a
   * NullPointerException in get() for the four resolved ones, or as a null argument handed to the
   * view model for the rest.
   */
  public PackageUnpackTaskViewModel_Factory(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderPackagePickedUseCase> postPackagePickedUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<FinishUnpackTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<IAccount> accountProvider, Provider<IUserShift> userShiftProvider) {
    this.getOrderTaskUseCaseProvider = getOrderTaskUseCaseProvider;
    this.startOrderTaskUseCaseProvider = startOrderTaskUseCaseProvider;
    this.postPackagePickedUseCaseProvider = postPackagePickedUseCaseProvider;
    this.getOrderTaskBarcodeUseCaseProvider = getOrderTaskBarcodeUseCaseProvider;
    this.finishOrderTaskUseCaseProvider = finishOrderTaskUseCaseProvider;
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.buildTypeProvider = buildTypeProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public PackageUnpackTaskViewModel get() {
    // Java evaluates arguments left to right, so analytics is resolved before preferences, build
    // type and account. If, say, preferencesProvider.get() throws, the analytics instance has
    // already been fetched and no view model is built. The argument order must match the view
    // model constructor exactly.
    return new PackageUnpackTaskViewModel(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, analyticsProvider.get(), preferencesProvider.get(), phoneSettingsProvider, buildTypeProvider.get(), accountProvider.get(), userShiftProvider);
  }

  /**
   * Static entry point that does the same as the constructor but returns the Factory interface. It
   * passes the twelve providers through in declaration order and resolves none of them.
   */
  public static Factory<PackageUnpackTaskViewModel> create(
      Provider<GetOrderTaskUseCase> getOrderTaskUseCaseProvider,
      Provider<StartOrderTaskUseCase> startOrderTaskUseCaseProvider,
      Provider<PostOrderPackagePickedUseCase> postPackagePickedUseCaseProvider,
      Provider<GetOrderTaskBarcodeUseCase> getOrderTaskBarcodeUseCaseProvider,
      Provider<FinishUnpackTaskUseCase> finishOrderTaskUseCaseProvider,
      Provider<RequestCustomerCommunicationUseCase> customerCommunicationUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider<PreferencesStorage> preferencesProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider, Provider<String> buildTypeProvider,
      Provider<IAccount> accountProvider, Provider<IUserShift> userShiftProvider) {
    return new PackageUnpackTaskViewModel_Factory(getOrderTaskUseCaseProvider, startOrderTaskUseCaseProvider, postPackagePickedUseCaseProvider, getOrderTaskBarcodeUseCaseProvider, finishOrderTaskUseCaseProvider, customerCommunicationUseCaseProvider, analyticsProvider, preferencesProvider, phoneSettingsProvider, buildTypeProvider, accountProvider, userShiftProvider);
  }
}
