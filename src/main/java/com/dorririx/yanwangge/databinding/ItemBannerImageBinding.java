/*
 * Binds the item_banner_image layout, whose root is itself an AppCompatImageView, so there are no
 * children to look up. inflate creates the view detached, optionally attaches it, and calls bind.
 * bind casts the root and stores it in both fields, so bannerImage and imageView always refer to
 * the same view.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dorririx.yanwangge.R;

public final class ItemBannerImageBinding implements ViewBinding {
    @NonNull
    public final AppCompatImageView bannerImage;
    @NonNull
    public final AppCompatImageView imageView;

    /**
     * The argument order is imageView then bannerImage; bind passes the same view for both.
     */
    public ItemBannerImageBinding(@NonNull AppCompatImageView imageView, @NonNull AppCompatImageView bannerImage) {
        this.imageView = imageView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return imageView;
    }

    @NonNull
    public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the inflated image view itself, because false stops the inflater from attaching
        // it; a given parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_banner_image, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBannerImageBinding bind(@NonNull View rootView) {
        // Rejects a null rootView before the cast, with a NullPointerException whose message is
        // just the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view class throws ClassCastException here; nothing else can fail in
        // this bind.
        AppCompatImageView bannerImage = (AppCompatImageView) rootView;

        return new ItemBannerImageBinding((AppCompatImageView) rootView, bannerImage);
    }
}
