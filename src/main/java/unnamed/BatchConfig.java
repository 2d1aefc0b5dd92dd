package unnamed;

/** The settings a batch is made with. */
public final class BatchConfig {
}
