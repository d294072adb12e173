/*
 * Part of the CameraX stand-ins (VideoCapture, ImageCapture in this folder): the config builder
 * both use cases' builders extend. It keeps the options in a MutableOptionsBundle, as CameraX's
 * own builders do, checks the target class and sets the capture type; each use case's builder
 * adds its own options and builds its config and use case.
 */
package androidx.camera.core;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.TargetConfig;

import java.util.UUID;

public abstract class StandInUseCaseBuilder<T extends UseCase, C extends UseCaseConfig<T>, B extends StandInUseCaseBuilder<T, C, B>>
        implements UseCaseConfig.Builder<T, C, B> {
    final MutableOptionsBundle config;

    StandInUseCaseBuilder(MutableOptionsBundle config, Class<T> useCase, UseCaseConfigFactory.CaptureType captureType) {
        this.config = config;
        Class<?> target = config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, null);
        if (target != null && !target.equals(useCase)) {
            throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + target);
        }
        setCaptureType(captureType);
        setTargetClass(useCase);
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    @NonNull
    public B setTargetRotation(int rotation) {
        config.insertOption(ImageOutputConfig.OPTION_TARGET_ROTATION, rotation);
        config.insertOption(ImageOutputConfig.OPTION_APP_TARGET_ROTATION, rotation);
        return self();
    }

    @NonNull
    @Override
    public MutableConfig getMutableConfig() {
        return config;
    }

    @NonNull
    @Override
    public B setTargetClass(@NonNull Class<T> targetClass) {
        config.insertOption(TargetConfig.OPTION_TARGET_CLASS, targetClass);
        if (config.retrieveOption(TargetConfig.OPTION_TARGET_NAME, null) == null) {
            setTargetName(targetClass.getCanonicalName() + "-" + UUID.randomUUID());
        }
        return self();
    }

    @NonNull
    @Override
    public B setTargetName(@NonNull String targetName) {
        config.insertOption(TargetConfig.OPTION_TARGET_NAME, targetName);
        return self();
    }

    @NonNull
    @Override
    public B setDefaultSessionConfig(@NonNull SessionConfig sessionConfig) {
        config.insertOption(UseCaseConfig.OPTION_DEFAULT_SESSION_CONFIG, sessionConfig);
        return self();
    }

    @NonNull
    @Override
    public B setDefaultCaptureConfig(@NonNull CaptureConfig captureConfig) {
        config.insertOption(UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG, captureConfig);
        return self();
    }

    @NonNull
    @Override
    public B setSessionOptionUnpacker(@NonNull SessionConfig.OptionUnpacker optionUnpacker) {
        config.insertOption(UseCaseConfig.OPTION_SESSION_CONFIG_UNPACKER, optionUnpacker);
        return self();
    }

    @NonNull
    @Override
    public B setCaptureOptionUnpacker(@NonNull CaptureConfig.OptionUnpacker optionUnpacker) {
        config.insertOption(UseCaseConfig.OPTION_CAPTURE_CONFIG_UNPACKER, optionUnpacker);
        return self();
    }

    @NonNull
    @Override
    public B setSurfaceOccupancyPriority(int priority) {
        config.insertOption(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY, priority);
        return self();
    }

    @NonNull
    @Override
    public B setZslDisabled(boolean disabled) {
        config.insertOption(UseCaseConfig.OPTION_ZSL_DISABLED, disabled);
        return self();
    }

    @NonNull
    @Override
    public B setHighResolutionDisabled(boolean disabled) {
        config.insertOption(UseCaseConfig.OPTION_HIGH_RESOLUTION_DISABLED, disabled);
        return self();
    }

    @NonNull
    @Override
    public B setCaptureType(@NonNull UseCaseConfigFactory.CaptureType captureType) {
        config.insertOption(UseCaseConfig.OPTION_CAPTURE_TYPE, captureType);
        return self();
    }

    @NonNull
    @Override
    public B setStreamUseCase(@NonNull StreamUseCase streamUseCase) {
        config.insertOption(UseCaseConfig.OPTION_STREAM_USE_CASE, streamUseCase);
        return self();
    }
}
