package listeners;

/**
 * What a request's callback hands its answer on to; DataWorker.FetchHandler is the one in use.
 */
public interface FetchCallback {
}
