/*
 * Fills the presenter field of a SupplyHistoryTaskFragment from a stored Provider. injectMembers
 * fetches a presenter and hands it to the static injectPresenter, which assigns the field directly
 * and can also be called on its own.
 */
package app.obvorio.featuresupply.presentation.fragment;

import app.obvorio.featuresupply.presentation.presenter.SupplyHistoryTaskFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupplyHistoryTaskFragment_MembersInjector implements MembersInjector<SupplyHistoryTaskFragment> {
  private final Provider<SupplyHistoryTaskFragmentPresenter> presenterProvider;

  public SupplyHistoryTaskFragment_MembersInjector(
      Provider<SupplyHistoryTaskFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupplyHistoryTaskFragment> create(
      Provider<SupplyHistoryTaskFragmentPresenter> presenterProvider) {
    return new SupplyHistoryTaskFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupplyHistoryTaskFragment instance) {
    // The provider is asked on every call, so injecting one fragment twice overwrites its
    // presenter with the newer result.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SupplyHistoryTaskFragment instance,
      SupplyHistoryTaskFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
