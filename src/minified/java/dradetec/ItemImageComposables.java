/*
 * Exposes one shared four-argument placeholder lambda for item images. It is created once at class
 * load by wrapping ItemImagePlaceholderLambda.INSTANCE under key 511091590, the same key its
 * Content passes to j0.l_2.Z.
 */
package dradetec;

import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class ItemImageComposables {
   public static final ItemImageComposables INSTANCE = new ItemImageComposables();
   // Composable lambda created once and shared
   public static Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, Unit> itemImagePlaceholder = (Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, Unit>) (Function4) q0.c_2.c(511091590,
         false, ItemImagePlaceholderLambda.INSTANCE);

   public final Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, Unit> getItemImagePlaceholder() {
      return itemImagePlaceholder;
   }
}
