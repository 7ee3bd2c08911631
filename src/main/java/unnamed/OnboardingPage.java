package unnamed;

/**
 * One onboarding page: its title, description and image resource.
 */
public final class OnboardingPage {

    public final String title;
    public final String description;
    public final int imageRes;

    public OnboardingPage(String title, String description, int imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }
}
