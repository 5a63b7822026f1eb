/*
 * Receives the native ad callbacks for the success screen and reveals the saved image once an ad
 * is ready or has failed. On load it checks the ad against activity.nativeAd, inflates the ad
 * layout into the native ad container, fills the title, body, social context, call to action and
 * sponsored label, and registers the views for clicks. Both the load and error paths end by
 * showing the preview image that Picasso loads from imageUri, hiding the progress bar and calling
 * showSavedStatus. The other callbacks only log.
 */
package app.editor.listeners;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.pelratec.marathiinvitationcard.Activity.SuccessActivity;
import com.pelratec.marathiinvitationcard.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoadListener implements NativeAdListener {
    public final SuccessActivity activity;
    public NativeAdLoadListener(SuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(activity.TAG, "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
        Log.e(activity.TAG, "Native ad failed to load: " + adError.getErrorMessage());
        // The failure path reveals the preview the same way the success path does, so the user
        // sees the saved image whether or not an ad arrives.
        activity.previewImage.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        Picasso.get()
                .load(activity.imageUri)
                .into(activity.previewImage, null);
        activity.showSavedStatus();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        Log.d(activity.TAG, "Native ad is loaded and ready to be displayed!");
        // Only show the ad that is currently requested
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            // A null or different ad returns here, before the preview steps at the end, so that
            // callback leaves the progress bar showing.
            return;
        }
        // This clears any earlier view registration before the newly inflated views are registered
        // below.
        activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        activity.adContainer = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adContainer);

        // Create native UI using the ad metadata.
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, activity.nativeAd, activity.nativeAdLayout);
        // Emptying the container first leaves exactly one options view in it, even if this
        // callback runs more than once.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = activity.adContainer.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adContainer.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adContainer.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adContainer.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adContainer.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adContainer.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adContainer.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(activity.nativeAd.getAdSocialContext());
        // INVISIBLE keeps the button's layout space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button take taps; the media and icon views are passed separately
        // below.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        activity.nativeAd.registerViewForInteraction(
                activity.adContainer, nativeAdMedia, nativeAdIcon, clickableViews);

        activity.previewImage.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
        Picasso.get()
                .load(activity.imageUri)
                .into(activity.previewImage, null);
        activity.showSavedStatus();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(activity.TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(activity.TAG, "Native ad impression logged!");
    }
}
