package ralnoria.chathorrorstories.chatromacestory.classes;

import listeners.FetchCallback;

/**
 * The callback of DataWorker's category request: this$0 is the worker that made it.
 */
public class DataWorker$FetchHandler implements FetchCallback {
    public final DataWorker this$0;

    public DataWorker$FetchHandler(DataWorker dataWorker) {
        this.this$0 = dataWorker;
    }
}
