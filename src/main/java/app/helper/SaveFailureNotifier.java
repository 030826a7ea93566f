package app.helper;

import java.io.IOException;

import app.callback.ResultCallback;

/** Posted to the main thread by SaveBitmapTask when writing failed: reports code -1 with the error's message. */
public final class SaveFailureNotifier implements Runnable {
    public final ImageHelper.ShareDispatcher dispatcher;
    public final IOException error;
    public final ResultCallback callback;

    public SaveFailureNotifier(ImageHelper.ShareDispatcher dispatcher, IOException error, ResultCallback callback) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(ImageHelper.failedResult(error));
    }
}
