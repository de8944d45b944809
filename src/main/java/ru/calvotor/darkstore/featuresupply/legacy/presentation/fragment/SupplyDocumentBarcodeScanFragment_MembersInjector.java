/*
 * Injects the presenter into a SupplyDocumentBarcodeScanFragment by writing its presenter field,
 * using a provider stored at construction. The factory method create and the public constructor
 * build the injector in the same way, and injectMembers fetches a presenter and passes the
 * assignment to injectPresenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDocumentBarcodeScanFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDocumentBarcodeScanFragment_MembersInjector implements MembersInjector<SupplyDocumentBarcodeScanFragment> {
  private final Provider<SupplyDocumentBarcodeScanFragmentPresenter> presenterProvider;

  public SupplyDocumentBarcodeScanFragment_MembersInjector(
      Provider<SupplyDocumentBarcodeScanFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyDocumentBarcodeScanFragment> create(
      Provider<SupplyDocumentBarcodeScanFragmentPresenter> presenterProvider) {
    return new SupplyDocumentBarcodeScanFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyDocumentBarcodeScanFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyDocumentBarcodeScanFragment instance,
      SupplyDocumentBarcodeScanFragmentPresenter presenter) {
    // A plain field write, so the field must be visible from this package, and whatever value
    // arrives, including null, is stored.
    instance.presenter = presenter;
  }
}
