// Compile-only signature stub: ld.c_2 stands for kotlin.Function; build input only, never on the run-time class path.
package ld;

public interface c_2<R> {
}
