/*
 * Produces CreateAssignmentChooseTaskAdapter instances for Dagger from two providers, one for an
 * ImageLoader and one for a SimpleDateFormat. Each get() builds a new adapter, and it resolves the
 * two dependencies differently.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter;

import app.obvorio.coreui.interfaces.ImageLoader;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

public final class CreateAssignmentChooseTaskAdapter_Factory implements Factory<CreateAssignmentChooseTaskAdapter> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SimpleDateFormat> dateFormatterProvider;

  public CreateAssignmentChooseTaskAdapter_Factory(Provider<ImageLoader> imageLoaderProvider,
      Provider<SimpleDateFormat> dateFormatterProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public CreateAssignmentChooseTaskAdapter get() {
    // The ImageLoader is resolved here on every call, so each adapter receives whatever instance
    // the provider returns at that moment. The date formatter provider is passed through
    // unresolved.
    return new CreateAssignmentChooseTaskAdapter(imageLoaderProvider.get(), dateFormatterProvider);
  }

  public static Factory<CreateAssignmentChooseTaskAdapter> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<SimpleDateFormat> dateFormatterProvider) {
    // The argument order must match the constructor: the image loader provider comes first and the
    // formatter provider second.
    return new CreateAssignmentChooseTaskAdapter_Factory(imageLoaderProvider, dateFormatterProvider);
  }
}
