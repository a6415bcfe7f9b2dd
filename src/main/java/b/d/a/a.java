package b.d.a;

/**
 * Adds no members of its own and passes itself as the first type argument.
 */
public final class a<TranscodeType> extends i<a<TranscodeType>, TranscodeType> {
}
