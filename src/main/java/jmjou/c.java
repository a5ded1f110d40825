package jmjou;

import java.util.HashMap;

/**
 * Crash logger's tag record (R8 moved it here): a maps each tag, such as an SDK package, to its
 * value.
 */
public final class c {
    /**
     * Null until assigned; this class never creates the map.
     */
    public HashMap<String, String> a;
}
