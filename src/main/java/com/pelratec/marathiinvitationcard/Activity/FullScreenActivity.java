/*
 * Shows one saved card image full screen and lets the user drag it with one finger and pinch-zoom
 * it with two. The image is loaded by Picasso through a FileProvider content URI built from the
 * "path" extra, and the share button sends that same URI through a chooser. When the "fromMyfiles"
 * extra is "yes", a delete button opens a confirmation dialog whose listeners receive this
 * activity. Touch handling is a static method that keeps its gesture state in this activity's
 * public fields. ACTION_DOWN records the drag offset and sets mode 1, and a second pointer records
 * the starting spacing and sets mode 2; MOVE events then read that state to move or scale the
 * view.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import app.editor.listeners.DeleteBannerConfirmListener;
import app.editor.listeners.DialogDismissListener;
import com.squareup.picasso.Picasso;

import com.pelratec.marathiinvitationcard.R;

import java.io.File;

public class FullScreenActivity extends AppCompatActivity {
    public File imageFile;
    public ImageView imageView,shareButton;
    /**
     * Set false on ACTION_DOWN and true on ACTION_UP or ACTION_OUTSIDE. While it is true, MOVE
     * events neither move nor scale the view.
     */
    public boolean touchEnded;

    public float[] pointerCoords = null;
    /**
     * Gesture mode kept by handleTouch: 0 idle, 1 one-finger drag, 2 pinch.
     */
    public int touchMode = 0;
    public PointF downPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Pointer spacing at the last scale step. Each pinch MOVE divides the new spacing by this
     * value and then stores the new spacing here, so scaling compounds step by step rather than
     * being measured from the start of the pinch.
     */
    public float initialSpacing = 1f;
    /**
     * View position minus the raw touch point at ACTION_DOWN. Adding this offset to later raw
     * points keeps the finger over the same spot on the view.
     */
    public float offsetX;
    public float offsetY;

    /**
     * Neither the back key nor a touch outside closes the dialog, so one of the two buttons must
     * be pressed. "Yes" goes to DeleteBannerConfirmListener and "No" goes to
     * DialogDismissListener, and both are given this activity and the dialog.
     */
    public static void showDeleteDialog(final FullScreenActivity fullScreenActivity) {
        final AlertDialog dialog = new AlertDialog.Builder(fullScreenActivity).create();
        dialog.setMessage("Delete Banner?");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DeleteBannerConfirmListener(fullScreenActivity, dialog));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogDismissListener(fullScreenActivity, dialog));
        dialog.show();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        try{
            imageView=findViewById(R.id.imgview);
            shareButton=findViewById(R.id.share);
            // A missing path, or a file outside the provider's configured paths, makes the File
            // constructor or getUriForFile throw. The catch below then leaves the image unloaded
            // and no listeners attached.
            String path=getIntent().getStringExtra("path");
            imageFile=new File(path);
            final Uri imageUri = FileProvider.getUriForFile(
                    FullScreenActivity.this,
                    getPackageName() + ".fileprovider",
                    imageFile);
            // Only callers that pass "fromMyfiles" as "yes" get the delete button shown and wired.
            // Otherwise it keeps the visibility set in the layout.
            if(getIntent().hasExtra("fromMyfiles") && getIntent().getStringExtra("fromMyfiles").equals("yes")){
                ImageView deleteButton = findViewById(R.id.delete);
                deleteButton.setVisibility(View.VISIBLE);
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeleteDialog(FullScreenActivity.this);
                    }
                });
            }
            // A null callback means the success or failure of the load is not reported back here.
            Picasso.get().load(imageUri).into(imageView,null);
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // bringToFront lifts the image above its siblings in the parent while it is
                    // touched. Returning true consumes every event, so the view keeps receiving
                    // the rest of the gesture.
                    v.bringToFront();
                    handleTouch(FullScreenActivity.this, v, event);
                    return true;
                }
            });
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        // The stream extra is the same content URI as the displayed image. Any
                        // exception from building or starting the chooser is only logged.
                        waIntent.setType("image/jpeg");
                        waIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        // The caption is fixed text followed by a store listing link built from
                        // this app's package name.
                        String text = "\u0938\u0930\u094d\u0935 \u092a\u094d\u0930\u0915\u093e\u0930\u091a\u093e \u0906\u092e\u0902\u0924\u094d\u0930\u0923 \u092a\u0924\u094d\u0930\u093f\u0915\u093e \u092c\u0928\u0935\u0923\u094d\u092f\u093e\u0938\u093e\u0920\u0940 \u0916\u093e\u0932\u0940\u0932 \u0905\u0901\u092a \u0906\u091c\u091a \u0921\u093e\u0909\u0928\u0932\u094b\u0921 \u0915\u0930\u093e https://play.google.com/store/apps/details?id="+getPackageName();
                        waIntent.putExtra(Intent.EXTRA_TEXT, text);
                        startActivity(Intent.createChooser(waIntent, "Share Card Image using"));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Euclidean distance between pointers 0 and 1, so the event must hold at least two pointers.
     * The result is cut to a whole number, e.g. dx 3 and dy 5 give the square root of 34, about
     * 5.83, returned as 5.
     */
    public final float pointerDistance(MotionEvent motionEvent) {
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (int) Math.sqrt((x * x) + (y * y));
    }

    // One finger drags the view, two fingers pinch to scale it.
    public static void handleTouch(FullScreenActivity fullScreenActivity, View view, MotionEvent motionEvent) {
        // Masking drops the pointer-index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;

        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (!fullScreenActivity.touchEnded) {
                        // In drag mode the view is placed at the raw finger position plus the
                        // offset saved on DOWN, with zero duration so it follows at once. E.g. a
                        // view at x 100 touched at raw 150 gives offset -50; moving the finger to
                        // raw 250 puts the view at 200.
                        if (fullScreenActivity.touchMode == 1) {
                            float rawX = motionEvent.getRawX();
                            float rawY = motionEvent.getRawY();
                            view.animate().x(rawX + fullScreenActivity.offsetX).y(rawY + fullScreenActivity.offsetY).setDuration(0).start();
                        }

                        // In pinch mode the scale is multiplied by the ratio of new to previous
                        // spacing, and spacings of 10 px or less are ignored. E.g. spacing 200
                        // then 220 multiplies the scale by 1.1 and stores 220 as the new base.
                        if (fullScreenActivity.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                            float pointerDistance = fullScreenActivity.pointerDistance(motionEvent);
                            if (pointerDistance > 10.0f) {
                                float ratio = pointerDistance / fullScreenActivity.initialSpacing;
                                float scale = view.getScaleX() * ratio;
                                view.setScaleX(scale);
                                view.setScaleY(scale);
                                fullScreenActivity.initialSpacing = pointerDistance;
                            }
                        }
                    }
                    return;
                } else if (action != MotionEvent.ACTION_OUTSIDE) {
                    if (action != MotionEvent.ACTION_POINTER_DOWN) {
                        // Any other action, such as CANCEL, returns here with the state unchanged.
                        // POINTER_UP falls through to the reset of touchMode to 0, so the finger
                        // still down neither drags nor scales until the next DOWN.
                        if (action != MotionEvent.ACTION_POINTER_UP) return;
                    } else {
                        // On a second finger down the starting spacing is recorded. Pinch mode
                        // begins only if the fingers are more than 10 px apart; otherwise the
                        // earlier mode stays.
                        fullScreenActivity.initialSpacing = fullScreenActivity.pointerDistance(motionEvent);
                        if (fullScreenActivity.initialSpacing > 10.0f) {
                            fullScreenActivity.midPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                            fullScreenActivity.touchMode = 2;
                        }
                        // Snapshot of both pointers in the order x0, x1, y0, y1.
                        fullScreenActivity.pointerCoords = new float[4];
                        fullScreenActivity.pointerCoords[0] = motionEvent.getX(0);
                        fullScreenActivity.pointerCoords[1] = motionEvent.getX(1);
                        fullScreenActivity.pointerCoords[2] = motionEvent.getY(0);
                        fullScreenActivity.pointerCoords[3] = motionEvent.getY(1);
                        return;
                    }
                } else {
                    // ACTION_OUTSIDE ends the gesture the same way a lift does.
                    fullScreenActivity.touchEnded = true;
                    fullScreenActivity.touchMode = 0;
                    fullScreenActivity.pointerCoords = null;
                }
            } else {
                if (fullScreenActivity.touchMode == 1) {
                    motionEvent.getX();
                    motionEvent.getY();
                }
                // When the finger lifts the gesture ends, and later MOVE events are ignored until
                // the next DOWN.
                fullScreenActivity.touchEnded = true;
                fullScreenActivity.touchMode = 0;
                fullScreenActivity.pointerCoords = null;
            }

            fullScreenActivity.touchMode = 0;
        } else {
            // On the first finger down the view-to-screen offset is captured, the gesture is
            // marked active and drag mode starts.
            fullScreenActivity.offsetX = view.getX() - motionEvent.getRawX();
            fullScreenActivity.offsetY = view.getY() - motionEvent.getRawY();
            fullScreenActivity.downPoint.set(motionEvent.getX(), motionEvent.getY());
            fullScreenActivity.touchEnded = false;
            fullScreenActivity.touchMode = 1;
        }

        fullScreenActivity.pointerCoords = null;
    }
    }
