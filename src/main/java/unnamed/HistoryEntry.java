package unnamed;

/**
 * One address suggestion: a page's title and address, with the icon of where it comes from
 * (history, bookmark or web search).
 */
public class HistoryEntry {

    public final String title;
    public final String url;
    public final int imageId;

    public HistoryEntry(String title, String url, int imageId) {
        this.title = title;
        this.url = url;
        this.imageId = imageId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getImageId() {
        return imageId;
    }
}
