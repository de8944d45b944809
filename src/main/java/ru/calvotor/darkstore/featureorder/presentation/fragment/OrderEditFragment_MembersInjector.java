/*
 * Sets the single presenter field of an OrderEditFragment from a Dagger provider resolved on each
 * injectMembers call; the static injectPresenter makes the same assignment for callers that
 * already hold a presenter.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.featureorder.presentation.presenter.EditOrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEditFragment_MembersInjector implements MembersInjector<OrderEditFragment> {
  private final Provider<EditOrderFragmentPresenter> presenterProvider;

  /**
   * Only stores the provider, so no presenter exists until injectMembers runs.
   */
  public OrderEditFragment_MembersInjector(Provider<EditOrderFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderEditFragment> create(
      Provider<EditOrderFragmentPresenter> presenterProvider) {
    return new OrderEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderEditFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderEditFragment instance,
      EditOrderFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
