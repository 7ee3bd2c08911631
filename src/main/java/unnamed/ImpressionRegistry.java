package unnamed;

/**
 * Takes the impressions that tracked views report.
 */
public interface ImpressionRegistry {
    void addListener(ImpressionListener impression);
}
