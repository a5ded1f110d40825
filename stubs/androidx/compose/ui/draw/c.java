// Stand-in for compose-ui CacheDrawScope (R8 name androidx.compose.ui.draw.c).
package androidx.compose.ui.draw;

public class c {
}
