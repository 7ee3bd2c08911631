package unnamed;

/**
 * What a consent form is built from: the form's page as fetched and cached.
 */
public final class ConsentFormResources {
    public final String html;

    public ConsentFormResources(String html) {
        this.html = html;
    }
}
