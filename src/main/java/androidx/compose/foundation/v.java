package androidx.compose.foundation;

/**
 * String helpers R8 moved into this package.
 */
public final class v {

    private v() {
    }

    /** prefix followed by value, e.g. k("x", "duplicate element: ") gives "duplicate element: x". */
    public static String k(Object value, String prefix) {
        // A null value gives the prefix followed by "null".
        return prefix + value;
    }

    /** value without its first start and last endTrim characters, e.g. h(1, "\"10\"", 1) gives "10". */
    public static String h(int start, String value, int endTrim) {
        // Throws StringIndexOutOfBoundsException when start plus endTrim exceeds the length, e.g.
        // h(2, "ab", 1).
        return value.substring(start, value.length() - endTrim);
    }

    /** first followed by second, e.g. n("a=1", "&b=2") gives "a=1&b=2". */
    public static String n(String first, String second) {
        return first + second;
    }
}
