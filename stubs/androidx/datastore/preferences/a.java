// Stand-in for androidx.datastore's preferencesDataStore delegate (R8 name androidx.datastore.preferences.a):
// a the store's name.
package androidx.datastore.preferences;

public final class a {
    public final String a;

    public a(String name) {
        this.a = name;
    }
}
