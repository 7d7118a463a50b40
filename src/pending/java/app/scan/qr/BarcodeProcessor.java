package app.scan.qr;

import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.SystemClock;

import b.q.a.l_2;
import b.q.b.i_2;

import com.google.android.gms.internal.mlkit_vision_common.zzag;
import com.google.android.gms.internal.mlkit_vision_common.zzr$zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzr$zzag;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import f.d.b.g1;

import app.util.CipherUtil;

import mlkit.barcode.internal.proto.q4;
import g.h.a.c.i.l.d7;
import g.h.a.c.i.l.o1;
import g.h.a.c.i.l.p1;
import g.h.a.c.i.l.x2;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * Runs ML Kit barcode scanning on camera frames and delivers results on a main-thread-backed
 * executor.
 */
public final class BarcodeProcessor {

    public final g.h.e.b.a.b_2 barcodeScanner;
    public final SerialExecutor executor;
    public final List<Integer> formats;
    public boolean paused;

    public BarcodeProcessor() {
        g.h.e.b.a.c options = new g.h.e.b.a.c(256, null, null);
        CipherUtil.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        BarcodeScannerImpl.a factory = g.h.e.a.c.i_2.b().a(BarcodeScannerImpl.a.class);
        Objects.requireNonNull(factory);
        q4 scannerContext = factory.a;
        g.h.e.b.a.d.e_2 instanceMap = factory.b;
        Object cachedTask;
        // reuse the task created for these options, or create and cache one
        synchronized (instanceMap.a) {
            if (instanceMap.a.containsKey(options)) {
                cachedTask = instanceMap.a.get(options);
            } else {
                cachedTask = instanceMap.a(options);
                ((Map) instanceMap.a).put(options, cachedTask);
            }
        }
        g.h.e.b.a.d.g_2 barcodeTask = (g.h.e.b.a.d.g_2) cachedTask;
        g.h.e.a.c.d executorSelector = factory.c;
        Objects.requireNonNull(executorSelector);
        Executor scannerExecutor = executorSelector.a.get();
        BarcodeScannerImpl scanner = new BarcodeScannerImpl(scannerContext, options, barcodeTask, scannerExecutor);
        i_2.d(scanner, "getClient(\n        BarcodeScannerOptions.Builder().setBarcodeFormats(Barcode.FORMAT_QR_CODE).build()\n    )");
        this.barcodeScanner = scanner;
        Executor executor = g.h.a.c.o.j_2.a;
        i_2.d(executor, "MAIN_THREAD");
        // Success and failure listeners run through this wrapper, so shutting it down silences
        // pending results.
        this.executor = new SerialExecutor(executor);
        this.formats = b.m.g_2.F(new Integer[]{Integer.valueOf((int) ImageFormat.YUV_420_888)});
        this.formats.addAll(b.m.g_2.A(new Integer[]{Integer.valueOf(39), 40}));
    }

