package app.holder

/** A mutable slot for one value (the controller's opened camera). */
class ValueHolder<T> {
    @JvmField var value: T? = null
}
