/*
 * Plain mutable holder of a bundle id and URL strings, with an unassigned static instance slot.
 */
package imageviewer;

import java.util.ArrayList;

public final class ImageDownloadHolder {
    public static ImageDownloadHolder instance;
    public int bundleId;
    public ArrayList<String> urls = new ArrayList<>();

    public ImageDownloadHolder() {
    }
}
