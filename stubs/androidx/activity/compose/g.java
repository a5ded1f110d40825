// Stand-in for R8 class androidx.activity.compose.g, here a compose graphics-layer block handed to placeWithLayer.
package androidx.activity.compose;

public class g {
}
