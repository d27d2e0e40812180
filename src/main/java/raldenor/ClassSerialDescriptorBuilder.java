/*
 * Collects the elements of a class descriptor in the order they are added. Four parallel lists
 * (names, descriptors, annotations and optional flags) share one index per element, and a HashSet
 * of names rejects duplicates. addElement appends to all four lists together, and
 * SerialDescriptorImpl later copies them by index, so any change must keep their lengths equal.
 */
package raldenor;

import java.util.ArrayList;
import java.util.HashSet;

public final class ClassSerialDescriptorBuilder {
    public final ArrayList elementAnnotations;
    public final ArrayList elementDescriptors;
    public final HashSet elementNameSet;
    public final ArrayList elementNames;
    public final ArrayList elementOptionals;
    public final String serialName;

    public ClassSerialDescriptorBuilder(String serialName) {
        h2.i.f(serialName, "serialName");
        this.serialName = serialName;
        this.elementNames = new ArrayList();
        this.elementNameSet = new HashSet();
        this.elementDescriptors = new ArrayList();
        this.elementAnnotations = new ArrayList();
        this.elementOptionals = new ArrayList();
    }

    public static void addElement(ClassSerialDescriptorBuilder classSerialDescriptorBuilder, String elementName, SerialDescriptor serialDescriptor) {
        U1.r_2 emptyList = U1.r_2.f;
        classSerialDescriptorBuilder.getClass();
        h2.i.f(serialDescriptor, "descriptor");
        // Set.add returns false for a name already seen, and that case throws before any list is
        // touched, so a duplicate leaves the builder unchanged. Every accepted element is recorded
        // as not optional, with the empty annotation list.
        if (classSerialDescriptorBuilder.elementNameSet.add(elementName)) {
            classSerialDescriptorBuilder.elementNames.add(elementName);
            classSerialDescriptorBuilder.elementDescriptors.add(serialDescriptor);
            classSerialDescriptorBuilder.elementAnnotations.add(emptyList);
            classSerialDescriptorBuilder.elementOptionals.add(Boolean.FALSE);
            return;
        }
        throw new IllegalArgumentException(("Element with name '" + elementName + "' is already registered in " + classSerialDescriptorBuilder.serialName).toString());
    }
}
