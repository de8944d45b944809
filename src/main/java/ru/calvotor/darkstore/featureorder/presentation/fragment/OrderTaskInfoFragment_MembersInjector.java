/*
 * Sets the single presenter field of an OrderTaskInfoFragment from a Dagger provider resolved on
 * every injectMembers call; the static injectPresenter makes the same assignment directly.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTaskInfoFragment_MembersInjector implements MembersInjector<OrderTaskInfoFragment> {
  private final Provider<OrderTaskInfoFragmentPresenter> presenterProvider;

  public OrderTaskInfoFragment_MembersInjector(
      Provider<OrderTaskInfoFragmentPresenter> presenterProvider) {
    // Only stores the provider, so no presenter is created until injectMembers runs.
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderTaskInfoFragment> create(
      Provider<OrderTaskInfoFragmentPresenter> presenterProvider) {
    return new OrderTaskInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderTaskInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderTaskInfoFragment instance,
      OrderTaskInfoFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
