/*
 * Shows the neutral button's label. Content reads no_internet_dialog_neutral_button and the o()
 * text style, and passes only those two to a1_2.b; the code is the same as the other two dialog
 * buttons apart from the resource and key.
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

final class NoInternetDialogNeutralButtonLambda extends Lambda implements Function3 {
   public static final NoInternetDialogNeutralButtonLambda INSTANCE = new NoInternetDialogNeutralButtonLambda();

   NoInternetDialogNeutralButtonLambda() {
      // Arity 3 matches the three parameters of invoke.
      super(3);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // A non-Number or null mask fails here. A null receiver passes the cast and is then rejected
      // by the check in Content.
      this.Content((p0_2)p1, (j0.j_2)p2, ((Number)p3).intValue());
      return Unit.INSTANCE;
   }

   public final void Content(p0_2 $this$Button, j0.j_2 $composer, int $changed) {
      // The receiver check comes before the skip test, so it runs on every call, including calls
      // that skip.
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 81) != 16 || !$composer.s()) {
         // Example: $changed 80 gives 80 & 81 = 80, which is not 16, so it draws; only a masked
         // value of exactly 16 lets s() decide.
         if (j0.l_2.O()) {
            j0.l_2.Z(198741471, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$NoInternetConnectionDialogKt.lambda-4.<anonymous> (NoInternetConnectionDialog.kt:67)");
         }

         String label = t1.e_2.b(pl.bravenor.spaceoddity.R.string.no_internet_dialog_neutral_button, $composer, 0);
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
