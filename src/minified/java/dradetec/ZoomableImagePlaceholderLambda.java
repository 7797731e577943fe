/*
 * Draws the full-screen image placeholder. It is one layout node built on fillModifier and the
 * alignment from v0.b_2.a.c(), and it holds an i0_2.a indicator with stroke k2.g_2.n(4) and a
 * theme colour. invoke casts its four arguments and forwards them to Content. Content reads the
 * measure policy and three composition values, creates or reuses the node, writes the values to it
 * through an updater, and then composes the node's content. Apart from the indicator modifier, the
 * code matches ItemImagePlaceholderLambda.
 */
package dradetec;

import androidx.compose.ui.platform.j2_2;
import androidx.compose.ui.platform.x0_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import h0.d0_2;
import h0.i0_2;

import j0.o1_2;

import kotlin.Unit;

import o1.h0_2;

import u.r0_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ZoomableImagePlaceholderLambda extends Lambda implements Function4 {
   public static final ZoomableImagePlaceholderLambda INSTANCE = new ZoomableImagePlaceholderLambda();

   ZoomableImagePlaceholderLambda() {
      // Arity 4 matches the four parameters of invoke.
      super(4);
   }

   /**
    * Example: $changed 128 gives 128 & 641 = 128, so s() decides; $changed 640 gives 640 and draws
    * without calling s().
    */
   public final void Content(o4.m_2 $this$SubcomposeAsyncImage, o4.b_2.c_2.c_3 it, j0.j_2 $composer, int $changed) {
      // Intrinsics.checkNotNullParameter runs on both object arguments before the skip test, so it
      // runs even on calls that then skip.
      Intrinsics.checkNotNullParameter($this$SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
      Intrinsics.checkNotNullParameter(it, "it");
      // Skip when the inputs are unchanged and the composer allows skipping
      if (($changed & 641) != 128 || !$composer.s()) {
         if (j0.l_2.O()) {
            j0.l_2.Z(1717584515, $changed, -1, "pl.bravenor.spaceoddity.ui.screens.dradetec.ComposableSingletons$FullScreenZoomableImageKt.lambda-1.<anonymous> (FullScreenZoomableImage.kt:45)");
         }

         v0.b_2 alignment = v0.b_2.a.c();
         v0.g_2.a_2 baseModifier = v0.g_2.v_3;
         v0.g_2 fillModifier = r0_2.i(baseModifier, 0.0F, 1, null);
         // The opening calls run e, e, r, e, e, and the closing calls run M, M, N, M, M in
         // mirrored order; keep the two sides equal in number when editing.
         $composer.e(733328855);
         h0_2 measurePolicy = u.f_2.h(alignment, false, $composer, 6);
         $composer.e(-1323940314);
         // These three values are read through B(...) before the node exists, so the updater below
         // can write them in one pass.
         k2.d_2 density = $composer.B(x0_2.e());
         k2.q_2 layoutDirection = $composer.B(x0_2.i());
         j2_2 viewConfiguration = $composer.B(x0_2.l());
         q1.f_2.a_2 nodeCompanion = q1.f_2.t;
         Function0<q1.f_2> nodeFactory = nodeCompanion.a();
         Function3<o1_2<q1.f_2>, j0.j_2, Integer, Unit> content = o1.x_2.a(fillModifier);
         // When u() is not a j0.e_2, j0.h_2.c() is called first.
         if (!($composer.u() instanceof j0.e_2)) {
            j0.h_2.c();
         }
         // Emits a layout node, sets its properties and composes its content
         $composer.r();
         if ($composer.m()) {
            // The factory is used only when m() is true; otherwise G() runs without it.
            $composer.l(nodeFactory);
         } else {
            $composer.G();
         }

         $composer.t();
         // Each value goes in with its companion entry, in this order: measurePolicy with d(),
         // density with b(), layoutDirection with c() and viewConfiguration with f().
         j0.j_2 updater = j0.j2_2.a($composer);
         j0.j2_2.b(updater, measurePolicy, nodeCompanion.d());
         j0.j2_2.b(updater, density, nodeCompanion.b());
         j0.j2_2.b(updater, layoutDirection, nodeCompanion.c());
         j0.j2_2.b(updater, viewConfiguration, nodeCompanion.f());
         $composer.h();
         // fillModifier reaches the node through content, which was built by
         // o1.x_2.a(fillModifier), not through the updater calls above.
         content.invoke(o1_2.a(o1_2.b($composer)), $composer, 0);
         $composer.e(2058660585);
         $composer.e(-2137368960);
         u.h_2 boxScope = u.h_2.a;
         // The stroke width and colour are read inside the content, after the two inner e(...)
         // calls.
         float strokeWidth = k2.g_2.n(4);
         long color = d0_2.a.a($composer, 8).D();
         // The indicator modifier is r0_2.o on baseModifier with k2.g_2.n(50); the item
         // placeholder uses u.h0_2.i with 10 instead.
         i0_2.a(r0_2.o(baseModifier, k2.g_2.n(50)), color, strokeWidth, $composer, 390, 0);
         $composer.M();
         $composer.M();
         $composer.N();
         $composer.M();
         $composer.M();
         if (j0.l_2.O()) {
            j0.l_2.Y();
         }
      } else {
         // Reached only when $changed & 641 is 128 and s() returns true, so the node is left as it
         // was.
         $composer.z();
      }

   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3, Object p4) {
      // A wrong type, or a null fourth argument, fails on the casts. Null first or second
      // arguments pass the cast and are then rejected by the checks in Content.
      this.Content((o4.m_2)p1, (o4.b_2.c_2.c_3)p2, (j0.j_2)p3, ((Number)p4).intValue());
      return Unit.INSTANCE;
   }
}
