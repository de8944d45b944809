/*
 * Sets the presenter of an OrderEditFragment, whose type is EditOrderFragmentPresenter, from one
 * stored provider. Each injectMembers call reads that provider once and assigns the result.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.featureorder.presentation.presenter.EditOrderFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEditFragment_MembersInjector implements MembersInjector<OrderEditFragment> {
  private final Provider<EditOrderFragmentPresenter> presenterProvider;

  public OrderEditFragment_MembersInjector(Provider<EditOrderFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderEditFragment> create(
      Provider<EditOrderFragmentPresenter> presenterProvider) {
    return new OrderEditFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OrderEditFragment instance) {
    // Each call replaces the field, so injecting twice leaves the fragment with the second
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(OrderEditFragment instance,
      EditOrderFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
