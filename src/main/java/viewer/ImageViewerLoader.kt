package viewer

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.lxj.xpopup.interfaces.XPopupImageLoader

/**
 * Loads the picture an image viewer popup shows, with Coil.
 */
class ImageViewerLoader : XPopupImageLoader {
    override fun loadImage(position: Int, uri: Any?, imageView: ImageView) {
        Coil.imageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(uri).target(imageView).build()
        )
    }
}
