package com.sollavan.connectedcars.HCILConnectedCars.features.my_car.activities

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class MyCarActivity {
    /**
     * Every callback is a no-op. Returning false from onCreateActionMode cancels the action mode,
     * so no contextual bar appears.
     */
    class ActionModeCallback : ActionMode.Callback {

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false

        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {

        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false

        }
    }


}
