package unnamed;

/**
 * Root-package helpers R8 pulled out of several classes.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
