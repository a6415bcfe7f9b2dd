/*
 * Declares a final generic Glide TransitionOptions subclass with no members.
 */
package b.d.a;

public final class a<TranscodeType> extends com.bumptech.glide.TransitionOptions<a<TranscodeType>, TranscodeType> {
}
