/*
 * Keeps the two shared lambdas for the full-screen image. One is a four-argument placeholder that
 * takes an o4.m_2 receiver and an o4.b_2.c_2.c_3 value; the other is a two-argument background.
 * Both are wrapped once by q0.c_2.c when the class loads.
 */
package dradetec;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlin.Unit;

public final class FullScreenZoomableImageComposables {
   public static final FullScreenZoomableImageComposables INSTANCE = new FullScreenZoomableImageComposables();
   // Composable lambdas created once and shared
   public static Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, Unit> zoomableImagePlaceholder = (Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, Unit>) (Function4) q0.c_2.c(1717584515,
         false, ZoomableImagePlaceholderLambda.INSTANCE);
   /**
    * Key 935611212 repeats the one ZoomableImageBackgroundLambda.Content passes to j0.l_2.Z.
    */
   public static Function2<j0.j_2, Integer, Unit> zoomableImageBackground = (Function2<j0.j_2, Integer, Unit>) (Function2) q0.c_2.c(935611212, false,
         ZoomableImageBackgroundLambda.INSTANCE);

   /**
    * Returns the field value set at class load; the placeholder's key 1717584515 repeats the one
    * ZoomableImagePlaceholderLambda uses.
    */
   public final Function4<o4.m_2, o4.b_2.c_2.c_3, j0.j_2, Integer, Unit> getZoomableImagePlaceholder() {
      return zoomableImagePlaceholder;
   }

   public final Function2<j0.j_2, Integer, Unit> getZoomableImageBackground() {
      return zoomableImageBackground;
   }
}
