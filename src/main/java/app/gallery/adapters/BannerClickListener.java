/*
 * Handles a tap on one banner row using the position fixed at bind time. In file mode it opens
 * FullScreenActivity with the file's path and a fromMyfiles extra of "yes"; otherwise it hands
 * that banner's drawable id to the adapter's callback.
 */
package app.gallery.adapters;

import android.content.Intent;
import android.view.View;

import com.pelratec.marathiinvitationcard.Activity.FullScreenActivity;

public class BannerClickListener implements View.OnClickListener {
    public final BannerAdapter adapter;
    public final int position;

    public BannerClickListener(BannerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.myFiles) {
            Intent intent = new Intent(adapter.context, FullScreenActivity.class);
            intent.putExtra("path", adapter.uris.get(position).getPath());
            intent.putExtra("fromMyfiles", "yes");
            adapter.context.startActivity(intent);
        } else {
            adapter.callback.onBannerItemClick(adapter.banners.get(position).imageId);
        }
    }
}
