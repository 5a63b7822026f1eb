/*
 * Runs the invitation-card editor screen: a background picture chosen by the caller sits under
 * twenty text slots, six sticker slots and two photo slots, which the user fills, moves, scales,
 * recolors and finally saves as one PNG image. Toolbar buttons, color swatches, popup options and
 * the font keys inside the text dialog all report to the single onClick, while the static
 * onEditorTouch carries out drag and pinch gestures on a given view and keeps its gesture state in
 * this activity's public fields. Camera and gallery images pass through the crop screen before
 * onActivityResult places them, and stickers come back from StickersActivity the same way.
 * Counters such as textCount, photoCount and the sticker flags decide which slot the next item
 * goes into. Saving asks for confirmation and then SaveImageTask writes the file off the UI thread
 * and passes its path to SuccessActivity.
 */
package com.pelratec.marathiinvitationcard.Activity;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.editor.listeners.ClearTextClickListener;
import app.editor.listeners.EdgeLengthSeekListener;
import app.editor.listeners.EighteenthTextTouchListener;
import app.editor.listeners.EighthTextTouchListener;
import app.editor.listeners.EleventhTextTouchListener;
import app.editor.listeners.FifteenthTextTouchListener;
import app.editor.listeners.FifthTextTouchListener;
import app.editor.listeners.FirstTextTouchListener;
import app.editor.listeners.FourteenthTextTouchListener;
import app.editor.listeners.FourthTextTouchListener;
import app.editor.listeners.NineteenthTextTouchListener;
import app.editor.listeners.NinthTextTouchListener;
import app.editor.listeners.PhotoOneTouchListener;
import app.editor.listeners.PhotoTwoTouchListener;
import app.editor.listeners.SecondTextTouchListener;
import app.editor.listeners.SeventeenthTextTouchListener;
import app.editor.listeners.SeventhTextTouchListener;
import app.editor.listeners.SixteenthTextTouchListener;
import app.editor.listeners.SixthTextTouchListener;
import app.editor.listeners.StickerFiveTouchListener;
import app.editor.listeners.StickerFourTouchListener;
import app.editor.listeners.StickerOneTouchListener;
import app.editor.listeners.StickerSixTouchListener;
import app.editor.listeners.StickerThreeTouchListener;
import app.editor.listeners.StickerTwoTouchListener;
import app.editor.listeners.TenthTextTouchListener;
import app.editor.listeners.TextSizeSeekBarListener;
import app.editor.listeners.ThirdTextTouchListener;
import app.editor.listeners.ThirteenthTextTouchListener;
import app.editor.listeners.TwelfthTextTouchListener;
import app.editor.listeners.TwentiethTextTouchListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.squareup.picasso.Picasso;

import com.pelratec.marathiinvitationcard.FadingImageView;
import com.pelratec.marathiinvitationcard.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

/**
 * Implements View.OnClickListener so one onClick method serves every clickable control, including
 * the font keys of each text dialog, which are rebound to this activity whenever
 * showTextEditDialog builds a new dialog.
 */
