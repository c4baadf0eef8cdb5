// Replacement for InfiniteIndicator's BannerDetailSliderView (cn.lightsky.infiniteindicator, not served
// by any registry): a slide that shows its image URL with Fresco.
package cn.lightsky.infiniteindicator.slideview;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public class BannerDetailSliderView extends BaseSliderView {

    public BannerDetailSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        SimpleDraweeView image = new SimpleDraweeView(context);
        if (url != null) {
            image.setImageURI(Uri.parse(url));
        }
        bindClick(image);
        return image;
    }
}
