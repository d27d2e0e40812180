package tasks;

/** Stands for an executor holding one pending task (ComponentActivity's fully-drawn reporter executor). */
public class DeferredRunner {
    public Runnable pendingTask;
}
