/*
 * Holds one shared three-argument lambda, taking a u.p0_2 receiver, for the read-more button
 * content. It wraps ReadMoreButtonLambda.INSTANCE once at class load under key -221703984, which
 * matches that lambda's own j0.l_2.Z key.
 */
package dradetec;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import u.p0_2;

public final class ItemReadMoreButtonComposables {
   public static final ItemReadMoreButtonComposables INSTANCE = new ItemReadMoreButtonComposables();
   // Composable lambda created once and shared
   public static Function3<p0_2, j0.j_2, Integer, Unit> readMoreButton = (Function3<p0_2, j0.j_2, Integer, Unit>) (Function3) q0.c_2.c(-221703984,
         false, ReadMoreButtonLambda.INSTANCE);

   public final Function3<p0_2, j0.j_2, Integer, Unit> getReadMoreButton() {
      return readMoreButton;
   }
}
