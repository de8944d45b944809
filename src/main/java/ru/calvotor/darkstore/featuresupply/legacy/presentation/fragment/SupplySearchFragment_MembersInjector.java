/*
 * Gives a SupplySearchFragment its presenter by writing the fragment's presenter field. The
 * constructor or create stores the provider, and each injectMembers call takes a value from it and
 * passes it to injectPresenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.fragment;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter.SupplySearchFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplySearchFragment_MembersInjector implements MembersInjector<SupplySearchFragment> {
  private final Provider<SupplySearchFragmentPresenter> presenterProvider;

  public SupplySearchFragment_MembersInjector(
      Provider<SupplySearchFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplySearchFragment> create(
      Provider<SupplySearchFragmentPresenter> presenterProvider) {
    return new SupplySearchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplySearchFragment instance) {
    // A null fragment throws NullPointerException only after the provider has been asked for a
    // value.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplySearchFragment instance,
      SupplySearchFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
