/*
 * Writes a bitmap into a directory under a name derived from its source address, then reports the
 * outcome through AppContext's handler. Success posts SaveSuccessNotifier with the written file,
 * and an IOException posts SaveFailureNotifier with the exception. Both notifiers carry the
 * dispatcher and callback.
 */
package app.helper;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.callback.ResultCallback;
import app.util.AppContext;
import app.util.FileNameUtils;
import app.util.HashUtils;

public final class SaveBitmapTask implements Runnable {
    public final ImageHelper.ShareDispatcher dispatcher;
    public final String directory;
    public final String imageUrl;
    public final Bitmap bitmap;
    public final ResultCallback callback;

    @Override
    public final void run() {
        ImageHelper.ShareDispatcher dispatcher = this.dispatcher;
        String directory = this.directory;
        String imageUrl = this.imageUrl;
        Bitmap bitmap = this.bitmap;
        ResultCallback callback = this.callback;
        try {
            File dir = new File(directory);
            if (!dir.exists()) {
                // The result of mkdirs is not checked, so a directory that cannot be created shows
                // up as an IOException when the file is created or opened.
                dir.mkdirs();
            }
            // 文件名由地址的哈希值加扩展名组成，默认 .png
            File file = new File(dir, HashUtils.hash(imageUrl) + FileNameUtils.getExtension(imageUrl, ".png"));
            // The same address always gives the same name; if the file already exists,
            // createNewFile returns false and the stream below overwrites it.
            file.createNewFile();
            FileOutputStream stream = new FileOutputStream(file);
            try {
                // Quality 100 is the highest JPEG setting, and the finally block closes the file
                // even when compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            AppContext.getInstance().handler.post(new SaveSuccessNotifier(dispatcher, file, callback));
        } catch (IOException e) {
            // Only IOException is turned into a failure notice; any other exception leaves run
            // without posting anything.
            AppContext.getInstance().handler.post(new SaveFailureNotifier(dispatcher, e, callback));
        }
    }

    public SaveBitmapTask(ImageHelper.ShareDispatcher dispatcher, String directory, String imageUrl, Bitmap bitmap, ResultCallback callback) {
        this.dispatcher = dispatcher;
        this.directory = directory;
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
        this.callback = callback;
    }

}
