/*
 * Sets the injectable fields of a LoginCodeFragment: a LoginFragmentPresenter, an AppMediator, an
 * Analytics and a SimpleDateFormat source. The providers are stored at construction. injectMembers
 * later resolves them in field order and hands each result to a static setter that assigns one
 * fragment field. Unlike the other three, the formatter is handed over as the Provider itself, so
 * no SimpleDateFormat is obtained during injection.
 */
package app.obvorio.hive.presentation.fragment;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.core_di.mediator.AppMediator;
import app.obvorio.hive.presentation.presenter.LoginFragmentPresenter;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginCodeFragment_MembersInjector implements MembersInjector<LoginCodeFragment> {
  private final Provider<LoginFragmentPresenter> presenterProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<SimpleDateFormat> formatterProvider;

  public LoginCodeFragment_MembersInjector(Provider<LoginFragmentPresenter> presenterProvider,
      Provider<AppMediator> appMediatorProvider, Provider<Analytics> analyticsProvider,
      Provider<SimpleDateFormat> formatterProvider) {
    this.presenterProvider = presenterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.analyticsProvider = analyticsProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<LoginCodeFragment> create(
      Provider<LoginFragmentPresenter> presenterProvider,
      Provider<AppMediator> appMediatorProvider, Provider<Analytics> analyticsProvider,
      Provider<SimpleDateFormat> formatterProvider) {
    return new LoginCodeFragment_MembersInjector(presenterProvider, appMediatorProvider, analyticsProvider, formatterProvider);
  }

  @Override
  public void injectMembers(LoginCodeFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // Passes formatterProvider rather than formatterProvider.get(), so the fragment decides when
    // to ask for a formatter and may ask more than once. Whether each ask yields a new instance
    // depends on how the binding is scoped.
    injectFormatter(instance, formatterProvider);
  }

  public static void injectPresenter(LoginCodeFragment instance,
      LoginFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppMediator(LoginCodeFragment instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  public static void injectAnalytics(LoginCodeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  // Takes a Provider, not a formatter, so the fragment's formatter field must accept a
  // Provider<SimpleDateFormat> and call get itself before formatting.
  public static void injectFormatter(LoginCodeFragment instance,
      Provider<SimpleDateFormat> formatter) {
    instance.formatter = formatter;
  }
}
