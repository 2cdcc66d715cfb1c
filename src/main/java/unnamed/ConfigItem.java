/*
 * Plain record of one configuration entry's fields; toString yields only its title, which may be
 * null.
 */
package unnamed;

public final class ConfigItem {
    public int type;
    public String title;
    public String[] tags;
    public String url;
    public String description;
    public String name;
    public String imagePath;
    public int level;

    @Override
    public final String toString() {
        return this.title;
    }
}
