/*
 * Declares two no-argument hooks, start and stop, for an implementer.
 */
package unnamed;

public interface LifecycleListener {
    void start();

    void stop();
}
