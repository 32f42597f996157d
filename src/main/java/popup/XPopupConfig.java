/*
 * Holds popup defaults as mutable static fields with getters, plus a Builder that gathers options
 * into a PopupInfo and attaches it to views from the XPopup library. Each Builder setter writes
 * one option and returns the builder for chaining. Each build method constructs and configures a
 * view, then assigns the builder's single PopupInfo to it as its last step. Because that object is
 * shared by reference, setters called after a build still change the built view, and all views
 * built from one Builder share the same options.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopupConfig {

    /**
     * These statics are process-wide and writable from any code, and the getters below return
     * whatever value is current; each color string is parsed once, when the class loads.
     */
    public static int backgroundColor = Color.parseColor("#121212");
    /**
     * 动画时间
     */
    public static int animationDuration = 300;
    /**
     * 阴影颜色
     */
    public static int shadowColor = Color.parseColor("#55000000");
    /**
     * 阴影的尺寸
     */
    public static int shadowRadius = 0;
    /**
     * 蒙版的颜色
     */
    public static int overlayColor = Color.parseColor("#7F000000");
    /**
     * 窗口的x偏移量
     */
    public static int offsetX = 0;
    /**
     * 窗口的y偏移量
     */
    public static int offsetY = 0;

    /**
     * 点击点的坐标
     */
    public static PointF touchPoint = null;

    public static int getAnimationDuration() {
        return animationDuration;
    }

    public static int getShadowRadius() {
        return shadowRadius;
    }

    public static int getBackgroundColor() { return backgroundColor; }

    public static int getOverlayColor() {
        return overlayColor;
    }

    public static int getShadowColor() {
        return shadowColor;
    }

    public static class Builder {

        /**
         * Context given to every view this builder creates.
         */
        public Context context;
        /**
         * One options object per Builder, never swapped; every build method and applyTo hands out
         * this same instance.
         */
        public final com.lxj.xpopup.core.PopupInfo popupInfo = new com.lxj.xpopup.core.PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAutoDismiss(Boolean autoDismiss) {
            popupInfo.autoDismiss = autoDismiss;
            return this;
        }

        /**
         * 设置是否有阴影
         */
        public Builder setHasShadow(Boolean hasShadow) {
            popupInfo.hasShadowBg = hasShadow;
            return this;
        }

        /**
         * 动画时长
         */
        public Builder setAnimationDuration(int duration) {
            popupInfo.animationDuration = duration;
            return this;
        }

        /**
         * 窗口的最大宽度
         */
        public Builder setMaxWidth(int maxWidth) {
            popupInfo.maxWidth = maxWidth;
            return this;
        }


        /**
         * 是否点击外部消失
         */
        public Builder setDismissOnTouchOutside(boolean dismissOnTouchOutside) {
            popupInfo.isDismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /**
         * Sets the data, the checked position and the listener through chained calls on the new
         * view, then replaces its options with the builder's.
         */
        public BottomListPopupView buildBottomList(CharSequence title, String[] list, int[] iconIds, int checkedPosition, OnSelectListener listener, int bindLayoutId, int bindItemLayoutId) {
            BottomListPopupView popupView = new BottomListPopupView(context, bindLayoutId, bindItemLayoutId)
                    .setStringData(title, list, iconIds)
                    .setCheckedPosition(checkedPosition)
                    .setOnSelectListener(listener);
            popupView.popupInfo = popupInfo;
            return popupView;
        }

        /**
         * 简单列表弹窗
         */
        public BottomListPopupView buildSimpleBottomList(CharSequence title, String[] list, OnSelectListener listener) {
            // Delegates with no icons and checked position -1, and that call passes 0 for both
            // layout ids.
            return buildBottomListWithIcons(title, list, null, -1, listener);
        }

        /**
         * 带有 Icon的简单列表弹窗
         */
        public BottomListPopupView buildBottomListWithIcons(CharSequence title, String[] list, int[] iconIds, int checkedPosition, OnSelectListener listener) {
            return buildBottomList(title, list, iconIds, checkedPosition, listener, 0, 0);
        }

        /**
         * 确认弹窗
         */
        public ConfirmPopupView buildConfirmDefault(CharSequence title, CharSequence content, CharSequence cancel, CharSequence confirm, com.lxj.xpopup.interfaces.OnConfirmListener onConfirm, com.lxj.xpopup.interfaces.OnCancelListener onCancel, boolean hideCancel) {
            // Same as buildConfirm with layout id 0.
            return buildConfirm(title, content, cancel, confirm, onConfirm, onCancel, hideCancel, 0);
        }

        public ConfirmPopupView buildConfirm(CharSequence title, CharSequence content, CharSequence cancel, CharSequence confirm, com.lxj.xpopup.interfaces.OnConfirmListener onConfirm, com.lxj.xpopup.interfaces.OnCancelListener onCancel, boolean hideCancel, int bindLayoutId) {
            ConfirmPopupView confirmPopupView = new ConfirmPopupView(context, bindLayoutId);
            // The third argument to setTitleContent is passed as null.
            confirmPopupView.setTitleContent(title, content, null);
            confirmPopupView.setConfirmText(confirm);
            confirmPopupView.setCancelText(cancel);
            confirmPopupView.setListener(onConfirm, onCancel);
            confirmPopupView.isHideCancel = hideCancel;
            confirmPopupView.popupInfo = popupInfo;
            return confirmPopupView;
        }

        /**
         * 图片查看
         */
        public ImageViewerPopupView buildImageViewer(ImageView imageView, Object url, final XPopupImageLoader loader) {
            // Sets a single source view and url, then the image loader, before the shared options
            // are attached.
            ImageViewerPopupView imageViewerPopupView = new ImageViewerPopupView(context).setSingleSrcView(imageView, url).setXPopupImageLoader(loader);
            imageViewerPopupView.popupInfo = popupInfo;
            return imageViewerPopupView;
        }

        /**
         * 加载中对话框
         */
        public LoadingPopupView buildDefaultLoading() {
            // Chains to buildLoading with a null title, layout id 0 and the Spinner style.
            return buildLoadingWithText(null);
        }

        public LoadingPopupView buildLoadingWithText(CharSequence title) {
            return buildLoading(title, 0, LoadingPopupView.Style.Spinner);
        }

        public LoadingPopupView buildLoading(CharSequence title, int bindLayoutId, LoadingPopupView.Style loadingStyle) {
            LoadingPopupView loadingPopupView = new LoadingPopupView(context, bindLayoutId)
                    .setTitle(title)
                    .setStyle(loadingStyle);
            loadingPopupView.popupInfo = popupInfo;
            return loadingPopupView;
        }

        /**
         * Attaches the shared options to a view built elsewhere and returns that same view, so
         * later setter calls on this builder also reach it.
         */
        public BasePopupView applyTo(BasePopupView basePopupView) {
            basePopupView.popupInfo = popupInfo;
            return basePopupView;
        }

    }
}
