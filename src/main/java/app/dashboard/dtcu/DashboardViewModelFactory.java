package app.dashboard.dtcu;

import com.sollavan.connectedcars.HCILConnectedCars.BaseActivity;

/**
 * Factory to create and provide {@link DashboardViewModel}
 * with necessary dependencies such as context and view callback interface.
 */
public class DashboardViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {

    /**
     * Activity whose application is passed to the ViewModel.
     */
    public final BaseActivity activity;

    /**
     * Interface reference used for callbacks from ViewModel to UI.
     */
    public DashboardView viewModelFactoryModel;

    /**
     * Constructor to initialize factory with activity and view interface.
     *
     * @param activity                Activity instance used for context.
     * @param viewModelFactoryModel   View callback interface.
     */
    public DashboardViewModelFactory(BaseActivity activity, DashboardView viewModelFactoryModel) {
        // The activity is kept only so create() can pass its Application to the ViewModel.
        this.activity = activity;
        this.viewModelFactoryModel = viewModelFactoryModel;
    }

    /**
     * Create a new instance of {@link DashboardViewModel}
     * and pass necessary dependencies like activity and view callback.
     *
     * @param modelClass The class type of ViewModel to create.
     * @return Instance of DashboardViewModel.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        // Ignores modelClass and always builds a DashboardViewModel; the unchecked cast fails if
        // another class is requested.
        return (T) new DashboardViewModel(activity.getApplication(), viewModelFactoryModel);
    }
}
