package unnamed;

/**
 * Root-package helpers R8 pulled out of several classes.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    /** Writes a node's composite key hash: remembers hash and applies block (SetCompositeKeyHash) with value. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 block) {
        // Remembered before apply. composer.apply only schedules block with value for the node, so
        // block runs after this returns.
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
    }

    /** Closes a Layout's levels, innermost first: each flag says whether that level ends a node or a group. */
    public static void endGroups(androidx.compose.runtime.Composer composer, boolean... isNode) {
        // Flags must match how each level was opened, innermost first; an empty call closes
        // nothing.
        for (boolean node : isNode) {
            if (node) {
                composer.endNode();
            } else {
                composer.endReplaceableGroup();
            }
        }
    }

    /** Appends value and suffix to builder and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, String value, String suffix) {
        // builder keeps the appended text: "a" plus "b" and "c" returns "abc" and leaves builder
        // holding it.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
