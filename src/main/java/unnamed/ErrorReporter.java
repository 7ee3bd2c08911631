package unnamed;

public interface ErrorReporter {

  /** Reports the given {@code throwable} with {@code diagnostics}. */
  void report(Throwable throwable, String diagnostics);

  /**
   * Same as report, with a sampling rate passed on to the implementation.
   */
  void reportWithSampling(Throwable throwable, String diagnostics, float samplingRate);
}
