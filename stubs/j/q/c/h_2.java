// Stand-in for the Kotlin runtime's null-check helpers, under the name the code uses: each call
// hands on to kotlin.jvm.internal.Intrinsics.
package j.q.c;

import kotlin.jvm.internal.Intrinsics;

public final class h_2 {
    private h_2() {
    }

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** Throws when the value of the named expression is null. */
    public static void a(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Throws for the named parameter, which was null. */
    public static void a(String parameter) {
        Intrinsics.checkNotNullParameter(null, parameter);
    }

    /** Throws for the named lateinit property, read before it was set. */
    public static void b(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }

    public static void a() {
        Intrinsics.throwJavaNpe();
    }
}
