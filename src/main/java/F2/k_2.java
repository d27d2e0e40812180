package F2;

import java.util.Set;

/** kotlinx.serialization's internal CachedNames (serialNames = f), as SerialDescriptorImpl implements it. */
public interface k_2 {
    Set f();
}
