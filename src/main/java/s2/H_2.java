package s2;

/** kotlinx.coroutines.Incomplete: a job state that is not final yet. */
public interface H_2 {
}
