/*
 * An empty link between SequenceConversions and SequencesKt that adds no members of its own.
 */
package sequences;

@SuppressWarnings({"NullableProblems", "unchecked"})
public class SequenceHelpers extends SequencesKt {
}
