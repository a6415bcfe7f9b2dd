/*
 * GridLayoutManager subclass that only wraps onLayoutChildren; the constructor passes span count,
 * orientation and reverse flag straight to the parent.
 */
package com.sollavan.connectedcars.HCILConnectedCars.utility;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid layout manager for lists inside dialogs: an inconsistent adapter (items changed while a
 * layout runs) is logged instead of crashing the screen.
 */
public class WrapContentLinearLayoutManager extends GridLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException from the parent layout pass is logged through Timber
            // and swallowed, leaving that pass unfinished; other exceptions still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            timber.log.Timber.e(e);
        }
    }
}
