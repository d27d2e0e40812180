package tasks;

/** Stands for a library task run through a static entry point: execute runs it. */
public abstract class ReportTask implements Runnable {
    public static void execute(ReportTask task) {
        task.run();
    }
}
