/*
 * Lists a fixed set of sticker drawables to pick from. The constructor fills stickerIds with 37
 * resource ids whose order is the on-screen order. Each bound row loads its drawable with Picasso
 * and gets a StickerClickListener holding its position, which reads the id back from stickerIds
 * and returns it to the calling activity.
 */
package app.gallery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.pelratec.marathiinvitationcard.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public Context context;
    /**
     * Drawable resource ids indexed by adapter position; StickerClickListener looks the picked id
     * up here, so reordering changes which id each row returns.
     */
    public ArrayList<Integer> stickerIds;

    public StickerAdapter(Context context) {

        this.context = context;
        // Built once per adapter: the three groups below are appended in turn, 22, 7 and 8 ids,
        // giving 37 rows.
        stickerIds = new ArrayList<>();
        stickerIds.add(R.drawable.onessten);
        stickerIds.add(R.drawable.onessfifteen);
        stickerIds.add(R.drawable.onesssix);
        stickerIds.add(R.drawable.fourteenssone);
        stickerIds.add(R.drawable.fourteensstwo);
        stickerIds.add(R.drawable.fourteenssfour);
        stickerIds.add(R.drawable.fourteenssfive);
        stickerIds.add(R.drawable.one_ssone);
        stickerIds.add(R.drawable.onesseight);
        stickerIds.add(R.drawable.onesseighteen);
        stickerIds.add(R.drawable.onesseleven);
        stickerIds.add(R.drawable.onessfivw);
        stickerIds.add(R.drawable.onessfour);
        stickerIds.add(R.drawable.onessnine);
        stickerIds.add(R.drawable.onessone);
        stickerIds.add(R.drawable.onessseven);
        stickerIds.add(R.drawable.onessseventeen);
        stickerIds.add(R.drawable.onesssixteen);
        stickerIds.add(R.drawable.onessthirteen);
        stickerIds.add(R.drawable.onessthree);
        stickerIds.add(R.drawable.onesstwelve);
        stickerIds.add(R.drawable.onesstwo);

        // This group starts at position 22.
        stickerIds.add(R.drawable.nimatrak);
        stickerIds.add(R.drawable.sasnehnimatran);
        stickerIds.add(R.drawable.shubhvivah);
        stickerIds.add(R.drawable.shubhvivahone);
        stickerIds.add(R.drawable.shubhvivahtwo);
        stickerIds.add(R.drawable.shubhvivahthree);
        stickerIds.add(R.drawable.vivahsthal);

        // This group fills positions 29 to 36.
        stickerIds.add(R.drawable.sixssone);
        stickerIds.add(R.drawable.sixsstwo);
        stickerIds.add(R.drawable.sixssthree);
        stickerIds.add(R.drawable.sixssfour);
        stickerIds.add(R.drawable.sixssfive);
        stickerIds.add(R.drawable.sixsssix);
        stickerIds.add(R.drawable.sixssseven);
        stickerIds.add(R.drawable.sixsseight);
    }

    @Override
    public StickerViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_sticker_layout, viewGroup, false);
        return new StickerViewHolder(view);

    }

    @Override
    public void onBindViewHolder(StickerViewHolder stickerViewHolder, int i) {
        // Unlike BannerAdapter, no resize or crop is requested; the drawable is loaded into the
        // view as is.
        Picasso.get().load(stickerIds.get(i)).into(stickerViewHolder.contentImage, null);
        // The listener keeps the bind-time position i, used on click to index stickerIds.
        stickerViewHolder.contentImage.setOnClickListener(new StickerClickListener(this, i));
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for the row it was built for.
        return position;
    }

    @Override
    public int getItemCount() {
        return stickerIds.size();
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView contentImage;

        public StickerViewHolder(View view) {
            super(view);
            contentImage = view.findViewById(R.id.content_img);
        }
    }
}
