package q2;

import kotlin.sequences.Sequence;

/** kotlin.sequences.Sequence as raldenor.IterableAdapter wraps it. */
public interface b_2 extends Sequence {
}
