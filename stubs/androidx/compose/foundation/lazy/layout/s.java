// Stand-in for a compose-foundation lazy-layout item holder (R8 name androidx.compose.foundation.lazy.layout.s).
package androidx.compose.foundation.lazy.layout;

public class s {
}