    /**
     * While paused, the frame is returned untouched and no scan or logging happens.
     */
    public final void detectQRCode(g1 imageProxy, l_2<? super List<? extends g.h.e.b.a.a>, b.k_2> onQRCodeDetected) {
        g.h.e.b.b.a inputImage;
        int imageSize;
        boolean shouldLog;
        i_2.e(onQRCodeDetected, "onQRCodeDetected");
        if (!this.paused) {
            Image image = imageProxy.f0();
            i_2.c(image);
            int rotation = imageProxy.I().a();
            long startTime = SystemClock.elapsedRealtime();
            CipherUtil.checkNotNull(image, "Please provide a valid image");
            // Only quarter-turn rotations are accepted; anything else fails this check before any
            // buffer is read.
            CipherUtil.checkArgument(rotation == 0 || rotation == 90 || rotation == 180 || rotation == 270, "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
            boolean isJpeg = true;
            // 256 is ImageFormat.JPEG and 35 is ImageFormat.YUV_420_888; other formats are
            // rejected here.
            CipherUtil.checkArgument(image.getFormat() == 256 || image.getFormat() == 35, "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = image.getPlanes();
            if (image.getFormat() == 256) {
                imageSize = image.getPlanes()[0].getBuffer().limit();
                if (image.getFormat() != 256) {
                    isJpeg = false;
                }
                CipherUtil.checkArgument(isJpeg, "Only JPEG and YUV_420_888 are supported now");
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                // Rewinding lets the whole JPEG be copied even if the buffer was read before.
                buffer.rewind();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                inputImage = new g.h.e.b.b.a(g.h.e.b.b.b.b_2.c(BitmapFactory.decodeByteArray(bytes, 0, bytes.length), rotation, image.getWidth(), image.getHeight()), 0);
            } else {
                for (Image.Plane plane : planes) {
                    ByteBuffer planeBuffer = plane.getBuffer();
                    if (planeBuffer != null) {
                        // Each plane is rewound so the scanner reads from position 0; planes
                        // without a buffer are skipped.
                        planeBuffer.rewind();
                    }
                }
                inputImage = new g.h.e.b.b.a(planes, image.getWidth(), image.getHeight(), rotation);
                // Estimated YUV 4:2:0 size from the luma plane, e.g. a plane-0 limit of 2,073,600
                // gives 3,110,400.
                imageSize = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            int format = image.getFormat();
            int height = image.getHeight();
            int width = image.getWidth();
            // Time spent building the input image, in milliseconds of elapsedRealtime.
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            o1 logger = g.h.e.a.c.i_2.b().a(o1.class);
            zzag logEvent = zzag.INPUT_IMAGE_CONSTRUCTION;
            Objects.requireNonNull(logger);
            long now = SystemClock.elapsedRealtime();
            Long lastLogTime = logger.i.get(logEvent);
            // log the input image at most once every 30 seconds
            if (lastLogTime != null && now - lastLogTime.longValue() <= TimeUnit.SECONDS.toMillis(30)) {
                shouldLog = false;
            } else {
                shouldLog = true;
            }
            if (shouldLog) {
                // The timestamp is stored before the event is built, so frames during building are
                // throttled.
                logger.i.put(logEvent, Long.valueOf(now));
                x2.a builder = zzr$zzag.p();
                zzr$zzae.zza imageFormat;
                if (format == -1) {
                    imageFormat = zzr$zzae.zza.BITMAP;
                } else if (format == 35) {
                    imageFormat = zzr$zzae.zza.YUV_420_888;
                } else if (format == 842094169) {
                    imageFormat = zzr$zzae.zza.YV12;
                } else if (format == 16) {
                    imageFormat = zzr$zzae.zza.NV16;
                } else if (format == 17) {
                    imageFormat = zzr$zzae.zza.NV21;
                } else {
                    imageFormat = zzr$zzae.zza.UNKNOWN_FORMAT;
                }
                // the builder copies its message before each change
                if (builder.g0) {
                    builder.j();
                    builder.g0 = false;
                }
                zzr$zzag.s((zzr$zzag) builder.f0, imageFormat);
                zzr$zzag.zzb imageSource = zzr$zzag.zzb.ANDROID_MEDIA_IMAGE;
                if (builder.g0) {
                    builder.j();
                    builder.g0 = false;
                }
                zzr$zzag.t((zzr$zzag) builder.f0, imageSource);
                if (builder.g0) {
                    builder.j();
                    builder.g0 = false;
                }
                zzr$zzag.q((zzr$zzag) builder.f0, imageSize);
                if (builder.g0) {
                    builder.j();
                    builder.g0 = false;
                }
                zzr$zzag.w((zzr$zzag) builder.f0, height);
                if (builder.g0) {
                    builder.j();
                    builder.g0 = false;
                }
                zzr$zzag.v((zzr$zzag) builder.f0, width);
                if (builder.g0) {
                    builder.j();
                    builder.g0 = false;
                }
                zzr$zzag.r((zzr$zzag) builder.f0, elapsed);
                if (builder.g0) {
                    builder.j();
                    builder.g0 = false;
                }
                zzr$zzag.x((zzr$zzag) builder.f0, rotation);
                zzr$zzag inputImageInfo = (zzr$zzag) (x2) builder.o();
                d7.a eventBuilder = d7.u();
                if (eventBuilder.g0) {
                    eventBuilder.j();
                    eventBuilder.g0 = false;
                }
                d7.s((d7) eventBuilder.f0, inputImageInfo);
                p1 logTask = new p1(logger, eventBuilder, logEvent);
                // The log event is posted to another handler, so detection does not wait for it.
                g.h.e.a.c.h_2.a().c.post(logTask);
            }
            i_2.d(inputImage, "fromMediaImage(\n                imageProxy?.image!!,\n                imageProxy?.imageInfo.rotationDegrees\n            )");
            // The scan runs asynchronously; results arrive through the listeners below.
            g.h.a.c.o.h_2<List<g.h.e.b.a.a>> processTask = this.barcodeScanner.x0(inputImage);
            i_2.d(processTask, "barcodeScanner.process(bitmap)");
            SerialExecutor serialExecutor = this.executor;
            QRCodeCallback qrCodeCallback = new QRCodeCallback(onQRCodeDetected);
            // Results are delivered through the SerialExecutor, so nothing reaches the caller
            // after shutdown.
            g.h.a.c.o.h_2<List<g.h.e.b.a.a>> successTask = processTask.f(serialExecutor, new FunctionSuccessListener(qrCodeCallback));
            i_2.d(successTask, "addOnSuccessListener(executor, OnSuccessListener(function))");
            g.h.a.c.o.h_2<List<g.h.e.b.a.a>> failureTask = successTask.d(this.executor, new FunctionFailureListener(ExceptionLogger.instance));
            i_2.d(failureTask, "addOnFailureListener(executor, OnFailureListener(listener))");
            // The close listener goes on last, after the result and error listeners.
            failureTask.e(new CloseImageListener(imageProxy));
        }
    }
}
