/*
 * Draws the twotone_calendar drawable for the top bar. invoke unboxes the change mask and forwards
 * it, with the composer, to Content.
 */
package dradetec;

import a1.f0_2;

import kotlin.jvm.functions.Function2;

import h0.b0_2;

import kotlin.Unit;

import u.r0_2;

import kotlin.jvm.internal.Lambda;

final class CalendarIconLambda extends Lambda implements Function2 {
   public static final CalendarIconLambda INSTANCE = new CalendarIconLambda();

   CalendarIconLambda() {
      // Arity 2 matches the two parameters of invoke.
      super(2);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      // A null or non-Number second argument fails on the cast before Content runs; for example,
      // invoke(c, 3) calls Content(c, 3).
      this.Content((j0.j_2)p1, ((Number)p2).intValue());
      return Unit.INSTANCE;
   }

   /**
    * Example: $changed 3 gives 3 & 11 = 3, which is not 2, so it draws without calling s();
    * $changed 2 gives 2, and then s() decides.
    */
   public final void Content(j0.j_2 $composer, int $changed) {
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 11) != 2 || !$composer.s()) {
         if (j0.l_2.O()) {
            j0.l_2.Z(-695901339, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$AppTopBarKt.lambda-1.<anonymous> (AppTopBar.kt:61)");
         }

         // The painter comes from t1.c_2.d for the drawable. It is passed with a null second
         // argument, a modifier from r0_2.i on v0.g_2.v_3, and f0_2.b.e().
         b0_2.a(t1.c_2.d(pl.bravenor.spaceoddity.R.drawable.twotone_calendar, $composer, 0), null, r0_2.i(v0.g_2.v_3, 0.0F, 1, null), f0_2.b.e(), $composer, 3512, 0);
         if (j0.l_2.O()) {
            j0.l_2.Y();
         }
      } else {
         // Reached only when $changed & 11 equals 2 and s() returns true, so nothing is drawn on
         // this path.
         $composer.z();
      }

   }
}
