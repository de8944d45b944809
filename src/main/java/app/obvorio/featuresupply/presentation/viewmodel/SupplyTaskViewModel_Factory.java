/*
 * Builds SupplyTaskViewModel instances for Dagger dependency injection from twenty-five injected
 * providers. The static create method or the constructor captures the providers in final fields
 * and calls get on none of them, so building the factory creates no dependencies. Each later call
 * to get constructs a fresh view model. Twenty-three providers go through untouched, so the view
 * model decides when to obtain those dependencies, while the build type string and the Analytics
 * instance are obtained at that moment. Apart from these final fields the factory keeps no state,
 * so one instance can serve any number of get calls.
 */
package app.obvorio.featuresupply.presentation.viewmodel;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IUserSettings;
import app.obvorio.featuresupply.domain.usecase.DeleteSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyBarcodeUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyDefectsDictionaryUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskRefundUseCase;
import app.obvorio.featuresupply.domain.usecase.GetSupplyTaskUseCase;
import app.obvorio.featuresupply.domain.usecase.PostBoxInfoAcceptedUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordAcceptUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartAddUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartDeleteUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartUpdateDatesUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductRecordPartUpdateQuantityUseCase;
import app.obvorio.featuresupply.domain.usecase.PostProductsByFilterUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyPackageAcceptUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyPackageCancelUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyProductDefectUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyRecordCancelUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskAddProductUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskCancelUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskFinishUseCase;
import app.obvorio.featuresupply.domain.usecase.PostSupplyTaskStartUseCase;
import app.obvorio.featuresupply.domain.usecase.RecognizeBarcodePluUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductsByIdsUseCase;

/**
 * Implements Dagger's Factory, which extends javax.inject.Provider, so code that expects a
 * provider of SupplyTaskViewModel can use this object directly. No instance is cached between
 * calls, and every get returns a newly constructed view model.
 */
public final class SupplyTaskViewModel_Factory implements Factory<SupplyTaskViewModel> {
  /**
   * The twenty-two use case providers from here through getProductsByIdsUseCaseProvider are stored
   * exactly as given. They are later forwarded to the view model without any get call, so this
   * class never builds a use case itself.
   */
  private final Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider;

  private final Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider;

  private final Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider;

  private final Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider;

  private final Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider;

  private final Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider;

  private final Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider;

  private final Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider;

  private final Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider;

  private final Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider;

  private final Provider<GetSupplyDefectsDictionaryUseCase> getDefectsDictionaryUseCaseProvider;

  private final Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider;

  private final Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider;

  private final Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider;

  private final Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider;

  private final Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider;

  private final Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider;

  private final Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider;

  private final Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider;

  /**
   * Typed Provider<RecognizeBarcodePluUseCase>. It reaches the view model only by position, as the
   * twentieth argument in the constructor call inside get.
   */
  private final Provider<RecognizeBarcodePluUseCase> recognizedWeightBarcodeUseCaseProvider;

  private final Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider;

  private final Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider;

  /**
   * The only String-typed dependency, so it cannot be confused with another provider at compile
   * time. It is read once per get call, and the view model receives the plain String that the
   * binding returns at that moment.
   */
  private final Provider<String> buildTypeProvider;

  /**
   * Resolved on every get call, right after buildTypeProvider, because Java evaluates arguments
   * left to right. A null provider here would throw a NullPointerException only when get runs, not
   * when the factory is constructed.
   */
  private final Provider<Analytics> analyticsProvider;

  /**
   * Last of the twenty-five parameters in the constructor, in create and in the view model call.
   * Reordering or adding a dependency has to be mirrored in all three lists and in the fields, or
   * the positional calls stop compiling.
   */
  private final Provider<IUserSettings> userFeatureProvider;

  /**
   * Only stores references and performs no null checks. A null among the two providers resolved in
   * get fails there with a NullPointerException, while a null among the forwarded ones reaches the
   * view model as is.
   */
  public SupplyTaskViewModel_Factory(
      Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider,
      Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider,
      Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider,
      Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider,
      Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider,
      Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider,
      Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider,
      Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider,
      Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider,
      Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider,
      Provider<GetSupplyDefectsDictionaryUseCase> getDefectsDictionaryUseCaseProvider,
      Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider,
      Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider,
      Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider,
      Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider,
      Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider,
      Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider,
      Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider,
      Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider,
      Provider<RecognizeBarcodePluUseCase> recognizedWeightBarcodeUseCaseProvider,
      Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider,
      Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider,
      Provider<String> buildTypeProvider, Provider<Analytics> analyticsProvider,
      Provider<IUserSettings> userFeatureProvider) {
    // Each parameter is copied to the field with the same name and the same Provider type
    // argument. Because those types differ from field to field, assigning a parameter to the wrong
    // field would fail to compile rather than silently mix up dependencies.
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
    this.getSupplyTaskRefundUseCaseProvider = getSupplyTaskRefundUseCaseProvider;
    this.deleteSupplyProductDefectUseCaseProvider = deleteSupplyProductDefectUseCaseProvider;
    this.recognizedWeightBarcodeUseCaseProvider = recognizedWeightBarcodeUseCaseProvider;
    this.postProductsByFilterUseCaseProvider = postProductsByFilterUseCaseProvider;
    this.getProductsByIdsUseCaseProvider = getProductsByIdsUseCaseProvider;
    this.buildTypeProvider = buildTypeProvider;
    this.analyticsProvider = analyticsProvider;
    this.userFeatureProvider = userFeatureProvider;
  }

