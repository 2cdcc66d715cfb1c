package unnamed;

/**
 * The launch ad the ad service names: its image, where a tap goes and its title.
 */
public final class AdInfo {
	public String imageUrl;
	public String clickUrl;
	public String title;
}
