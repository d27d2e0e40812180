/*
 * Wraps a SerialDescriptorImpl together with a KClass. Every element query, the kind, and the
 * inline and nullable checks are forwarded to the wrapped descriptor, so only the serial name
 * differs from the original's answers. The name is built once in the constructor, and it is the
 * only field beyond the two constructor arguments.
 */
package raldenor;

import kotlin.reflect.KClass;

public final class ContextDescriptor implements SerialDescriptor {
    public final KClass kClass;
    public final SerialDescriptorImpl original;
    public final String serialName;

    public ContextDescriptor(SerialDescriptorImpl serialDescriptorImpl, KClass kClass) {
        this.original = serialDescriptorImpl;
        this.kClass = kClass;
        // The name is the original's name followed by kClass.getSimpleName() in angle brackets.
        this.serialName = serialDescriptorImpl.getSerialName() + '<' + kClass.getSimpleName() + '>';
    }

    @Override // raldenor.SerialDescriptor
    public SerialDescriptor getElementDescriptor(int index) {
        return this.original.getElementDescriptor(index);
    }

    @Override // raldenor.SerialDescriptor
    public int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override // raldenor.SerialDescriptor
    public String getSerialName() {
        return this.serialName;
    }

    @Override // raldenor.SerialDescriptor
    public boolean isElementOptional(int index) {
        return this.original.isElementOptional(index);
    }

    @Override // raldenor.SerialDescriptor
    public boolean isInline() {
        return this.original.isInline();
    }

    @Override // raldenor.SerialDescriptor
    public boolean isNullable() {
        return this.original.isNullable();
    }

    @Override // raldenor.SerialDescriptor
    public String getElementName(int index) {
        return this.original.getElementName(index);
    }

    @Override // raldenor.SerialDescriptor
    public a.a_2 getKind() {
        return this.original.getKind();
    }

    public boolean equals(Object obj) {
        ContextDescriptor contextDescriptor = obj instanceof ContextDescriptor ? (ContextDescriptor) obj : null;
        if (contextDescriptor == null) {
            return false;
        }
        // Equality compares the wrapped descriptor and the KClass, not the serial name; a
        // ContextDescriptor is never equal to a plain descriptor.
        return this.original.equals(contextDescriptor.original) && contextDescriptor.kClass.equals(this.kClass);
    }

    public int hashCode() {
        // Hashing serialName instead of original stays consistent with equals: equal
        // SerialDescriptorImpl instances must have equal serial names, and the suffix comes from
        // the same kClass. For an original named A and a class named B, the string hashed is A<B>.
        return this.serialName.hashCode() + (this.kClass.hashCode() * 31);
    }

    public String toString() {
        return "ContextDescriptor(kClass: " + this.kClass + ", original: " + this.original + ')';
    }
}
