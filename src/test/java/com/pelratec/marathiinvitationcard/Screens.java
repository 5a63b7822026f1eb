package com.pelratec.marathiinvitationcard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.pelratec.marathiinvitationcard.Activity.EditorActivity;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

// Test helpers: the host's part (providers, results handed between screens) and a user's taps and touches.
public final class Screens {
    private Screens() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    // Android creates the app's providers at start; Robolectric needs the test to do it. AsyncTasks run in place.
    // FileProvider keeps its roots in a static cache, which would still name the last test's data dir.
    public static void startHost() throws ReflectiveOperationException {
        // Picasso is set up through this provider, so images cannot load until it exists.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Runs every AsyncTask at once on the calling thread, so work is finished when a call
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Picasso hands finished images back in batches 200 ms later on its dispatcher thread, which waits on the clock.
    public static Bitmap loadedBitmap(ImageView view) throws InterruptedException {
        // At most 100 rounds, each 10 ms of real time and 50 ms of looper time, which is up to 1 s
        // real and 5 s simulated.
        for (int step = 0; step < 100 && view.getDrawable() == null; step++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If nothing loaded in time the drawable is null and this throws instead of returning.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup runs create, start, resume and makes the window visible. idle then drains work
        // that was posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    public static EditorActivity startEditor(int language) {
        Intent intent = new Intent(context(), EditorActivity.class)
                .putExtra("serverPath", R.drawable.card_bg_1).putExtra("selectedLanguage", language);
        return start(EditorActivity.class, intent);
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only dialogs built with androidx AlertDialog can be answered; any other latest dialog
        // fails this cast.
        return (AlertDialog) dialog;
    }

    public static void answer(int button) {
        latestDialog().getButton(button).performClick();
        // Runs the dismiss and the button's callback before the caller checks the result.
        idle();
    }

    // Adds or edits a text through the text dialog, with the font key given.
    public static void typeText(EditorActivity activity, String text, int fontKey) {
        AlertDialog dialog = activity.alertDialog;
        ((EditText) dialog.findViewById(R.id.editortext)).setText(text);
        dialog.findViewById(fontKey).performClick();
        dialog.findViewById(R.id.ok).performClick();
        idle();
    }

    public static void addText(EditorActivity activity, String text, int fontKey) {
        activity.findViewById(R.id.addtext).performClick();
        typeText(activity, text, fontKey);
    }

    public static File writePng(File dir, String name) throws IOException {
        File file = new File(dir, name);
        // 40x30 are the sizes GalleryTest expects back from the decoded card.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // Picks a picture from the gallery in the editor; the crop screen runs and hands its result back.
    public static void pickPhoto(EditorActivity activity, Uri picture) {
        activity.findViewById(R.id.addimage).performClick();
        activity.findViewById(R.id.gallery).performClick();
        // The editor's gallery request is answered as if the user chose the picture.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // That result makes the editor start the cropper. The cropper is only created, and its
        // result is read as create leaves it.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        idle();
    }

    public static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Coordinates are relative to the view; the event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    // A two-finger event: the first finger at (x1, y1), the second at (x2, y2).
    public static MotionEvent pinch(int action, float x1, float y1, float x2, float y2) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] points = {{x1, y1}, {x2, y2}};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Pointer ids 0 and 1 keep the two fingers apart in the event.
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
