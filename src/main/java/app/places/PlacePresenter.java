/*
 * Presenter for place lookup that passes the activity to ActivityPresenter and adds no behaviour
 * of its own.
 */
package app.places;

import app.core.ActivityPresenter;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

public class PlacePresenter extends ActivityPresenter {


    public PlacePresenter(BaseActivity activity) {
        super(activity);
    }




}
