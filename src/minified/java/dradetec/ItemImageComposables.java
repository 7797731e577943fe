package dradetec;

import app.ui.functions.Function4;

import ld.x_2;

/**
 * 511091590 is also the key ItemImagePlaceholderLambda passes to j0.l_2.Z; change both together.
 * The raw cast is unchecked.
 */
public final class ItemImageComposables {
   public static final ItemImageComposables INSTANCE = new ItemImageComposables();
   // Composable lambda created once and shared
   public static Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, x_2> itemImagePlaceholder = (Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, x_2>) (Function4) q0.c_2.c(511091590,
         false, ItemImagePlaceholderLambda.INSTANCE);

   public final Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, x_2> getItemImagePlaceholder() {
      return itemImagePlaceholder;
   }
}
