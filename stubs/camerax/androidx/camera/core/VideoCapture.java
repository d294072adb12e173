/*
 * Stand-in for CameraX's androidx.camera.core.VideoCapture (CameraX 1.0's video use case, gone
 * from the served CameraX 1.5.3, which records with camera-video's Recorder instead). It is a
 * real UseCase: its config carries the target resolution, rotation and frame rate, and it binds
 * to a lifecycle with the other use cases. The camera is a device: the stand-in records nothing
 * real. startRecording notes the file and the time; stopRecording writes at the given path an
 * MP4 with no tracks whose duration is the time between the two, and then reports it saved (or
 * the write error) on the given executor. A second start while recording is refused with
 * ERROR_RECORDING_IN_PROGRESS; unbinding the use case stops a recording.
 */
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class VideoCapture extends UseCase {

    public static final int ERROR_RECORDING_IN_PROGRESS = 3;
    public static final int ERROR_FILE_IO = 4;

    /** Seconds from 1904-01-01 (MP4 times) to 1970-01-01. */
    private static final long MP4_EPOCH_OFFSET_SECONDS = 2082844800L;

    private Recording recording;

    VideoCapture(VideoCaptureConfig config) {
        super(config);
    }

    public void startRecording(@NonNull OutputFileOptions outputFileOptions, @NonNull Executor executor,
                               @NonNull OnVideoSavedCallback callback) {
        synchronized (this) {
            // Starts whether or not the use case is bound to a camera; CameraX 1.0's VideoCapture
            // reports ERROR_INVALID_CAMERA in that case.
            if (recording == null) {
                recording = new Recording(outputFileOptions.file, executor, callback, SystemClock.elapsedRealtime());
                return;
            }
        }
        executor.execute(() -> callback.onError(ERROR_RECORDING_IN_PROGRESS, "It is still in video recording!", null));
    }

    public void stopRecording() {
        Recording stopped;
        synchronized (this) {
            stopped = recording;
            recording = null;
        }
        if (stopped == null) {
            return;
        }
        long durationMillis = SystemClock.elapsedRealtime() - stopped.startMillis;
        try {
            // Written on the thread that calls stopRecording; CameraX 1.0 muxed encoded frames
            // into the file on its own threads while recording.
            writeMp4(stopped.file, durationMillis);
        } catch (IOException e) {
            stopped.executor.execute(() -> stopped.callback.onError(ERROR_FILE_IO, "Failed to write " + stopped.file, e));
            return;
        }
        OutputFileResults results = new OutputFileResults(Uri.fromFile(stopped.file));
        stopped.executor.execute(() -> stopped.callback.onVideoSaved(results));
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        stopRecording();
    }

    @Nullable
    @Override
    public UseCaseConfig<?> getDefaultConfig(boolean applyDefaultConfig, @NonNull UseCaseConfigFactory factory) {
        Config config = factory.getConfig(UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE, ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY);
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
        return "VideoCapture:" + getName();
    }

    /** An MP4 (ISO base media file) with a movie header of the given duration and no tracks. */
    private static void writeMp4(File file, long durationMillis) throws IOException {
        long now = System.currentTimeMillis() / 1000 + MP4_EPOCH_OFFSET_SECONDS;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(28);
            out.writeBytes("ftyp");
            out.writeBytes("isom");
            out.writeInt(0x200);
            out.writeBytes("isomiso2mp41");
            out.writeInt(8 + 108);
            out.writeBytes("moov");
            out.writeInt(108);
            out.writeBytes("mvhd");
            out.writeInt(0);                      // version 0, no flags
            out.writeInt((int) now);              // creation time
            out.writeInt((int) now);              // modification time
            out.writeInt(1000);                   // time scale: milliseconds
            out.writeInt((int) durationMillis);
            out.writeInt(0x00010000);             // rate 1.0
            out.writeShort(0x0100);               // volume 1.0
            out.write(new byte[10]);              // reserved
            int[] identity = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int value : identity) {
                out.writeInt(value);
            }
            out.write(new byte[24]);              // pre-defined
            out.writeInt(1);                      // next track id
        }
    }

    private static final class Recording {
        final File file;
        final Executor executor;
        final OnVideoSavedCallback callback;
        final long startMillis;

        Recording(File file, Executor executor, OnVideoSavedCallback callback, long startMillis) {
            this.file = file;
            this.executor = executor;
            this.callback = callback;
            this.startMillis = startMillis;
        }
    }

    public interface OnVideoSavedCallback {
        void onVideoSaved(@NonNull OutputFileResults outputFileResults);

        void onError(int videoCaptureError, @NonNull String message, @Nullable Throwable cause);
    }

    /** Where a recording is saved: a file. */
    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        /**
         * Only a file here; CameraX 1.0's builder also takes a file descriptor, or a content URI
         * with values.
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

    /** What a saved recording gives back: where it is. */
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

    /** The use case's config: an image output (resolution, rotation) of the camera's private format. */
    public static final class VideoCaptureConfig implements UseCaseConfig<VideoCapture>, ImageOutputConfig {
        private final OptionsBundle config;

        VideoCaptureConfig(OptionsBundle config) {
            this.config = config;
        }

        @NonNull
        @Override
        public Config getConfig() {
            return config;
        }

        @Override
        public int getInputFormat() {
            return ImageFormat.PRIVATE;
        }
    }

    public static final class Builder extends StandInUseCaseBuilder<VideoCapture, VideoCaptureConfig, Builder> {
        public Builder() {
            this(MutableOptionsBundle.create());
        }

        Builder(MutableOptionsBundle config) {
            super(config, VideoCapture.class, UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE);
        }

        @NonNull
        public Builder setTargetResolution(@NonNull Size resolution) {
            config.insertOption(ImageOutputConfig.OPTION_TARGET_RESOLUTION, resolution);
            return this;
        }

        @NonNull
        public Builder setVideoFrameRate(int videoFrameRate) {
            config.insertOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, new Range<>(videoFrameRate, videoFrameRate));
            return this;
        }

        @NonNull
        @Override
        public VideoCaptureConfig getUseCaseConfig() {
            return new VideoCaptureConfig(OptionsBundle.from(config));
        }

        @NonNull
        @Override
        public VideoCapture build() {
            return new VideoCapture(getUseCaseConfig());
        }
    }
}
