package app.helper;

import java.io.File;

import app.callback.ResultCallback;

/** Posted to the main thread by SaveBitmapTask once the file is written: reports code 200 with the file's path. */
public final class SaveSuccessNotifier implements Runnable {
    public final ImageHelper.ShareDispatcher dispatcher;
    public final File file;
    public final ResultCallback callback;

    public SaveSuccessNotifier(ImageHelper.ShareDispatcher dispatcher, File file, ResultCallback callback) {
        this.dispatcher = dispatcher;
        this.file = file;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onResult(ImageHelper.savedResult(file));
    }
}
