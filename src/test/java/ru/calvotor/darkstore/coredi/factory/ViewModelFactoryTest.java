/*
 * Builds the ViewModel factory straight from a class-to-provider map. It then checks that a
 * ViewModelProvider backed by that factory returns the very instance the map's provider gives.
 */
package ru.calvotor.darkstore.coredi.factory;

import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.Map;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewModelFactoryTest {

  /**
   * A public static subclass, so it can be the map key and be requested by class.
   */
  public static class PickingViewModel extends ViewModel {
  }

  @Test
  public void screensGetTheViewModelThatTheGraphProvidesForTheirClass() {
    PickingViewModel viewModel = new PickingViewModel();
    Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = Map.of(PickingViewModel.class, () -> viewModel);
    ViewModelProvider provider = new ViewModelProvider(new ViewModelStore(), ViewModelFactory_Factory.newInstance(viewModels));

    // assertSame proves the factory passes on the provider's own instance rather than making a new
    // one.
    assertSame(viewModel, provider.get(PickingViewModel.class));
  }
}
