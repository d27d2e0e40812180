/*
 * Answers the KType queries from three values fixed at construction and reports no annotations.
 */
package serializers;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.KClassifier;
import kotlin.reflect.KTypeProjection;

/** A plain KType: a classifier, its type arguments and whether it is nullable. */
public final class KTypeImpl implements reflect.KType {
    private final KClassifier classifier;
    private final List<KTypeProjection> arguments;
    private final boolean markedNullable;

    /**
     * No argument is null-checked.
     */
    public KTypeImpl(KClassifier classifier, List<KTypeProjection> arguments, boolean markedNullable) {
        this.classifier = classifier;
        // The list is kept as passed, not copied, so later changes by the caller show through
        // getArguments.
        this.arguments = arguments;
        this.markedNullable = markedNullable;
    }

    @Override
    public KClassifier getClassifier() {
        return classifier;
    }

    @Override
    public List<KTypeProjection> getArguments() {
        return arguments;
    }

    @Override
    public boolean isMarkedNullable() {
        // Reflects only the nullable mark given here; the classifier and arguments do not affect
        // it.
        return markedNullable;
    }

    @Override
    public List<Annotation> getAnnotations() {
        // Always empty, and the returned list cannot be added to.
        return Collections.emptyList();
    }
}
