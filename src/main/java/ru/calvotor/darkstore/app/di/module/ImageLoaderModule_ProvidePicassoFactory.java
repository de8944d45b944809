/*
 * Supplies a Picasso instance built by ImageLoaderModule.providePicasso from an OkHttpClient and
 * an Android Context, both drawn from stored providers each time get is called.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ImageLoaderModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ImageLoaderModule module;

  private final Provider okhttpProvider;

  private final Provider contextProvider;

  public ImageLoaderModule_ProvidePicassoFactory(ImageLoaderModule module,
      Provider okhttpProvider, Provider contextProvider) {
    this.module = module;
    this.okhttpProvider = okhttpProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    // Java evaluates arguments left to right, so the OkHttpClient provider is asked before the
    // Context provider. Both values are cast from raw providers, so a wrongly typed binding fails
    // here.
    return providePicasso(module, (OkHttpClient) okhttpProvider.get(), (Context) contextProvider.get());
  }

  public static ImageLoaderModule_ProvidePicassoFactory create(ImageLoaderModule module,
      Provider okhttpProvider, Provider contextProvider) {
    return new ImageLoaderModule_ProvidePicassoFactory(module, okhttpProvider, contextProvider);
  }

  public static Picasso providePicasso(ImageLoaderModule instance, OkHttpClient okhttp,
      Context context) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNull(instance.providePicasso(okhttp, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
