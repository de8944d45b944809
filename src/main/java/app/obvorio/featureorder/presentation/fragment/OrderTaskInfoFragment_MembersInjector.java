/*
 * Gives an OrderTaskInfoFragment its OrderTaskInfoFragmentPresenter from one provider kept in a
 * final field. injectMembers calls get() on that provider each time it runs and passes the result
 * to injectPresenter, which assigns the fragment's presenter field.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.featureorder.presentation.presenter.OrderTaskInfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTaskInfoFragment_MembersInjector implements MembersInjector<OrderTaskInfoFragment> {
  private final Provider<OrderTaskInfoFragmentPresenter> presenterProvider;

  public OrderTaskInfoFragment_MembersInjector(
      Provider<OrderTaskInfoFragmentPresenter> presenterProvider) {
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
    // A null instance makes this line throw NullPointerException; a null presenter is stored
    // without complaint.
    instance.presenter = presenter;
  }
}
