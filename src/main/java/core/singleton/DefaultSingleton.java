/*
 * A concrete subclass of SingletonBase with no members of its own; SingletonHolder.DEFAULT holds
 * an instance.
 */
package core.singleton;

public final class DefaultSingleton extends SingletonBase {
}
