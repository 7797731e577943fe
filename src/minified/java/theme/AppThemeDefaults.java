/*
 * Wraps caller-supplied content in one of two fixed color schemes, built once from ColorPalette
 * values, plus AppTypography's typography, through the call to e0_2.a. AppTheme records which
 * arguments changed in a $dirty bit set and skips the body when nothing relevant changed. When
 * $composer.w() returns a scope, it registers a lambda that calls AppTheme again with the same
 * content.
 */
package theme;

import h0.e0_2;
import h0.m_2;
import h0.n_2;
import j0.j_2;
import j0.l_2;
import j0.m1_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppThemeDefaults {

  /**
   * Chosen when darkTheme is false; every argument is a ColorPalette value except the zeros,
   * 403177472 and null.
   */
  private static final m_2 lightColors = n_2.h(ColorPalette.getDarkTeal(),
      ColorPalette.getWhite(), ColorPalette.getPaleBlue(), ColorPalette.getNavy(), ColorPalette.getJade(),
      ColorPalette.getSkyBlue(), ColorPalette.getOffWhite(), ColorPalette.getLightGray(), ColorPalette.getDeepBlue(),
      ColorPalette.getSlate(), ColorPalette.getSnow(), ColorPalette.getIvory(), ColorPalette.getForest(),
      ColorPalette.getInk(), ColorPalette.getSteel(), ColorPalette.getMist(), ColorPalette.getOcean(),
      ColorPalette.getFrost(), ColorPalette.getCobalt(), 0, ColorPalette.getCharcoal(), ColorPalette.getAmber(),
      ColorPalette.getOnyx(), ColorPalette.getPureWhite(), ColorPalette.getCrimson(), ColorPalette.getAzure(),
      ColorPalette.getPewter(), 0, 0, 403177472, null);

  private static final m_2 darkColors = n_2.d(ColorPalette.getGraphite(),
      ColorPalette.getAqua(), ColorPalette.getSapphire(), ColorPalette.getPeach(), ColorPalette.getAsh(),
      ColorPalette.getBlush(), ColorPalette.getPlum(), ColorPalette.getIndigo(), ColorPalette.getSage(),
      ColorPalette.getMauve(), ColorPalette.getSand(), ColorPalette.getCoral(), ColorPalette.getLavender(),
      ColorPalette.getTan(), ColorPalette.getLilac(), ColorPalette.getMint(), ColorPalette.getRust(),
      ColorPalette.getGold(), ColorPalette.getTaupe(), 0, ColorPalette.getEmerald(), ColorPalette.getSky(),
      ColorPalette.getRose(), ColorPalette.getOlive(), ColorPalette.getBronze(), ColorPalette.getHoney(),
      ColorPalette.getRuby(), 0, 0, 403177472, null);


  public static void AppTheme(boolean darkTheme, final Function2<? super j_2, ? super Integer, Unit> content, j_2 $composer, final int $changed, final int $default) {
    Intrinsics.checkNotNullParameter(content, "content");
    $composer = $composer.p(144933213);
    // Bit flags recording which parameters changed since the last composition.
    int $dirty;
    $dirty = $changed;
    // Bits 1-3 (mask 14) track darkTheme: 4 when it is not defaulted and $composer.c(darkTheme) is
    // true, otherwise 2.
    if (($changed & 14) == 0) {
      $dirty |= ($default & 1) == 0 && $composer.c(darkTheme) ? 4 : 2;
    }
    // Bits 4-6 (mask 112) track content; bit 1 of $default sets 48 outright.
    if (($default & 2) != 0) {
      $dirty |= 48;
    } else if (($changed & 112) == 0) {
      $dirty |= $composer.P(content) ? 32 : 16;
    }
    // Mask 91 keeps bits 0, 1, 3, 4 and 6, so the body is skipped only for a result of 18 (for
    // example 2 for darkTheme plus 16 for content) with $composer.s() true.
    if (($dirty & 91) != 18 || !$composer.s()) {
      $composer.o();
      if (($changed & 1) != 0 && !$composer.F()) {
        $composer.z();
        if (($default & 1) != 0) {
          $dirty &= ~14;
        }
      } else if (($default & 1) != 0) {
        // With bit 0 of $default set, the passed darkTheme is replaced by the result of r.n_2.a,
        // and its dirty bits are cleared.
        darkTheme = r.n_2.a($composer, 0);
        $dirty &= ~14;
      }
      $composer.O();
      if (l_2.O()) {
        l_2.Z(144933213, $dirty, -1, "pl.bravenor.spaceoddity.ui.theme.AppTheme (Theme.kt:70)");
      }
      // Moves content's bits 4-6 into bits 10-12 and adds 384: a $dirty of 32 gives 2048 | 384 =
      // 2432.
      e0_2.a(!darkTheme ? lightColors : darkColors, null, AppTypography.getTypography(), content, $composer, (($dirty << 6) & 7168) | 384, 2);
      if (l_2.O()) {
        l_2.Y();
      }
    } else {
      $composer.z();
    }
    m1_2 scopeUpdateScope = $composer.w();
    if (scopeUpdateScope != null) {
      // The restart passes this resolved darkTheme, $changed with bit 0 set, and the same
      // $default.
      final boolean restartDarkTheme = darkTheme;
      final class AppThemeContent extends Lambda implements Function2 {
        AppThemeContent() {
          super(2);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
          invoke((j_2) p1, ((Number) p2).intValue());
          return Unit.INSTANCE;
        }

        public final void invoke(j_2 composer, int i) {
          AppTheme(restartDarkTheme, content, composer, $changed | 1, $default);
        }
      }

      scopeUpdateScope.a(new AppThemeContent());
    }
  }
}
