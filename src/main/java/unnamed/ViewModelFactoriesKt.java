/*
 * Static helpers around ViewModelProvider.Factory. createViewModel passes modelClass to ba2.p and
 * then always throws UnsupportedOperationException, without using the factory.
 * createViewModelWithExtras passes both arguments to ba2.p, then calls factory.create(modelClass).
 * viewModelFactory hands its initializers to Factory.Companion.from.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;

public final class ViewModelFactoriesKt {
   @q13
   public static ViewModel createViewModel(ViewModelProvider.Factory factory, @q13 Class modelClass) {
      ba2.p(modelClass, "modelClass");
      throw new UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.");
   }

   @q13
   public static ViewModel createViewModelWithExtras(ViewModelProvider.Factory factory, @q13 Class modelClass, @q13 CreationExtras extras) {
      ba2.p(modelClass, "modelClass");
      ba2.p(extras, "extras");
      // extras goes only to ba2.p. The model is created from the class alone.
      return factory.create(modelClass);
   }

   @uc2
   @q13
   public static ViewModelProvider.Factory viewModelFactory(@q13 ViewModelInitializer<?>... initializers) {
      return ViewModelProvider.Factory.Companion.from(initializers);
   }

   static {
      ViewModelProvider.Factory.Companion companion = ViewModelProvider.Factory.Companion;
   }
}
