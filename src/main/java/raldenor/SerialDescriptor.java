/*
 * Describes a serialized type: its name, kind, nullability and inline flag, and, for each element
 * index, its name, descriptor and optional flag.
 */
package raldenor;

public interface SerialDescriptor {
    SerialDescriptor getElementDescriptor(int index);

    int getElementsCount();

    String getElementName(int index);

    a.a_2 getKind();

    String getSerialName();

    boolean isElementOptional(int index);

    boolean isInline();

    boolean isNullable();
}
