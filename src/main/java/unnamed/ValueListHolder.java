package unnamed;

/**
 * Returns a raw List and Map. Element and key types are left to implementers.
 */
public interface ValueListHolder {

    public abstract java.util.List getList();

    public abstract java.util.Map getMap();
}
