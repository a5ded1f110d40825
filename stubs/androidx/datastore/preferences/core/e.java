// Stand-in for androidx.datastore.preferences.core.Preferences.Key (R8 name e): a preference key; a is its name.
package androidx.datastore.preferences.core;

public final class e {
    public final String a;

    public e(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof e && a.equals(((e) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }

    @Override
    public String toString() {
        return a;
    }
}
