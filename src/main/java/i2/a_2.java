package i2;

import kotlin.jvm.internal.markers.KMappedMarker;

/** kotlin.jvm.internal.markers.KMappedMarker under the name the raldenor copies implement. */
public interface a_2 extends KMappedMarker {
}
