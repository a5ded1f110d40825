// Stand-in for ColumnScope (compose foundation), R8 name z; served only as an AAR. Only passed through here.
package androidx.compose.foundation.layout;

public interface z {
}
