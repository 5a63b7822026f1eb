package app.models;

// A card background: its drawable id.
public class BannerItem {
    public Integer imageId;

    public BannerItem(Integer imageId) {
        this.imageId = imageId;
    }
}
