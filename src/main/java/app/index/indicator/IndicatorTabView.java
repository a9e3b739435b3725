/*
 * A tab title view for the magic indicator. It inflates a layout holding a title, an icon and a
 * shadowed background, whose colours blend as the pager scrolls. onEnter and onLeave do all the
 * colouring, each from its position offset. onSelected and onDeselected do nothing. The icon is
 * tinted by changing its current drawable, which setIcon re-reads after swapping the image. Click
 * listeners go to the inner container rather than to this frame.
 */
package app.index.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.junyue.basic.widget.ShadowContainer;
import com.junyue.basic.widget.SimpleTextView;

import skin.SkinManager;
import skin.SkinTintUtils;

import core.util.ResourceUtils;

import app.R;

import net.lucode.hackware.magicindicator.ColorBlend;
import net.lucode.hackware.magicindicator.TitleView;

public final class IndicatorTabView extends FrameLayout implements TitleView {

    public Drawable iconDrawable;
    public final int grayTextColor;

    public final int blackColor;

    public final int defaultTextColor;

    public final int whiteColor;

    public final int lightBackgroundColor;

    public final SimpleTextView titleView;

    public final ImageView iconView;

    public final ShadowContainer shadowContainer;

    public final View containerView;

    public IndicatorTabView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_bookdetail_indicator_tab, this, true);
        // Sets 8dp of horizontal padding and keeps the vertical padding from the layout.
        int padding = ResourceUtils.dp2px(this, 8f);
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        titleView = findViewById(R.id.tv_title);
        iconView = findViewById(R.id.iv_icon);
        shadowContainer = findViewById(R.id.sc_bg);
        containerView = findViewById(R.id.ll_container);
        // The ids are cleared once the children have been found. After that, lookups by these ids
        // elsewhere in the view tree no longer match these children.
        titleView.setId(View.NO_ID);
        iconView.setId(View.NO_ID);
        containerView.setId(View.NO_ID);
        shadowContainer.setId(View.NO_ID);

        // Captured here and again by setIcon. Every tint call below acts on the drawable shown.
        iconDrawable = iconView.getDrawable();
        defaultTextColor = ResourceUtils.getColor(context, R.color.colorDefaultText);
        grayTextColor = ResourceUtils.getColor(context, R.color.colorGray);
        blackColor = Color.BLACK;
        // An opaque ARGB colour, since the alpha byte is FF.
        lightBackgroundColor = 0xFFD8D8D8;
        whiteColor = Color.WHITE;
    }

    @Override
    public void onSelected(int position, int tabCount) {

    }

    @Override
    public void onDeselected(int position, int tabCount) {

    }

    /** Blends towards the selected colours as the fraction grows. */
    @Override
    public void onEnter(int position, int tabCount, float positionOffset, boolean isLeftToRight) {
        Context context = getContext();
        // This local shadows the field. The text blends to the colorBlack resource, while the icon
        // below uses the field, Color.BLACK, through this.blackColor.
        int blackColor = ResourceUtils.getColor(context, R.color.colorBlack);
        int textColor = ColorBlend.blend(positionOffset, grayTextColor, blackColor);
        titleView.setTextColor(textColor);

        // At an offset of 0 the icon is black, and it moves toward white as the offset reaches 1.
        int color = ColorBlend.blend(positionOffset, this.blackColor, whiteColor);
        SkinTintUtils.setTint(iconDrawable, color);

        // The skin colour is read on every call, so a change of skin shows on the next scroll.
        color = ColorBlend.blend(positionOffset, lightBackgroundColor, SkinManager.getInstance().getCurrentSkin().getColor(1));
        shadowContainer.setBgColor(color);
    }

    /** Blends towards the unselected colours as the fraction grows. */
    @Override
    public void onLeave(int position, int tabCount, float positionOffset, boolean isLeftToRight) {
        // The endpoints here are not the reverse of those in onEnter(). The text starts from
        // defaultTextColor, the icon from the skin colour and the background from white.
        int textColor = ColorBlend.blend(positionOffset, defaultTextColor, grayTextColor);
        titleView.setTextColor(textColor);

        // In reverse, the icon starts from skin colour 1 and moves toward black.
        int color = ColorBlend.blend(positionOffset, SkinManager.getInstance().getCurrentSkin().getColor(1), blackColor);
        SkinTintUtils.setTint(iconDrawable, color);

        // The background moves from white toward the fixed light grey.
        color = ColorBlend.blend(positionOffset, whiteColor, lightBackgroundColor);
        shadowContainer.setBgColor(color);
    }

    public final void setIcon(int iconId) {
        iconView.setImageResource(iconId);
        // Re-reads the drawable after the image changes, so later tints reach the icon that is
        // shown.
        iconDrawable = iconView.getDrawable();
    }

    @Override
    public void setOnClickListener(OnClickListener clickListener) {
        // Only the inner container gets the listener.
        containerView.setOnClickListener(clickListener);
    }

    public final void setTitle(CharSequence string) {
        titleView.setText(string);
    }
}