  /**
   * Builds a new SupplyTaskViewModel per call with the arguments in the order its constructor
   * declares. For example, two get calls on one factory invoke buildTypeProvider.get() and
   * analyticsProvider.get() twice each. Each view model then holds whatever those bindings
   * returned at its own creation, while both receive the very same forwarded provider objects.
   */
  @Override
  public SupplyTaskViewModel get() {
    // Use cases and user settings are handed over as providers; only build type and analytics are resolved here
    return new SupplyTaskViewModel(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, getSupplyTaskRefundUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizedWeightBarcodeUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, buildTypeProvider.get(), analyticsProvider.get(), userFeatureProvider);
  }

  /**
   * Static entry point equivalent to the constructor. It takes the same twenty-five providers in
   * the same order and returns the result typed as the Factory interface, so callers depend only
   * on Factory<SupplyTaskViewModel>. Like the constructor, it calls get on none of its arguments.
   */
  public static Factory<SupplyTaskViewModel> create(
      Provider<GetSupplyTaskUseCase> getSupplyTaskUseCaseProvider,
      Provider<GetSupplyBarcodeUseCase> getSupplyBarcodeUseCaseProvider,
      Provider<PostSupplyTaskStartUseCase> postSupplyTaskStartUseCaseProvider,
      Provider<PostSupplyTaskFinishUseCase> postSupplyTaskFinishUseCaseProvider,
      Provider<PostSupplyTaskCancelUseCase> postSupplyTaskCancelUseCaseProvider,
      Provider<PostProductRecordPartAddUseCase> postProductRecordPartAddUseCaseProvider,
      Provider<PostProductRecordPartUpdateQuantityUseCase> postProductRecordPartUpdateQuantityUseCaseProvider,
      Provider<PostProductRecordPartUpdateDatesUseCase> postProductRecordPartUpdateDatesUseCaseProvider,
      Provider<PostProductRecordPartDeleteUseCase> postProductRecordPartDeleteUseCaseProvider,
      Provider<PostProductRecordAcceptUseCase> postProductRecordAcceptUseCaseProvider,
      Provider<GetSupplyDefectsDictionaryUseCase> getDefectsDictionaryUseCaseProvider,
      Provider<PostSupplyTaskAddProductUseCase> postSupplyTaskAddProductUseCaseProvider,
      Provider<PostBoxInfoAcceptedUseCase> postBoxInfoAcceptedUseCaseProvider,
      Provider<PostSupplyRecordCancelUseCase> postSupplyRecordCancelUseCaseProvider,
      Provider<PostSupplyProductDefectUseCase> postSupplyProductDefectUseCaseProvider,
      Provider<PostSupplyPackageAcceptUseCase> postSupplyPackageAcceptUseCaseProvider,
      Provider<PostSupplyPackageCancelUseCase> postSupplyPackageCancelUseCaseProvider,
      Provider<GetSupplyTaskRefundUseCase> getSupplyTaskRefundUseCaseProvider,
      Provider<DeleteSupplyProductDefectUseCase> deleteSupplyProductDefectUseCaseProvider,
      Provider<RecognizeBarcodePluUseCase> recognizedWeightBarcodeUseCaseProvider,
      Provider<PostProductsByFilterUseCase> postProductsByFilterUseCaseProvider,
      Provider<GetProductsByIdsUseCase> getProductsByIdsUseCaseProvider,
      Provider<String> buildTypeProvider, Provider<Analytics> analyticsProvider,
      Provider<IUserSettings> userFeatureProvider) {
    // Arguments pass straight through in declaration order. No wrapping, caching or validation is
    // added here, so any single-instance behaviour has to be supplied by the code that calls
    // create, for example by wrapping the returned factory.
    return new SupplyTaskViewModel_Factory(getSupplyTaskUseCaseProvider, getSupplyBarcodeUseCaseProvider, postSupplyTaskStartUseCaseProvider, postSupplyTaskFinishUseCaseProvider, postSupplyTaskCancelUseCaseProvider, postProductRecordPartAddUseCaseProvider, postProductRecordPartUpdateQuantityUseCaseProvider, postProductRecordPartUpdateDatesUseCaseProvider, postProductRecordPartDeleteUseCaseProvider, postProductRecordAcceptUseCaseProvider, getDefectsDictionaryUseCaseProvider, postSupplyTaskAddProductUseCaseProvider, postBoxInfoAcceptedUseCaseProvider, postSupplyRecordCancelUseCaseProvider, postSupplyProductDefectUseCaseProvider, postSupplyPackageAcceptUseCaseProvider, postSupplyPackageCancelUseCaseProvider, getSupplyTaskRefundUseCaseProvider, deleteSupplyProductDefectUseCaseProvider, recognizedWeightBarcodeUseCaseProvider, postProductsByFilterUseCaseProvider, getProductsByIdsUseCaseProvider, buildTypeProvider, analyticsProvider, userFeatureProvider);
  }
}
