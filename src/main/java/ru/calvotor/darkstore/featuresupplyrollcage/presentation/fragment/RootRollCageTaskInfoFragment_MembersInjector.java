/*
 * Gives a RootRollCageTaskInfoFragment its ViewModelProvider.Factory, an AttachmentsMediator and a
 * RollCageTaskInfoAdapter. It takes an AttachmentsMediator where other fragments here take an
 * AppMediator. The three providers are captured at construction. Each injectMembers call asks
 * every provider for one value and assigns it through a static setter, in constructor order.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.AttachmentsMediator;
import ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter.RollCageTaskInfoAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Keeps only the providers, so a single instance can inject any number of fragments.
 */
public final class RootRollCageTaskInfoFragment_MembersInjector implements MembersInjector {
  private final Provider viewModelFactoryProvider;

  private final Provider attachmentsMediatorProvider;

  private final Provider fragmentAdapterProvider;

  public RootRollCageTaskInfoFragment_MembersInjector(
      Provider viewModelFactoryProvider,
      Provider attachmentsMediatorProvider,
      Provider fragmentAdapterProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.attachmentsMediatorProvider = attachmentsMediatorProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  /**
   * Order is factory, attachments mediator, adapter. Since the providers are raw, a mix-up
   * compiles and surfaces as a ClassCastException in injectMembers.
   */
  public static MembersInjector create(
      Provider viewModelFactoryProvider,
      Provider attachmentsMediatorProvider,
      Provider fragmentAdapterProvider) {
    return new RootRollCageTaskInfoFragment_MembersInjector(viewModelFactoryProvider, attachmentsMediatorProvider, fragmentAdapterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // A wrong instance type throws here, before any field is touched.
    injectMembers((RootRollCageTaskInfoFragment) instance);
  }

  public void injectMembers(RootRollCageTaskInfoFragment instance) {
    // Assignments run one by one. A failure in a later get leaves the earlier fields set. Nulls
    // from providers are stored without a check.
    injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    injectAttachmentsMediator(instance, (AttachmentsMediator) attachmentsMediatorProvider.get());
    injectFragmentAdapter(instance, (RollCageTaskInfoAdapter) fragmentAdapterProvider.get());
  }

  public static void injectViewModelFactory(RootRollCageTaskInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Static setter, usable on its own to set only this field.
   */
  public static void injectAttachmentsMediator(RootRollCageTaskInfoFragment instance,
      AttachmentsMediator attachmentsMediator) {
    instance.attachmentsMediator = attachmentsMediator;
  }

  public static void injectFragmentAdapter(RootRollCageTaskInfoFragment instance,
      RollCageTaskInfoAdapter fragmentAdapter) {
    instance.fragmentAdapter = fragmentAdapter;
  }
}
