/*
 * Shows a list of card images in one of two modes chosen by myFiles: bundled drawable resources
 * from banners, or files listed in uris. Each bound row loads its image through Picasso, attaches
 * a BannerClickListener carrying its position and plays a grow-in animation. The click listener
 * later reads myFiles, uris, banners, context and callback back from this adapter.
 */
package app.gallery.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.pelratec.marathiinvitationcard.R;

import java.util.ArrayList;

import app.models.BannerItem;

public class BannerAdapter extends RecyclerView.Adapter<BannerAdapter.BannerViewHolder> {
    /**
     * Overwritten on every resource-mode bind with that row's image id, so it holds the most
     * recently bound item, not a clicked one.
     */
    public Integer selectedId;
    public Context context;
    public ArrayList<BannerItem> banners;
    /**
     * When true, both counting and binding use uris, and banners is not read by onBindViewHolder
     * or getItemCount.
     */
    public Boolean myFiles;
    public ArrayList<Uri> uris;
    public BannerCallback callback;

    public BannerAdapter(Context context, ArrayList<BannerItem> banners, Boolean myFiles, ArrayList<Uri> uris, BannerCallback callback) {
        this.context = context;
        this.banners = banners;
        this.myFiles = myFiles;
        this.uris = uris;
        this.callback = callback;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_banner_list_layout, viewGroup, false);
        return new BannerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(BannerViewHolder bannerViewHolder, int i) {
        RequestCreator requestCreator;
        if (!myFiles) {
            selectedId = banners.get(i).imageId;
            requestCreator = Picasso.get().load(selectedId);
            requestCreator.resize(300, 450);
        } else {
            Uri uri = uris.get(i);
            requestCreator = Picasso.get().load(Uri.parse("file://" + uri));

            // User files are cropped from the centre to fill 300x500, while resources above are
            // only resized to 300x450.
            requestCreator.resize(300, 500);
            requestCreator.centerCrop(Gravity.CENTER);
        }
        requestCreator.into(bannerViewHolder.contentImage, null);
        // A new listener is made per bind so it captures this row's position i.
        bannerViewHolder.contentImage.setOnClickListener(new BannerClickListener(this, i));


        // Scales the whole row from zero to full size about its own centre over one second; it
        // runs again each time a row is rebound, such as when scrolled back into view.
        ScaleAnimation scaleAnimation =
                new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        bannerViewHolder.itemView.startAnimation(scaleAnimation);


    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means RecyclerView only reuses a holder for that
        // same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // Counts whichever list the current mode binds from, so positions passed to
        // onBindViewHolder stay within that list.
        return (myFiles) ? uris.size() : banners.size();
    }

    /**
     * Receives the drawable id of a clicked resource banner; in file mode the click opens a
     * full-screen view instead.
     */
    public interface BannerCallback {
        void onBannerItemClick(Integer id);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cardView;
        public ImageView contentImage;

        public BannerViewHolder(View view) {
            super(view);
            cardView = view.findViewById(R.id.card_view);
            contentImage = view.findViewById(R.id.content_img);

        }
    }
}
