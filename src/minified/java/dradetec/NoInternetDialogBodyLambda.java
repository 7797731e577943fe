/*
 * Provides the dialog body lambda. On its non-skipped path it calls only the guarded j0.l_2.Z and
 * j0.l_2.Y pair, with nothing emitted between them.
 */
package dradetec;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class NoInternetDialogBodyLambda extends Lambda implements Function2 {
   public static final NoInternetDialogBodyLambda INSTANCE = new NoInternetDialogBodyLambda();

   NoInternetDialogBodyLambda() {
      // Arity 2 matches the two parameters of invoke.
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      this.Content((j0.j_2)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   /**
    * Example: $changed 0 gives 0 & 11 = 0, which is not 2, so the guarded pair runs and s() is
    * never called; the || stops at the first true test.
    */
   public final void Content(j0.j_2 $composer, int $changed) {
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 11) != 2 || !$composer.s()) {
         if (j0.l_2.O()) {
            j0.l_2.Z(732603133, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$NoInternetConnectionDialogKt.lambda-1.<anonymous> (NoInternetConnectionDialog.kt:30)");
         }

         if (j0.l_2.O()) {
            j0.l_2.Y();
         }
      } else {
         $composer.z();
      }

   }
}
