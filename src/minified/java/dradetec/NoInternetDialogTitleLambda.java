/*
 * Shows the dialog title. Content reads no_internet_dialog_title, the text style from
 * d0_2.a.c(...).m() and the alignment from h2.h_2.b.a(). It passes them to a1_2.b together with a
 * modifier from r0_2.k on v0.g_2.v_3.
 */
package dradetec;

import h0.a1_2;
import h0.d0_2;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import u.r0_2;

import w1.f0_2;

import kotlin.jvm.internal.Lambda;

final class NoInternetDialogTitleLambda extends Lambda implements Function2 {
   public static final NoInternetDialogTitleLambda INSTANCE = new NoInternetDialogTitleLambda();

   NoInternetDialogTitleLambda() {
      // Arity 2 matches the two parameters of invoke.
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // A null or non-Number second argument fails on the cast; invoke(c, 2) calls Content(c, 2).
      this.Content((j0.j_2)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   public final void Content(j0.j_2 $composer, int $changed) {
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 11) != 2 || !$composer.s()) {
         if (j0.l_2.O()) {
            j0.l_2.Z(2029788673, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$NoInternetConnectionDialogKt.lambda-2.<anonymous> (NoInternetConnectionDialog.kt:31)");
         }

         String title = t1.e_2.b(pl.bravenor.spaceoddity.R.string.no_internet_dialog_title, $composer, 0);
         // textAlign is held as a plain int and is wrapped by h2.h_2.g before being passed.
         int textAlign = h2.h_2.b.a();
         f0_2 textStyle = d0_2.a.c($composer, 8).m();
         // Unlike the button labels, this call fills the modifier and alignment slots, and it uses
         // style m() instead of o().
         a1_2.b(title, r0_2.k(v0.g_2.v_3, 0.0F, 1, null), 0L, 0L, null, null, null, 0L, null, h2.h_2.g(textAlign), 0L, 0, false, 0, 0, null, textStyle, $composer, 48, 0, 65020);
         if (j0.l_2.O()) {
            j0.l_2.Y();
         }
      } else {
         $composer.z();
      }

   }
}
