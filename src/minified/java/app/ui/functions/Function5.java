package app.ui.functions;

/**
 * Five-argument form; as in the others, R is both invoke's result and the type argument of ld.c_2.
 */
public interface Function5<P1, P2, P3, P4, P5, R> extends ld.c_2<R> {
	R invoke(P1 param1, P2 param2, P3 param3, P4 param4, P5 param5);
}
