/*
 * Copies a bundled asset image into the given file on whatever thread runs it. It reads in
 * 8192-byte chunks and writes each chunk to the file. An IOException, including failure to create
 * the file, is logged as a warning through the image loader's L logger and goes no further.
 */
package com.prinovik.boyshairstyle;

import com.nostra13.universalimageloader.utils.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class CopyTestImageTask implements Runnable {
    final BoysHairstyleActivity activity;
    final File file;

    CopyTestImageTask(BoysHairstyleActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void run() {
        // The asset stream is a try-with-resources resource, so it is closed after the inner
        // finally has flushed and closed the output file.
        try (InputStream is = this.activity.getAssets().open("Universal Image Loader @#&=+-_.,!()~'%20.png")) {
            FileOutputStream os = new FileOutputStream(this.file);
            try {
                byte[] buffer = new byte[8192];
                while (true) {
                    int read = is.read(buffer);
                    if (read != -1) {
                        os.write(buffer, 0, read);
                    } else {
                        // The return leaves run directly from inside the loop; the finally block
                        // still flushes and closes the file.
                        return;
                    }
                }
            } finally {
                os.flush();
                os.close();
            }
        } catch (IOException e) {
            L.w("Can't copy test image onto SD card");
        }
    }
}
