/*
 * Forwards start and stop straight to delegate, which must be set before either is called.
 */
package unnamed;

public final class LifecycleForwarder implements LifecycleListener {
   public LifecycleDelegate delegate;

    @Override
    public final void start() {
        delegate.start();
    }

    @Override
    public final void stop() {
        delegate.stop();
    }
}
