package core.singleton;

/** Base of core.singleton.DefaultSingleton; it has no state of its own. */
public class SingletonBase {
}
