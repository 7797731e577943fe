package app.ui.functions;

/**
 * One-argument form; R is both invoke's result and the type argument of ld.c_2.
 */
public interface Function1<P1, R> extends ld.c_2<R> {
	R invoke(P1 param1);
}