public class EditorActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Cropped-image URIs of the two photo slots, kept so the circular-crop toggle can reload the
     * same image with or without the round transformation.
     */
    public Uri photoOneUri, photoTwoUri;
    /**
     * Which photo slot the next cropped image fills: 1 means photo one, 2 means photo two, and 3
     * means both are taken so further images are refused with a toast. onActivityResult advances
     * it and the two photo delete buttons move it back down.
     */
    public int photoCount = 1;

    public FrameLayout adViewContainer;
    public AdView adView;
    public RelativeLayout containerLayout;

    public ImageView closeImage, editImage, clearFocusImage, stickerImageOne, stickerImageTwo, stickerImageThree,
            stickerImageFour, stickerImageFive, stickerImageSix, stickerOneDeleteButton,
            stickerTwoDeleteButton, stickerThreeDeleteButton, stickerFourDeleteButton, stickerFiveDeleteButton, stickerSixDeleteButton,
            photoOneDeleteButton, photoTwoDeleteButton, singleColorImage, circularCropImage,
            backgroundImage;

    /**
     * previewText, helpText and the nine key fields point into the most recent text dialog; they
     * stay null until showTextEditDialog first runs and afterwards keep referring to the last
     * dialog's views.
     */
    public TextView previewText , helpText,
            keyOneButton, keyTwoButton, keyThreeButton,
            keyFourButton, keyFiveButton, keySixButton, keySevenButton,
            keyEightButton, keyNineButton;

    public ImageView colorButtonOne, colorButtonTwo, colorButtonThree, colorButtonFour, colorButtonFive;
    public TextView cancelOption, cameraOption, galleryOption, moreColorsButton, selectedTextView;

    public LinearLayout stickerOneLayout, stickerTwoLayout, stickerThreeLayout, stickerFourLayout, stickerFiveLayout,
            stickerSixLayout, photoOneLayout, photoTwoLayout, popupLayout, colorPanel, colorButton, fontSizePanel, opacityPanel,
            backButton, saveButton, stickersButton, addImageButton, addTextButton;

    public RelativeLayout editorLayout;
    public SeekBar fontSizeBar, opacityBar;

    /**
     * Twenty fixed text slots filled strictly in order by the add-text flow; a slot is made
     * visible only when its first non-empty text is confirmed.
     */
    public TextView oneText, twoText, threeText, fourText, fiveText, sixText, sevenText, eightText, nineText, tenText,
            elevenText, twelveText, thirteenText, fourteenText, fifteenText, sixteenText, seventeenText,
            eighteenText, nineteenText, twentyText;

    /**
     * textIndex is the slot number of the text whose size and color are being edited, with 0
     * meaning none; textCount is the next unused text slot, running from 1 to 20 and reaching 21
     * once all twenty are in use.
     */
    public int textIndex = 0, textCount = 1;

    /**
     * Sizes keyed by slot number: fontSizeMap uses keys 1 to 20 and photoEdgeLengthMap keys 1 and
     * 2, all starting at 15 in onCreate. Only fontSizeMap is created here; photoEdgeLengthMap
     * stays null until onCreate assigns it.
     */
    public HashMap<Integer, Integer> photoEdgeLengthMap, fontSizeMap = new HashMap<>();
    /**
     * Gesture mode used by onEditorTouch: 0 idle, 1 one-finger drag, 2 two-finger pinch.
     */
    public int touchMode = 0;
    /**
     * Difference between the view's position and the finger's raw screen position at touch-down,
     * added back on every move so the grabbed point stays under the finger.
     */
    public float dragOffsetX, dragOffsetY;

    /**
     * The pending two-second timer that hides the selected item's delete button; a new touch
     * cancels it before starting a fresh one.
     */
    public CountDownTimer hideTimer;

    /**
     * Loaded from assets in onCreate and held statically, so all instances share them and every
     * onCreate reloads them. The English set serves language 3 and the Devanagari set every other
     * language; the i-th font of each set backs font key i in the text dialog.
     */
    public static Typeface englishNovahFont, englishBlendaFont, englishEurocapsFont, englishKenzoFont, englishNextFont, englishBebasFont,
            englishSantanaFont, englishPostamtFont, englishShadeserFont, marathiKhandFont,
            marathiLailaFont, marathiMuktaFont, marathiPoppinsFont, marathiRhodiumFont, marathiRhozaFont, marathiYantraFont,
            marathiAmritaFont, marathiGlegooFont;
    /**
     * Font chosen by the latest font-key click; the text dialog's OK button applies it to the
     * edited text view.
     */
    public Typeface selectedFont;

    /**
     * Finger position in the view's own coordinates at touch-down, compared with the position at
     * touch-up.
     */
    public PointF touchStartPoint = new PointF();
    public PointF pinchMidPoint = new PointF();

    /**
     * Finger spacing in pixels at the last pinch step; each pinch move divides the new spacing by
     * it and then stores the new spacing here, so scaling is applied step by step.
     */
    public float pinchStartDistance = 1f;
    /**
     * Positions of the first two pointers when the second finger lands, X values at indexes 0 and
     * 1 and Y values at 2 and 3; cleared on every down, up and pointer-up.
     */
    public float[] pinchCoords = null;
    /**
     * Set once the last finger lifts; onEditorTouch ignores moves until the next touch-down clears
     * it.
     */
    public boolean touchReleased;
    /**
     * Absolute path the camera was told to write to, kept because the capture result is read back
     * from this path rather than from the returned intent.
     */
    public String capturedPhotoPath = "";

    public Boolean hideTimerRunning = false;
    /**
     * deleteButtonsEnabled false lets the hide timer hide the selected item's delete button; save
     * and clear-focus set it to false.
     */
    public Boolean photoSelected = false, deleteButtonsEnabled = true;
    public ImageView selectedPhotoView;

    public Uri croppedUri;
    /**
     * Photo slot (1 or 2) that the circular-crop toggle and the hide timer act on; set to the slot
     * that last received a cropped image.
     */
    public int selectedPhotoIndex = 1;
    public FadingImageView photoOneView, photoTwoView;

    /**
     * Index 1 to 9 of the highlighted font key in the text dialog, 0 before any key is chosen;
     * onClick repaints that key blue before handling any click.
     */
    public int selectedKeyIndex = 0;
    public Boolean colorPanelVisible = false;
    /**
     * Read from the caller's "selectedLanguage" extra with default 1. Value 3 selects the English
     * fonts and labels, 1 shows the Marathi keyboard hint, and any other value shows the Hindi
     * hint, both with the Devanagari fonts.
     */
    public int selectedLanguage = 1;
    /**
     * Latest text dialog, stored after it is shown so its OK button and back-key handler can
     * dismiss it.
     */
    public AlertDialog alertDialog;

    /**
     * Sticker slot flags, 0 free and 1 filled; a returned sticker takes the lowest free slot.
     * selectedStickerIndex tells the hide timer which sticker's delete button to hide.
     */
    public int stickerOneAdded = 0, stickerTwoAdded = 0, stickerThreeAdded = 0, stickerFourAdded = 0, stickerFiveAdded = 0,
            stickerSixAdded = 0, selectedStickerIndex = 1;

    public Bitmap selectedBitmap;
    /**
     * singleColorMode decides whether a color picked in the picker goes to the selected text only
     * (true) or to all twenty texts (false); the circular flags record whether each photo is
     * currently shown round.
     */
    public Boolean stickerSelected = false, singleColorMode = false, photoOneCircular = false, photoTwoCircular = false;

    /**
     * Binds all views, chooses the background from the intent extras, seeds the per-slot size
     * maps, loads the fonts, applies the language's default font to every text slot, attaches
     * click, seek-bar and touch listeners, and finally paints every text white.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);

        // The banner is set up inside its own try block so any ad failure is only printed and the
        // rest of the editor still starts.
        try {
            // Banner Ads
            containerLayout = findViewById(R.id.containerLayout);
            adViewContainer = findViewById(R.id.ad_view_container);
            adView = new AdView(this);
            adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            adViewContainer.addView(adView);
            // setupAdBanner relies on adView and adViewContainer being assigned just above,
            // because it sizes the container and loads the ad into that view.
            setupAdBanner();
        } catch (Exception e) {
            e.printStackTrace();
        }

        backgroundImage = findViewById(R.id.bgimage);

        // A non-null "bgpath" string is parsed as a URI and wins; otherwise a non-zero
        // "serverPath" int is handed to Picasso as a drawable resource id. With neither extra, the
        // background keeps whatever the layout gives it.
        if (getIntent().hasExtra("bgpath") && getIntent().getStringExtra("bgpath") != null) {
            try {
                Uri selectedUri = Uri.parse(getIntent().getStringExtra("bgpath"));
                Picasso.get().load(selectedUri).into(backgroundImage, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (getIntent().hasExtra("serverPath") && getIntent().getIntExtra("serverPath", 0) != 0) {
            Picasso.get().load(getIntent().getIntExtra("serverPath", 0)).into(backgroundImage, null);
        }

        // Keys 1 to 20 match the text slot numbers; showSelectedTextControls reads these entries,
        // so every slot must have one before a text is selected.
        for (int i = 1; i < 21; i++) {
            fontSizeMap.put(i, 15);
        }
        photoEdgeLengthMap = new HashMap<>();
        // Keys 1 and 2 match the two photo slots, each starting at 15.
        for (int i = 1; i < 3; i++) {
            photoEdgeLengthMap.put(i, 15);
        }
        selectedLanguage = getIntent().getIntExtra("selectedLanguage", 1);

        stickerOneLayout = findViewById(R.id.imageOneLayout);
        stickerTwoLayout = findViewById(R.id.imageTwoLayout);
        stickerThreeLayout = findViewById(R.id.imageThreeLayout);
        stickerFourLayout = findViewById(R.id.imageFourLayout);
        stickerFiveLayout = findViewById(R.id.imageFiveLayout);
        stickerSixLayout = findViewById(R.id.imageSixLayout);
        photoOneLayout = findViewById(R.id.actualimageOneLayout);
        photoTwoLayout = findViewById(R.id.actualimageTwoLayout);

        fontSizeBar = findViewById(R.id.fontsizebar);
        opacityBar = findViewById(R.id.opacitybar);
        fontSizePanel = findViewById(R.id.fontsizelayout);
        opacityPanel = findViewById(R.id.imageopacitylayout);
        closeImage = findViewById(R.id.universalclose);
        editImage = findViewById(R.id.universaledit);
        clearFocusImage = findViewById(R.id.universalclearfocus);
        singleColorImage = findViewById(R.id.singlecolor);
        circularCropImage = findViewById(R.id.circularcrop);

        closeImage.setOnClickListener(this);
        editImage.setOnClickListener(this);
        clearFocusImage.setOnClickListener(this);
        singleColorImage.setOnClickListener(this);
        circularCropImage.setOnClickListener(this);

        oneText = findViewById(R.id.one_text);
        twoText = findViewById(R.id.two_text);
        threeText = findViewById(R.id.three_text);
        fourText = findViewById(R.id.four_text);
        fiveText = findViewById(R.id.five_text);
        sixText = findViewById(R.id.six_text);
        sevenText = findViewById(R.id.seven_text);
        eightText = findViewById(R.id.eight_text);
        nineText = findViewById(R.id.nine_text);
        tenText = findViewById(R.id.ten_text);
        elevenText = findViewById(R.id.eleven_text);
        twelveText = findViewById(R.id.twelve_text);
        thirteenText = findViewById(R.id.thirteen_text);
        fourteenText = findViewById(R.id.fourteen_text);
        fifteenText = findViewById(R.id.fifteen_text);
        sixteenText = findViewById(R.id.sixteen_text);
        seventeenText = findViewById(R.id.seventeen_text);
        eighteenText = findViewById(R.id.eighteen_text);
        nineteenText = findViewById(R.id.nineteen_text);
        twentyText = findViewById(R.id.twenty_text);
        stickerImageOne = findViewById(R.id.imageOne);
        stickerImageTwo = findViewById(R.id.imageTwo);
        stickerImageThree = findViewById(R.id.imageThree);
        stickerImageFour = findViewById(R.id.imageFour);
        stickerImageFive = findViewById(R.id.imageFive);
        stickerImageSix = findViewById(R.id.imageSix);

        photoOneView = findViewById(R.id.actualimageOne);
        photoTwoView = findViewById(R.id.actualimageTwo);

        stickerOneDeleteButton = findViewById(R.id.imageOneDelete);
        stickerTwoDeleteButton = findViewById(R.id.imageTwodelete);
        stickerThreeDeleteButton = findViewById(R.id.imageThreedelete);
        stickerFourDeleteButton = findViewById(R.id.imageFourdelete);
        stickerFiveDeleteButton = findViewById(R.id.imageFivedelete);
        stickerSixDeleteButton = findViewById(R.id.imageSixdelete);
        photoOneDeleteButton = findViewById(R.id.actualimageOneDelete);
        photoTwoDeleteButton = findViewById(R.id.actualimageTwodelete);

        stickerOneDeleteButton.setOnClickListener(this);
        stickerTwoDeleteButton.setOnClickListener(this);
        stickerThreeDeleteButton.setOnClickListener(this);
        stickerFourDeleteButton.setOnClickListener(this);
        stickerFiveDeleteButton.setOnClickListener(this);
        stickerSixDeleteButton.setOnClickListener(this);
        photoOneDeleteButton.setOnClickListener(this);
        photoTwoDeleteButton.setOnClickListener(this);

        editorLayout = findViewById(R.id.editor_layout);
        addTextButton = findViewById(R.id.addtext);
        saveButton = findViewById(R.id.save);
        backButton = findViewById(R.id.backbtn);
        addImageButton = findViewById(R.id.addimage);
        popupLayout = findViewById(R.id.popuplayout);
        cameraOption = findViewById(R.id.camera);
        galleryOption = findViewById(R.id.gallery);
        cancelOption = findViewById(R.id.cancel);
        stickersButton = findViewById(R.id.stickers);

        cameraOption.setOnClickListener(this);
        galleryOption.setOnClickListener(this);
        cancelOption.setOnClickListener(this);

        // On Android 10 (API 29) and later the camera option is hidden, leaving only the gallery
        // route into the crop flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraOption.setVisibility(View.GONE);
        }

        addTextButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        addImageButton.setOnClickListener(this);
        stickersButton.setOnClickListener(this);

        colorPanel = findViewById(R.id.color_layout);
        colorButtonOne = findViewById(R.id.imageButton1);
        colorButtonTwo = findViewById(R.id.imageButton2);
        colorButtonThree = findViewById(R.id.imageButton3);
        colorButtonFour = findViewById(R.id.imageButton4);
        colorButtonFive = findViewById(R.id.imageButton5);
        moreColorsButton = findViewById(R.id.more_colors);
        colorButton = findViewById(R.id.colorbtn);
        colorButton.setOnClickListener(this);

        colorButtonOne.setOnClickListener(this);
        colorButtonTwo.setOnClickListener(this);
        colorButtonThree.setOnClickListener(this);
        colorButtonFour.setOnClickListener(this);
        colorButtonFive.setOnClickListener(this);
        moreColorsButton.setOnClickListener(this);

        // English Fonts
        englishNovahFont = Typeface.createFromAsset(getAssets(), "fonts/english_novah.ttf");
        englishBlendaFont = Typeface.createFromAsset(getAssets(), "fonts/english_blenda.otf");
        englishEurocapsFont = Typeface.createFromAsset(getAssets(), "fonts/english_eurocaps.TTF");
        englishKenzoFont = Typeface.createFromAsset(getAssets(), "fonts/english_kenzo.otf");
        englishNextFont = Typeface.createFromAsset(getAssets(), "fonts/english_next.ttf");
        englishBebasFont = Typeface.createFromAsset(getAssets(), "fonts/english_bebas.ttf");
        englishSantanaFont = Typeface.createFromAsset(getAssets(), "fonts/english_santana.ttf");
        englishPostamtFont = Typeface.createFromAsset(getAssets(), "fonts/english_postamt.ttf");
        englishShadeserFont = Typeface.createFromAsset(getAssets(), "fonts/english_shadeser.TTF");

        // Marathi Fonts
        marathiKhandFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_khand.ttf");
        marathiLailaFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_laila.ttf");
        marathiMuktaFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_mukta.ttf");
        marathiPoppinsFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_poppins.ttf");
        marathiRhodiumFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_rhodium.ttf");
        marathiRhozaFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_rhoza.ttf");
        marathiYantraFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_yantra.ttf");
        marathiAmritaFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_amrita.ttf");
        marathiGlegooFont = Typeface.createFromAsset(getAssets(), "fonts/keypadmarathi_glegoo.ttf");

        // Language 3 starts every text slot in the first English font; any other language starts
        // them in the first Devanagari font, matching what font key 1 selects.
        if (selectedLanguage == 3) { // Eng
            oneText.setTypeface(englishNovahFont);
            twoText.setTypeface(englishNovahFont);
            threeText.setTypeface(englishNovahFont);
            fourText.setTypeface(englishNovahFont);
            fiveText.setTypeface(englishNovahFont);
            sixText.setTypeface(englishNovahFont);
            sevenText.setTypeface(englishNovahFont);
            eightText.setTypeface(englishNovahFont);
            nineText.setTypeface(englishNovahFont);
            tenText.setTypeface(englishNovahFont);
            elevenText.setTypeface(englishNovahFont);
            twelveText.setTypeface(englishNovahFont);
            thirteenText.setTypeface(englishNovahFont);
            fourteenText.setTypeface(englishNovahFont);
            fifteenText.setTypeface(englishNovahFont);
            sixteenText.setTypeface(englishNovahFont);
            seventeenText.setTypeface(englishNovahFont);
            eighteenText.setTypeface(englishNovahFont);
            nineteenText.setTypeface(englishNovahFont);
            twentyText.setTypeface(englishNovahFont);

        } else { // Mar or Hin
            oneText.setTypeface(marathiKhandFont);
            twoText.setTypeface(marathiKhandFont);
            threeText.setTypeface(marathiKhandFont);
            fourText.setTypeface(marathiKhandFont);
            fiveText.setTypeface(marathiKhandFont);
            sixText.setTypeface(marathiKhandFont);
            sevenText.setTypeface(marathiKhandFont);
            eightText.setTypeface(marathiKhandFont);
            nineText.setTypeface(marathiKhandFont);
            tenText.setTypeface(marathiKhandFont);
            elevenText.setTypeface(marathiKhandFont);
            twelveText.setTypeface(marathiKhandFont);
            thirteenText.setTypeface(marathiKhandFont);
            fourteenText.setTypeface(marathiKhandFont);
            fifteenText.setTypeface(marathiKhandFont);
            sixteenText.setTypeface(marathiKhandFont);
            seventeenText.setTypeface(marathiKhandFont);
            eighteenText.setTypeface(marathiKhandFont);
            nineteenText.setTypeface(marathiKhandFont);
            twentyText.setTypeface(marathiKhandFont);
        }

        // Each seek-bar listener receives this activity so it can reach the shared editor state.
        fontSizeBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(EditorActivity.this));
        opacityBar.setOnSeekBarChangeListener(new EdgeLengthSeekListener(EditorActivity.this));

        // Every text view, sticker layout and photo layout gets its own listener instance built
        // with this activity, so they all work on the same public fields such as selectedTextView,
        // textIndex and the gesture state.
        oneText.setOnTouchListener(new FirstTextTouchListener(EditorActivity.this));
        twoText.setOnTouchListener(new SecondTextTouchListener(this));
        threeText.setOnTouchListener(new ThirdTextTouchListener(this));
        fourText.setOnTouchListener(new FourthTextTouchListener(this));
        fiveText.setOnTouchListener(new FifthTextTouchListener(this));
        sixText.setOnTouchListener(new SixthTextTouchListener(this));
        sevenText.setOnTouchListener(new SeventhTextTouchListener(this));
        eightText.setOnTouchListener(new EighthTextTouchListener(this));
        nineText.setOnTouchListener(new NinthTextTouchListener(this));
        tenText.setOnTouchListener(new TenthTextTouchListener(this));
        elevenText.setOnTouchListener(new EleventhTextTouchListener(this));
        twelveText.setOnTouchListener(new TwelfthTextTouchListener(this));
        thirteenText.setOnTouchListener(new ThirteenthTextTouchListener(this));
        fourteenText.setOnTouchListener(new FourteenthTextTouchListener(this));
        fifteenText.setOnTouchListener(new FifteenthTextTouchListener(this));
        sixteenText.setOnTouchListener(new SixteenthTextTouchListener(this));
        seventeenText.setOnTouchListener(new SeventeenthTextTouchListener(this));
        eighteenText.setOnTouchListener(new EighteenthTextTouchListener(this));
        nineteenText.setOnTouchListener(new NineteenthTextTouchListener(this));
        twentyText.setOnTouchListener(new TwentiethTextTouchListener(this));

        stickerOneLayout.setOnTouchListener(new StickerOneTouchListener(this));
        photoOneLayout.setOnTouchListener(new PhotoOneTouchListener(this));

        stickerTwoLayout.setOnTouchListener(new StickerTwoTouchListener(this));
        photoTwoLayout.setOnTouchListener(new PhotoTwoTouchListener(this));

        stickerThreeLayout.setOnTouchListener(new StickerThreeTouchListener(this));

        stickerFourLayout.setOnTouchListener(new StickerFourTouchListener(this));

        stickerFiveLayout.setOnTouchListener(new StickerFiveTouchListener(this));

        stickerSixLayout.setOnTouchListener(new StickerSixTouchListener(this));

        // Passing 0 as the color makes applyTextColor parse the string, so all texts start as
        // opaque white.
        applyTextColor("#ffffff",0);
    }

    /**
     * Handles every click: first restores the previously highlighted font key, then dispatches on
     * the view id. Font-key cases break out of the switch to update the dialog preview; all other
     * cases return early.
     */
    @Override
    public void onClick(View v) {
        // Repaints the last chosen font key blue so that, when a new key is clicked below, only
        // the new key ends up orange. With selectedKeyIndex 0 nothing is repainted.
        if (selectedKeyIndex == 1) {
            keyOneButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        } else if (selectedKeyIndex == 2) {
            keyTwoButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        } else if (selectedKeyIndex == 3) {
            keyThreeButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        } else if (selectedKeyIndex == 4) {
            keyFourButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        } else if (selectedKeyIndex == 5) {
            keyFiveButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        } else if (selectedKeyIndex == 6) {
            keySixButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        } else if (selectedKeyIndex == 7) {
            keySevenButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        } else if (selectedKeyIndex == 8) {
            keyEightButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        } else if (selectedKeyIndex == 9) {
            keyNineButton.setBackground(getResources().getDrawable(R.drawable.button_blue_gradient));
        }

        switch (v.getId()) {
            // Clears singleColorMode before opening the picker, so the picked color goes to all
            // twenty texts.
            case R.id.more_colors:
                singleColorMode = false;
                showColorPickerDialog();
                return;

            case R.id.backbtn:
                onBackPressed();
                return;

            // Clears the selection border, the selected slot index and the size panel before
            // asking whether to save; deleteButtonsEnabled false lets the hide timer hide delete
            // buttons.
            case R.id.save:
                if (selectedTextView != null) {
                    selectedTextView.setBackground(null);
                    deleteButtonsEnabled = false;
                    textIndex = 0;
                    fontSizePanel.setVisibility(View.GONE);
                }
                showConfirmDialog("save");
                return;

            // Cancel, camera, gallery and add-image all toggle the same popup: add-image opens it
            // and choosing any option closes it again.
            case R.id.cancel:
                slideUpDown(v);
                return;

            // Builds a timestamp-named JPEG path in the public Pictures folder, records it in
            // capturedPhotoPath, and asks the camera app to write there; the result arrives in
            // onActivityResult under request code 1.
            case R.id.camera:
                try {
                    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    String imageFileName = timeStamp + ".jpg";
                    String fulImageName = Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + imageFileName;
                    capturedPhotoPath = fulImageName;

                    File imageFile = new File(fulImageName);
                    // getUriForFile needs a FileProvider registered under the package name plus
                    // ".fileprovider"; if it throws, the catch prints the error and neither the
                    // camera nor the popup toggle runs.
                    Uri uri = FileProvider.getUriForFile(EditorActivity.this,
                            getPackageName() + ".fileprovider", imageFile);

                    Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(captureIntent, 1);

                    slideUpDown(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Opens the system image picker; the chosen image comes back in onActivityResult under
            // request code 2 and then goes to the crop screen.
            case R.id.gallery:
                try {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, 2);
                    slideUpDown(v);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            case R.id.addimage:
                slideUpDown(v);
                return;

            // Each swatch passes a hex string with color 0, so applyTextColor parses it into an
            // opaque color, for example "#faee03" becomes 0xFFFAEE03, and applies it to all twenty
            // texts.
            case R.id.imageButton1:
                applyTextColor("#faee03",0);
                return;

            case R.id.imageButton2:
                applyTextColor("#a70008",0);
                return;

            case R.id.imageButton3:
                applyTextColor("#01ac04", 0);
                return;

            case R.id.imageButton4:
                applyTextColor("#03a1c4",0);
                return;

            case R.id.imageButton5:
                applyTextColor("#e46205", 0);
                return;

            // Toggles the color panel; opening it also hides the size and opacity panels so only
            // one panel shows at a time.
            case R.id.colorbtn:
                if (colorPanelVisible) {
                    colorPanel.setVisibility(View.GONE);
                    colorPanelVisible = false;
                } else {
                    fontSizePanel.setVisibility(View.GONE);
                    opacityPanel.setVisibility(View.GONE);
                    colorPanel.setVisibility(View.VISIBLE);
                    colorPanelVisible = true;
                }
                return;

            // Opens the add dialog on the next unused slot chosen by textCount; for example with
            // textCount 3 the dialog edits threeText. The slot is only taken when the dialog's OK
            // button confirms non-empty text.
            case R.id.addtext:
                opacityPanel.setVisibility(View.GONE);
                photoSelected = false;
                if (textCount == 1) {
                    showTextEditDialog(oneText, "add");
                } else if (textCount == 2) {
                    showTextEditDialog(twoText, "add");
                } else if (textCount == 3) {
                    showTextEditDialog(threeText, "add");
                } else if (textCount == 4) {
                    showTextEditDialog(fourText, "add");
                } else if (textCount == 5) {
                    showTextEditDialog(fiveText, "add");
                } else if (textCount == 6) {
                    showTextEditDialog(sixText, "add");
                } else if (textCount == 7) {
                    showTextEditDialog(sevenText, "add");
                } else if (textCount == 8) {
                    showTextEditDialog(eightText, "add");
                } else if (textCount == 9) {
                    showTextEditDialog(nineText, "add");
                } else if (textCount == 10) {
                    showTextEditDialog(tenText, "add");
                } else if (textCount == 11) {
                    showTextEditDialog(elevenText, "add");
                } else if (textCount == 12) {
                    showTextEditDialog(twelveText, "add");
                } else if (textCount == 13) {
                    showTextEditDialog(thirteenText, "add");
                } else if (textCount == 14) {
                    showTextEditDialog(fourteenText, "add");
                } else if (textCount == 15) {
                    showTextEditDialog(fifteenText, "add");
                } else if (textCount == 16) {
                    showTextEditDialog(sixteenText, "add");
                } else if (textCount == 17) {
                    showTextEditDialog(seventeenText, "add");
                } else if (textCount == 18) {
                    showTextEditDialog(eighteenText, "add");
                } else if (textCount == 19) {
                    showTextEditDialog(nineteenText, "add");
                } else if (textCount == 20) {
                    showTextEditDialog(twentyText, "add");
                } else if (textCount == 21) {
                    Toast.makeText(this, "Maximum Text Limit Reached!", Toast.LENGTH_SHORT).show();
                }
                return;

            // Stickers come back in onActivityResult under request code 4.
            case R.id.stickers:
                startActivityForResult(new Intent(EditorActivity.this, StickersActivity.class), 4);
                return;

            // Hides the selected text and empties it; textCount is not lowered, so the add button
            // keeps moving on to later slots.
            case R.id.universalclose:
                if (selectedTextView != null) {
                    selectedTextView.setVisibility(View.GONE);
                    selectedTextView.setText("");
                    fontSizePanel.setVisibility(View.GONE);
                }
                return;

            // Reopens the dialog on the selected text in edit mode, where OK only replaces the
            // text and font without touching slot counters.
            case R.id.universaledit:
                showTextEditDialog(selectedTextView, "edit");
                return;

            // Drops the selection: removes the border, sets textIndex to 0 so no slot is being
            // edited, and hides the size panel.
            case R.id.universalclearfocus:
                if (selectedTextView != null) {
                    selectedTextView.setBackground(null);
                    deleteButtonsEnabled = false;
                    textIndex = 0;
                    fontSizePanel.setVisibility(View.GONE);
                }
                return;

            // Sets singleColorMode before opening the picker, so the picked color goes only to the
            // selected text.
            case R.id.singlecolor:
                singleColorMode = true;
                showColorPickerDialog();
                return;

            // Each sticker delete hides its layout and frees its flag, so the next returned
            // sticker can refill that slot if it is the lowest free one.
            case R.id.imageOneDelete:
                stickerOneLayout.setVisibility(View.GONE);
                stickerOneAdded = 0;
                return;

            case R.id.imageTwodelete:
                stickerTwoLayout.setVisibility(View.GONE);
                stickerTwoAdded = 0;
                return;

            case R.id.imageThreedelete:
                stickerThreeLayout.setVisibility(View.GONE);
                stickerThreeAdded = 0;
                return;

            case R.id.imageFourdelete:
                stickerFourLayout.setVisibility(View.GONE);
                stickerFourAdded = 0;
                return;

            case R.id.imageFivedelete:
                stickerFiveLayout.setVisibility(View.GONE);
                stickerFiveAdded = 0;
                return;

            case R.id.imageSixdelete:
                stickerSixLayout.setVisibility(View.GONE);
                stickerSixAdded = 0;
                return;

            // Resets photoCount to 1 so the next cropped image goes back into photo one, whatever
            // the state of photo two.
            case R.id.actualimageOneDelete:
                photoOneLayout.setVisibility(View.GONE);
                photoCount = 1;
                return;

            // Only the full state is moved back: with photoCount 3 the next image now fills photo
            // two, while with 1 or 2 the next target stays unchanged.
            case R.id.actualimageTwodelete:
                photoTwoLayout.setVisibility(View.GONE);
                if (photoCount == 3) photoCount = 2;
                return;

            // Toggles the round crop for the selected photo by reloading its stored URI through
            // Picasso, with CropCircleTransformation when turning it on and without when turning
            // it off; the matching circular flag records the current state.
            case R.id.circularcrop:
                try {
                    if (selectedPhotoIndex == 1) {
                        if (photoOneCircular) {
                            photoOneCircular = false;
                            Picasso.get().load(photoOneUri).into(photoOneView, null);
                        } else {
                            photoOneCircular = true;
                            // reload with the round crop transformation
                            Picasso.get().load(photoOneUri).transform(new CropCircleTransformation())
                                    .into(photoOneView, null);
                        }
                    } else if (selectedPhotoIndex == 2) {
                        if (photoTwoCircular) {
                            photoTwoCircular = false;
                            Picasso.get().load(photoTwoUri).into(photoTwoView, null);
                        } else {
                            photoTwoCircular = true;
                            Picasso.get().load(photoTwoUri).transform(new CropCircleTransformation())
                                    .into(photoTwoView, null);
                        }
                    } else {
                        Toast.makeText(EditorActivity.this, "Please add image First!",
                                Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            // Font keys from the text dialog: each records its index, paints itself orange and
            // picks the font at that index from the current language's set, then breaks out of the
            // switch so the preview below shows it.
            case R.id.texteight:
                selectedKeyIndex = 8;
                keyEightButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishPostamtFont;
                } else {
                    selectedFont = marathiAmritaFont;
                }
                break;

            case R.id.textnine:
                selectedKeyIndex = 9;
                keyNineButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishShadeserFont;
                } else {
                    selectedFont = marathiGlegooFont;
                }
                break;

            case R.id.textfive:
                selectedKeyIndex = 5;
                keyFiveButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishNextFont;
                } else {
                    selectedFont = marathiRhodiumFont;
                }
                break;

            case R.id.textsix:
                selectedKeyIndex = 6;
                keySixButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishBebasFont;
                } else {
                    selectedFont = marathiRhozaFont;
                }
                break;

            case R.id.textthree:
                selectedKeyIndex = 3;
                keyThreeButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishEurocapsFont;
                } else {
                    selectedFont = marathiMuktaFont;
                }
                break;

            case R.id.textfour:
                selectedKeyIndex = 4;
                keyFourButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishKenzoFont;
                } else {
                    selectedFont = marathiPoppinsFont;
                }
                break;

            case R.id.textseven:
                selectedKeyIndex = 7;
                keySevenButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishSantanaFont;
                } else {
                    selectedFont = marathiYantraFont;
                }
                break;

            case R.id.texttwo:
                selectedKeyIndex = 2;
                keyTwoButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishBlendaFont;
                } else {
                    selectedFont = marathiLailaFont;
                }
                break;

            case R.id.textone:
                selectedKeyIndex = 1;
                keyOneButton.setBackground(
                        getResources().getDrawable(R.drawable.button_orange_gradient));

                if (selectedLanguage == 3) {
                    selectedFont = englishNovahFont;
                } else {
                    selectedFont = marathiKhandFont;
                }
                break;

            // Ids not handled above end here without touching the preview.
            default:
                return;
        }

        // Reached only from the font-key cases; previewText is assigned in showTextEditDialog
        // before its first performClick, so it exists by then.
        previewText.setTypeface(selectedFont);
    }

    // Drags the touched view with one finger and scales it with a two-finger pinch
    public static void onEditorTouch(EditorActivity activity, View view, MotionEvent motionEvent) {
        // Masking with ACTION_MASK strips the pointer index from the action, so a second finger's
        // down and up match ACTION_POINTER_DOWN and ACTION_POINTER_UP whichever pointer it is.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

            // Stores the offset between view and finger: a view at x 100 touched at raw x 250
            // gives an offset of -150, so when the finger later reaches 300 the view moves to 150.
            // Also starts drag mode and clears any earlier release or pinch state.
            case MotionEvent.ACTION_DOWN:
                activity.dragOffsetX = view.getX() - motionEvent.getRawX();
                activity.dragOffsetY = view.getY() - motionEvent.getRawY();
                activity.touchStartPoint.set(motionEvent.getX(), motionEvent.getY());
                activity.touchReleased = false;
                activity.touchMode = 1;
                activity.pinchCoords = null;
                // Only sticker and photo layouts, which are LinearLayouts, restart the
                // delete-button hide timer while a sticker or photo is selected; touches on text
                // views never do.
                if ((activity.stickerSelected || activity.photoSelected) && (view instanceof LinearLayout)) {
                    if(!activity.hideTimerRunning) {
                        if (activity.hideTimer != null) {
                            activity.hideTimer.cancel();
                        }
                        activity.startHideTimer();
                    }
                }
                break;

            // Pinch mode starts only when the two fingers are more than 10 pixels apart; otherwise
            // touchMode keeps its value from the first finger.
            case MotionEvent.ACTION_POINTER_DOWN:
                activity.pinchStartDistance = activity.getFingerSpacing(motionEvent);

                if (activity.pinchStartDistance > 10f) {
                    activity.pinchMidPoint.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2,
                            (motionEvent.getY(0) + motionEvent.getY(1)) / 2);
                    activity.touchMode = 2;
                }

                activity.pinchCoords = new float[4];
                activity.pinchCoords[0] = motionEvent.getX(0);
                activity.pinchCoords[1] = motionEvent.getX(1);
                activity.pinchCoords[2] = motionEvent.getY(0);
                activity.pinchCoords[3] = motionEvent.getY(1);
                break;

            // Ends the gesture entirely: the release flag blocks further moves and the mode
            // returns to idle until the next touch-down.
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                if (activity.touchMode == 1) {
                    if (motionEvent.getX() == activity.touchStartPoint.x && motionEvent.getY() == activity.touchStartPoint.y) {

                    }
                }

                activity.touchReleased = true;
                activity.touchMode = 0;
                activity.pinchCoords = null;
                break;

            // Lifting one of two fingers returns to idle rather than to drag, so the remaining
            // finger does not move the view until it is lifted and placed again.
            case MotionEvent.ACTION_POINTER_UP:
                activity.touchMode = 0;
                activity.pinchCoords = null;
                break;

            // Moves count only while no release has happened since the last touch-down.
            case MotionEvent.ACTION_MOVE:
                if (!activity.touchReleased) {
                    // Places the view at the raw finger position plus the stored offset, with a
                    // zero-length animation so it follows the finger at once.
                    if (activity.touchMode == 1) {
                        view.animate().x(motionEvent.getRawX() + activity.dragOffsetX).y(motionEvent.getRawY() + activity.dragOffsetY).setDuration(
                                0).start();
                    }

                    // Scales by the ratio of new to previous spacing and then stores the new
                    // spacing, so factors multiply: spacing 100 to 120 turns scale 1.0 into 1.2,
                    // then 120 to 132 turns it into 1.32. Both axes take the X scale so the view
                    // keeps its proportions.
                    if (activity.touchMode == 2 && motionEvent.getPointerCount() == 2) {
                        float pinchCurrentDistance = activity.getFingerSpacing(motionEvent);
                        if (pinchCurrentDistance > 10f) {
                            float scale = pinchCurrentDistance / activity.pinchStartDistance;
                            float newScale = view.getScaleX() * scale;
                            view.setScaleX(newScale);
                            view.setScaleY(newScale);
                            activity.pinchStartDistance = pinchCurrentDistance;
                        }
                    }
                }

                break;
        }
    }

    /**
     * Distance between pointers 0 and 1, truncated to whole pixels by the int cast; for example
     * differences of 30 and 40 give 50. The event must hold at least two pointers.
     */
    public final float getFingerSpacing(MotionEvent motionEvent) {
        float preDistanceX = motionEvent.getX(0) - motionEvent.getX(1);
        float preDistanceY = motionEvent.getY(0) - motionEvent.getY(1);
        return (int) Math.sqrt(preDistanceX * preDistanceX + preDistanceY * preDistanceY);
    }

    /**
     * Routes results by request code: 1 camera and 2 gallery both go to the crop screen, 203
     * places the cropped image into a photo slot, and 4 places a sticker. Any exception in this
     * chain is printed and the result is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Rebuilds the content URI from the path stored when the camera was launched, so the
            // crop screen reads the file the camera wrote.
            if (requestCode == 1 && resultCode == RESULT_OK) { // Camera
                File imgFile = new File(capturedPhotoPath);
                Uri uri = FileProvider.getUriForFile(EditorActivity.this,
                        getPackageName() + ".fileprovider", imgFile);
                startImageCrop(uri);
            }  else if (requestCode == 2 && resultCode == RESULT_OK) { // Gallery
                Uri selectedUri = data.getData();
                startImageCrop(selectedUri);
            }  else if (requestCode == 203) { // Cropped Image

                CropImageView.CropResult result = null;
                if (data != null) {
                    result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
                }

                if (resultCode == RESULT_OK) {
                    croppedUri = result.getUri();
                    selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), croppedUri);

                    // Fills photo one, selects it, and picks the next target: 3 if photo two is
                    // already visible with an image, otherwise 2.
                    if (photoCount == 1) {
                        photoOneUri = croppedUri;
                        photoOneView.setImageBitmap(selectedBitmap);
                        photoOneLayout.setVisibility(View.VISIBLE);
                        selectedPhotoView = photoOneView;
                        selectedPhotoIndex = 1;
                        // the next photo goes to photo two, unless photo two is already shown
                        photoCount = photoTwoLayout.getVisibility() == View.VISIBLE && photoTwoView.getDrawable() != null ? 3 : 2;
                    } else if (photoCount == 2) {
                        photoTwoUri = croppedUri;
                        photoTwoView.setImageBitmap(selectedBitmap);
                        photoTwoLayout.setVisibility(View.VISIBLE);
                        selectedPhotoView = photoTwoView;
                        selectedPhotoIndex = 2;
                        photoCount++;
                    } else if (photoCount == 3) {
                        Toast.makeText(this, "Maximum Two images allowed!", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == 204) {
                    Exception error = result.getError();
                    Toast.makeText(this, "Error occured! Please try again", Toast.LENGTH_SHORT).show();
                }

            } else if (requestCode == 4) { // Sticker
                // A sticker is placed only when StickersActivity returns result code 104; its "id"
                // extra is used as a drawable resource id.
                if (resultCode == 104) {
                    // Takes the lowest free slot from one to six and marks it used; with all six
                    // flags set, a toast refuses the sticker.
                    if (stickerOneAdded == 0) {
                        stickerImageOne.setImageResource(data.getIntExtra("id", 0));
                        stickerOneLayout.setVisibility(View.VISIBLE);
                        stickerOneAdded = 1;
                    } else if (stickerTwoAdded == 0) {
                        stickerImageTwo.setImageResource(data.getIntExtra("id", 0));
                        stickerTwoLayout.setVisibility(View.VISIBLE);
                        stickerTwoAdded = 1;
                    } else if (stickerThreeAdded == 0) {
                        stickerImageThree.setImageResource(data.getIntExtra("id", 0));
                        stickerThreeLayout.setVisibility(View.VISIBLE);
                        stickerThreeAdded = 1;
                    } else if (stickerFourAdded == 0) {
                        stickerImageFour.setImageResource(data.getIntExtra("id", 0));
                        stickerFourLayout.setVisibility(View.VISIBLE);
                        stickerFourAdded = 1;
                    } else if (stickerFiveAdded == 0) {
                        stickerImageFive.setImageResource(data.getIntExtra("id", 0));
                        stickerFiveLayout.setVisibility(View.VISIBLE);
                        stickerFiveAdded = 1;
                    } else if (stickerSixAdded == 0) {
                        stickerImageSix.setImageResource(data.getIntExtra("id", 0));
                        stickerSixLayout.setVisibility(View.VISIBLE);
                        stickerSixAdded = 1;
                    } else {
                        Toast.makeText(this, "Only 6 Stickers are allowed!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the bottom popup, sliding it up when hidden and down when shown; the animation
     * starts before the visibility change so it plays on the view being shown or hidden.
     */
    public void slideUpDown(View view) {
        boolean isVisible = popupLayout.getVisibility() == View.VISIBLE;
        if (!isVisible) {
            Animation slideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
            popupLayout.startAnimation(slideUp);
            popupLayout.setVisibility(View.VISIBLE);
        } else {
            Animation slideDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
            popupLayout.startAnimation(slideDown);
            popupLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the crop screen on the given image with default options validated, passing source and
     * options in a nested bundle; its result returns under request code 203, which
     * onActivityResult matches.
     */
    public void startImageCrop(Uri uri) {
        CropImageOptions options = new CropImageOptions();
        options.validate();
        Intent intent = new Intent();
        intent.setClass(EditorActivity.this, CropImageActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);

        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, 203);
    }

    /**
     * Asks for confirmation before leaving or saving: action "back" finishes the activity on Yes,
     * and any other action starts SaveImageTask. No does nothing but close the dialog.
     */
    public final void showConfirmDialog(final String action) {
        try {
            final AlertDialog dialog = new AlertDialog.Builder(this)
                    .create();
            if (action.equals("back")) {
                dialog.setTitle("Cancel Editing?");
                dialog.setMessage("Card details will not be Saved. Continue?");
            } else {
                dialog.setTitle("Save Invitation Card?");
                dialog.setMessage("You can not edit this card once it is saved. Continue? ");
            }

            // The dialog cannot be dismissed by the back key or an outside touch, so the user must
            // answer Yes or No.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // Setting OK Button
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if (action.equals("back")) {
                        EditorActivity.this.finish();
                    } else {
                        new SaveImageTask().execute();
                    }
                }
            });

            // Setting Cancel Button
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            // Showing Alert Message
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Captures the editor layout as a bitmap and writes it to a PNG file in the background,
     * showing a blocking loading dialog meanwhile. The result is the file's absolute path, or null
     * on any failure.
     */
    public class SaveImageTask extends AsyncTask {
        public AlertDialog progressDialog;

        /**
         * Runs on the UI thread before the background work; the dialog is non-cancelable so the
         * user waits until onPostExecute dismisses it.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AlertDialog.Builder builder = new AlertDialog.Builder(EditorActivity.this);
            builder.setCancelable(false);
            builder.setView(R.layout.layout_loading_dialog);
            progressDialog = builder.create();
            progressDialog.show();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Enables and builds the layout's drawing cache and takes its bitmap, which is what
            // gets written to the file.
            EditorActivity.this.editorLayout.setDrawingCacheEnabled(true);
            EditorActivity.this.editorLayout.buildDrawingCache();
            Bitmap bitmap = EditorActivity.this.editorLayout.getDrawingCache();
            Random r = new Random();
            // Adds a number from 10 to 99 after the timestamp so two saves within the same second
            // are unlikely to share a file name.
            int rand = r.nextInt(90) + 10;

            File file = null;

            try {
                String imageFileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + rand + ".png";

                // On Android 10 and later the file goes into the app's private files folder;
                // earlier versions use an "InvitationCardMaker" folder in external storage,
                // created if missing. If the folder cannot be created, file stays null and the
                // task returns null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    file = new File(getApplicationContext().getFilesDir(), imageFileName);

                } else {
                    file = new File(Environment.getExternalStorageDirectory() + "/InvitationCardMaker");

                    boolean success = true;
                    if (!file.exists()) {
                        success = file.mkdirs();
                    }

                    if (success) {
                        file = new File(file.getPath() + File.separator + imageFileName);
                    } else {
                        file = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                file = null;
            }

            // On success returns the absolute path for onPostExecute; an IO error while writing
            // falls through to the null return.
            if (file != null) {
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 90 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    out.close();
                    return file.getAbsolutePath();
                } catch (IOException e) {

                }
            }

            return null;
        }

        /**
         * Null path shows an error toast and leaves the editor open; a path opens SuccessActivity
         * with it as the "path" extra and closes the editor.
         */
        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
            String path = (String) o;
            if (path == null) {
                Toast.makeText(EditorActivity.this, "Error occured! Please try again",
                        Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            } else {
                progressDialog.dismiss();
                Intent intent = new Intent(EditorActivity.this, SuccessActivity.class);
                intent.putExtra("path", path);
                startActivity(intent);
                finish();
            }
        }
    }

    /**
     * Builds and shows the text dialog for one text view. "add" mode takes a new slot when OK
     * confirms non-empty text; "edit" mode only replaces text and font. The dialog's key and
     * preview views are stored in the activity's fields so onClick can restyle them.
     */
    public void showTextEditDialog(View view, final String mode) {
        final TextView textView = (TextView) view;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();

        // In add mode the back key dismisses the dialog and is consumed; in edit mode the method
        // returns false and the dialog's default back handling applies.
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (mode.equals("add")) {
                        alertDialog.dismiss();
                    }
                }
                return keyCode == KeyEvent.KEYCODE_BACK && mode.equals("add");
            }
        };
        builder.setOnKeyListener(keyListener);

        View v = inflater.inflate(R.layout.edit_textview_layout, null);
        final EditText editText = v.findViewById(R.id.editortext);
        keyOneButton = v.findViewById(R.id.textone);
        keyTwoButton = v.findViewById(R.id.texttwo);
        keyThreeButton = v.findViewById(R.id.textthree);
        keyFourButton = v.findViewById(R.id.textfour);
        keyFiveButton = v.findViewById(R.id.textfive);
        keySixButton = v.findViewById(R.id.textsix);
        keySevenButton = v.findViewById(R.id.textseven);
        keyEightButton = v.findViewById(R.id.texteight);
        keyNineButton = v.findViewById(R.id.textnine);
        previewText = v.findViewById(R.id.selected_text);
        helpText = v.findViewById(R.id.helptextmrathi);


        // The clear button's listener receives this editor's input field.
        ImageView clearText = v.findViewById(R.id.clear);
        clearText.setOnClickListener(new ClearTextClickListener(this, editText));

        keyOneButton.setOnClickListener(this);
        keyTwoButton.setOnClickListener(this);
        keyThreeButton.setOnClickListener(this);
        keyFourButton.setOnClickListener(this);
        keyFiveButton.setOnClickListener(this);
        keySixButton.setOnClickListener(this);
        keySevenButton.setOnClickListener(this);
        keyEightButton.setOnClickListener(this);
        keyNineButton.setOnClickListener(this);

        // Clicking key 1 in code runs onClick, which selects the first font of the language, marks
        // the key orange and sets the preview font; previewText must already be bound, as it is
        // above.
        if (selectedLanguage == 3) {
            keyOneButton.performClick();

            keyOneButton.setText("ABC");
            keyTwoButton.setText("ABC");
            keyThreeButton.setText("ABC");
            keyFourButton.setText("ABC");
            keyFiveButton.setText("ABC");
            keySixButton.setText("ABC");
            keySevenButton.setText("ABC");
            keyEightButton.setText("ABC");
            keyNineButton.setText("ABC");

            keyOneButton.setTypeface(englishNovahFont);
            keyTwoButton.setTypeface(englishBlendaFont);
            keyThreeButton.setTypeface(englishEurocapsFont);
            keyFourButton.setTypeface(englishKenzoFont);
            keyFiveButton.setTypeface(englishNextFont);
            keySixButton.setTypeface(englishBebasFont);
            keySevenButton.setTypeface(englishSantanaFont);
            keyEightButton.setTypeface(englishPostamtFont);
            keyNineButton.setTypeface(englishShadeserFont);

            previewText.setTypeface(englishNovahFont);
        } else {
            keyOneButton.performClick();
            if (selectedLanguage == 1) {
                helpText.setText("Please Use Marathi Keyboard.");
            } else {
                helpText.setText("Please Use Hindi Keyboard.");
            }
            helpText.setVisibility(View.VISIBLE);

            keyOneButton.setText("अबक");
            keyTwoButton.setText("अबक");
            keyThreeButton.setText("अबक");
            keyFourButton.setText("अबक");
            keyFiveButton.setText("अबक");
            keySixButton.setText("अबक");
            keySevenButton.setText("अबक");
            keyEightButton.setText("अबक");
            keyNineButton.setText("अबक");

            keyOneButton.setTypeface(marathiKhandFont);
            keyTwoButton.setTypeface(marathiLailaFont);
            keyThreeButton.setTypeface(marathiMuktaFont);
            keyFourButton.setTypeface(marathiPoppinsFont);
            keyFiveButton.setTypeface(marathiRhodiumFont);
            keySixButton.setTypeface(marathiRhozaFont);
            keySevenButton.setTypeface(marathiYantraFont);
            keyEightButton.setTypeface(marathiAmritaFont);
            keyNineButton.setTypeface(marathiGlegooFont);

            previewText.setTypeface(marathiKhandFont);
        }

        // The preview uses a fixed size of 35 sp regardless of the slot's stored size.
        previewText.setTextSize(35);

        // The input field uses the default typeface; only the preview shows the chosen font.
        editText.setTypeface(null);
        // Mirrors every change in the input field into the preview so the user sees the text in
        // the selected font.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    previewText.setText(s);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The watcher is attached before this setText, so the initial text also reaches the
        // preview; both are trimmed copies of the slot's current text.
        editText.setText(textView.getText().toString().trim());
        previewText.setText(textView.getText().toString().trim());
        Button okButton = v.findViewById(R.id.ok);

        // Applies the trimmed text and selected font to the target view and closes the dialog. In
        // add mode a non-empty text makes the slot textCount visible and advances textCount; empty
        // text leaves the slot unused so the next add reopens it.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setText(editText.getText().toString().trim());
                textView.setTypeface(selectedFont);
                alertDialog.dismiss();
                if (mode.equals("add")) {
                    if (editText.getText().toString().trim().length() == 0) {

                    } else if (textCount == 1) {
                        // For example, with textCount 1 confirming "Welcome" shows oneText and
                        // moves textCount to 2, so the next add opens twoText.
                        oneText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 2) {
                        twoText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 3) {
                        threeText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 4) {
                        fourText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 5) {
                        fiveText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 6) {
                        sixText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 7) {
                        sevenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 8) {
                        eightText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 9) {
                        nineText.setVisibility(View.VISIBLE);
                       textCount++;

                    } else if (textCount == 10) {
                        tenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 11) {
                        elevenText.setVisibility(View.VISIBLE);
                       textCount++;

                    } else if (textCount == 12) {
                        twelveText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 13) {
                        thirteenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 14) {
                        fourteenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 15) {
                        fifteenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 16) {
                        sixteenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 17) {
                        seventeenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 18) {
                        eighteenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 19) {
                        nineteenText.setVisibility(View.VISIBLE);
                        textCount++;

                    } else if (textCount == 20) {
                        twentyText.setVisibility(View.VISIBLE);
                        textCount++;

                    }
                }
            }
        });

        // set the alert dialog builder to use the alert layout
        builder.setView(v);
        // alertDialog is set after show and holds the newest dialog, which the OK button and
        // back-key handler dismiss.
        AlertDialog dialog = builder.create();
        dialog.show();
        alertDialog = dialog;

    }

    /**
     * Receives the picker's result. In single mode it finds which of the twenty slots is selected,
     * colors only that one and sets textIndex to its number; otherwise all twenty texts get the
     * color.
     */
    public class MyColorListener implements ColorPickerDialogListener {
        @Override
        public void onColorSelected(int dialogId, int color) {
            try {
                // If selectedTextView matches none of the slots, for example when nothing is
                // selected, no color is applied.
                if(singleColorMode) {
                    if (selectedTextView == oneText) {
                        oneText.setTextColor(color);
                        textIndex = 1;
                    } else if (selectedTextView == twoText) {
                        twoText.setTextColor(color);
                        textIndex = 2;
                    } else if (selectedTextView == threeText) {
                        threeText.setTextColor(color);
                        textIndex = 3;
                    } else if (selectedTextView == fourText) {
                        fourText.setTextColor(color);
                        textIndex = 4;
                    } else if (selectedTextView == fiveText) {
                        fiveText.setTextColor(color);
                        textIndex = 5;
                    } else if (selectedTextView == sixText) {
                        sixText.setTextColor(color);
                        textIndex = 6;
                    } else if (selectedTextView == sevenText) {
                        sevenText.setTextColor(color);
                        textIndex = 7;
                    } else if (selectedTextView == eightText) {
                        eightText.setTextColor(color);
                        textIndex = 8;
                    } else if (selectedTextView == nineText) {
                        nineText.setTextColor(color);
                        textIndex = 9;
                    } else if (selectedTextView == tenText) {
                        tenText.setTextColor(color);
                        textIndex = 10;
                    } else if (selectedTextView == elevenText) {
                        elevenText.setTextColor(color);
                        textIndex = 11;
                    } else if (selectedTextView == twelveText) {
                        twelveText.setTextColor(color);
                        textIndex = 12;
                    } else if (selectedTextView == thirteenText) {
                        thirteenText.setTextColor(color);
                        textIndex = 13;
                    } else if (selectedTextView == fourteenText) {
                        fourteenText.setTextColor(color);
                        textIndex = 14;
                    } else if (selectedTextView == fifteenText) {
                        fifteenText.setTextColor(color);
                        textIndex = 15;
                    } else if (selectedTextView == sixteenText) {
                        sixteenText.setTextColor(color);
                        textIndex = 16;
                    } else if (selectedTextView == seventeenText) {
                        seventeenText.setTextColor(color);
                        textIndex = 17;
                    } else if (selectedTextView == eighteenText) {
                        eighteenText.setTextColor(color);
                        textIndex = 18;
                    } else if (selectedTextView == nineteenText) {
                        nineteenText.setTextColor(color);
                        textIndex = 19;
                    } else if (selectedTextView == twentyText) {
                        twentyText.setTextColor(color);
                        textIndex = 20;
                    }
                } else {
                    // The empty string is not parsed because a non-zero color is used as is.
                    applyTextColor("", color);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDialogDismissed(int dialogId) {
        }
    }

    /**
     * Applies one color to all twenty texts. A colorToApply of 0 means "parse colorValue", so
     * callers pass either a hex string with 0 or a ready color int with any string; a parse
     * failure is printed and no text changes.
     */
    public void applyTextColor(String colorValue, int colorToApply) {
        try{

            if(colorToApply==0) {
                colorToApply = Color.parseColor(colorValue);
            }

            oneText.setTextColor(colorToApply);
            twoText.setTextColor(colorToApply);
            threeText.setTextColor(colorToApply);
            fourText.setTextColor(colorToApply);
            fiveText.setTextColor(colorToApply);
            sixText.setTextColor(colorToApply);
            sevenText.setTextColor(colorToApply);
            eightText.setTextColor(colorToApply);
            nineText.setTextColor(colorToApply);
            tenText.setTextColor(colorToApply);
            elevenText.setTextColor(colorToApply);
            twelveText.setTextColor(colorToApply);
            thirteenText.setTextColor(colorToApply);
            fourteenText.setTextColor(colorToApply);
            fifteenText.setTextColor(colorToApply);
            sixteenText.setTextColor(colorToApply);
            seventeenText.setTextColor(colorToApply);
            eighteenText.setTextColor(colorToApply);
            nineteenText.setTextColor(colorToApply);
            twentyText.setTextColor(colorToApply);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the picker starting at black; MyColorListener applies the result according to
     * singleColorMode, which the caller sets just before.
     */
    public void showColorPickerDialog() {
        try {
            ColorPickerDialog dialog = ColorPickerDialog.newBuilder().setColor(Color.BLACK).create();
            dialog.setColorPickerDialogListener(new MyColorListener());
            dialog.show(getSupportFragmentManager(), "color-picker-dialog");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules a single check two seconds later; the one-second ticks do nothing. Each call
     * replaces hideTimer with the new timer.
     */
    public void startHideTimer(){
        try{
            hideTimer = new CountDownTimer(2000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // Only when deleteButtonsEnabled is false, hides the delete button of the
                    // selected sticker or, if no sticker is selected, of the selected photo.
                    // INVISIBLE keeps the button's space, so the layout around it does not shift.
                    if(!deleteButtonsEnabled) {
                        if (stickerSelected) {
                            if (selectedStickerIndex == 1) {
                                stickerOneDeleteButton.setVisibility(View.INVISIBLE);
                            } else if (selectedStickerIndex == 2) {
                                stickerTwoDeleteButton.setVisibility(View.INVISIBLE);
                            } else if (selectedStickerIndex == 3) {
                                stickerThreeDeleteButton.setVisibility(View.INVISIBLE);
                            } else if (selectedStickerIndex == 4) {
                                stickerFourDeleteButton.setVisibility(View.INVISIBLE);
                            } else if (selectedStickerIndex == 5) {
                                stickerFiveDeleteButton.setVisibility(View.INVISIBLE);
                            } else if (selectedStickerIndex == 6) {
                                stickerSixDeleteButton.setVisibility(View.INVISIBLE);
                            }
                        } else if (photoSelected) {
                            if (selectedPhotoIndex == 1) {
                                photoOneDeleteButton.setVisibility(View.INVISIBLE);
                            } else if (selectedPhotoIndex == 2) {
                                photoTwoDeleteButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                  // Always runs at the end of the timer, whatever was hidden.
                  hideTimerRunning = false;
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Routes the back key through the confirm dialog, so the editor only closes after the user
     * says Yes.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog("back");
    }

    /**
     * Pause, resume and destroy are forwarded to the banner; adView may be null if the ad setup in
     * onCreate threw before creating it.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Requires a selected text; it only removes the selection border.
     */
    public void deselectText() {
        selectedTextView.setBackground(null);
    }

    /**
     * Shows the border on the selected text, sets its size from fontSizeMap and hides the opacity
     * and color panels. textIndex must be 1 to 20, since only those keys exist in the map.
     */
    public void showSelectedTextControls() {
        selectedTextView.setBackground(getResources().getDrawable(R.drawable.selected_border));
        selectedTextView.setTextSize(fontSizeMap.get(textIndex).intValue());
        // The size bar holds size divided by 3, so the default size 15 sets the progress to 5.
        fontSizeBar.setProgress(fontSizeMap.get(textIndex).intValue() / 3);
        opacityPanel.setVisibility(View.GONE);
        colorPanel.setVisibility(View.GONE);
    }

    /**
     * Sizes an anchored adaptive banner to the full screen width, reserves its height in the
     * container, shows the container and then requests an ad. The size must be set on the AdView
     * before loadAd is called.
     */
    public final void setupAdBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        int adWidthPixels = outMetrics.widthPixels;
        // The ad size API takes width in dp, so pixels are divided by density and truncated; for
        // example 1080 px at density 2.75 gives 392 dp.
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(EditorActivity.this, adWidth);
        adView.setAdSize(adSize);
        int adHeight = adSize.getHeightInPixels(EditorActivity.this);
        // Reserving the banner's height before the ad arrives keeps the content from jumping when
        // it loads.
        adViewContainer.setMinimumHeight(adHeight);
        containerLayout.setVisibility(View.VISIBLE);
        adView.loadAd(adRequest);
    }

}
