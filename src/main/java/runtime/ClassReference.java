package runtime;

/** kotlin.jvm.internal.ClassReference: a Kotlin view of a Java class (b = simple name). */
public final class ClassReference implements h2.d_2 {
    public final Class jClass;

    public ClassReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public String b() {
        return jClass.getSimpleName();
    }

    public boolean equals(Object other) {
        return other instanceof ClassReference && ((ClassReference) other).jClass == jClass;
    }

    public int hashCode() {
        return jClass.hashCode();
    }

    public String toString() {
        return jClass.toString() + " (Kotlin reflection is not available)";
    }
}
