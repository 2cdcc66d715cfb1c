/*
 * Plain holder for one linked game's icon, link, name, summary and label.
 */
package unnamed;

public final class GameLinkInfo {
    public String iconPath;
    public String link;
    public String name;
    public String summary;
    public String label;
}
