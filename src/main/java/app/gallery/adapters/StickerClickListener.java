/*
 * Returns the tapped sticker's drawable id to the activity that started this one and then closes
 * it, using result code 104 with an "id" extra.
 */
package app.gallery.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The adapter's context must be an Activity, because it is cast to one to set the result
        // and finish.
        intent.putExtra("id", adapter.stickerIds.get(position));
        ((Activity) adapter.context).setResult(104, intent);
        ((Activity) adapter.context).finish();
    }
}
