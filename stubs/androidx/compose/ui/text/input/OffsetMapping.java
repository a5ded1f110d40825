// Stand-in for compose-ui-text OffsetMapping: maps an offset of the original text into the shown text.
package androidx.compose.ui.text.input;

public interface OffsetMapping {
    int originalToTransformed(int offset);
}
