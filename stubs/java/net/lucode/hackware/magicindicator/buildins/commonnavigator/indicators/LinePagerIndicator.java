/*
 * Stand-in for LinePagerIndicator (net.lucode.hackware.magicindicator), which no registry serves.
 * Written from this app's callers: a line under the selected title, as wide as the title
 * (MODE_MATCH_EDGE, the one mode used), in the first of the given colours.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineHeight;
    private View title;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.BLACK);
    }

    /** MODE_MATCH_EDGE, the one mode there is here. */
    public void setMode(int mode) {
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
        invalidate();
    }

    @Override
    public void onSelected(View title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (title != null) {
            canvas.drawRect(title.getLeft(), getHeight() - lineHeight, title.getRight(), getHeight(), paint);
        }
    }
}
