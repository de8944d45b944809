/*
 * Gives a SupplyDocumentReasonFragment its presenter through field injection. The provider passed
 * in at construction is kept, and each injectMembers call obtains a presenter from it and stores
 * it on the fragment through injectPresenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplyDocumentReasonFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyDocumentReasonFragment_MembersInjector implements MembersInjector<SupplyDocumentReasonFragment> {
  /**
   * The provider is held rather than resolved up front, so a presenter is requested only when a
   * fragment is injected, and again on each later injection.
   */
  private final Provider<SupplyDocumentReasonFragmentPresenter> presenterProvider;

  public SupplyDocumentReasonFragment_MembersInjector(
      Provider<SupplyDocumentReasonFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyDocumentReasonFragment> create(
      Provider<SupplyDocumentReasonFragmentPresenter> presenterProvider) {
    return new SupplyDocumentReasonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyDocumentReasonFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyDocumentReasonFragment instance,
      SupplyDocumentReasonFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
