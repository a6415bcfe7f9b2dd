/*
 * Factory that builds a RemoteViewModel from the activity's application and the given control.
 */
package app.remote.engine;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

public class ViewModelFactory implements ViewModelProvider.Factory {
    public final BaseActivity activity;
    public EngineControl control;

    public ViewModelFactory(BaseActivity activity, EngineControl control) {
        this.activity = activity;
        this.control = control;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every request returns a RemoteViewModel whatever class is asked for, so use this factory
        // only for that class.
        return (T) new RemoteViewModel(activity.getApplication(), control);
    }
}
