package app.ui.functions;

/**
 * Takes no arguments; R is both the result and the type argument of ld.c_2.
 */
public interface Function0<R> extends ld.c_2<R> {
	R invoke();
}
