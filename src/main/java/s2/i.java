package s2;

/** kotlinx.coroutines.ChildHandle: links a child job to its parent. */
public interface i {
    K_2 getParent();
}
