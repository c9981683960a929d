/*
 * Draws a horizontal divider drawable between RecyclerView rows. getItemOffsets reserves the
 * drawable's intrinsic height below every item except the last adapter item. onDraw paints the
 * drawable into that strip for each attached child except the last, spanning the full list width,
 * or the padded width when the list clips to padding.
 */
package com.daltedex.reminderflex.model;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;
    /**
     * Scratch rectangle that onDraw reuses for every child instead of allocating a new one each
     * frame.
     */
    public final Rect bounds;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
        this.bounds = new Rect();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // No divider below the last item
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            outRect.setEmpty();
        } else {
            // Only the bottom inset is set, so each row gets a gap exactly as tall as the
            // drawable, which onDraw then fills.
            outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        canvas.save();
        int left = 0;
        int right = parent.getWidth();
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left,
                    parent.getPaddingTop(),
                    right,
                    parent.getHeight() - parent.getPaddingBottom());
        }

        // The last attached child gets no divider, and with fewer than two children the loop draws
        // nothing.
        int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, this.bounds);

            // Adding translationY keeps dividers attached to moving rows. For example, a bottom of
            // 200 and a 2-pixel drawable give a top of 198.
            final int bottom = bounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(canvas);
        }
        canvas.restore();
    }
}
