// Compile-only signature stub: ld.Unit stands for kotlin.Unit; build input only, never on the run-time class path.
package ld;

public final class Unit {
    public static final Unit INSTANCE = null;
}
