/*
 * Shows the positive button's label. Content reads no_internet_dialog_positive_button, takes the
 * o() text style from d0_2.a.c(...), and hands both to a1_2.b; all other slots stay null or zero.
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

final class NoInternetDialogPositiveButtonLambda extends Lambda implements Function3 {
   public static final NoInternetDialogPositiveButtonLambda INSTANCE = new NoInternetDialogPositiveButtonLambda();

   NoInternetDialogPositiveButtonLambda() {
      // Arity 3 matches the three parameters of invoke.
      super(3);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // Casts run before Content, so a wrong composer type or a null mask fails here, not inside
      // Content.
      this.Content((p0_2)p1, (j0.j_2)p2, ((Number)p3).intValue());
      return Unit.INSTANCE;
   }

   public final void Content(p0_2 $this$Button, j0.j_2 $composer, int $changed) {
      // The receiver check runs before the skip test, even for calls that then skip.
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 81) != 16 || !$composer.s()) {
         // Example: $changed 1 gives 1 & 81 = 1, which is not 16, so it draws; $changed 16 leaves
         // the choice to s().
         if (j0.l_2.O()) {
            j0.l_2.Z(1374766376, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$NoInternetConnectionDialogKt.lambda-3.<anonymous> (NoInternetConnectionDialog.kt:55)");
         }

         String label = t1.e_2.b(pl.bravenor.spaceoddity.R.string.no_internet_dialog_positive_button, $composer, 0);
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
