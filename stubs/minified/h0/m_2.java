// Compile-only signature stub: h0.m_2 stands for androidx.compose.material3.ColorScheme; build input only, never on the run-time class path.
package h0;

public final class m_2 {
    public long o() {
        return 0L;
    }

    public long p() {
        return 0L;
    }

    public long z() {
        return 0L;
    }

    public long A() {
        return 0L;
    }

    public long D() {
        return 0L;
    }
}
