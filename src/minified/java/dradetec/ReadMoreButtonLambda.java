/*
 * Builds the read-more button content from three calls in sequence. The first is an icon from
 * f0.b_2.a(d0.a_2.b_2.a) sized by buttonDefaults.d(). The second is a u0_2.a element sized by
 * buttonDefaults.e(). The third passes the read_more_button string to a1_2.b.
 */
package dradetec;

import h0.a1_2;
import h0.b0_2;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import u.p0_2;
import u.r0_2;
import u.u0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ReadMoreButtonLambda extends Lambda implements Function3 {
   public static final ReadMoreButtonLambda INSTANCE = new ReadMoreButtonLambda();

   ReadMoreButtonLambda() {
      // Arity 3 matches the receiver, composer and mask that invoke takes.
      super(3);
   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // A null mask fails on the unboxing here; a null receiver passes the cast and is then
      // rejected in Content.
      this.Content((p0_2)p1, (j0.j_2)p2, ((Number)p3).intValue());
      return Unit.INSTANCE;
   }

   public final void Content(p0_2 $this$Button, j0.j_2 $composer, int $changed) {
      // The check precedes the skip test, so a null receiver fails even when the call would skip.
      Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 81) != 16 || !$composer.s()) {
         if (j0.l_2.O()) {
            // Example: $changed 16 gives 16 & 81 = 16, so s() decides; $changed 81 gives 81 and
            // draws.
            j0.l_2.Z(-221703984, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$ItemReadMoreButtonKt.lambda-1.<anonymous> (ItemReadMoreButton.kt:29)");
         }

         e1.c_2 icon = f0.b_2.a(d0.a_2.b_2.a);
         v0.g_2.a_2 baseModifier = v0.g_2.v_3;
         h0.f_2 buttonDefaults = h0.f_2.a;
         // The icon and the u0_2.a element both start from baseModifier and take their sizes from
         // the same h0.f_2.a object, through d() and e().
         b0_2.b(icon, null, r0_2.o(baseModifier, buttonDefaults.d()), 0L, $composer, 48, 8);
         u0_2.a(r0_2.o(baseModifier, buttonDefaults.e()), $composer, 0);
         String label = t1.e_2.b(pl.bravenor.spaceoddity.R.string.read_more_button, $composer, 0);
         // Unlike the dialog button labels, this passes no text style; that slot is null.
         a1_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
         if (j0.l_2.O()) {
            j0.l_2.Y();
         }
      } else {
         $composer.z();
      }

   }
}
