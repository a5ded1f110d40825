// Stand-in for androidx.compose.animation.core.Transition (R8 name s0).
package androidx.compose.animation.core;

public class s0 {
}
