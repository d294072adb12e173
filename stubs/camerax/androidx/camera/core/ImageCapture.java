/*
 * Stand-in for CameraX's androidx.camera.core.ImageCapture (the photo use case of the served
 * CameraX 1.5.3, whose pictures come from the device's camera through Camera2: under Robolectric
 * there is no camera, and the served use case answers every takePicture with ERROR_INVALID_CAMERA).
 * It is a real UseCase: its config carries the target rotation, and it binds to a lifecycle with
 * the other use cases. The camera is a device: nothing real is photographed. takePicture writes
 * at the given file a small JPEG (a grey 320x240 picture) and then reports it saved (or the write
 * error, as ERROR_FILE_IO) on the given executor; it does not wait for a camera to be bound.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {

    public static final int CAPTURE_MODE_MAXIMIZE_QUALITY = 0;
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;
    public static final int ERROR_FILE_IO = 1;

    ImageCapture(ImageCaptureConfig config) {
        super(config);
    }

    public void takePicture(@NonNull OutputFileOptions outputFileOptions, @NonNull Executor executor,
                            @NonNull OnImageSavedCallback callback) {
        File file = outputFileOptions.file;
        // Drawn and saved on the calling thread; CameraX takes the picture from the bound camera
        // and saves it on its own threads.
        Bitmap picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            executor.execute(() -> callback.onError(
                    new ImageCaptureException(ImageCapture.ERROR_FILE_IO, "Failed to write " + file, e)));
            return;
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(file));
        executor.execute(() -> callback.onImageSaved(results));
    }

    @Nullable
    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, @NonNull UseCaseConfigFactory factory) {
        Config config = factory.getConfig(UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE, CAPTURE_MODE_MINIMIZE_LATENCY);
        if (applyDefaultConfig) {
            config = Config.mergeConfigs(config, new Builder().getUseCaseConfig());
        }
        return config == null ? null : getUseCaseConfigBuilder(config).getUseCaseConfig();
    }

    @NonNull
    @Override
    public UseCaseConfig.Builder<?, ?, ?> getUseCaseConfigBuilder(@NonNull Config config) {
        return new Builder(MutableOptionsBundle.from(config));
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageCapture:" + getName();
    }

    public interface OnImageSavedCallback {
        void onImageSaved(@NonNull OutputFileResults outputFileResults);

        void onError(@NonNull ImageCaptureException exception);
    }

    /** Where a picture is saved: a file. */
    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        /**
         * Only a file here; CameraX's builder also takes a content URI with values, or an output
         * stream.
         */
        public static final class Builder {
            private final File file;

            public Builder(@NonNull File file) {
                this.file = file;
            }

            @NonNull
            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /** What a saved picture gives back: where it is. */
    public static final class OutputFileResults {
        private final Uri savedUri;

        OutputFileResults(Uri savedUri) {
            this.savedUri = savedUri;
        }

        @Nullable
        public Uri getSavedUri() {
            return savedUri;
        }
    }

    /** The use case's config: an image output (rotation) in JPEG. */
    public static final class ImageCaptureConfig implements UseCaseConfig<ImageCapture>, ImageOutputConfig {
        private final OptionsBundle config;

        ImageCaptureConfig(OptionsBundle config) {
            this.config = config;
        }

        @NonNull
        @Override
        public Config getConfig() {
            return config;
        }

        @Override
        public int getInputFormat() {
            // Fixed here; CameraX's config reads the format from its options, which the use case
            // sets when merging its config.
            return ImageFormat.JPEG;
        }
    }

    public static final class Builder extends StandInUseCaseBuilder<ImageCapture, ImageCaptureConfig, Builder> {
        public Builder() {
            this(MutableOptionsBundle.create());
        }

        Builder(MutableOptionsBundle config) {
            super(config, ImageCapture.class, UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE);
        }

        @NonNull
        @Override
        public ImageCaptureConfig getUseCaseConfig() {
            return new ImageCaptureConfig(OptionsBundle.from(config));
        }

        @NonNull
        @Override
        public ImageCapture build() {
            return new ImageCapture(getUseCaseConfig());
        }
    }
}
