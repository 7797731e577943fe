/*
 * Shows the negative button's label. Content looks up no_internet_dialog_negative_button as a
 * string and passes it to a1_2.b with the text style from d0_2.a.c(...).o(); every other slot is
 * left at its null or zero value.
 */
package dradetec;

import h0.a1_2;
import h0.d0_2;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import u.p0_2;

import w1.f0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoInternetDialogNegativeButtonLambda extends Lambda implements Function3 {
   public static final NoInternetDialogNegativeButtonLambda INSTANCE = new NoInternetDialogNegativeButtonLambda();

   NoInternetDialogNegativeButtonLambda() {
      // Arity 3 matches the receiver, composer and mask that invoke takes.
      super(3);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // A null third argument fails on the unboxing. A null first argument passes the cast and is
      // then rejected in Content.
      this.Content((p0_2)p1, (j0.j_2)p2, ((Number)p3).intValue());
      return Unit.INSTANCE;
   }

   public final void Content(p0_2 $this$Button, j0.j_2 $composer, int $changed) {
      // The null check runs before the skip test, so even a call that would skip rejects a null
      // receiver.
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 81) != 16 || !$composer.s()) {
         // Example: $changed 16 gives 16 & 81 = 16, so s() decides; $changed 17 gives 17 and draws
         // without calling s().
         if (j0.l_2.O()) {
            j0.l_2.Z(-1606761824, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$NoInternetConnectionDialogKt.lambda-5.<anonymous> (NoInternetConnectionDialog.kt:79)");
         }

         String label = t1.e_2.b(pl.bravenor.spaceoddity.R.string.no_internet_dialog_negative_button, $composer, 0);
         f0_2 textStyle = d0_2.a.c($composer, 8).o();
         a1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 65534);
         if (j0.l_2.O()) {
            j0.l_2.Y();
         }
      } else {
         $composer.z();
      }

   }
}
