/*
 * Creates one DefaultSingleton when the class is first initialized and exposes it as the DEFAULT
 * constant.
 */
package core.singleton;

public abstract class SingletonHolder {
    public static final DefaultSingleton DEFAULT = new DefaultSingleton();
}
