/*
 * Interface for types that expose both a raw List and a raw Map.
 */
package unnamed;

public interface ValueListHolder {

    java.util.List getList();

    java.util.Map getMap();
}
