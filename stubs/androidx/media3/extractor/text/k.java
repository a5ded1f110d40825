// Stand-in for media3's SubtitleParser.OutputOptions (R8 name k): which cues a parser hands out; all of them here.
package androidx.media3.extractor.text;

public class k {
}
