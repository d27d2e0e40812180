package app.flow;

/** kotlinx.coroutines.flow.internal.AbstractSharedFlow, the owner ChildrenProvider's slots belong to. */
public abstract class a_2 {
}
