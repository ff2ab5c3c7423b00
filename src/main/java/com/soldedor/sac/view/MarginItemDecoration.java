/*
 * Sets item offsets for linear and grid RecyclerViews. Linear lists split one margin evenly
 * between neighbouring items, grids split horizontal and vertical margins per column and row, and
 * an optional outline replaces the offsets on the outer edges. margin is read only for linear
 * layouts and hor_margin/ver_margin only for grids, and each constructor sets just one of them.
 */
package com.soldedor.sac.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldedor.sac.utils.Utils;

public class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private int margin;

    private Rect mOutline;

    private int hor_margin;

    private int ver_margin;

    public MarginItemDecoration(int margin) {
        this.margin = Utils.dp2px(margin);
    }

    /**
     * Converts the outline through Utils.dp2px in place, so the caller's Rect is changed; passing
     * the same Rect twice converts it twice.
     */
    public MarginItemDecoration(int margin, Rect outline) {
        this.margin = Utils.dp2px(margin);
        outline.left = Utils.dp2px(outline.left);
        outline.right = Utils.dp2px(outline.right);
        outline.top = Utils.dp2px(outline.top);
        outline.bottom = Utils.dp2px(outline.bottom);
        this.mOutline = outline;
    }

    /**
     * The outline is stored as given, without the dp2px conversion the two-argument constructor
     * applies.
     */
    public MarginItemDecoration(int horMargin, int verMargin, Rect outline) {
        this.hor_margin = Utils.dp2px(horMargin);
        this.ver_margin = Utils.dp2px(verMargin);
        this.mOutline = outline;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        RecyclerView.Adapter adapter = parent.getAdapter();

        if (lm == null || adapter == null) {
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        int childCount = adapter.getItemCount();

        // GridLayoutManager extends LinearLayoutManager, so it must be tested first.
        if (lm instanceof GridLayoutManager) {
            setGridLayoutOutRect(outRect, (GridLayoutManager) lm, position, childCount);
        } else if (lm instanceof LinearLayoutManager) {
            setLinearLayoutOutRect(outRect, (LinearLayoutManager) lm, position, childCount);
        }
    }

    /**
     * With one item no margin is added. With more, inner edges get margin / 2 each, so neighbours
     * end up margin apart: margin 16 px gives 8 + 8. Outline values then override the cross-axis
     * offsets for all items and the leading and trailing edges of the first and last item.
     */
    private void setLinearLayoutOutRect(Rect outRect, LinearLayoutManager layoutManager, int position, int childCount) {

        if (layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            if (childCount > 1) {
                if (position == 0) {
                    outRect.right = margin / 2;
                }

                if (position == childCount - 1) {
                    outRect.left = margin / 2;
                }

                if (position > 0 && position < childCount - 1) {
                    outRect.right = margin / 2;
                    outRect.left = margin / 2;
                }
            }

            if (mOutline != null) {
                outRect.top = mOutline.top;
                outRect.bottom = mOutline.bottom;

                if (position == 0) {
                    outRect.left = mOutline.left;
                }

                if (position == childCount - 1) {
                    outRect.right = mOutline.right;
                }
            }

        } else {
            if (childCount > 1) {
                if (position == 0) {
                    outRect.bottom = margin / 2;
                }

                if (position == childCount - 1) {
                    outRect.top = margin / 2;
                }

                if (position > 0 && position < childCount - 1) {
                    outRect.top = margin / 2;
                    outRect.bottom = margin / 2;
                }
            }

            if (mOutline != null) {
                outRect.left = mOutline.left;
                outRect.right = mOutline.right;

                if (position == 0) {
                    outRect.top = mOutline.top;
                }

                if (position == childCount - 1) {
                    outRect.bottom = mOutline.bottom;
                }
            }
        }

    }

    private void setGridLayoutOutRect(Rect outRect, GridLayoutManager layoutManager, int position, int childCount) {
        int spanCount = layoutManager.getSpanCount();
        int columnIndex = position % spanCount;
        // Spreads hor_margin so each item's left plus its left neighbour's right equals
        // hor_margin, while the outer edges get 0. With hor_margin 30 and 3 spans, the columns get
        // left/right 0/20, 10/10 and 20/0.
        outRect.left = (hor_margin * columnIndex) / spanCount;
        outRect.right = hor_margin - (hor_margin * (columnIndex + 1)) / spanCount;

        // First position of the last row; 0 when all items fit in one row.
        final int rowStart = childCount % spanCount == 0 ? childCount - spanCount : (childCount / spanCount) * spanCount;

        if (position < spanCount) {
            outRect.bottom = ver_margin / 2;
        }

        // A single row matches both the first-row and last-row checks, so it gets half the
        // vertical margin on both sides.
        if (position >= rowStart) {
            outRect.top = ver_margin / 2;
        }

        if (position >= spanCount && position < rowStart) {
            outRect.top = ver_margin / 2;
            outRect.bottom = ver_margin / 2;
        }

        // Outline values replace the computed offsets only on the grid's outer edges.
        if (mOutline != null) {
            if (columnIndex == 0) {
                outRect.left = mOutline.left;
            }

            if (columnIndex == spanCount - 1) {
                outRect.right = mOutline.right;
            }

            if (position < spanCount) {
                outRect.top = mOutline.top;
            }

            if (position >= rowStart) {
                outRect.bottom = mOutline.bottom;
            }
        }
    }
}
