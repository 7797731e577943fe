/*
 * Draws one icon as the full-screen image background. The icon comes from f0.a_2.a(d0.a_2.b_2.a),
 * with a modifier from r0_2.i on v0.g_2.v_3 and the colour d0_2.a.a(...).p().
 */
package dradetec;

import kotlin.jvm.functions.Function2;

import h0.b0_2;
import h0.d0_2;

import kotlin.Unit;

import u.r0_2;

import kotlin.jvm.internal.Lambda;

final class ZoomableImageBackgroundLambda extends Lambda implements Function2 {
   public static final ZoomableImageBackgroundLambda INSTANCE = new ZoomableImageBackgroundLambda();

   ZoomableImageBackgroundLambda() {
      // Arity 2 matches the two parameters of invoke.
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // A null or non-Number second argument fails on the cast before Content runs.
      this.Content((j0.j_2)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   /**
    * Example: $changed 2 gives 2 & 11 = 2, so s() decides; $changed 10 gives 10 and draws without
    * calling s().
    */
   public final void Content(j0.j_2 $composer, int $changed) {
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 11) != 2 || !$composer.s()) {
         if (j0.l_2.O()) {
            j0.l_2.Z(935611212, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$FullScreenZoomableImageKt.lambda-2.<anonymous> (FullScreenZoomableImage.kt:74)");
         }

         // ReadMoreButtonLambda passes the same d0.a_2.b_2.a value, but to f0.b_2.a, while this
         // call uses f0.a_2.a.
         b0_2.b(f0.a_2.a(d0.a_2.b_2.a), null, r0_2.i(v0.g_2.v_3, 0.0F, 1, null), d0_2.a.a($composer, 8).p(), $composer, 432, 0);
         if (j0.l_2.O()) {
            j0.l_2.Y();
         }
      } else {
         // Reached only when $changed & 11 equals 2 and s() returns true.
         $composer.z();
      }

   }
}
