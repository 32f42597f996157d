/*
 * Shows a list of tags as chips that wrap from row to row, using a RecyclerView laid out by a
 * FlexboxLayoutManager. The constructor first reads styled attributes into the public m-prefixed
 * fields, converting dp and sp to pixels. It then builds the layout manager and an anonymous
 * adapter that binds each FlowItem's name and its selected and enabled flags to a TagViewHolder.
 * Each holder builds its views in code: a ConstraintLayout root holds a padded container with the
 * text and an optional delete icon, drawn over a ripple background that depends on the selected
 * state. Taps never change the items; they are only reported through mOnItemClickListener, and the
 * caller must pass new data to setData to change what is shown.
 */
package com.dorririx.yanwangge.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dorririx.yanwangge.R
import app.util.randomColor
import app.util.tintImage
import app.util.onThrottledClick

class FlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * onItemDeleteClick has an empty default body, so an implementer only has to provide
     * onItemSelectChanged.
     */
    interface OnItemClickListener {
        fun onItemDeleteClick(item: FlowItem, position: Int) {}
        /**
         * isSelected is the negation of the item's selection at bind time, so it is the state the
         * tap asks for, not a state already applied.
         */
        fun onItemSelectChanged(item: FlowItem, position: Int, isSelected: Boolean)
    }

    /**
     * After initAttributes runs, the dimension fields hold pixels, not dp or sp. Colour, text-size
     * and click fields are read again on every bind. Padding, spacing, font and delete visibility
     * are read only when a holder is created, so later changes reach only new holders.
     */
    var mCornerRadius = 0f
    var mNormalBgColor = Color.WHITE // 未选中背景色
    var mSelectedBgColor = 0xFFFF00FF.toInt() // 选中背景色
    var mStrokeWidth = 0f //  边框宽度
    var mNormalStrokeColor = 0xFF00FFFF.toInt() // 未选中边框色
    var mSelectedStrokeColor = 0xFFFFFF00.toInt() // 选中边框色
    /**
     * A value of 0 means no font is set; the holder then skips setTypeface.
     */
    @FontRes
    var mTextFontFamilyRes = 0 // 文本字体
    var mRippleColor = 0xff444444.toInt()
    var mShowDelete = false // 显示删除按钮

    var mItemPaddingStart = 4f // 标签Item水平内边距
    var mItemPaddingTop = 2f // 标签Item垂直内边距
    var mItemPaddingEnd = 4f // 标签Item水平内边距
    var mItemPaddingBottom = 2f // 标签Item垂直内边距

    var mPaddingStart = 8f // 外边距 水平
    var mPaddingTop = 4f // 外边距 垂直
    var mPaddingEnd = 8f // 外边距 水平
    var mPaddingBottom = 4f // 外边距 垂直

    var mVerticalSpacing = 4f // 标签边距 垂直
    var mHorizontalSpacing = 8f // 标签边距 水平

    @ColorInt
    var mSelectedTextColor = 0xff000000.toInt() // 选中文本颜色
    @ColorInt
    var mTextColor = 0xff444444.toInt() // 未选中文本颜色
    /**
     * When true, randomColor() runs on every bind and replaces both the selected and the normal
     * text colour, so a tag's colour changes whenever it is rebound.
     */
    var mRandomTextColor: Boolean = false // 随机文本颜色
    var mTextSize = 16f // 文本大小
    /**
     * When false, binding attaches no click handlers to the container or the delete icon.
     */
    var mClickable: Boolean = true // 支持点击
    var mOnItemClickListener: OnItemClickListener? = null
    /**
     * setData replaces this list instead of changing it, and the adapter indexes into it by
     * position.
     */
    private var items: MutableList<FlowItem> = mutableListOf()
    private lateinit var mAdapter: Adapter<ViewHolder> // 适配器

    /**
     * Attributes must be read before initView, because initView and every holder use the converted
     * pixel fields.
     */
    init {
        initAttributes(attrs, context) // 初始化属性
        initView(context)
    }

    /**
     * 初始化属性
     *
     * @param attrs   属性 AttributeSet
     * @param context 上下文
     */
    private fun initAttributes(attrs: AttributeSet?, context: Context) {
        val ta: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.FlowLayout)
        // getDimension returns pixels, so each default is converted with dpToPx to match. For
        // example, a corner radius of 0 dp gives a default of 0.5 px.
        mCornerRadius =
            ta.getDimension(R.styleable.FlowLayout_cornerRadius, dpToPx(mCornerRadius))
        // 随机文本色
        mRandomTextColor = ta.getBoolean(R.styleable.FlowLayout_randomTextColor, mRandomTextColor)
        mTextColor = ta.getColor(R.styleable.FlowLayout_textColor, mTextColor)
        mSelectedTextColor = ta.getColor(R.styleable.FlowLayout_selectedTextColor, mSelectedTextColor)
        // This uses scaledDensity, so the size follows the user's font scale. It is applied later
        // in COMPLEX_UNIT_PX so that it is not scaled twice.
        mTextSize = ta.getDimension(R.styleable.FlowLayout_textSize, spToPx(mTextSize))
        mTextFontFamilyRes = ta.getResourceId(R.styleable.FlowLayout_textFontFamily, mTextFontFamilyRes)

        // 颜色相关
        mNormalBgColor = ta.getColor(R.styleable.FlowLayout_normalBgColor, mNormalBgColor)
        mSelectedBgColor = ta.getColor(R.styleable.FlowLayout_selectedBgColor, mSelectedBgColor)

        mStrokeWidth = ta.getDimension(R.styleable.FlowLayout_strokeWidth, dpToPx(mStrokeWidth))
        mNormalStrokeColor = ta.getColor(R.styleable.FlowLayout_normalStrokeColor, mNormalStrokeColor)
        mSelectedStrokeColor = ta.getColor(R.styleable.FlowLayout_selectedStrokeColor, mSelectedStrokeColor)
        mItemPaddingStart = ta.getDimension(R.styleable.FlowLayout_itemPaddingStart, dpToPx(mItemPaddingStart))
        mItemPaddingTop = ta.getDimension(R.styleable.FlowLayout_itemPaddingTop, dpToPx(mItemPaddingTop))
        mItemPaddingEnd = ta.getDimension(R.styleable.FlowLayout_itemPaddingEnd, dpToPx(mItemPaddingEnd))
        mItemPaddingBottom = ta.getDimension(R.styleable.FlowLayout_itemPaddingBottom, dpToPx(mItemPaddingBottom))
        mPaddingStart = ta.getDimension(R.styleable.FlowLayout_paddingStart, dpToPx(mPaddingStart))
        mPaddingTop = ta.getDimension(R.styleable.FlowLayout_paddingTop, dpToPx(mPaddingTop))
        mPaddingEnd = ta.getDimension(R.styleable.FlowLayout_paddingEnd, dpToPx(mPaddingEnd))
        mPaddingBottom = ta.getDimension(R.styleable.FlowLayout_paddingBottom, dpToPx(mPaddingBottom))
        mShowDelete = ta.getBoolean(R.styleable.FlowLayout_showDelete, mShowDelete)
        mVerticalSpacing = ta.getDimension(R.styleable.FlowLayout_verticalSpacing, dpToPx(mVerticalSpacing))
        mHorizontalSpacing = ta.getDimension(R.styleable.FlowLayout_horizontalSpacing, dpToPx(mHorizontalSpacing))
        mRippleColor = ta.getColor(R.styleable.FlowLayout_rippleColor, mRippleColor)
        mClickable = ta.getBoolean(R.styleable.FlowLayout_clickable, mClickable)
        // Recycling must come after the last read, because the TypedArray can't be used once it is
        // recycled.
        ta.recycle()
    }

    private fun initView(context: Context) {
        // toInt truncates the converted values. For example, 8 dp at density 2.625 gives 21.5,
        // which becomes 21 px.
        setPadding(
            mPaddingStart.toInt(),
            mPaddingTop.toInt(),
            mPaddingEnd.toInt(),
            mPaddingBottom.toInt()
        )

        // 固定RecyclerView的大小
        setHasFixedSize(true)

        // 禁止嵌套滑动
        isNestedScrollingEnabled = false
        // Keeps up to 200 off-screen item views in the cache.
        setItemViewCacheSize(200)
        this.overScrollMode = OVER_SCROLL_NEVER

        // 设置布局管理器
        val layoutManager = FlexboxLayoutManager(context)
        // Items run left to right and wrap to a new line when a row is full. They start at the
        // line's start and are centred vertically within each line.
        layoutManager.setFlexWrap(FlexWrap.WRAP)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setAlignItems(AlignItems.CENTER)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        this.layoutManager = layoutManager

        // 设置适配器
        mAdapter = object : Adapter<ViewHolder>() {
            // Every item uses one view type. The root gets a generated id because the holder's
            // constraints refer to rootView.id.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
                val rootView = ConstraintLayout(parent.context)
                rootView.id = View.generateViewId()
                return TagViewHolder(rootView)
            }

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // The cast holds because onCreateViewHolder only returns TagViewHolder.
                holder as TagViewHolder
                val item = items[position]

                val selected = item.isTagSelected
                val enable = item.isTagEnable
                val tagName: String? = item.tagName
                holder.textView.let { textView ->
                    textView.text = tagName
                    if (selected) {
                        if (mRandomTextColor) {
                            textView.setTextColor(randomColor())
                        } else {
                            textView.setTextColor(mSelectedTextColor)
                        }
                        // mTextSize is already in pixels, so the PX unit keeps it from being
                        // scaled again.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
                        textView.paint.isFakeBoldText = false
                    } else {
                        if (mRandomTextColor) {
                            textView.setTextColor(randomColor())
                        } else {
                            textView.setTextColor(mTextColor)
                        }
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
                        textView.paint.isFakeBoldText = false
                    }
                }
                // The icon takes the fixed selected or normal text colour, even when
                // mRandomTextColor gives the text a different colour.
                holder.deleteIcon.let { icon ->
                    icon.isEnabled = enable
                    if (selected) {
                        tintImage(icon, mSelectedTextColor)
                    } else {
                        tintImage(icon, mTextColor)
                    }
                    if (mClickable) {
                        // Deleting is only reported; the item stays in items until the caller
                        // calls setData with a new list.
                        icon.onThrottledClick { view ->
                            mOnItemClickListener?.onItemDeleteClick(item, position)
                        }
                    }
                }
                // isSelected drives the StateListDrawable background from createBackground. A
                // disabled item is drawn at 0.4 alpha instead of 1.
                holder.container.let { container ->
                    container.isEnabled = enable
                    container.isSelected = selected
                    container.alpha = if (container.isEnabled) 1f else .4f

                    if (mClickable) {
                        container.onThrottledClick {
                            // The displayed selection does not flip here, because
                            // item.isTagSelected is never changed by this class.
                            mOnItemClickListener?.onItemSelectChanged(item, position, !selected)
                        }
                    }
                }
            }

            override fun getItemCount(): Int {
                return items.size
            }
        }
        setAdapter(mAdapter)
    }

    fun setData(data: List<FlowItem>?) {
        // The list is copied, so later changes to the caller's list have no effect until setData
        // is called again. A null list gives an empty copy.
        items = if (data != null) ArrayList(data) else ArrayList()
        // notifyDataSetChanged rebinds every visible holder, so colour fields changed since the
        // last bind take effect as well.
        mAdapter.notifyDataSetChanged()
    }

    private fun dpToPx(dp: Float): Float {
        // Adding 0.5 makes the later toInt calls round to nearest. At density 1.5, 4 dp becomes
        // 6.5 and then 6 px.
        return (dp * resources.displayMetrics.density + 0.5f)
    }

    private fun spToPx(sp: Float): Float {
        // Same rounding as dpToPx, but with the font-scaled density.
        return (sp * resources.displayMetrics.scaledDensity + 0.5f)
    }

    /**
     * As an inner class, the holder reads the outer fields while it is being constructed, and it
     * builds its three views once for its whole life.
     */
    inner class TagViewHolder(itemView: View) : ViewHolder(itemView) {
        val container: ConstraintLayout = ConstraintLayout(itemView.context)
        val textView: TextView = TextView(itemView.context)
        val deleteIcon: ImageView = ImageView(itemView.context)

        init {
            val rootView = itemView as ConstraintLayout

            // TextView
            textView.id = View.generateViewId()
            deleteIcon.id = View.generateViewId()
            // The text's end and the icon's start refer to each other, which forms a horizontal
            // chain that CHAIN_PACKED keeps together.
            val textParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            textParams.topToTop = rootView.id
            textParams.startToStart = rootView.id
            textParams.bottomToBottom = rootView.id
            textParams.endToStart = deleteIcon.id
            textParams.horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
            textView.layoutParams = textParams
            textView.gravity = Gravity.START
            // The font is skipped in the layout editor's preview, where isInEditMode is true.
            if (mTextFontFamilyRes != 0 && !textView.isInEditMode) {
                textView.setTypeface(
                    ResourcesCompat.getFont(
                        rootView.context,
                        mTextFontFamilyRes
                    )
                )
            }

            // icon
            // The icon is a square with a side equal to the text size. At 16sp with scaledDensity
            // 2.0: 32.5 → 32 px, and padding 32.5/8 → 4 px.
            val iconParams = ConstraintLayout.LayoutParams(
                mTextSize.toInt(),
                mTextSize.toInt()
            )
            iconParams.topToTop = textView.id
            iconParams.startToEnd = textView.id
            iconParams.bottomToBottom = textView.id
            // mItemPaddingStart is reused as the gap between the text and the icon.
            iconParams.endToEnd = rootView.id
            iconParams.marginStart = mItemPaddingStart.toInt()
            val p = (mTextSize / 8f).toInt()
            deleteIcon.setPadding(p, p, p, p)
            deleteIcon.layoutParams = iconParams
            deleteIcon.setImageResource(R.drawable.flowlayout_ic_delete)
            // GONE takes the icon out of the layout, so the container shrinks to fit the text
            // alone.
            deleteIcon.visibility = if (mShowDelete) View.VISIBLE else View.GONE

            // container
            container.id = View.generateViewId()
            val containerParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            containerParams.startToStart = rootView.id
            containerParams.topToTop = rootView.id
            containerParams.endToEnd = rootView.id
            containerParams.bottomToBottom = rootView.id
            // The margins apply on both sides of each container, so two neighbouring tags are
            // twice the spacing apart. For example, 8 dp of horizontal spacing leaves 16 dp
            // between tags.
            containerParams.marginStart = mHorizontalSpacing.toInt()
            containerParams.topMargin = mVerticalSpacing.toInt()
            containerParams.marginEnd = mHorizontalSpacing.toInt()
            containerParams.bottomMargin = mVerticalSpacing.toInt()
            container.layoutParams = containerParams
            container.setPadding(
                mItemPaddingStart.toInt(),
                mItemPaddingTop.toInt(),
                mItemPaddingEnd.toInt(),
                mItemPaddingBottom.toInt()
            )
            // The second background acts as the ripple's mask, so the ripple keeps the same
            // rounded shape. It is a separate instance from the content drawable.
            container.background = RippleDrawable(
                ColorStateList.valueOf(mRippleColor),
                createBackground(),
                createBackground()
            )
            container.removeAllViews()
            container.addView(textView)
            container.addView(deleteIcon)

            rootView.removeAllViews()
            rootView.addView(container)
        }

        /**
         * Exactly one of the two entries matches any state set, because one requires
         * state_selected to be absent and the other requires it to be present. Both get the same
         * radius and stroke width, but different fill and stroke colours.
         */
        fun createBackground(): Drawable {
            val drawable = StateListDrawable()

            // 未选中状态
            drawable.addState(
                intArrayOf(-android.R.attr.state_selected), GradientDrawable().apply {
                    setColor(mNormalBgColor)
                    setCornerRadius(mCornerRadius)
                    setStroke(mStrokeWidth.toInt(), mNormalStrokeColor)
                }
            )

            // 选中状态
            drawable.addState(
                intArrayOf(android.R.attr.state_selected), GradientDrawable().apply {
                    setColor(mSelectedBgColor)
                    setCornerRadius(mCornerRadius)
                    setStroke(mStrokeWidth.toInt(), mSelectedStrokeColor)
                }
            )
            return drawable
        }
    }
}
