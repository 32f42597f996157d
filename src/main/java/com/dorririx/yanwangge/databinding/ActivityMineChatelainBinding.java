/*
 * Maps the activity_mine_chatelain layout onto typed view fields: two editable fields, four text
 * views and a back image. inflate creates the tree from the layout resource and passes its root to
 * bind. bind finds the seven children by id, in a fixed order, and builds the instance, or throws
 * an exception naming the first absent id. The object holds only these final references and adds
 * no behaviour beyond getRoot.
 */
package com.dorririx.yanwangge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorririx.yanwangge.R;

public final class ActivityMineChatelainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatEditText addressEdit;

    /**
     * The view with id apply_bt is typed as AppCompatTextView, not as a button class. If the
     * layout declared an incompatible class, bind would fail with ClassCastException at the
     * assignment.
     */
    @NonNull
    public final AppCompatTextView applyButton;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatEditText reasonEdit;

    /**
     * Declared as plain TextView, so the layout may use any TextView subclass for tips_tv.
     */
    @NonNull
    public final TextView tipsText;

    public ActivityMineChatelainBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatEditText addressEdit, @NonNull AppCompatTextView applyButton,
            @NonNull AppCompatImageView backImage, @NonNull AppCompatTextView nameText,
            @NonNull AppCompatTextView phoneText, @NonNull AppCompatEditText reasonEdit,
            @NonNull TextView tipsText) {
        this.rootView = rootView;
        this.addressEdit = addressEdit;
        this.applyButton = applyButton;
        this.backImage = backImage;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.reasonEdit = reasonEdit;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineChatelainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineChatelainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached, because an attached inflate would return parent instead of this
        // layout's root. Any attaching is done by hand just after, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_chatelain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineChatelainBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first missing one is reported by its id.
        int id;
        // Lookups run in the listed order, so when several views are absent, the error names only
        // the earliest one, starting with address_et.
        missingId: {
            id = R.id.address_et;
            AppCompatEditText addressEdit = ViewBindings.findChildViewById(rootView, id);
            if (addressEdit == null) {
                break missingId;
            }

            id = R.id.apply_bt;
            AppCompatTextView applyButton = ViewBindings.findChildViewById(rootView, id);
            if (applyButton == null) {
                break missingId;
            }

            id = R.id.back_iv;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.name_tv;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.phone_tv;
            AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            id = R.id.reason_et;
            AppCompatEditText reasonEdit = ViewBindings.findChildViewById(rootView, id);
            if (reasonEdit == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The cast needs the inflated root to be a LinearLayout. Every lookup above has
            // already returned non-null by this point.
            return new ActivityMineChatelainBinding((LinearLayout) rootView, addressEdit,
                    applyButton, backImage, nameText, phoneText, reasonEdit, tipsText);
        }
        // Example: with address_et and apply_bt present but back_iv absent, id still equals
        // R.id.back_iv here, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
