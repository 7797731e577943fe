// Compile-only signature stub: h0.c1_2 stands for androidx.compose.material3.Typography; build input only, never on the run-time class path.
package h0;

public final class c1_2 {
    public c1_2(w1.f0_2 displayLarge, w1.f0_2 displayMedium, w1.f0_2 displaySmall, w1.f0_2 headlineLarge, w1.f0_2 headlineMedium, w1.f0_2 headlineSmall, w1.f0_2 titleLarge, w1.f0_2 titleMedium, w1.f0_2 titleSmall, w1.f0_2 bodyLarge, w1.f0_2 bodyMedium, w1.f0_2 bodySmall, w1.f0_2 labelLarge, w1.f0_2 labelMedium, w1.f0_2 labelSmall) {
    }

    public w1.f0_2 a() {
        throw null;
    }

    public w1.f0_2 k() {
        throw null;
    }

    public w1.f0_2 m() {
        throw null;
    }

    public w1.f0_2 o() {
        throw null;
    }
}
