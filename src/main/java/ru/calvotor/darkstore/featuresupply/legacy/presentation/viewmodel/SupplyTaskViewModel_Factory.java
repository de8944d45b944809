/*
 * Assembles a SupplyTaskViewModel from thirty stored providers. Each get call passes twenty-seven
 * of them on unchanged and resolves three values: the build type String, the Analytics and the
 * IAccount. It then delegates to newInstance, which only calls the view model constructor. The
 * constructor, create and newInstance take their arguments in one fixed order, and because every
 * provider parameter is a raw Provider, the compiler cannot catch two that trade places. Each get
 * builds a new view model, and the final fields are the only state, never changed after
 * construction.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class SupplyTaskViewModel_Factory implements Factory<SupplyTaskViewModel> {
  /**
   * Fields follow the parameter order exactly; these five fill positions one to five of every
   * method here and are never resolved in this class.
   */
  private final Provider getSupplyTaskUseCaseProvider;

  private final Provider getSupplyBarcodeUseCaseProvider;

  private final Provider postSupplyTaskStartUseCaseProvider;

  private final Provider postSupplyTaskFinishUseCaseProvider;

  private final Provider postSupplyTaskCancelUseCaseProvider;

  /**
   * Positions six to ten, passed through unresolved like the first five.
   */
  private final Provider postProductRecordPartAddUseCaseProvider;

  private final Provider postProductRecordPartUpdateQuantityUseCaseProvider;

  private final Provider postProductRecordPartUpdateDatesUseCaseProvider;

  private final Provider postProductRecordPartDeleteUseCaseProvider;

  private final Provider postProductRecordAcceptUseCaseProvider;

  private final Provider getDefectsDictionaryUseCaseProvider;

  /**
   * Positions twelve to nineteen, from the add product provider to the container cancel provider,
   * all passed on as providers.
   */
  private final Provider postSupplyTaskAddProductUseCaseProvider;

  private final Provider postBoxInfoAcceptedUseCaseProvider;

  private final Provider postSupplyRecordCancelUseCaseProvider;

  private final Provider postSupplyProductDefectUseCaseProvider;

  private final Provider postSupplyPackageAcceptUseCaseProvider;

  private final Provider postSupplyPackageCancelUseCaseProvider;

  private final Provider postSupplyContainerAcceptUseCaseProvider;

  private final Provider postSupplyContainerCancelUseCaseProvider;

  /**
   * Positions twenty to twenty-five, also passed on unresolved.
   */
  private final Provider deleteSupplyProductDefectUseCaseProvider;

  private final Provider recognizedWeightBarcodeUseCaseProvider;

  private final Provider postProductsByFilterUseCaseProvider;

  private final Provider getProductsByIdsUseCaseProvider;

  private final Provider removeUserFromTaskUseCaseProvider;

  private final Provider getParcelPlacementTasksUseCaseProvider;

  /**
   * Position twenty-six stays a provider, unlike the settings source that the list factory
   * resolves before building its view model.
   */
  private final Provider settingsContractProvider;

  /**
   * The one provider whose result is cast to String; its get is called once for every get of this
   * factory.
   */
  private final Provider buildTypeProvider;

  private final Provider analyticsProvider;

  /**
   * Sits at position twenty-nine, between the resolved analytics and account values, and is passed
   * on as is.
   */
  private final Provider analyticEventsProcessorProvider;

  private final Provider accountProvider;

  /**
   * Stores each provider with no null check. A null among the twenty-seven passed-through
   * providers reaches the view model as null, while a null buildType, analytics or account
   * provider fails with NullPointerException on the first get.
   */
  public SupplyTaskViewModel_Factory(
      Provider getSupplyTaskUseCaseProvider,
      Provider getSupplyBarcodeUseCaseProvider,
      Provider postSupplyTaskStartUseCaseProvider,
      Provider postSupplyTaskFinishUseCaseProvider,
      Provider postSupplyTaskCancelUseCaseProvider,
      Provider postProductRecordPartAddUseCaseProvider,
      Provider postProductRecordPartUpdateQuantityUseCaseProvider,
      Provider postProductRecordPartUpdateDatesUseCaseProvider,
      Provider postProductRecordPartDeleteUseCaseProvider,
      Provider postProductRecordAcceptUseCaseProvider,
      Provider getDefectsDictionaryUseCaseProvider,
      Provider postSupplyTaskAddProductUseCaseProvider,
      Provider postBoxInfoAcceptedUseCaseProvider,
      Provider postSupplyRecordCancelUseCaseProvider,
      Provider postSupplyProductDefectUseCaseProvider,
      Provider postSupplyPackageAcceptUseCaseProvider,
      Provider postSupplyPackageCancelUseCaseProvider,
      Provider postSupplyContainerAcceptUseCaseProvider,
      Provider postSupplyContainerCancelUseCaseProvider,
      Provider deleteSupplyProductDefectUseCaseProvider,
      Provider recognizedWeightBarcodeUseCaseProvider,
      Provider postProductsByFilterUseCaseProvider,
      Provider getProductsByIdsUseCaseProvider,
      Provider removeUserFromTaskUseCaseProvider,
      Provider getParcelPlacementTasksUseCaseProvider,
      Provider settingsContractProvider, Provider buildTypeProvider,
      Provider analyticsProvider,
      Provider analyticEventsProcessorProvider,
      Provider accountProvider) {
    // Every field is final, so leaving one unassigned would not compile; adding a dependency needs
    // a new field, parameter and assignment here, plus matching changes in create, get and
    // newInstance.
    this.getSupplyTaskUseCaseProvider = getSupplyTaskUseCaseProvider;
    this.getSupplyBarcodeUseCaseProvider = getSupplyBarcodeUseCaseProvider;
    this.postSupplyTaskStartUseCaseProvider = postSupplyTaskStartUseCaseProvider;
    this.postSupplyTaskFinishUseCaseProvider = postSupplyTaskFinishUseCaseProvider;
    this.postSupplyTaskCancelUseCaseProvider = postSupplyTaskCancelUseCaseProvider;
    this.postProductRecordPartAddUseCaseProvider = postProductRecordPartAddUseCaseProvider;
    this.postProductRecordPartUpdateQuantityUseCaseProvider = postProductRecordPartUpdateQuantityUseCaseProvider;
    this.postProductRecordPartUpdateDatesUseCaseProvider = postProductRecordPartUpdateDatesUseCaseProvider;
    this.postProductRecordPartDeleteUseCaseProvider = postProductRecordPartDeleteUseCaseProvider;
    this.postProductRecordAcceptUseCaseProvider = postProductRecordAcceptUseCaseProvider;
    this.getDefectsDictionaryUseCaseProvider = getDefectsDictionaryUseCaseProvider;
    this.postSupplyTaskAddProductUseCaseProvider = postSupplyTaskAddProductUseCaseProvider;
    this.postBoxInfoAcceptedUseCaseProvider = postBoxInfoAcceptedUseCaseProvider;
    this.postSupplyRecordCancelUseCaseProvider = postSupplyRecordCancelUseCaseProvider;
    this.postSupplyProductDefectUseCaseProvider = postSupplyProductDefectUseCaseProvider;
    this.postSupplyPackageAcceptUseCaseProvider = postSupplyPackageAcceptUseCaseProvider;
    this.postSupplyPackageCancelUseCaseProvider = postSupplyPackageCancelUseCaseProvider;
    this.postSupplyContainerAcceptUseCaseProvider = postSupplyContainerAcceptUseCaseProvider;
    this.postSupplyContainerCancelUseCaseProvider = postSupplyContainerCancelUseCaseProvider;
    this.deleteSupplyProductDefectUseCaseProvider = deleteSupplyProductDefectUseCaseProvider;
    this.recognizedWeightBarcodeUseCaseProvider = recognizedWeightBarcodeUseCaseProvider;
    this.postProductsByFilterUseCaseProvider = postProductsByFilterUseCaseProvider;
    this.getProductsByIdsUseCaseProvider = getProductsByIdsUseCaseProvider;
    this.removeUserFromTaskUseCaseProvider = removeUserFromTaskUseCaseProvider;
    this.getParcelPlacementTasksUseCaseProvider = getParcelPlacementTasksUseCaseProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.buildTypeProvider = buildTypeProvider;
    this.analyticsProvider = analyticsProvider;
    this.analyticEventsProcessorProvider = analyticEventsProcessorProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Java evaluates the arguments left to right, so buildTypeProvider.get() runs first, then
   * analyticsProvider.get(), then accountProvider.get(). If one throws, the later ones are not
   * called and no view model is made. The casts are unchecked at compile time because the
   * providers are raw, so a wrong result type fails here with ClassCastException, while a null
   * result passes its cast and reaches the constructor as null.
   */
  @Override
  public SupplyTaskViewModel get() {
    // Only the build type, Analytics and IAccount are resolved here; the rest is handed over as providers.
    return newInstance(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, postSupplyContainerAcceptUseCaseProvider, postSupplyContainerCancelUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizedWeightBarcodeUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, removeUserFromTaskUseCaseProvider, getParcelPlacementTasksUseCaseProvider, settingsContractProvider, (String) buildTypeProvider.get(), (Analytics) analyticsProvider.get(), analyticEventsProcessorProvider, (IAccount) accountProvider.get());
  }

  /**
   * Takes the same thirty parameters in the same order as the constructor, with buildTypeProvider
   * still a provider at position twenty-seven, and does nothing beyond calling new.
   */
  public static SupplyTaskViewModel_Factory create(
      Provider getSupplyTaskUseCaseProvider,
      Provider getSupplyBarcodeUseCaseProvider,
      Provider postSupplyTaskStartUseCaseProvider,
      Provider postSupplyTaskFinishUseCaseProvider,
      Provider postSupplyTaskCancelUseCaseProvider,
      Provider postProductRecordPartAddUseCaseProvider,
      Provider postProductRecordPartUpdateQuantityUseCaseProvider,
      Provider postProductRecordPartUpdateDatesUseCaseProvider,
      Provider postProductRecordPartDeleteUseCaseProvider,
      Provider postProductRecordAcceptUseCaseProvider,
      Provider getDefectsDictionaryUseCaseProvider,
      Provider postSupplyTaskAddProductUseCaseProvider,
      Provider postBoxInfoAcceptedUseCaseProvider,
      Provider postSupplyRecordCancelUseCaseProvider,
      Provider postSupplyProductDefectUseCaseProvider,
      Provider postSupplyPackageAcceptUseCaseProvider,
      Provider postSupplyPackageCancelUseCaseProvider,
      Provider postSupplyContainerAcceptUseCaseProvider,
      Provider postSupplyContainerCancelUseCaseProvider,
      Provider deleteSupplyProductDefectUseCaseProvider,
      Provider recognizedWeightBarcodeUseCaseProvider,
      Provider postProductsByFilterUseCaseProvider,
      Provider getProductsByIdsUseCaseProvider,
      Provider removeUserFromTaskUseCaseProvider,
      Provider getParcelPlacementTasksUseCaseProvider,
      Provider settingsContractProvider, Provider buildTypeProvider,
      Provider analyticsProvider,
      Provider analyticEventsProcessorProvider,
      Provider accountProvider) {
    return new SupplyTaskViewModel_Factory(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, postSupplyContainerAcceptUseCaseProvider, postSupplyContainerCancelUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizedWeightBarcodeUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, removeUserFromTaskUseCaseProvider, getParcelPlacementTasksUseCaseProvider, settingsContractProvider, buildTypeProvider, analyticsProvider, analyticEventsProcessorProvider, accountProvider);
  }

  /**
   * Differs from create at positions twenty-seven, twenty-eight and thirty, which take an already
   * resolved String, Analytics and IAccount. Position twenty-nine stays a Provider, so passing
   * analyticsProvider where analyticEventsProcessorProvider belongs would still compile.
   */
  public static SupplyTaskViewModel newInstance(Provider getSupplyTaskUseCaseProvider,
      Provider getSupplyBarcodeUseCaseProvider,
      Provider postSupplyTaskStartUseCaseProvider,
      Provider postSupplyTaskFinishUseCaseProvider,
      Provider postSupplyTaskCancelUseCaseProvider,
      Provider postProductRecordPartAddUseCaseProvider,
      Provider postProductRecordPartUpdateQuantityUseCaseProvider,
      Provider postProductRecordPartUpdateDatesUseCaseProvider,
      Provider postProductRecordPartDeleteUseCaseProvider,
      Provider postProductRecordAcceptUseCaseProvider,
      Provider getDefectsDictionaryUseCaseProvider,
      Provider postSupplyTaskAddProductUseCaseProvider,
      Provider postBoxInfoAcceptedUseCaseProvider,
      Provider postSupplyRecordCancelUseCaseProvider,
      Provider postSupplyProductDefectUseCaseProvider,
      Provider postSupplyPackageAcceptUseCaseProvider,
      Provider postSupplyPackageCancelUseCaseProvider,
      Provider postSupplyContainerAcceptUseCaseProvider,
      Provider postSupplyContainerCancelUseCaseProvider,
      Provider deleteSupplyProductDefectUseCaseProvider,
      Provider recognizedWeightBarcodeUseCaseProvider,
      Provider postProductsByFilterUseCaseProvider,
      Provider getProductsByIdsUseCaseProvider,
      Provider removeUserFromTaskUseCaseProvider,
      Provider getParcelPlacementTasksUseCaseProvider,
      Provider settingsContractProvider, String buildType, Analytics analytics,
      Provider analyticEventsProcessorProvider, IAccount account) {
    // Arguments go to the constructor in exactly the order received, so this order must match the
    // view model constructor's own parameter list.
    return new SupplyTaskViewModel(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, postSupplyContainerAcceptUseCaseProvider, postSupplyContainerCancelUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizedWeightBarcodeUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, removeUserFromTaskUseCaseProvider, getParcelPlacementTasksUseCaseProvider, settingsContractProvider, buildType, analytics, analyticEventsProcessorProvider, account);
  }
}
