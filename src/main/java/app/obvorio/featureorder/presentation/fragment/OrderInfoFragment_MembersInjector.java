/*
 * Fills an OrderInfoFragment with its presenter and a SettingsDataSource. Two providers are kept
 * from construction. injectMembers reads them in that order and assigns the values through the
 * static inject methods, which write the fragment's fields directly.
 */
package app.obvorio.featureorder.presentation.fragment;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.featureorder.presentation.presenter.OrderInfoFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderInfoFragment_MembersInjector implements MembersInjector<OrderInfoFragment> {
  private final Provider<OrderInfoFragmentPresenter> presenterProvider;

  /**
   * No other injector in this package supplies a SettingsDataSource, and this one sets no
   * analytics.
   */
  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  public OrderInfoFragment_MembersInjector(Provider<OrderInfoFragmentPresenter> presenterProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.presenterProvider = presenterProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<OrderInfoFragment> create(
      Provider<OrderInfoFragmentPresenter> presenterProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new OrderInfoFragment_MembersInjector(presenterProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(OrderInfoFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  public static void injectPresenter(OrderInfoFragment instance,
      OrderInfoFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettingsDataSource(OrderInfoFragment instance,
      SettingsDataSource settingsDataSource) {
    // No check is made here, so a null data source is stored as given.
    instance.settingsDataSource = settingsDataSource;
  }
}
